/*
 * Runs the login screen: the user enters a username and password, the LoginPresenter checks them,
 * and the presenter reports back through the LoginView methods this activity implements (progress
 * dialog, errors, button state, startApp, closeLoginScreen). The presenter comes from a
 * PresenterProvider keyed by this activity. It is attached in onCreate and again in every
 * onResume, detached in onPause, and released only when the activity is finishing. The welcome
 * wizard is started for a result under REQUESTCODE_FINISH, and a cancelled wizard closes this
 * screen too. Between onResume and onPause the activity listens on the EventBus for the end of
 * preference migration and jumps to the main app if accounts then exist.
 */
package com.meltarix.portal.android.onlinestorage.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meltarix.android.androiddesign.ui.SystemUiDecorator;
import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.onlinestorage.application.developer.DeveloperDialog;
import com.meltarix.portal.android.onlinestorage.application.fragment.LoginDialogFragment;
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider;
import com.meltarix.portal.android.onlinestorage.application.migration.PreferencesMigrationManager;
import com.meltarix.portal.android.onlinestorage.application.presenter.LoginPresenter;
import com.meltarix.portal.android.onlinestorage.fragment.ForceUpdateFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.presenter.Presenter;
import com.meltarix.portal.android.onlinestorage.presenter.PresenterId;
import com.meltarix.portal.android.onlinestorage.view.LoginView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import meltarix.portal.ColoredSnackbar;

public class LoginActivity extends AppCompatActivity implements LoginView {
    /**
     * Request code for the WelcomeWizard launch; onActivityResult finishes this activity only when
     * that launch returns RESULT_CANCELED.
     */
    public static final int REQUESTCODE_FINISH = 400;
    /**
     * Extra keys read in onCreate and passed to loginPresenter.setInitialValues; either value
     * stays null when the extra is absent.
     */
    public static final String ACCOUNT_UUID_EXTRA = "account_id";
    public static final String ACCOUNT_LOGIN_NAME_EXTRA = "login_name";

    @BindView(R.id.settings_login_username)
    EditText editTextUsername;
    @BindView(R.id.settings_login_password)
    EditText editTextPassword;
    @BindView(R.id.button_next)
    Button btnLogin;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.image_logo)
    ImageView logoImage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Source of loginPresenter; killPresenter is called on it in onPause only while isFinishing()
     * is true, otherwise the presenter is left with the provider.
     */
    private PresenterProvider presenterProvider;

    private LoginPresenter loginPresenter;

    /**
     * NEW_TASK lets this be called from a non-activity context, and CLEAR_TOP removes activities
     * above an existing LoginActivity in the task. Only the login name extra is set, so onCreate
     * reads a null account id.
     */
    public static void start(Context context, String loginName) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(LoginActivity.ACCOUNT_LOGIN_NAME_EXTRA, loginName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenterProvider = ComponentProvider.getApplicationComponent().getPresenterProvider();
        // The provider is given this activity, whose getPresenterId and createPresenter describe
        // which presenter it needs; the cast relies on createPresenter returning a LoginPresenter.
        loginPresenter = (LoginPresenter) presenterProvider.getPresenter(this);

        SystemUiDecorator.prepareForFullScreen(getWindow().getDecorView());

        setContentView(R.layout.activity_login);
        // Binding must happen before initUi, which writes to loginText and btnLogin; those fields
        // are null until bind runs.
        ButterKnife.bind(this);
        initUi();

        String accountId = null, loginName = null;
        Intent activityIntent = getIntent();
        // With no intent or no extras, both values remain null and the presenter receives nulls.
        if (activityIntent != null && getIntent().getExtras() != null) {
            accountId = getIntent().getStringExtra(ACCOUNT_UUID_EXTRA);
            loginName = getIntent().getStringExtra(ACCOUNT_LOGIN_NAME_EXTRA);
        }


        // The view is attached before the following calls so that any callbacks they trigger, such
        // as setUserName or showWelcomeScreen, reach this activity.
        loginPresenter.attachView(this);
        loginPresenter.setInitialValues(accountId, loginName);
        loginPresenter.showWelcomeScreenOnce();

        // A missing intent gives a null action to initActivityState.
        String intentAction = activityIntent != null ? getIntent().getAction() : null;
        loginPresenter.initActivityState(intentAction);
    }

    private void initUi() {
        // Wraps the forgotten-password label in an HTML anchor that points to the locale-specific
        // URL; LinkMovementMethod on the next line makes that anchor clickable inside the
        // TextView.
        loginText.setText(Html.fromHtml(String.format("<a href=\"%s\">%s</a>",
                getForgotPasswordUrl(),
                getString(R.string.login_password_forgotten_label))));
        loginText.setMovementMethod(LinkMovementMethod.getInstance());
        btnLogin.setText(getString(R.string.txtLogin));
    }

    private String getForgotPasswordUrl() {
        Locale locale = getResources().getConfiguration().locale;
        // Appends the language and country of the current locale, for example "?lang=de_DE" for
        // German in Germany; a locale with no country yields "?lang=en_".
        String langString = "?lang=" + locale.getLanguage() + "_" + locale.getCountry();
        return getString(R.string.os_login_password_forgotten_url) + langString;
    }

    private void showDeveloperDialog() {
        // Any dialog already shown under the "DeveloperDialog" tag is removed in the same
        // transaction that shows the new one, so only one exists. Adding to the back stack lets
        // Back pop the dialog.
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        final Fragment prev = getSupportFragmentManager().findFragmentByTag("DeveloperDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        final DeveloperDialog newFragment = DeveloperDialog.newInstance();
        newFragment.show(ft, "DeveloperDialog");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the toolbar field is already bound when setupToolbar uses it.
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        //noinspection deprecation
        supportActionBar.setLogo(getResources().getDrawable(R.drawable.ic_logo_login_toolbar));
        supportActionBar.setTitle(null);
        // Up navigation only makes sense when an account already exists
        if (ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager()
                .getListOfAccounts().size() > 0) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        } else {
            supportActionBar.setHomeButtonEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The force-update check runs on every resume, not just at creation.
        doForceUpdate();
        // Re-attaching here undoes the detach done in onPause.
        loginPresenter.attachView(this);

        // The guard avoids a second registration, because EventBus rejects registering a
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        loginPresenter.detachView();

        // Only a finishing activity releases its presenter.
        if (isFinishing()) {
            presenterProvider.killPresenter(this);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from the wizard leaves the login screen open.
        if (requestCode == REQUESTCODE_FINISH && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PreferencesMigrationManager.PreferenceMigrationFinishedEvent event) {
        // Delivered on the main thread, so it may start activities and finish. When no accounts
        // exist after migration, the login screen stays.
        if (!ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager()
                .getListOfAccounts().isEmpty()){
            startApp();
            finish();
        }
    }

    @OnClick(R.id.button_next)
    public void onLoginClicked() {
        // The customDomain string resource is passed as the third argument to the login call.
        loginPresenter.doLogin(
                editTextUsername.getText().toString()
                , editTextPassword.getText().toString()
                , getString(R.string.customDomain));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is enabled only when an account exists (see setupToolbar). Finishing here sets no
        // result, so the caller receives the default RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    protected void doForceUpdate() {
        ForceUpdateFragment.doUpdate(getSupportFragmentManager(), true);
    }

    @Override
    public void onBackPressed() {
        // The cancelled result is set before super.onBackPressed finishes the activity.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void showWelcomeScreen() {
        // The outcome arrives in onActivityResult under REQUESTCODE_FINISH.
        startActivityForResult(new Intent(this, WelcomeWizard.class), REQUESTCODE_FINISH);
    }

    @Override
    public void setUserName(String userName) {
        editTextUsername.setText(userName);
    }

    @Override
    public void setPassword(String password) {
        editTextPassword.setText(password);
    }

    @OnTextChanged(value = {R.id.settings_login_username, R.id.settings_login_password},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Both fields are bound to this handler, so an edit to either one sends the presenter the
        // current text of both.
        loginPresenter.loginTextChanged(editTextUsername.getText().toString(),
                editTextPassword.getText().toString());
    }

    @Override
    public void startApp() {
        final Intent openDriveIntent = new Intent(this, NewSmartDriveActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing NewSmartDriveActivity in the task and
        // clears whatever is above it. This method does not finish the login screen, which is why
        // onEvent calls finish afterwards.
        openDriveIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(openDriveIntent);
    }

    @Override
    public void dismissProgressDialog() {
        // The lookup uses the tag that showProgressDialog shows the dialog under; it finds nothing
        // when no dialog is showing. dismissAllowingStateLoss also works after the state has been
        // saved.
        final DialogFragment progressDialog =
                (DialogFragment) getSupportFragmentManager().findFragmentByTag("LoginDialogFragment");
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void closeLoginScreen() {
        // Reports success to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setLoginButtonEnabled(boolean enabled) {
        btnLogin.setEnabled(enabled);
    }

    @Override
    public void showProgressDialog() {
        final FragmentManager fm = getSupportFragmentManager();
        LoginDialogFragment dialogFragment = LoginDialogFragment.newInstance(R.string.settings_verify_login_title,
                R.string.settings_verify_login_message);
        // This tag must match the lookup in dismissProgressDialog, or the dialog cannot be
        // dismissed.
        dialogFragment.show(fm, "LoginDialogFragment");
    }

    @Override
    public void showUserLockedError() {
        // The snackbar stays until it is dismissed; its action opens the mobileAbuseRedirectLink
        // URL through the custom tabs launcher.
        ColoredSnackbar.make(btnLogin, R.string.account_setup_account_locked_error_message, Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.drawer_open), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComponentProvider.getApplicationComponent()
                                .getCustomTabsLauncher()
                                .start(getString(R.string.mobileAbuseRedirectLink), LoginActivity.this);
                    }
                })
                .show();
    }

    @Override
    public void showLoginError(int messageId) {
        // messageId is a string resource id supplied by the presenter.
        ColoredSnackbar.make(btnLogin, messageId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public PresenterId getPresenterId() {
        // The id is derived from the LoginView interface, not from this activity class.
        return PresenterId.fromClass(LoginView.class);
    }

    @Override
    public Presenter<?> createPresenter() {
        // Returns the host component's LoginPresenter, the type that onCreate casts the provider's
        // result to.
        return HostComponentProvider.getHostComponent().getLoginPresenter();
    }
}
