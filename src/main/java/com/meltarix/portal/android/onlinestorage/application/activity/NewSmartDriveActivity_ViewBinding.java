/*
 * Looks up four required views in NewSmartDriveActivity's layout (drawer, drawer container,
 * toolbar and app bar) and assigns them to its fields. unbind nulls those fields and the stored
 * target, so it may run only once.
 */
package com.meltarix.portal.android.onlinestorage.application.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltarix.portal.android.onlinestorage.R;

public class NewSmartDriveActivity_ViewBinding implements Unbinder {
  private NewSmartDriveActivity target;

  @UiThread
  public NewSmartDriveActivity_ViewBinding(NewSmartDriveActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSmartDriveActivity_ViewBinding(NewSmartDriveActivity target, View source) {
    this.target = target;

    target.navigationdrawer = Utils.findRequiredViewAsType(source, R.id.navigationdrawer, "field 'navigationdrawer'", DrawerLayout.class);
    // The container is kept as a plain View, with no type cast.
    target.navigationdrawerContainer = Utils.findRequiredView(source, R.id.navigationdrawer_fragment, "field 'navigationdrawerContainer'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSmartDriveActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationdrawer = null;
    target.navigationdrawerContainer = null;
    target.toolbar = null;
    target.appBarLayout = null;
  }
}
