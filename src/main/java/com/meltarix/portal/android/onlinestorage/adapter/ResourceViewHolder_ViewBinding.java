/*
 * Fills a list row holder's checkbox, icon, name, info and status fields from the row's root view,
 * and routes checkbox clicks to onCheckBoxClicked through a debouncing listener. unbind nulls the
 * fields and detaches that listener.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltarix.portal.android.onlinestorage.module.R;

public class ResourceViewHolder_ViewBinding implements Unbinder {
  private ResourceViewHolder target;

  private View view2131493132;

  public ResourceViewHolder_ViewBinding(final ResourceViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the checkbox field and its click handler, so a missing id reports
    // both in the error text.
    view = Utils.findRequiredView(source, R.id.file_entry_checkbox, "field 'checkbox' and method 'onCheckBoxClicked'");
    target.checkbox = Utils.castView(view, R.id.file_entry_checkbox, "field 'checkbox'", CheckBox.class);
    // The raw view is kept so unbind can remove the listener even after the checkbox field on the
    // holder is nulled.
    view2131493132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClicked();
      }
    });
    target.availableOffline = Utils.findRequiredViewAsType(source, R.id.sync_icon, "field 'availableOffline'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.file_entry_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.file_entry_name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.file_entry_info, "field 'info'", TextView.class);
    target.shareStatus = Utils.findRequiredViewAsType(source, R.id.file_share_status, "field 'shareStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResourceViewHolder target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.availableOffline = null;
    target.icon = null;
    target.name = null;
    target.info = null;
    target.shareStatus = null;

    // Without this the listener would keep the holder reachable through the captured target.
    view2131493132.setOnClickListener(null);
    view2131493132 = null;
  }
}
