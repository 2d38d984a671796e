/*
 * Drives the login screen by turning typed credentials, developer events, magic-login credentials
 * and OAuth2 redirect URIs into a LoginCommand, run on the RxCommandExecutor, and then mapping the
 * outcome onto LoginView calls. The password path and the redirect path both end in
 * executeLoginTask. On success it dismisses the progress dialog, notifies the ReferrerTracker, and
 * either starts the app or closes the screen, depending on isLoginRequestedFromTargetActivity. On
 * failure it sorts the exception by type into an error message, the MFA flow or a crash report.
 * The presenter is subscribed to the default EventBus only between view attach and detach.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.lib.oauth2.exceptions.UseAuthorizationCodeGrantException;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount;
import com.meltarix.portal.android.onlinestorage.application.account.consent.TracoConsentUpdater;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiDataDownloader;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.helpers.LoginAliasChecker;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.magiclogin.MagicLoginAccountCredentials;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.magiclogin.MagicLoginAccountExtractor;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.AuthorizationCodeGrantException;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.AuthorizationExceptionMapper;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.RedirectUriParser;
import com.meltarix.portal.android.onlinestorage.application.developer.DeveloperLoginEvent;
import com.meltarix.portal.android.onlinestorage.application.tracking.ReferrerTracker;
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mvp.Presenter;
import com.meltarix.portal.android.onlinestorage.network.MailAccountInfoNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class LoginPresenter extends Presenter<LoginView> {

    private final Context context;
    private final HostAccountManager hostAccountManager;
    /**
     * Set by setInitialValues from the master account name and may be null, in which case the
     * prefill username is shown instead; within this class it only feeds that prefill.
     */
    protected SimpleHostAccount account;
    private final RxCommandExecutor rxCommandExecutor;
    private final MailAccountInfoNetworkExecutor mailAccountInfoNetworkExecutor;
    private final OAuth2LoginController oAuth2LoginController;
    private final RedirectUriParser redirectUriParser;
    /**
     * Defaults to false, so a successful login starts the app unless
     * setDontStartAppAfterLogin(true) was called, in which case the login screen is only closed.
     */
    private boolean isLoginRequestedFromTargetActivity;
    private final NetworkUtils networkUtils;
    private final MobsiDataDownloader mobsiDataDownloader;
    private final TracoConsentUpdater tracoConsentUpdater;
    private final MagicLoginAccountExtractor magicLoginAccountExtractor;
    private final ReferrerTracker referrerTracker;

    public LoginPresenter(
        Context context,
        HostAccountManager hostAccountManager,
        RxCommandExecutor rxCommandExecutor,
        MailAccountInfoNetworkExecutor mailAccountInfoNetworkExecutor,
        OAuth2LoginController oAuth2LoginController,
        RedirectUriParser redirectUriParser,
        MobsiDataDownloader mobsiDataDownloader,
        TracoConsentUpdater tracoConsentUpdater,
        MagicLoginAccountExtractor magicLoginAccountExtractor
    ) {
        super();
        this.mailAccountInfoNetworkExecutor = mailAccountInfoNetworkExecutor;
        this.oAuth2LoginController = oAuth2LoginController;
        // NetworkUtils and ReferrerTracker are created here rather than passed in, which is why
        // the factory supplies only nine arguments.
        this.networkUtils = new NetworkUtils(context);
        this.mobsiDataDownloader = mobsiDataDownloader;
        this.tracoConsentUpdater = tracoConsentUpdater;
        this.referrerTracker = new ReferrerTracker();
        this.context = context;
        this.hostAccountManager = hostAccountManager;
        this.rxCommandExecutor = rxCommandExecutor;
        this.redirectUriParser = redirectUriParser;
        this.magicLoginAccountExtractor = magicLoginAccountExtractor;
    }

    @Override
    protected void onViewAttached(LoginView view) {
        super.onViewAttached(view);
        // Registering on attach lets onEvent run only while a view exists, which matters because
        // onEvent calls getView() without checking attachment.
        registerEventBus();
    }

    @VisibleForTesting
    void registerEventBus() {
       // The isRegistered guard stops a repeated attach from registering twice, since EventBus
       // rejects registering the same subscriber again.
       if(!EventBus.getDefault().isRegistered(this)) {
           EventBus.getDefault().register(this);
       }
    }

    @Override
    protected void onViewDetached() {
        super.onViewDetached();
        unregisterEventBus();
    }

    @VisibleForTesting
    void unregisterEventBus() {
        // Paired with registration in onViewAttached, so DeveloperLoginEvent is no longer
        // delivered once the view is gone.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Offers a magic login only when the brand supports it and the extractor, consulting the host
     * account manager, returns credentials; a null result shows nothing.
     */
    @VisibleForTesting
    void maybeShowMagicLoginDialog() {
        if (BrandCapabilities.supportsMagicLogin()) {
            MagicLoginAccountCredentials accountToLogin = magicLoginAccountExtractor
                .getAccountToLogin(hostAccountManager);
            if (accountToLogin != null) {
                getView().showMagicLoginDialog(accountToLogin);
            }
        }
    }

    /**
     * A stored account named by masterAccount takes priority: its login name is shown, and
     * prefillUsername is used only when no such account is found.
     */
    @VisibleForTesting
    void setInitialValues(String masterAccount, String prefillUsername) {
        account = hostAccountManager.getAccount(masterAccount);
        String username = account != null ? account.getLoginName() : prefillUsername;
        getView().setUserName(username);
    }

    @VisibleForTesting
    void setDontStartAppAfterLogin(boolean dontStartAppAfterLogin) {
        this.isLoginRequestedFromTargetActivity = dontStartAppAfterLogin;
    }

    /**
     * Called after a successful login; the flag set by setDontStartAppAfterLogin chooses between
     * launching the app and just closing this screen.
     */
    private void startApp() {
        if (isLoginRequestedFromTargetActivity == false) {
            getView().startApp();
        } else {
            getView().closeLoginScreen();
        }
    }

    /**
     * The login button is enabled only when both fields are non-empty. Clearing the password turns
     * the show-password toggle back on, which doMagicLogin turns off after filling a password.
     * Calls made while no view is attached change nothing.
     */
    @VisibleForTesting
    void loginTextChanged(String username, String password) {
        if (isViewAttached()) {
            getView().setLoginButtonEnabled(!StringUtils.isEmpty(username) && !StringUtils.isEmpty(password));
            if (StringUtils.isEmpty(password)) {
                getView().enableShowPassword(true);
            }
        }
    }

    @VisibleForTesting
    void doLogin(String username, String password, String domain) {
        String fullUsername = getUsernameWithDomain(username.trim(), domain);

        validateAndSaveLogin(fullUsername, password.trim());
    }

    /**
     * The registration URL from the application component takes precedence, and the string
     * resource is used only when that URL is null. Brands with web-view sign-up open the register
     * fragment; others get a VIEW intent for the URL. Nothing happens without an attached view.
     */
    @VisibleForTesting
    void doRegister() {
        String signUpUrl = ComponentProvider.getApplicationComponent().getRegistrationConfig().getRegistrationUrl();
        if (signUpUrl == null) {
            signUpUrl = context.getString(R.string.signup_url);
        }
        Uri uri = Uri.parse(signUpUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        //test if the view is available.
        if (isViewAttached()) {
            if (BrandCapabilities.supportsWebViewSignUp()) {
                getView().launchRegisterFragment();
            } else {
                getView().launchActivity(intent);
            }
        }
    }


    String getUsernameWithDomain(String username, String domain) {
        if (!StringUtils.isEmpty(domain)) {
            domain = domain.toLowerCase();
            if (!username.toLowerCase().endsWith(domain) && !username.contains("@")) {
                username = username + "@" + domain;
            }
        }
        return username;
    }

    /**
     * When a back button is requested, it is shown only if at least one account is already stored;
     * otherwise it is hidden.
     */
    @VisibleForTesting
    void maybeShowBackButton(boolean showBackButton) {
        if (isViewAttached()) {
            if (showBackButton) {
                boolean hasAccounts = !hostAccountManager.getListOfAccounts().isEmpty();
                getView().showBackButton(hasAccounts);
            } else {
                getView().showBackButton(false);
            }
        }
    }

    /**
     * Checks run in order: an empty field shows the login-failed message, a missing active network
     * shows the connection message, and otherwise the progress dialog opens before the login runs.
     */
    void validateAndSaveLogin(String userName, String password) {
        if (isViewAttached()) {
            if (!userName.isEmpty() && !password.isEmpty()) {
                if (networkUtils.hasActiveNetworkConnection()) {
                    getView().showProgressDialog();
                    executeLoginTask(userName, password, null, null);
                } else {
                    getView().showLoginError(R.string.alert_text_connection_unsuccessful);
                }
            } else {
                getView().showLoginError(R.string.alert_text_login_failed);
            }
        }
    }

    /**
     * The password and the authorization code are alternatives. The password path passes a null
     * code and no alias checker, while the redirect path passes a null password plus a
     * LoginAliasChecker. Results arrive through the two callbacks below.
     */
    @VisibleForTesting
    void executeLoginTask(String username, @Nullable String password,
            @Nullable String authorizationCode, @Nullable LoginAliasChecker loginAliasChecker) {

        SmartCredentials smartCredentials = new SmartCredentials(username, password, authorizationCode);
        LoginCommand loginCommand = new LoginCommand(hostAccountManager, smartCredentials, context,
            oAuth2LoginController,
            mobsiDataDownloader, tracoConsentUpdater, loginAliasChecker);

        // Here `account` is the command's result, shadowing the field, and it is not stored; only
        // the success handler reacts.
        rxCommandExecutor.execute(loginCommand, account -> {
            Timber.d("login successful");
            handleLoginSuccessful();
        }, e -> {
            handleLoginError(e);
            Timber.d(e, "Login failed because of error");
        });
    }

    /**
     * Only the dialog dismissal is guarded by isViewAttached; the referrer tracker and startApp
     * run regardless.
     */
    @VisibleForTesting
    void handleLoginSuccessful() {
        if (isViewAttached()) {
            getView().dismissProgressDialog();
        }
        referrerTracker.onUserLoggedIn();
        startApp();
    }

    /**
     * The order of checks matters. A LoginException is mapped by its error type first. Any other
     * throwable whose cause is a RequestException counts as a connection failure. An
     * AuthorizationCodeGrantException is mapped by its error code. Everything else is reported as
     * a handled crash and shown as a generic error. Errors that arrive with no attached view are
     * dropped.
     */
    @VisibleForTesting
    void handleLoginError(Throwable throwable) {
        if (isViewAttached()) {
            getView().dismissProgressDialog();
            if (throwable instanceof LoginException) {
                displayLoginException((LoginException) throwable);
            } else if (throwable.getCause() instanceof RequestException) {
                getView().showLoginError(R.string.alert_text_connection_unsuccessful);
            } else if (throwable instanceof AuthorizationCodeGrantException) {
                displayAuthorizationCodeException((AuthorizationCodeGrantException) throwable);
            } else {
                CrashInfo.submitHandledCrash(throwable, "Login problem: unknown error");
                getView().showLoginError(R.string.alert_error_login_generic);
            }
        }
    }

    /**
     * Most error types only show a message. USER_LOCKED and IP_BLOCKED use the dedicated
     * locked-error display, and USER_LOCKED and unlisted types are also reported to crash
     * tracking.
     */
    private void displayLoginException(LoginException loginException) {
        LoginView view = getView();
        switch (loginException.getErrorType()) {
            case WRONG_CREDENTIALS:
                view.showLoginError(R.string.alert_text_login_failed);
                break;
            case ACCOUNT_MISMATCH:
                view.showLoginError(R.string.alert_error_2fa_account_mismatch);
                break;
            case NETWORK_ERROR:
                view.showLoginError(R.string.alert_text_connection_unsuccessful);
                break;
            case USER_LOCKED:
                view.showUserLockedError(R.string.cloud_account_setup_account_locked_error_message);
                CrashInfo.submitHandledCrash(loginException, "Login problem: user locked");
                break;
            case SSL_HANDSHAKE_ERROR:
                view.showLoginError(R.string.cloud_ssl_handshake_failed);
                break;
            case SSL_CERTIFICATE_ERROR:
                view.showLoginError(R.string.cloud_ssl_certificate_exception);
                break;
            case IP_BLOCKED:
                view.showUserLockedError(R.string.account_setup_ip_locked_error_message);
                break;
            // Switches to the MFA flow only when the cause carries eueBrand; otherwise nothing is
            // shown, and the progress dialog has already been dismissed by handleLoginError.
            case USE_AUTHORIZATION_CODE_GRANT:
                if (loginException.getCause() instanceof UseAuthorizationCodeGrantException) {
                    String eueBrand = ((UseAuthorizationCodeGrantException) loginException.getCause()).getEueBrand();
                    Timber.d("eueBrand: %s", eueBrand);
                    view.startMfaFlow(eueBrand);
                }
                break;
            default:
                view.showLoginError(R.string.alert_error_login_generic);
                CrashInfo.submitHandledCrash(loginException, "Login problem: unhandled error type:" + loginException.getErrorType());
        }
    }

    /**
     * Turns the exception's error code into a string resource through a fresh
     * AuthorizationExceptionMapper.
     */
    private void displayAuthorizationCodeException(AuthorizationCodeGrantException exception) {
        AuthorizationExceptionMapper mapper = new AuthorizationExceptionMapper();
        int errorMessageResource = mapper.mapErrorCodeToLocalizedMessage(exception.getError());
        getView().showLoginError(errorMessageResource);
    }

    /**
     * Delivered on the main thread, and acts only when both email and password are set. It copies
     * both to the clipboard, where the second setPrimaryClip replaces the first so the password is
     * what remains. It then fills the fields, updates the button state and logs in with an empty
     * domain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeveloperLoginEvent developerLoginEvent) {

        if (developerLoginEvent.getUserEmail() != null && developerLoginEvent.getUserPw() != null) {

            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clipData = ClipData.newPlainText("devUsername", developerLoginEvent.getUserEmail());
                clipboard.setPrimaryClip(clipData);

                clipData = ClipData.newPlainText("devPassword", developerLoginEvent.getUserPw());
                clipboard.setPrimaryClip(clipData);
            }
            getView().setUserName(developerLoginEvent.getUserEmail());
            getView().setPassword(developerLoginEvent.getUserPw());
            loginTextChanged(developerLoginEvent.getUserEmail(), developerLoginEvent.getUserPw());
            doLogin(developerLoginEvent.getUserEmail(), developerLoginEvent.getUserPw(), "");
        }
    }

    /**
     * This is the second step of the MFA flow: the authorization code is taken from the redirect
     * URI and passed with the username to executeLoginTask. If extraction throws, the progress
     * dialog is never opened and handleLoginError maps the error code.
     */
    void onRedirectUri(Uri uri, String username) {
        try {
            String authorizationCode = redirectUriParser.extractAuthorizationCode(uri);
            getView().showProgressDialog();
            executeLoginTask(username, null, authorizationCode, new LoginAliasChecker(mailAccountInfoNetworkExecutor));
        } catch (AuthorizationCodeGrantException e) {
            handleLoginError(e);
        }
    }

    /**
     * The breadcrumb records only whether the username is empty, not the username itself.
     * loginTextChanged runs before enableShowPassword(false), so even an empty password ends with
     * the reveal toggle disabled.
     */
    void doMagicLogin(MagicLoginAccountCredentials magicLoginAccountCredentials) {
        CrashInfo.addBreadcrumb(new GenericBreadcrumb("LoginPresenter magicLogin, username isEmpty: " + magicLoginAccountCredentials.getUsername().isEmpty(), "ACLOUD-3110"));
        getView().setUserName(magicLoginAccountCredentials.getUsername());
        getView().setPassword(magicLoginAccountCredentials.getPassword());
        loginTextChanged(magicLoginAccountCredentials.getUsername(), magicLoginAccountCredentials.getPassword());
        getView().enableShowPassword(false);
        doLogin(magicLoginAccountCredentials.getUsername(), magicLoginAccountCredentials.getPassword(), "");
    }
}
