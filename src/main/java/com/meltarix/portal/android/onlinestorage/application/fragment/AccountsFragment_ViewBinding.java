/*
 * Connects AccountsFragment to its layout: the constructor looks up four views in the given root
 * view, assigns them to the fragment's fields and makes taps on the account selector call
 * onAccountHeaderClicked. Each required lookup throws if its id is missing or the view has the
 * wrong type. unbind reverses this by nulling the fragment's fields and detaching the click
 * listener, so it must run at most once after construction.
 */
package com.meltarix.portal.android.onlinestorage.application.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltarix.portal.android.onlinestorage.R;

public class AccountsFragment_ViewBinding implements Unbinder {
  private AccountsFragment target;

  /**
   * Held so that unbind can remove the click listener without looking the view up again.
   */
  private View containerAccountSelectorView;

  public AccountsFragment_ViewBinding(final AccountsFragment target, View source) {
    this.target = target;

    View view;
    target.listAccounts = Utils.findRequiredViewAsType(source, R.id.container_accounts_rows, "field 'listAccounts'", LinearLayout.class);
    target.containerRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'containerRoot'", ViewGroup.class);
    target.imageDropDownIndicator = Utils.findRequiredViewAsType(source, R.id.image_drop_down_indicator, "field 'imageDropDownIndicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.container_account_selector, "field 'containerAccountSelector' and method 'onAccountHeaderClicked'");
    target.containerAccountSelector = Utils.castView(view, R.id.container_account_selector, "field 'containerAccountSelector'", ViewGroup.class);
    containerAccountSelectorView = view;
    // The debouncing listener drops a tap that comes right after another one, so a double tap
    // opens the selector handling only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountHeaderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountsFragment target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the check above.
    this.target = null;

    target.listAccounts = null;
    target.containerRoot = null;
    target.imageDropDownIndicator = null;
    target.containerAccountSelector = null;

    containerAccountSelectorView.setOnClickListener(null);
    containerAccountSelectorView = null;
  }
}
