/*
 * ButterKnife binding for SmartDriveFragment. The constructor finds the container and the
 * not-supported panel in the inflated layout and attaches a debouncing click listener that calls
 * openDrawer. unbind clears the fields and the listener, and a second unbind throws.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltarix.portal.android.onlinestorage.module.R;

public class SmartDriveFragment_ViewBinding implements Unbinder {
  private SmartDriveFragment target;

  /**
   * Keeps the clicked view so that unbind can remove its listener.
   */
  private View view2131493261;

  @UiThread
  public SmartDriveFragment_ViewBinding(final SmartDriveFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the layout lacks the id, naming the field or method in the
    // message.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.cloudNotSupportedContainer = Utils.findRequiredView(source, R.id.fragment_cloud_not_supported, "field 'cloudNotSupportedContainer'");
    view = Utils.findRequiredView(source, R.id.not_supported_switch_account, "method 'openDrawer'");
    view2131493261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDrawer();
      }
    });
  }

  @Override
  public void unbind() {
    SmartDriveFragment target = this.target;
    // A null target means unbind already ran, so it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.cloudNotSupportedContainer = null;

    view2131493261.setOnClickListener(null);
    view2131493261 = null;
  }
}
