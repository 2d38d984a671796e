/*
 * Wires the debug settings screen of AppSettingsModule to its views. The constructor looks up each
 * view under source, stores four checkboxes in the target's fields, and attaches listeners that
 * forward toggles and clicks to target methods. It also keeps each view in a field of this binder
 * so unbind can detach its listener later. unbind may run only once; it clears both the target's
 * fields and every listener, so the views no longer refer back to the target.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltarix.portal.android.onlinestorage.module.R;

public class AppSettingsModule_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already cleared.
   */
  private AppSettingsModule target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for each view field below.
   */
  private View view2131493064;

  private View view2131493053;

  private View view2131493049;

  private View view2131493051;

  private View view2131493050;

  private View view2131493055;

  private View view2131493054;

  private View view2131493417;

  private View view2131493052;

  public AppSettingsModule_ViewBinding(final AppSettingsModule target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted description if the id is absent under
    // source. A layout missing any of these ids therefore stops construction instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.development_settings_enabled, "field 'developmentSettingsCheckbox' and method 'onDevelopmentSettingToggled'");
    target.developmentSettingsCheckbox = Utils.castView(view, R.id.development_settings_enabled, "field 'developmentSettingsCheckbox'", CheckBox.class);
    // The local is typed View, so the listener below needs a cast to CompoundButton; that cast
    // holds because CheckBox extends CompoundButton and castView has already succeeded.
    view2131493064 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the new checked state is forwarded; the button argument is dropped.
        target.onDevelopmentSettingToggled(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_tracking_toast_switch, "field 'trackingToastCheckbox' and method 'onDebugTrackingToggled'");
    target.trackingToastCheckbox = Utils.castView(view, R.id.debug_tracking_toast_switch, "field 'trackingToastCheckbox'", CheckBox.class);
    view2131493053 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onDebugTrackingToggled(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_autobackup_hard_killswitch, "field 'autoBackupHardKillSwitch' and method 'onDebugHardKillSwitchToggled'");
    target.autoBackupHardKillSwitch = Utils.castView(view, R.id.debug_autobackup_hard_killswitch, "field 'autoBackupHardKillSwitch'", CheckBox.class);
    view2131493049 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onDebugHardKillSwitchToggled(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_autobackup_soft_killswitch, "field 'autoBackupSoftKillSwitch' and method 'onDebugSoftKillSwitchToggled'");
    target.autoBackupSoftKillSwitch = Utils.castView(view, R.id.debug_autobackup_soft_killswitch, "field 'autoBackupSoftKillSwitch'", CheckBox.class);
    view2131493051 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onDebugSoftKillSwitchToggled(isChecked);
      }
    });
    // Views from here on are bound only for click handling, so no target field is written for
    // them.
    view = Utils.findRequiredView(source, R.id.debug_autobackup_reset_autobackup_advertising_preferences, "method 'onAutobackupAdvertisingResetClicked'");
    view2131493050 = view;
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a quick
    // double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This handler passes the clicked view, while the last two handlers below call methods
        // that take no arguments.
        target.onAutobackupAdvertisingResetClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_trigger_pcl_download, "method 'onPclDownloadClicked'");
    view2131493055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPclDownloadClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_trigger_cocos_download, "method 'onPclDownloadCocosClicked'");
    view2131493054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPclDownloadCocosClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.trigger_rating_dialog_download, "method 'triggerRatingDialogDownload'");
    view2131493417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.triggerRatingDialogDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_make_crash, "method 'makeCrash'");
    view2131493052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.makeCrash();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field, so the remaining steps still reach
    // it while a second call sees null and throws.
    AppSettingsModule target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the four checkbox fields so the target no longer references these views.
    target.developmentSettingsCheckbox = null;
    target.trackingToastCheckbox = null;
    target.autoBackupHardKillSwitch = null;
    target.autoBackupSoftKillSwitch = null;

    ((CompoundButton) view2131493064).setOnCheckedChangeListener(null);
    view2131493064 = null;
    ((CompoundButton) view2131493053).setOnCheckedChangeListener(null);
    view2131493053 = null;
    ((CompoundButton) view2131493049).setOnCheckedChangeListener(null);
    view2131493049 = null;
    ((CompoundButton) view2131493051).setOnCheckedChangeListener(null);
    view2131493051 = null;
    // Click-only views need no cast because setOnClickListener is defined on View itself.
    view2131493050.setOnClickListener(null);
    view2131493050 = null;
    view2131493055.setOnClickListener(null);
    view2131493055 = null;
    view2131493054.setOnClickListener(null);
    view2131493054 = null;
    view2131493417.setOnClickListener(null);
    view2131493417 = null;
    view2131493052.setOnClickListener(null);
    view2131493052 = null;
  }
}
