/*
 * Shows a username and password login screen and passes every user action to a LoginPresenter,
 * which calls back through the LoginView methods to fill fields, toggle the login button, show
 * progress, errors or the magic-login dialog, and leave the screen. The presenter is fetched in
 * onCreate, attached in onCreateView and again in onResume, detached in onPause and killed only
 * when the host activity is finishing. Arguments from newInstance or setCredentials are read when
 * the view is built and on each resume, and a supplied password triggers one automatic login.
 * After a successful login, startApp may request the notification permission on Android 13 and
 * later, then starts the next activity and finishes with RESULT_OK. Keyboard show and hide events
 * hide or restore the brand label and sign-up button, and ask the presenter about the back button.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.lib.util.DeviceUtils;
import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.magiclogin.MagicLoginAccountCredentials;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.magiclogin.MagicLoginConsentListener;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.magiclogin.MagicLoginDialog;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.MfaLoginRedirectActivity;
import com.meltarix.portal.android.onlinestorage.application.authentication.registration.RegistrationFragment;
import com.meltarix.portal.android.onlinestorage.application.developer.DeveloperDialog;
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider;
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxRect;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.ViewExtension;
import com.meltarix.portal.android.onlinestorage.mvp.Presenter;
import com.meltarix.portal.android.onlinestorage.mvp.PresenterId;
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection;

import java.util.Locale;

public class LoginFragment extends Fragment implements LoginView, MagicLoginConsentListener, KeyboardRelativeLayout.KeyboardChangeListener {

    /**
     * Argument keys are public so callers can build the bundle themselves, and the same keys are
     * read in onCreateView and checkForAfterRegistrationFlow.
     */
    public static final String ACCOUNT_UUID_EXTRA = "account_id";
    public static final String ACCOUNT_LOGIN_NAME_EXTRA = "login_name";
    /**
     * Only setCredentials writes this key, and checkForAfterRegistrationFlow removes it after use
     * so the stored password drives a single login.
     */
    private static final String ACCOUNT_PASSWORD_EXTRA = "ACCOUNT_PASSWORD_EXTRA";
    /**
     * Read in onCreateView and handed to the presenter as its dontStartAppAfterLogin setting; it
     * defaults to false when absent.
     */
    private static final String DONT_START_APP_AFTER_LOGIN = "DONT_START_APP_AFTER_LOGIN";

    private KeyboardRelativeLayout rootLayout;
    private EditText editTextUsername;
    private EditText editTextPassword;
    private Button btnLogin;
    private Button btnSignUp;
    private PresenterProvider presenterProvider;
    private LoginPresenter loginPresenter;
    private Analytics analytics;
    private View btnUp;
    private ImageView logoImage;
    private TextInputLayout passwordTextInputLayout;
    private View labelBrand;
    private LinearLayout buttonBar;
    private ScrollView scrollView;
    private LinearLayout container;
    private TextView txtPasswordForgotten;
    /**
     * Filled from the arguments in onCreateView, which runs before onResume, so trackLoginScreen
     * sees the value the caller supplied.
     */
    private boolean isOnboardingFlow;

    /**
     * Registered as a field initializer so it exists before the fragment is created, which the
     * activity result API requires. Granted or denied, the outcome is tracked and the app is
     * started, so login never stops at the permission prompt.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                        trackPermissionForNotifications(isGranted);
                        startSmartDriveActivity();
                    });


    /**
     * One watcher is shared by both fields, so an edit to either one sends the current username
     * and password together to the presenter.
     */
    private final TextWatcher loginTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            // Empty
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            // Empty
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            loginPresenter.loginTextChanged(
                    editTextUsername.getText().toString(),
                    editTextPassword.getText().toString()
            );
        }
    };

    /**
     * The onboarding flag is stored under the literal "IS_ONBOARDING_FLOW", which must match the
     * literal read back in onCreateView.
     */
    public static LoginFragment newInstance(final String accountId, final String loginName,
            boolean dontStartAppAfterLogin, boolean isOnboardingFlow) {
        final LoginFragment fragment = new LoginFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(ACCOUNT_UUID_EXTRA, accountId);
        bundle.putString(ACCOUNT_LOGIN_NAME_EXTRA, loginName);
        bundle.putBoolean(DONT_START_APP_AFTER_LOGIN, dontStartAppAfterLogin);
        bundle.putBoolean("IS_ONBOARDING_FLOW", isOnboardingFlow);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The provider receives this fragment, which supplies getPresenterId and createPresenter, and
     * the result is cast to LoginPresenter.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterProvider = ComponentProvider.getApplicationComponent().getPresenterProvider();
        analytics = ComponentProvider.getApplicationComponent().getAnalytics();
        loginPresenter = (LoginPresenter) presenterProvider.getPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // findViews must run before initUi because initUi attaches listeners to the fields it
        // fills.
        final View view = inflater.inflate(R.layout.host_fragment_login, container, false);
        findViews(view);
        initUi();

        String accountUuid = null;
        String loginName = null;
        boolean dontStartAppAfterLogin = false;
        final Bundle arguments = getArguments();
        // With no arguments, the presenter gets null for the account UUID and login name, and both
        // flags stay false.
        if (arguments != null) {
            accountUuid = arguments.getString(ACCOUNT_UUID_EXTRA);
            loginName = arguments.getString(ACCOUNT_LOGIN_NAME_EXTRA);
            dontStartAppAfterLogin = arguments.getBoolean(DONT_START_APP_AFTER_LOGIN, false);
            isOnboardingFlow = arguments.getBoolean("IS_ONBOARDING_FLOW", false);
        }
        loginPresenter.attachView(this);
        loginPresenter.setInitialValues(accountUuid, loginName);
        loginPresenter.setDontStartAppAfterLogin(dontStartAppAfterLogin);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The 24dp side and 16dp bottom offsets are converted to pixels. At density 2 they become
        // 48 and 32 px, so the scroll view's bottom offset below is 32 * 2 + 48 = 112 px.
        int sideOffset = DeviceUtils.dpToPx(requireContext(), 24f);
        int bottomOffset  = DeviceUtils.dpToPx(requireContext(), 16f);
        Rect insetRectOffset = AmxRect.create(sideOffset, 0, sideOffset, bottomOffset);
        // The button bar is padded by the navigation bar insets on the sides and bottom, plus the
        // fixed offsets. The up button and scroll view move clear of the status bar and display
        // cutout. The container is padded by the keyboard height so the fields stay visible while
        // typing.
        ViewExtension.setPaddingInsetUpdateListener(buttonBar, WindowInsetsCompat.Type.navigationBars(), ViewExtension.insetsSidesHorizontal() | ViewExtension.insetsSidesBottom(), insetRectOffset, true);
        ViewExtension.setMarginInsetUpdateListener(btnUp, WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout(), ViewExtension.insetsSidesLeft() | ViewExtension.insetsSidesTop(),new Rect(), true);
        ViewExtension.setMarginInsetUpdateListener(scrollView,WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout(), ViewExtension.insetsSidesLeft() | ViewExtension.insetsSidesTop(), AmxRect.create(0, bottomOffset * 2 + sideOffset),false);
        ViewExtension.setPaddingInsetUpdateListener(container, WindowInsetsCompat.Type.ime(), ViewExtension.insetsSidesBottom(), AmxRect.create(sideOffset, 0, sideOffset, 0), false);

    }

    private void findViews(View view) {
        rootLayout = view.findViewById(R.id.root);
        editTextUsername = view.findViewById(R.id.settings_login_username);
        editTextPassword = view.findViewById(R.id.settings_login_password);
        btnLogin = view.findViewById(R.id.button_next);
        txtPasswordForgotten = view.findViewById(R.id.txt_password_forgotten);
        btnSignUp = view.findViewById(R.id.sign_up);
        logoImage = view.findViewById(R.id.image_logo);
        btnUp = view.findViewById(R.id.btn_up);
        passwordTextInputLayout = view.findViewById(R.id.setting_password_container);
        labelBrand = view.findViewById(R.id.label_brand);
        buttonBar = view.findViewById(R.id.buttonbar);
        scrollView = view.findViewById(R.id.scrollview);
        container = view.findViewById(R.id.container);
    }

    /**
     * Attaching again is needed because onPause detaches the view and onCreateView is not rerun
     * when the fragment simply returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        loginPresenter.attachView(this);
        loginPresenter.maybeShowMagicLoginDialog();
        loginPresenter.maybeShowBackButton(true);
        rootLayout.setKeyboardStateChangedListener(this);
        CrashInfo.addBreadcrumb(new GenericBreadcrumb("LoginFragment resuming, username isEmpty: " + editTextUsername.getText().toString().isEmpty(), "ACLOUD-3110"));
        // The redirect URI is handled before the after-registration login and before the screen is
        // tracked.
        checkForRedirectUri();
        checkForAfterRegistrationFlow();
        trackLoginScreen();
    }

    private void trackLoginScreen() {
        // Outside the onboarding flow the event is logged with a null campaign string.
        String logInCampaignFlow = null;
        if (isOnboardingFlow) {
            logInCampaignFlow = "campaign=" + this.getString(R.string.cloud_onboarding_campaign_flow);
        }
        analytics.logEvent(TrackerSection.PI_LOGIN, logInCampaignFlow);
    }

    private void checkForAfterRegistrationFlow() {
        final Bundle arguments = getArguments();
        // The auto-login runs only when both a login name and a password are present. A bundle
        // from newInstance alone never has the password key, so it only pre-fills through the
        // presenter.
        if (arguments != null) {
            final String loginName = arguments.getString(ACCOUNT_LOGIN_NAME_EXTRA);
            final String loginPassword = arguments.getString(ACCOUNT_PASSWORD_EXTRA);
            if (loginName != null && loginPassword != null) {
                CrashInfo.addBreadcrumb(new GenericBreadcrumb("LoginFragment after registration, username isEmpty: " + loginName.isEmpty(), "ACLOUD-3110"));
                editTextUsername.setText(loginName);
                editTextPassword.setText(loginPassword);
                // Removing the password before logging in stops later resumes from repeating the
                // login, because the arguments bundle persists with the fragment.
                arguments.remove(ACCOUNT_PASSWORD_EXTRA);
                onLoginClicked();
            }
        }
    }

    private void checkForRedirectUri() {
        final Intent intent = requireActivity().getIntent();
        // The redirect data comes from the host activity's intent. It is cleared after it is
        // handed to the presenter, so the same URI is processed once and not on every resume.
        if (intent != null && intent.getData() != null) {
            final Uri loginUri = intent.getData();
            loginPresenter.onRedirectUri(loginUri,
                    loginPresenter.getUsernameWithDomain(editTextUsername.getText().toString().trim(), getString(R.string.cloud_custom_domain)));
            intent.setData(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CrashInfo.addBreadcrumb(new GenericBreadcrumb("LoginFragment pausing, username isEmpty: " + editTextUsername.getText().toString().isEmpty(), "ACLOUD-3110"));
        loginPresenter.detachView();

        final Activity activity = getActivity();
        // The presenter is killed only when the activity is finishing. On other pauses, such as a
        // configuration change, it stays in the provider and is reattached on resume.
        if (activity != null && activity.isFinishing()) {
            presenterProvider.killPresenter(this);
        }
    }

    private void initUi() {
        btnLogin.setOnClickListener(view -> onLoginClicked());
        editTextUsername.addTextChangedListener(loginTextWatcher);
        editTextPassword.addTextChangedListener(loginTextWatcher);

        final String textPasswordForgotten = getString(R.string.cloud_login_password_forgotten_label);

        // The label is wrapped in an HTML anchor pointing at the forgotten-password URL. The
        // LinkMovementMethod set next is what makes the link respond to taps.
        txtPasswordForgotten.setText(HtmlCompat.fromHtml(String.format("<a href=\"%s\">%s</a>",
                getForgotPasswordUrl(),
                textPasswordForgotten), HtmlCompat.FROM_HTML_MODE_LEGACY));
        txtPasswordForgotten.setMovementMethod(LinkMovementMethod.getInstance());

        btnLogin.setText(getString(R.string.cloud_txt_login));

        // The keyboard's done action on the password field submits the login. Any other action
        // returns false so the default handling still runs.
        editTextPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (6 == actionId /* EditorInfo.IME_ACTION_DONE */) {
                onLoginClicked();
                return true;
            }

            return false;
        });
        btnUp.setOnClickListener(v -> onUpPressed());
        btnSignUp.setOnClickListener(v -> loginPresenter.doRegister());
    }

    private boolean onDeveloperLongClick(View v) {
        showDeveloperDialog();
        return true;
    }

    private void onUpPressed() {
        // The result is set to RESULT_CANCELED before the back press is dispatched, so the caller
        // sees a cancel when the user leaves this way.
        requireActivity().setResult(Activity.RESULT_CANCELED);
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    private String getForgotPasswordUrl() {
        String url = getString(R.string.cloud_os_login_password_forgotten_url);
        // For brands that support it, the first configured locale is appended. A German locale for
        // Germany gives "...?lang=de_DE". A locale without a country gives "de_" with nothing
        // after the underscore.
        if (BrandCapabilities.supportsLocalizedPasswordForgottenUrl()) {
            final Locale locale = getResources().getConfiguration().getLocales().get(0);
            url += "?lang=" + locale.getLanguage() + "_" + locale.getCountry();
        }
        return url;
    }

    private void showDeveloperDialog() {
        // Any existing dialog with the same tag is removed in the same transaction that shows the
        // new one. The transaction is added to the back stack, so back reverses it.
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        final Fragment dialog = getChildFragmentManager().findFragmentByTag("DeveloperDialog");
        if (dialog != null) {
            transaction.remove(dialog);
        }
        transaction.addToBackStack(null);
        DeveloperDialog.newInstance().show(transaction, "DeveloperDialog");
    }

    /**
     * Raw, untrimmed field values and the custom domain string go to the presenter, which decides
     * how to combine them.
     */
    private void onLoginClicked() {
        loginPresenter.doLogin(
                editTextUsername.getText().toString(),
                editTextPassword.getText().toString(),
                getString(R.string.cloud_custom_domain));
    }


    @Override
    public void setUserName(String userName) {
        editTextUsername.setText(userName);
    }

    @Override
    public void setPassword(String password) {
        editTextPassword.setText(password);
    }

    @Override
    public void startApp() {
        // There are three cases. On Android 13 or later with notifications off, the permission
        // launcher takes over. With notifications already on, a grant is tracked. Below 13 with
        // notifications off, the app starts and nothing is tracked.
        final boolean areNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !areNotificationsEnabled) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            if (areNotificationsEnabled) {
                trackPermissionForNotifications(true);
            }
            startSmartDriveActivity();
        }
    }

    private void startSmartDriveActivity() {
        final Intent intent = new Intent(getContext(), NewSmartDriveActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses a running instance of the target activity and clears
        // activities above it instead of stacking a new one. The login activity is then finished
        // with RESULT_OK.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        closeLoginScreen();
    }

    private void trackPermissionForNotifications(boolean isGranted) {
        TrackerSection permissionAction = isGranted ?
                TrackerSection.ACTION_NOTIFICATION_PERMISSION_GRANTED : TrackerSection.ACTION_NOTIFICATION_PERMISSION_DENIED;
        analytics.logEvent(permissionAction);
    }

    @Override
    public void dismissProgressDialog() {
        // The tag matches the one used in showProgressDialog. dismissAllowingStateLoss avoids an
        // exception if the fragment state was already saved when the presenter finishes. If no
        // dialog is showing, nothing happens.
        final DialogFragment dialog = (DialogFragment) getChildFragmentManager()
                .findFragmentByTag("IndeterminateProgressDialogFragment");
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void closeLoginScreen() {
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    @Override
    public void setLoginButtonEnabled(boolean enabled) {
        btnLogin.setEnabled(enabled);
    }

    @Override
    public void showProgressDialog() {
        IndeterminateProgressDialogFragment.Companion
                .newInstance(getString(R.string.cloud_settings_verify_login_title),
                        getString(R.string.cloud_settings_verify_login_message))
                .show(getChildFragmentManager(), "IndeterminateProgressDialogFragment");
    }

    @Override
    public void showUserLockedError(@StringRes int resId) {
        // The snackbar stays until it is dismissed, and its action opens the abuse redirect link
        // through the custom tabs launcher.
        ColoredSnackbar.make(btnLogin, resId, Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.cloud_drawer_open), view -> launchAbuseLink())
                .show();
    }

    private void launchAbuseLink() {
        ComponentProvider.getApplicationComponent().getCustomTabsLauncher()
                .launch(getString(R.string.mobile_abuse_redirect_link), requireActivity());
    }

    @Override
    public void showLoginError(@StringRes int resId) {
        ColoredSnackbar.make(btnLogin, resId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void startMfaFlow(String brand) {
        // The progress dialog is dismissed before leaving, because the MFA activity replaces this
        // screen's flow.
        dismissProgressDialog();
        // The same trimmed, domain-completed username that checkForRedirectUri sends is passed on
        // as the "email" extra, together with the brand.
        String userName = loginPresenter
                .getUsernameWithDomain(editTextUsername.getText().toString().trim(), getString(R.string.cloud_custom_domain));

        Intent mfaIntent = new Intent(getContext(), MfaLoginRedirectActivity.class);
        mfaIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mfaIntent.putExtra("email", userName);
        mfaIntent.putExtra("brand", brand);
        startActivity(mfaIntent);
    }

    /**
     * The visibility toggle icon is shown or removed from the password field, as the presenter
     * decides.
     */
    @Override
    public void enableShowPassword(boolean enable) {
        if (enable) {
            passwordTextInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        } else {
            passwordTextInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        }
    }

    @Override
    public void onMagicLoginConsent(MagicLoginAccountCredentials credentials) {
        loginPresenter.doMagicLogin(credentials);
    }

    @Override
    public void showMagicLoginDialog(MagicLoginAccountCredentials magicLoginCredentials) {
        final FragmentManager fm = getChildFragmentManager();
        // onResume asks the presenter about this dialog every time, so the tag lookup prevents a
        // second copy from opening while one is already shown.
        final Fragment magicLoginDialog = fm.findFragmentByTag("MagicLoginDialog");
        if (magicLoginDialog == null) {
            MagicLoginDialog.newInstance(magicLoginCredentials).show(fm, "MagicLoginDialog");
        }
    }

    @Override
    public void launchActivity(final Intent intent) {
        startActivity(intent);
    }

    @Override
    public void launchRegisterFragment() {
        RegistrationFragment registrationFragment = RegistrationFragment.newInstance();
        // Replacing the parent manager's R.id.root container swaps this fragment for the
        // registration screen. The back stack entry named after RegistrationFragment lets back
        // return here.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.root, registrationFragment)
                .addToBackStack(RegistrationFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void showBackButton(boolean show) {
        btnUp.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The identifier is taken from the LoginView interface, not from this class, and is used by
     * the presenter provider to find or create the presenter.
     */
    @NonNull @Override public PresenterId getPresenterId() {
        return PresenterId.fromClass(LoginView.class);
    }

    @NonNull @Override public Presenter<?> createPresenter() {
        return HostComponentProvider.getHostComponent().getLoginPresenter();
    }


    /**
     * The whole arguments bundle is replaced, so an account UUID or flags set by newInstance are
     * dropped. Fragment.setArguments throws if the fragment's state has already been saved.
     */
    public void setCredentials(String username, String password) {
        final Bundle bundle = new Bundle();
        bundle.putString(ACCOUNT_LOGIN_NAME_EXTRA, username);
        bundle.putString(ACCOUNT_PASSWORD_EXTRA, password);
        setArguments(bundle);
    }

    @Override
    public void onKeyboardShown() {
        // With the keyboard up, the brand label and sign-up button are hidden, and the presenter
        // is asked to hide the back button to free vertical space.
        showWelcomeText(false);
        showSignUpButton(false);
        loginPresenter.maybeShowBackButton(false);
    }

    @Override
    public void onKeyboardHidden() {
        // These calls mirror onKeyboardShown, restoring the label and sign-up button and letting
        // the presenter show the back button again.
        showWelcomeText(true);
        showSignUpButton(true);
        loginPresenter.maybeShowBackButton(true);
    }

    private void showWelcomeText(boolean show) {
        labelBrand.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showSignUpButton(boolean show) {
        btnSignUp.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
