/*
 * Connects LoginActivity's annotated fields and handlers to its layout. Each required view is
 * looked up by id, cast and stored in the activity's field. Text watchers on the username and
 * password fields forward afterTextChanged, and the login button gets a debouncing click listener
 * that calls onLoginClicked. The views and watchers it attached are kept so unbind can detach them
 * and null the activity's fields; unbind works once and a second call throws.
 */
package com.meltarix.portal.android.onlinestorage.application.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltarix.portal.android.onlinestorage.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The username view is kept so unbind can remove the watcher it received.
   */
  private View view2131296789;

  private TextWatcher view2131296789TextWatcher;

  private View view2131296788;

  private TextWatcher view2131296788TextWatcher;

  private View view2131296363;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing, findRequiredView fails with this description, which names both the
    // field and the handler.
    view = Utils.findRequiredView(source, R.id.settings_login_username, "field 'editTextUsername' and method 'afterTextChanged'");
    target.editTextUsername = Utils.castView(view, R.id.settings_login_username, "field 'editTextUsername'", EditText.class);
    view2131296789 = view;
    // Of the three callbacks, only afterTextChanged forwards to the activity, matching the
    // AFTER_TEXT_CHANGED callback it declares.
    view2131296789TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        
      }
      
      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        
      }
      
      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296789TextWatcher);
    // The password field forwards to the same afterTextChanged method as the username field.
    view = Utils.findRequiredView(source, R.id.settings_login_password, "field 'editTextPassword' and method 'afterTextChanged'");
    target.editTextPassword = Utils.castView(view, R.id.settings_login_password, "field 'editTextPassword'", EditText.class);
    view2131296788 = view;
    view2131296788TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        
      }
      
      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        
      }
      
      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296788TextWatcher);
    view = Utils.findRequiredView(source, R.id.button_next, "field 'btnLogin' and method 'onLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.button_next, "field 'btnLogin'", Button.class);
    view2131296363 = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap does not
    // call onLoginClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClicked();
      }
    });
    // These views have no handlers, so they are only looked up, cast and assigned.
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'logoImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUsername = null;
    target.editTextPassword = null;
    target.btnLogin = null;
    target.loginText = null;
    target.logoImage = null;
    target.toolbar = null;

    ((TextView) view2131296789).removeTextChangedListener(view2131296789TextWatcher);
    view2131296789TextWatcher = null;
    view2131296789 = null;
    ((TextView) view2131296788).removeTextChangedListener(view2131296788TextWatcher);
    view2131296788TextWatcher = null;
    view2131296788 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}
