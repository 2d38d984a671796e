package com.meltarix.android.pcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltarix.android.pcl.R;
import com.meltarix.android.pcl.ui.PCLTeaserViewModel;

/**
 * The binding of dialog_teaser_big, the base of its portrait and landscape bindings (data-binding
 * output, written by hand). The guideline exists only in the landscape layout.
 */
public abstract class DialogTeaserBigBinding extends ViewDataBinding {
    @Nullable
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout teaserBigRootLayout;

    @NonNull
    public final ImageView teaserCircleview;

    @NonNull
    public final ImageButton teaserClose;

    @NonNull
    public final ImageView teaserIcon;

    @NonNull
    public final ImageView teaserImageview;

    @NonNull
    public final Button teaserSettingsButton;

    @NonNull
    public final TextView teaserText;

    @NonNull
    public final TextView teaserTitle;

    @Bindable
    protected PCLTeaserViewModel mData;

    protected DialogTeaserBigBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline, ConstraintLayout teaserBigRootLayout, ImageView teaserCircleview,
            ImageButton teaserClose, ImageView teaserIcon, ImageView teaserImageview, Button teaserSettingsButton,
            TextView teaserText, TextView teaserTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.teaserBigRootLayout = teaserBigRootLayout;
        this.teaserCircleview = teaserCircleview;
        this.teaserClose = teaserClose;
        this.teaserIcon = teaserIcon;
        this.teaserImageview = teaserImageview;
        this.teaserSettingsButton = teaserSettingsButton;
        this.teaserText = teaserText;
        this.teaserTitle = teaserTitle;
    }

    public abstract void setData(@Nullable PCLTeaserViewModel data);

    @Nullable
    public PCLTeaserViewModel getData() {
        return mData;
    }

    @NonNull
    public static DialogTeaserBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_teaser_big, root, attachToRoot, component);
    }

    public static DialogTeaserBigBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
