/*
 * Connects a NavigationDrawerFragment to its inflated drawer layout and later releases it. The
 * constructor looks up each view by id in the source view and stores it in the fragment. It also
 * attaches debounced click listeners that forward taps to the fragment's handlers, keeping each
 * clicked view in a field here. unbind may run once: it clears the fragment's view fields and
 * detaches every listener, so the layout no longer reaches the fragment.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.widget.DrawerMenuItem;

public class NavigationDrawerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private NavigationDrawerFragment target;

  /**
   * Views carrying click listeners are kept here so unbind can remove the listeners after the
   * fragment's own fields are cleared.
   */
  private View view2131493078;

  private View view2131493075;

  private View view2131493074;

  private View view2131493077;

  private View view2131493076;

  private View view2131493079;

  private View view2131493087;

  /**
   * Each lookup throws if the id is missing from source, and the quoted text names the field or
   * method in that error, so a missing view fails construction instead of leaving a null field.
   */
  public NavigationDrawerFragment_ViewBinding(NavigationDrawerFragment target, View source) {
    this.target = target;

    View view;
    target.drawerToolbar = Utils.findRequiredViewAsType(source, R.id.drawer_toolbar, "field 'drawerToolbar'", Toolbar.class);
    target.drawerRoot = Utils.findRequiredView(source, R.id.drawer_root, "field 'drawerRoot'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.drawer_progressbar_spaceused, "field 'progressBar'", ProgressBar.class);
    target.textSpaceUsed = Utils.findRequiredViewAsType(source, R.id.drawer_text_storage_used, "field 'textSpaceUsed'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast to
    // DrawerMenuItem; a view of another type fails in castView with the quoted field named.
    view = Utils.findRequiredView(source, R.id.drawer_item_up_download, "field 'updownloadMenuItem' and method 'onDrawerItemClicked'");
    target.updownloadMenuItem = Utils.castView(view, R.id.drawer_item_up_download, "field 'updownloadMenuItem'", DrawerMenuItem.class);
    view2131493078 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click's handling has
    // been re-enabled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a DrawerMenuItem before passing it on; all
        // five drawer items share this handler, which must tell them apart by this argument.
        target.onDrawerItemClicked(Utils.castParam(p0, "doClick", 0, "onDrawerItemClicked", 0, DrawerMenuItem.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_root, "field 'rootMenuItem' and method 'onDrawerItemClicked'");
    target.rootMenuItem = Utils.castView(view, R.id.drawer_item_root, "field 'rootMenuItem'", DrawerMenuItem.class);
    view2131493075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClicked(Utils.castParam(p0, "doClick", 0, "onDrawerItemClicked", 0, DrawerMenuItem.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_offline, "field 'offlineMenuItem' and method 'onDrawerItemClicked'");
    target.offlineMenuItem = Utils.castView(view, R.id.drawer_item_offline, "field 'offlineMenuItem'", DrawerMenuItem.class);
    view2131493074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClicked(Utils.castParam(p0, "doClick", 0, "onDrawerItemClicked", 0, DrawerMenuItem.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_trash, "field 'trashMenuItem' and method 'onDrawerItemClicked'");
    target.trashMenuItem = Utils.castView(view, R.id.drawer_item_trash, "field 'trashMenuItem'", DrawerMenuItem.class);
    view2131493077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClicked(Utils.castParam(p0, "doClick", 0, "onDrawerItemClicked", 0, DrawerMenuItem.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_item_shares, "field 'sharesMenuItem' and method 'onDrawerItemClicked'");
    target.sharesMenuItem = Utils.castView(view, R.id.drawer_item_shares, "field 'sharesMenuItem'", DrawerMenuItem.class);
    view2131493076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClicked(Utils.castParam(p0, "doClick", 0, "onDrawerItemClicked", 0, DrawerMenuItem.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_lock_app, "field 'lockAppButton' and method 'onLockAppClicked'");
    target.lockAppButton = Utils.castView(view, R.id.drawer_lock_app, "field 'lockAppButton'", RelativeLayout.class);
    view2131493079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no argument, so the clicked view is not passed.
        target.onLockAppClicked();
      }
    });
    target.navigationDrawerScrollview = Utils.findRequiredViewAsType(source, R.id.drawer_scrollview_container, "field 'navigationDrawerScrollview'", RelativeLayout.class);
    target.notSupportedView = Utils.findRequiredView(source, R.id.not_supported_view_drawer, "field 'notSupportedView'");
    target.drawerItemContainer = Utils.findRequiredViewAsType(source, R.id.drawer_item_container, "field 'drawerItemContainer'", LinearLayout.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", AppBarLayout.class);
    // Only a click handler is bound here, so no fragment field is set and this class's field is
    // the only reference used to unbind it.
    view = Utils.findRequiredView(source, R.id.drawer_storageleft_container, "method 'onStorageLeftContainerClick'");
    view2131493087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStorageLeftContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method work on the
    // fragment while any later unbind sees null and throws.
    NavigationDrawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerToolbar = null;
    target.drawerRoot = null;
    target.progressBar = null;
    target.textSpaceUsed = null;
    target.updownloadMenuItem = null;
    target.rootMenuItem = null;
    target.offlineMenuItem = null;
    target.trashMenuItem = null;
    target.sharesMenuItem = null;
    target.lockAppButton = null;
    target.navigationDrawerScrollview = null;
    target.notSupportedView = null;
    target.drawerItemContainer = null;
    target.toolbarContainer = null;

    // The anonymous listeners capture the fragment through target, so they must be removed from
    // the views themselves; nulling the fields alone would leave them attached.
    view2131493078.setOnClickListener(null);
    view2131493078 = null;
    view2131493075.setOnClickListener(null);
    view2131493075 = null;
    view2131493074.setOnClickListener(null);
    view2131493074 = null;
    view2131493077.setOnClickListener(null);
    view2131493077 = null;
    view2131493076.setOnClickListener(null);
    view2131493076 = null;
    view2131493079.setOnClickListener(null);
    view2131493079 = null;
    view2131493087.setOnClickListener(null);
    view2131493087 = null;
  }
}
