/*
 * Fills a grid cell holder's image, text and layout fields from the cell's root view and clears
 * them again in unbind. Every lookup is required, so a layout missing any of these ids throws in
 * the constructor. No click listeners are attached here, so unbind only nulls the fields.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltarix.portal.android.onlinestorage.module.R;

public class ResourceGridViewHolder_ViewBinding implements Unbinder {
  private ResourceGridViewHolder target;

  public ResourceGridViewHolder_ViewBinding(ResourceGridViewHolder target, View source) {
    this.target = target;

    target.availableOffline = Utils.findRequiredViewAsType(source, R.id.sync_icon, "field 'availableOffline'", ImageView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.file_entry_preview, "field 'preview'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.file_entry_icon, "field 'icon'", ImageView.class);
    // findRequiredView returns a plain View with no cast, so iconLayout, nameContainer and
    // selectionOverlay must be declared as View or a supertype.
    target.iconLayout = Utils.findRequiredView(source, R.id.file_entry_icon_layout, "field 'iconLayout'");
    target.name = Utils.findRequiredViewAsType(source, R.id.file_entry_name, "field 'name'", TextView.class);
    target.nameContainer = Utils.findRequiredView(source, R.id.file_entry_name_layout, "field 'nameContainer'");
    target.selectionOverlay = Utils.findRequiredView(source, R.id.selection_overlay, "field 'selectionOverlay'");
    target.selectionImage = Utils.findRequiredViewAsType(source, R.id.selection_icon, "field 'selectionImage'", ImageView.class);
    target.shareStatus = Utils.findRequiredViewAsType(source, R.id.file_share_status, "field 'shareStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResourceGridViewHolder target = this.target;
    // Only one unbind per instance is allowed; target is cleared before the fields so a repeat
    // call throws rather than acting on stale state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availableOffline = null;
    target.preview = null;
    target.icon = null;
    target.iconLayout = null;
    target.name = null;
    target.nameContainer = null;
    target.selectionOverlay = null;
    target.selectionImage = null;
    target.shareStatus = null;
  }
}
