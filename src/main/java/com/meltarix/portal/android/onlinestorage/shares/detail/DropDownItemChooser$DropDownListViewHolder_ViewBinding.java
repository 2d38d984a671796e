/*
 * Fills the three view fields of a DropDownListViewHolder from the row view passed as source, and
 * clears them again on unbind. Each lookup throws if its id is missing or the view has the wrong
 * type. A second unbind throws because target is already null.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltarix.portal.android.onlinestorage.module.R;

public class DropDownItemChooser$DropDownListViewHolder_ViewBinding implements Unbinder {
  private DropDownItemChooser.DropDownListViewHolder target;

  public DropDownItemChooser$DropDownListViewHolder_ViewBinding(DropDownItemChooser.DropDownListViewHolder target,
      View source) {
    this.target = target;

    // The quoted field names only feed the error message of a failed lookup.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_dropdown_image, "field 'ivIcon'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_dropdown_arrow, "field 'ivArrow'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_dropdown_label, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    DropDownItemChooser.DropDownListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivArrow = null;
    target.tvText = null;
  }
}
