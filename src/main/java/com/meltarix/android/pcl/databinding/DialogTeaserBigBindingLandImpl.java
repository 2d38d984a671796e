/*
 * Landscape counterpart of DialogTeaserBigBindingImpl, chosen when the root tag names
 * layout-land/dialog_teaser_big. It binds the same PCLTeaserViewModel fields to the same views,
 * using the same two dirty bits (0x1 model changed, 0x2 full rebind). It differs in how views are
 * gathered: a guideline is found by id and passed to the superclass, while the root
 * ConstraintLayout is kept in a private field instead of being passed up. Clicks reach
 * _internalCallbackOnClick and go to the current model's close or action handler.
 */
package com.meltarix.android.pcl.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltarix.android.pcl.R;
import com.meltarix.android.pcl.ui.PCLBigTeaserImageDownloader;
import com.meltarix.android.pcl.ui.PCLTeaserViewModel;

public class DialogTeaserBigBindingLandImpl extends DialogTeaserBigBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline carries an id rather than a binding tag, so it is mapped to slot 8, one
        // past the tagged views at slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;

    public DialogTeaserBigBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight tagged views plus the guideline at index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTeaserBigBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guideline fills the slot that the default layout leaves null. The root layout slot
        // is null because the root is held in mboundView0 instead.
        super(bindingComponent, root, 0
            , (Guideline) bindings[8]
            , null
            , (ImageView) bindings[2]
            , (ImageButton) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (Button) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Fails at construction when no binding component is supplied, because the first bind
        // always asks it for the big teaser downloader.
        ensureBindingComponentIsNotNull(PCLBigTeaserImageDownloader.class);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags used by mapBindings are cleared once each view is captured. The guideline was found
        // by id, so its tag is left alone.
        this.mboundView0.setTag(null);
        this.teaserCircleview.setTag(null);
        this.teaserClose.setTag(null);
        this.teaserIcon.setTag(null);
        this.teaserImageview.setTag(null);
        this.teaserSettingsButton.setTag(null);
        this.teaserText.setTag(null);
        this.teaserTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        // Schedules the first bind, so listeners and data reach the views without a caller having
        // to invalidate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 is enough even if 0x1 was pending, because both blocks in
                // executeBindings test 0x3 or 0x2.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. Other ids return false and change nothing.
        if (1 == variableId) {
            setData((PCLTeaserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable PCLTeaserViewModel Data) {
        // The model is written before the dirty bit is set, so the pass scheduled by requestRebind
        // reads the new model.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, edits inside the model are not seen here. The model
        // must be set again, or the binding invalidated, to refresh the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared atomically, so a concurrent setData sets its bit again and
        // triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these defaults reach the views: null texts and URLs, visibility 0
        // (View.VISIBLE), and colour 0 (fully transparent).
        int dataActionButtonVisibility = 0;
        String dataActionText = null;
        String dataImageUrl = null;
        int dataSettingsButtonColor = 0;
        String dataIconUrl = null;
        String dataText = null;
        String dataHeadlineText = null;

        PCLTeaserViewModel data = mData;

        // For example, flags 0x1 after setData enter this block and the apply block below, but not
        // the 0x2 block that sets listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.actionButtonVisibility
                    dataActionButtonVisibility = data.getActionButtonVisibility();
                    // read data.actionText
                    dataActionText = data.getActionText();
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                    // read data.settingsButtonColor
                    dataSettingsButtonColor = data.getSettingsButtonColor();
                    // read data.iconUrl
                    dataIconUrl = data.getIconUrl();
                    // read data.text
                    dataText = data.getText();
                    // read data.headlineText
                    dataHeadlineText = data.getHeadlineText();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The circle and the listeners do not depend on the model, so they are applied only on
            // a full rebind. The radius is read from the teaser_big_circle_radius dimension.
            this.mBindingComponent.getPCLBigTeaserImageDownloader().drawCircle(this.teaserCircleview, this.teaserCircleview.getResources().getDimension(R.dimen.teaser_big_circle_radius));
            this.teaserClose.setOnClickListener(mCallback5);
            this.teaserSettingsButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The downloader is called even when the URLs are null, leaving the handling of a
            // missing image to it.
            this.mBindingComponent.getPCLBigTeaserImageDownloader().loadIcon(this.teaserIcon, dataIconUrl);
            this.mBindingComponent.getPCLBigTeaserImageDownloader().loadImage(this.teaserImageview, dataImageUrl);
            TextViewBindingAdapter.setText(this.teaserSettingsButton, dataActionText);
            this.teaserSettingsButton.setTextColor(dataSettingsButtonColor);
            this.teaserSettingsButton.setVisibility(dataActionButtonVisibility);
            TextViewBindingAdapter.setText(this.teaserText, dataText);
            TextViewBindingAdapter.setText(this.teaserTitle, dataHeadlineText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Case 1 comes from mCallback5 on the close button, case 2 from mCallback6 on the settings
        // button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data
                PCLTeaserViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    // Nothing happens when the button is clicked before a model is set.
                    data.onCloseButtonClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data
                PCLTeaserViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    data.onActionButtonClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
