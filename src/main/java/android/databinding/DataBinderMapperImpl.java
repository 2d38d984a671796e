/*
 * Picks the binding class for an inflated layout. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local constant, then the root view's tag chooses the
 * concrete class. The single-view overload handles all three layouts, while the view-array
 * overload builds only PclListItemBinding. Both overloads return null for any layout id that is
 * not in the table.
 */
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.meltarix.android.pcl.databinding.DialogTeaserBigBindingImpl;
import com.meltarix.android.pcl.databinding.DialogTeaserBigBindingLandImpl;
import com.meltarix.android.pcl.databinding.FragmentTeaserSmallBinding;
import com.meltarix.android.pcl.databinding.PclListItemBinding;
import com.meltarix.portal.android.onlinestorage.R;

class DataBinderMapperImpl extends DataBinderMapper {
  
    public DataBinderMapperImpl() {
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a missing key, and the local constants start at 1, so 0
        // means the layout is not handled here and control falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag, not the layout id, separates layout variants. Without a tag no variant can
            // be chosen, so the method fails at once instead of guessing.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Both dialog_teaser_big variants share one layout id. For example, a tag of
                // "layout-land/dialog_teaser_big_0" selects DialogTeaserBigBindingLandImpl,
                // "layout/dialog_teaser_big_0" selects DialogTeaserBigBindingImpl, and any other
                // tag throws.
                case  LAYOUT_DIALOGTEASERBIG: {
                    if("layout/dialog_teaser_big_0".equals(tag)) {
                        return new DialogTeaserBigBindingImpl(bindingComponent, view);
                    }
                    if("layout-land/dialog_teaser_big_0".equals(tag)) {
                        return new DialogTeaserBigBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_teaser_big is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTEASERSMALL: {
                    if("layout/fragment_teaser_small_0".equals(tag)) {
                        return new FragmentTeaserSmallBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teaser_small is invalid. Received: " + tag);
                }
                case  LAYOUT_PCLLISTITEM: {
                    if("layout/pcl_list_item_0".equals(tag)) {
                        // The single root is wrapped in a one-element array because this binding's
                        // constructor takes a view array, the same form that the other overload
                        // passes through.
                        return new PclListItemBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for pcl_list_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            switch(localizedLayoutId) {
                case  LAYOUT_PCLLISTITEM: {
                    // No tag check is made on this path; the views are handed over as given.
                    return new PclListItemBinding(bindingComponent, views);
                }
            }
        }
        return null;
    }
    private static final int LAYOUT_DIALOGTEASERBIG = 1;
    private static final int LAYOUT_FRAGMENTTEASERSMALL = 2;
    private static final int LAYOUT_PCLLISTITEM = 3;
    /**
     * Initial capacity 3 matches the three entries put in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_teaser_big, LAYOUT_DIALOGTEASERBIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teaser_small, LAYOUT_FRAGMENTTEASERSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pcl_list_item, LAYOUT_PCLLISTITEM);
    }
}
