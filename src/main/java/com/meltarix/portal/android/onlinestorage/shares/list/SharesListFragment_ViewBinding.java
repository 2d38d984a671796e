/*
 * Butter Knife binding for SharesListFragment. The constructor finds the recycler view,
 * empty-state view, pull-to-refresh layout and root layout in the inflated view and assigns them
 * to the fragment's fields. unbind nulls those fields so the fragment no longer holds the
 * destroyed views.
 */
package com.meltarix.portal.android.onlinestorage.shares.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.widget.SwipeRefreshLayoutFixedEmptyView;

public class SharesListFragment_ViewBinding implements Unbinder {
  private SharesListFragment target;

  @UiThread
  public SharesListFragment_ViewBinding(SharesListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // emptyState and fragmentRoot are looked up without a target type, so they are bound as plain
    // View.
    target.emptyState = Utils.findRequiredView(source, R.id.empty_state, "field 'emptyState'");
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pullToRefreshView'", SwipeRefreshLayoutFixedEmptyView.class);
    target.fragmentRoot = Utils.findRequiredView(source, R.id.constraintlayout, "field 'fragmentRoot'");
  }

  @Override
  public void unbind() {
    SharesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyState = null;
    target.pullToRefreshView = null;
    target.fragmentRoot = null;
  }
}
