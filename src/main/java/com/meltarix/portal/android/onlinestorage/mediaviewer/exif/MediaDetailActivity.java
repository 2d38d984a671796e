/*
 * Hosts the media detail screen. It injects its members, inflates a layout with a fragment
 * container, then reads the resource id and parent resource id from the launching intent. On a
 * fresh start it places a MediaDetailFragment built from those two ids.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.exif;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meltarix.portal.android.onlinestorage.activity.BaseActivity;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;

public class MediaDetailActivity extends BaseActivity {

    public static final String KEY_RESOURCE_ID = "resourceId";
    public static final String KEY_PARENT_RESOURCE_ID = "parentResourceId";
    public static final String KEY_RESULTING_RESOURCE = "resultingResource";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs straight after super.onCreate, so injected members are set before the
        // rest of onCreate runs.
        ComponentProvider.getApplicationComponent().inject(this);

        setContentView(R.layout.cloud_activity_imagedetail);

        // getStringExtra returns null when the intent lacks the extra, and that null is passed on
        // unchanged into the fragment arguments.
        String resourceId = getIntent().getStringExtra(KEY_RESOURCE_ID);
        String parentResourceId = getIntent().getStringExtra(KEY_PARENT_RESOURCE_ID);

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and replacing it again would throw away its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, getMediaDetailFragment(resourceId, parentResourceId),
                            "MediaDetailFragment")
                    .commit();
        }
    }

    /**
     * The fragment receives the ids through an arguments Bundle under the same keys the activity's
     * intent uses.
     */
    private Fragment getMediaDetailFragment(final String resourceId, final String parentResourceId) {
        Bundle args = new Bundle();
        args.putString(KEY_RESOURCE_ID, resourceId);
        args.putString(KEY_PARENT_RESOURCE_ID, parentResourceId);
        return MediaDetailFragment.Companion.newInstance(args);
    }
}
