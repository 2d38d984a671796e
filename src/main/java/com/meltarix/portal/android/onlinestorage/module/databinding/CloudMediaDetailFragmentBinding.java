/*
 * Holds typed references to the media detail screen's views, built either by inflating the layout
 * resource or by binding an existing view tree. Both inflate overloads end in bind. bind looks up
 * five required children in a fixed order and reuses the root as one of the fields. It throws with
 * the first absent ID rather than returning an incomplete holder.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.meltarix.portal.android.onlinestorage.module.R;

public final class CloudMediaDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final LinearLayout ctrAspects;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextInputEditText resourceDescription;

  /**
   * Same object as the private root; bind casts the root instead of searching for it, so this is
   * never a child view.
   */
  @NonNull
  public final ConstraintLayout rootOfImagedetailFragment;

  @NonNull
  public final LinearLayout svMediaDetailsContainer;

  private CloudMediaDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnHome, @NonNull LinearLayout ctrAspects, @NonNull ImageView ivPreview,
      @NonNull TextInputEditText resourceDescription,
      @NonNull ConstraintLayout rootOfImagedetailFragment,
      @NonNull LinearLayout svMediaDetailsContainer) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.ctrAspects = ctrAspects;
    this.ivPreview = ivPreview;
    this.resourceDescription = resourceDescription;
    this.rootOfImagedetailFragment = rootOfImagedetailFragment;
    this.svMediaDetailsContainer = svMediaDetailsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudMediaDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudMediaDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout parameters
    // without adding it to the parent yet.
    View root = inflater.inflate(R.layout.cloud_media_detail_fragment, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudMediaDetailFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.ctrAspects;
      LinearLayout ctrAspects = ViewBindings.findChildViewById(rootView, id);
      if (ctrAspects == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.resource_description;
      TextInputEditText resourceDescription = ViewBindings.findChildViewById(rootView, id);
      if (resourceDescription == null) {
        break missingId;
      }

      // Taken from the root by cast; it sits between two lookups but does not affect them, and a
      // root of another type raises ClassCastException here.
      ConstraintLayout rootOfImagedetailFragment = (ConstraintLayout) rootView;

      id = R.id.sv_media_details_container;
      LinearLayout svMediaDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (svMediaDetailsContainer == null) {
        break missingId;
      }

      return new CloudMediaDetailFragmentBinding((ConstraintLayout) rootView, btnHome, ctrAspects,
          ivPreview, resourceDescription, rootOfImagedetailFragment, svMediaDetailsContainer);
    }
    // Reached only through a break; the message carries the full resource name, such as one ending
    // in id/ivPreview when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
