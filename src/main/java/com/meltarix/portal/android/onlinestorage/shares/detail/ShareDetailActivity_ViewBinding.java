/*
 * Connects ShareDetailActivity to its layout. The constructor looks up eighteen views under source
 * and writes them into the activity's fields, then wires the stop sharing view to
 * onStopSharingClicked. unbind clears those fields and that click listener, and may run only once.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltarix.portal.android.onlinestorage.module.R;

public class ShareDetailActivity_ViewBinding implements Unbinder {
  private ShareDetailActivity target;

  private View view2131493356;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity's
   * content view is set, or the required lookups throw.
   */
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareDetailActivity_ViewBinding(final ShareDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.labelShareUrl = Utils.findRequiredViewAsType(source, R.id.label_share_uri, "field 'labelShareUrl'", TextView.class);
    target.labelShareUrlTitle = Utils.findRequiredViewAsType(source, R.id.tv_sharing_link_title, "field 'labelShareUrlTitle'", TextView.class);
    // root, appbarlayout and content keep the plain View type, so no class check applies to them.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.appbarlayout = Utils.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'");
    target.stateIndicator = Utils.findRequiredViewAsType(source, R.id.fab_state, "field 'stateIndicator'", FloatingActionButton.class);
    target.shareFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'shareFab'", FloatingActionButton.class);
    target.cvPermissions = Utils.findRequiredViewAsType(source, R.id.cv_permissions, "field 'cvPermissions'", CardView.class);
    target.cvPermissionsList = Utils.findRequiredViewAsType(source, R.id.cv_permissions_list, "field 'cvPermissionsList'", CardView.class);
    target.cvExpiration = Utils.findRequiredViewAsType(source, R.id.cv_expiration, "field 'cvExpiration'", CardView.class);
    target.cvExpirationList = Utils.findRequiredViewAsType(source, R.id.cv_expiration_list, "field 'cvExpirationList'", CardView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.label_sub_title, "field 'tvSubTitle'", TextView.class);
    target.content = Utils.findRequiredView(source, R.id.ctr_content, "field 'content'");
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.labelTitle = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'labelTitle'", TextView.class);
    target.tvPermissionsExplanation = Utils.findRequiredViewAsType(source, R.id.tv_permissions_explanation, "field 'tvPermissionsExplanation'", TextView.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'etPin'", EditText.class);
    target.tilPin = Utils.findRequiredViewAsType(source, R.id.til_pin, "field 'tilPin'", TextInputLayout.class);
    // The activity has no field for the stop sharing view; this binder keeps it only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.stop_sharing, "method 'onStopSharingClicked'");
    view2131493356 = view;
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a fast double
    // tap calls onStopSharingClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStopSharingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Taking the target into a local first lets the clearing go on after the field is nulled; a
    // second unbind sees null and throws.
    ShareDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelShareUrl = null;
    target.labelShareUrlTitle = null;
    target.root = null;
    target.appbarlayout = null;
    target.stateIndicator = null;
    target.shareFab = null;
    target.cvPermissions = null;
    target.cvPermissionsList = null;
    target.cvExpiration = null;
    target.cvExpirationList = null;
    target.tvSubTitle = null;
    target.content = null;
    target.collapsingToolbar = null;
    target.toolbar = null;
    target.labelTitle = null;
    target.tvPermissionsExplanation = null;
    target.etPin = null;
    target.tilPin = null;

    // Removes the click listener so the view stops holding the anonymous listener, which refers
    // back to the activity.
    view2131493356.setOnClickListener(null);
    view2131493356 = null;
  }
}
