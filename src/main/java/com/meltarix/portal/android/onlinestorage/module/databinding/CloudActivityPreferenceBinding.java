package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.module.R;

/**
 * Holds the views of R.layout.cloud_activity_preference. Every field is non-null because bind
 * refuses to build an instance when any required view is absent.
 */
public final class CloudActivityPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout preferenceActivityFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private CloudActivityPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout preferenceActivityFragmentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.preferenceActivityFragmentContainer = preferenceActivityFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_activity_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up by id; the first one missing ends the binding with a NullPointerException
   * that names its resource.
   */
  @NonNull
  public static CloudActivityPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preference_activity_fragment_container;
      FrameLayout preferenceActivityFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (preferenceActivityFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CloudActivityPreferenceBinding((LinearLayout) rootView,
          preferenceActivityFragmentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
