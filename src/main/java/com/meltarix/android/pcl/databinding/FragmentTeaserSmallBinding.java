/*
 * Binds a PCLTeaserViewModel to the small teaser card: a headline text, an action button with
 * text, colour and visibility, a close button, and one image view that receives both the image and
 * the icon URL through PCLSmallTeaserImageDownloader. Unlike the dialog bindings, it extends
 * ViewDataBinding directly and owns its view fields and mData. It uses the same scheme: setData
 * sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings applies the model for either bit
 * but installs the two click listeners only on 0x2.
 */
package com.meltarix.android.pcl.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltarix.android.pcl.R;
import com.meltarix.android.pcl.ui.PCLSmallTeaserImageDownloader;
import com.meltarix.android.pcl.ui.PCLTeaserViewModel;

public class FragmentTeaserSmallBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two layouts are found by id at slots 5 and 6, after the tagged views at slots 0 to
        // 4. For that reason they are not cleared with setTag(null) below.
        sViewsWithIds.put(R.id.teaser_small_root_layout, 5);
        sViewsWithIds.put(R.id.teaser_linear_layout, 6);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final Button teaserButton;
    @NonNull
    public final ImageButton teaserCloseImageButton;
    @NonNull
    public final ImageView teaserImageView;
    @NonNull
    public final LinearLayout teaserLinearLayout;
    @NonNull
    public final ConstraintLayout teaserSmallRootLayout;
    @NonNull
    public final TextView teaserTextView;
    // variables
    @Nullable
    private PCLTeaserViewModel mData;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentTeaserSmallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // Seven slots: five tagged views plus the two layouts mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Construction fails without a component, because the first bind always calls
        // getPCLSmallTeaserImageDownloader on it.
        ensureBindingComponentIsNotNull(PCLSmallTeaserImageDownloader.class);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.teaserButton = (Button) bindings[3];
        this.teaserButton.setTag(null);
        this.teaserCloseImageButton = (ImageButton) bindings[2];
        this.teaserCloseImageButton.setTag(null);
        this.teaserImageView = (ImageView) bindings[4];
        this.teaserImageView.setTag(null);
        // The two id-mapped layouts have no binding tag, so unlike the other views their tags are
        // not reset.
        this.teaserLinearLayout = (LinearLayout) bindings[6];
        this.teaserSmallRootLayout = (ConstraintLayout) bindings[5];
        this.teaserTextView = (TextView) bindings[1];
        this.teaserTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first bind, so listeners and data are applied without a caller having to
        // invalidate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly 0x2 is stored. This still reruns the data block, since that block tests
                // 0x3.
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
        // Id 1 sets the model. Any other id is ignored and reported by returning false.
        switch (variableId) {
            case 1 :
                setData((PCLTeaserViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(@Nullable PCLTeaserViewModel Data) {
        // The model is assigned before the dirty bit, so the rebind that requestRebind schedules
        // sees the new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model never cause a rebind.
        // Only setData or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a setData during this pass sets its bit
        // again and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model the views get null texts and URLs, visibility 0 (View.VISIBLE) and
        // colour 0 (fully transparent).
        String dataImageUrl = null;
        int dataSettingsButtonColor = 0;
        String dataHeadlineText = null;
        String dataActionText = null;
        int dataActionButtonVisibility = 0;
        String dataIconUrl = null;

        PCLTeaserViewModel data = mData;

        // For example, flags 0x1 after setData read the model here and apply it below, but skip
        // the listener block that needs 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                    // read data.settingsButtonColor
                    dataSettingsButtonColor = data.getSettingsButtonColor();
                    // read data.headlineText
                    dataHeadlineText = data.getHeadlineText();
                    // read data.actionText
                    dataActionText = data.getActionText();
                    // read data.actionButtonVisibility
                    dataActionButtonVisibility = data.getActionButtonVisibility();
                    // read data.iconUrl
                    dataIconUrl = data.getIconUrl();
                }
        }
        // Listeners are installed only on a full rebind. They read mData at click time, so a new
        // model needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.teaserButton.setOnClickListener(mCallback2);
            this.teaserCloseImageButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.teaserButton, dataActionText);
            this.teaserButton.setTextColor(dataSettingsButtonColor);
            this.teaserButton.setVisibility(dataActionButtonVisibility);
            // The image URL and the icon URL go together in one call that targets the single
            // teaserImageView. The model's plain text field is not read by this binding.
            this.mBindingComponent.getPCLSmallTeaserImageDownloader().loadImages(this.teaserImageView, dataImageUrl, dataIconUrl);
            TextViewBindingAdapter.setText(this.teaserTextView, dataHeadlineText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Case 1 comes from mCallback1 on the close image button, case 2 from mCallback2 on
        // teaserButton.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data
                PCLTeaserViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    // A click made before any model is set does nothing.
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
