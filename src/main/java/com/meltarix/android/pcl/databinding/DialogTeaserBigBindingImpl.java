/*
 * Binds a PCLTeaserViewModel to the views of the default (non-landscape) big teaser dialog.
 * setData stores the model and marks it dirty. executeBindings later copies its texts, colour,
 * visibility and image URLs onto the views, loading images through the component's
 * PCLBigTeaserImageDownloader. Two bits in mDirtyFlags drive this: 0x1 means the model changed,
 * and 0x2 means a full rebind that also installs click listeners and draws the circle. Clicks come
 * back through _internalCallbackOnClick and are forwarded to the current model's close or action
 * handler.
 */
package com.meltarix.android.pcl.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltarix.android.pcl.R;
import com.meltarix.android.pcl.ui.PCLBigTeaserImageDownloader;
import com.meltarix.android.pcl.ui.PCLTeaserViewModel;

public class DialogTeaserBigBindingImpl extends DialogTeaserBigBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;

    public DialogTeaserBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects eight views from the tree into an array indexed by their binding
        // tags. Because sViewsWithIds is null, no view here is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogTeaserBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first null fills the guideline slot, which this layout lacks. The landscape variant
        // fills that slot and passes null for the root layout instead.
        super(bindingComponent, root, 0
            , null
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageButton) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (Button) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Fails at construction when no binding component is supplied, because the first bind
        // always calls getPCLBigTeaserImageDownloader on it.
        ensureBindingComponentIsNotNull(PCLBigTeaserImageDownloader.class);
        // Clears the tags that mapBindings used to locate each view once the view has been
        // captured.
        this.teaserBigRootLayout.setTag(null);
        this.teaserCircleview.setTag(null);
        this.teaserClose.setTag(null);
        this.teaserIcon.setTag(null);
        this.teaserImageview.setTag(null);
        this.teaserSettingsButton.setTag(null);
        this.teaserText.setTag(null);
        this.teaserTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Schedules the first bind, so the views receive their listeners and data without a caller
        // having to invalidate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it in. A pending 0x1 is still covered, because the
                // 0x3 checks in executeBindings also rerun the data block for 0x2.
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
        // Id 1 is the only variable this binding accepts. Any other id leaves the state untouched
        // and returns false, so the caller can tell it was ignored.
        if (1 == variableId) {
            setData((PCLTeaserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable PCLTeaserViewModel Data) {
        // The model is stored before the dirty bit is set, so the rebind that the bit schedules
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
        // No observable fields are registered (the 0 passed to super), so a change inside the
        // model never triggers a rebind. Only setData or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock. A setData that races with this pass
        // therefore sets its bit again and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: texts and URLs stay null, visibility 0 is
        // View.VISIBLE, and colour 0 is fully transparent.
        int dataActionButtonVisibility = 0;
        String dataActionText = null;
        String dataImageUrl = null;
        int dataSettingsButtonColor = 0;
        String dataIconUrl = null;
        String dataText = null;
        String dataHeadlineText = null;

        PCLTeaserViewModel data = mData;

        // Mask 0x3 reads the model after either a model change or a full invalidation. For
        // example, flags 0x1 from setData pass here but skip the 0x2 block below.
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

            // Only a full rebind draws the circle and installs the listeners. These do not depend
            // on the model, so setData alone does not redo them. The radius comes from the
            // teaser_big_circle_radius dimension.
            this.mBindingComponent.getPCLBigTeaserImageDownloader().drawCircle(this.teaserCircleview, this.teaserCircleview.getResources().getDimension(R.dimen.teaser_big_circle_radius));
            this.teaserClose.setOnClickListener(mCallback3);
            this.teaserSettingsButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image calls are made even when the URLs are null, so how a missing image is
            // shown is up to the downloader.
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
        // sourceId is the number given to each OnClickListener in the constructor: 1 is mCallback3
        // on the close button, 2 is mCallback4 on the settings button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data
                PCLTeaserViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    // A click that arrives while no model is set is dropped without effect.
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
