/*
 * Fills the account screen's view fields on the activity from its layout, wires the logout,
 * upselling and close buttons to activity methods, and undoes all of this in unbind. The
 * constructor looks up each view by id under the source view, stores it in the activity, and keeps
 * the three clickable views in fields so unbind can later detach their listeners. Clicks go
 * through DebouncingOnClickListener, which drops rapid repeat clicks. unbind may run only once per
 * instance.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltarix.portal.android.onlinestorage.module.R;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners; by assignment order these are
   * the logout, upselling and close buttons.
   */
  private View view2131492960;
  private View view2131492964;
  private View view2131492963;

  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // The window's decor view is used as the root, so every view in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the view is not a ProgressBar; the quoted text
    // names the field in that error.
    target.progressSpaceUsed = Utils.findRequiredViewAsType(source, R.id.progressBar_Space, "field 'progressSpaceUsed'", ProgressBar.class);
    target.nodes = Utils.findRequiredViewAsType(source, R.id.progressBar_nodes, "field 'nodes'", ProgressBar.class);
    target.spaceUsed = Utils.findRequiredViewAsType(source, R.id.TextView_storage_used_number, "field 'spaceUsed'", TextView.class);
    target.spaceFree = Utils.findRequiredViewAsType(source, R.id.TextView_storage_free_number, "field 'spaceFree'", TextView.class);
    target.spaceAll = Utils.findRequiredViewAsType(source, R.id.TextView_storage_overall_number, "field 'spaceAll'", TextView.class);
    target.filesAndFoldersCount = Utils.findRequiredViewAsType(source, R.id.text_files_and_folders_count, "field 'filesAndFoldersCount'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.TextView_account, "field 'username'", TextView.class);
    // One lookup serves both the field and the click binding, so the error text names both.
    view = Utils.findRequiredView(source, R.id.button_logout, "field 'buttonLogout' and method 'logoutUser'");
    target.buttonLogout = Utils.castView(view, R.id.button_logout, "field 'buttonLogout'", Button.class);
    view2131492960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_upselling, "field 'buttonUpselling' and method 'startUpselling'");
    target.buttonUpselling = Utils.castView(view, R.id.button_upselling, "field 'buttonUpselling'", Button.class);
    view2131492964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUpselling();
      }
    });
    target.buttonAccountDetails = Utils.findRequiredViewAsType(source, R.id.button_account_details, "field 'buttonAccountDetails'", Button.class);
    // The close button has no field on the activity; this reference exists only so its listener
    // can be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.button_storage_close, "method 'finish'");
    view2131492963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    AccountInfoActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressSpaceUsed = null;
    target.nodes = null;
    target.spaceUsed = null;
    target.spaceFree = null;
    target.spaceAll = null;
    target.filesAndFoldersCount = null;
    target.username = null;
    target.buttonLogout = null;
    target.buttonUpselling = null;
    target.buttonAccountDetails = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // the captured target.
    view2131492960.setOnClickListener(null);
    view2131492960 = null;
    view2131492964.setOnClickListener(null);
    view2131492964 = null;
    view2131492963.setOnClickListener(null);
    view2131492963 = null;
  }
}
