/*
 * Binds one PCL list item layout to a PCLListItemViewModel. setData stores the model and marks it
 * dirty, and executeBindings later copies the model's texts, visibilities and image URL into the
 * mapped views, passing the URL to the PCLListItemImageDownloader held by the binding component.
 * Pending work is tracked in mDirtyFlags under the object lock: bit 0x1 marks a new model and bit
 * 0x2 a full invalidation. Both buttons send clicks through _internalCallbackOnClick, which uses
 * the source id to call the model's left or right handler.
 */
package com.meltarix.android.pcl.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import androidx.constraintlayout.widget.Barrier;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltarix.android.pcl.ui.PCLListItemImageDownloader;
import com.meltarix.android.pcl.ui.PCLListItemViewModel;

@SuppressWarnings("ALL")
public class PclListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public final View artificialMargin;
    public final Barrier contentBarrier;
    public final View divider;
    public final ImageView pclItemImageView;
    public final Button pclItemLeftButton;
    public final View pclItemMarkNewView;
    public final Button pclItemRightButton;
    public final TextView pclItemTextTextViews;
    public final TextView pclItemTitleTextViews;
    /**
     * Click listener with source id 2, set on the right button; mCallback7 has id 1 and is set on
     * the left button.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    private PCLListItemViewModel mData;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PclListItemBinding(DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root[0], 0);
        // Collects the layout's 9 views into an array indexed by binding position, and each
        // assignment below picks one of them; for example, index 0 is the new-badge view and index
        // 1 is the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // A binding component is required because executeBindings fetches the image downloader
        // from it.
        ensureBindingComponentIsNotNull(PCLListItemImageDownloader.class);
        this.artificialMargin = (View) bindings[7];
        this.artificialMargin.setTag(null);
        this.contentBarrier = (Barrier) bindings[6];
        this.contentBarrier.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        this.pclItemImageView = (ImageView) bindings[1];
        this.pclItemImageView.setTag(null);
        this.pclItemLeftButton = (Button) bindings[4];
        this.pclItemLeftButton.setTag(null);
        this.pclItemMarkNewView = (View) bindings[0];
        this.pclItemMarkNewView.setTag(null);
        this.pclItemRightButton = (Button) bindings[5];
        this.pclItemRightButton.setTag(null);
        this.pclItemTextTextViews = (TextView) bindings[3];
        this.pclItemTextTextViews.setTag(null);
        this.pclItemTitleTextViews = (TextView) bindings[2];
        this.pclItemTitleTextViews.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings both fills the views and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
                // because bit 0x2 alone also passes the 0x3 mask that refreshes every view value.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the data variable. Any other id returns false, telling the caller this binding
        // has no such variable.
        if (1 == variableId) {
            setData((PCLListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next pass refreshes view contents and leaves the attached click
     * listeners as they are. A null model is accepted and clears the views.
     */
    public void setData(PCLListItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because the model is bound as a plain variable, not
        // observed. Changes inside it show up only after another setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock. A setData that arrives while views
        // are being updated sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataNewBadgeVisibility = 0;
        java.lang.String dataLeftButtonText = null;
        java.lang.String dataTextText = null;
        java.lang.String dataImageUrl = null;
        int dataRightButtonVisibility = 0;
        java.lang.String dataTitleText = null;
        java.lang.String dataRightButtonText = null;
        int dataLeftButtonVisibility = 0;
        PCLListItemViewModel data = mData;

        // Flags 0x1, 0x2 and 0x3 all pass this mask. With a null model the locals keep null texts
        // and visibility 0, which is View.VISIBLE, so the texts are cleared but the views stay
        // shown.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.textText
                    dataTextText = data.getTextText();
                    // read data.newBadgeVisibility
                    dataNewBadgeVisibility = data.getNewBadgeVisibility();
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                    // read data.leftButtonVisibility
                    dataLeftButtonVisibility = data.getLeftButtonVisibility();
                    // read data.rightButtonVisibility
                    dataRightButtonVisibility = data.getRightButtonVisibility();
                    // read data.leftButtonText
                    dataLeftButtonText = data.getLeftButtonText();
                    // read data.titleText
                    dataTitleText = data.getTitleText();
                    // read data.rightButtonText
                    dataRightButtonText = data.getRightButtonText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getPCLListItemImageDownloader().downloadImageUrl(this.pclItemImageView, dataImageUrl);
            TextViewBindingAdapter.setText(this.pclItemLeftButton, dataLeftButtonText);
            this.pclItemLeftButton.setVisibility(dataLeftButtonVisibility);
            this.pclItemMarkNewView.setVisibility(dataNewBadgeVisibility);
            TextViewBindingAdapter.setText(this.pclItemRightButton, dataRightButtonText);
            this.pclItemRightButton.setVisibility(dataRightButtonVisibility);
            TextViewBindingAdapter.setText(this.pclItemTextTextViews, dataTextText);
            TextViewBindingAdapter.setText(this.pclItemTitleTextViews, dataTitleText);
        }
        // Only a full invalidation reattaches the listeners. Flags of 0x1 alone skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.pclItemLeftButton.setOnClickListener(mCallback7);
            this.pclItemRightButton.setOnClickListener(mCallback8);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback7, which is set on the left button.
            case 1: {
                // localize variables for thread safety
                PCLListItemViewModel androidPclListViewModel = mData;
                // androidPclListViewModel != null
                boolean androidPclListViewModelJavaLangObjectNull = false;

                // mData is read once into a local, so the null check and the call use the same
                // model even if setData runs in between. When there is no model the click is
                // ignored.
                androidPclListViewModelJavaLangObjectNull = (androidPclListViewModel) != (null);
                if (androidPclListViewModelJavaLangObjectNull) {
                    androidPclListViewModel.onLeftButtonClicked(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from mCallback8, which is set on the right button.
            case 2: {
                // localize variables for thread safety
                PCLListItemViewModel androidPclListViewModel = mData;
                // androidPclListViewModel != null
                boolean androidPclListViewModelJavaLangObjectNull = false;

                androidPclListViewModelJavaLangObjectNull = (androidPclListViewModel) != (null);
                if (androidPclListViewModelJavaLangObjectNull) {
                    androidPclListViewModel.onRightButtonClicked(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
}
