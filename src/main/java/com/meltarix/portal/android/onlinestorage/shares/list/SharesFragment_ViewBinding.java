/*
 * Butter Knife binding that fills the view pager, tab layout and toolbar fields of SharesFragment
 * from its inflated view, and nulls them again on unbind.
 */
package com.meltarix.portal.android.onlinestorage.shares.list;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltarix.portal.android.onlinestorage.module.R;

public class SharesFragment_ViewBinding implements Unbinder {
  private SharesFragment target;

  @UiThread
  public SharesFragment_ViewBinding(SharesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without these ids fails at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tab_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SharesFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
  }
}
