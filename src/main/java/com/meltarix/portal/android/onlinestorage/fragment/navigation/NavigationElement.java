/*
 * Holds one immutable integer type marking a navigation destination as root, trash, shares or
 * photos.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NavigationElement {


    /**
     * The source-retained IntDef lets lint flag ints outside the four constants. At runtime any
     * int is accepted and stored unchanged.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_ROOT, TYPE_TRASH, TYPE_SHARES, TYPE_PHOTOS})
    @interface Type {

    }

    public static final int TYPE_ROOT = 0;

    public static final int TYPE_TRASH = 1;

    public static final int TYPE_SHARES = 2;

    public static final int TYPE_PHOTOS = 3;


    private final int type;


    public NavigationElement(@Type final int type) {
        this.type = type;
    }


    @Type
    public int getType() {
        return type;
    }

}
