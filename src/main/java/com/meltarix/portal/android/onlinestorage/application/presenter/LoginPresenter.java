/*
 * Drives a login screen by turning view input into an asynchronous login and turning its outcome
 * into view calls. As the user types, loginTextChanged enables the login button. doLogin then
 * normalizes the input and checks for a network connection. It runs a LoginCommand through the
 * RxCommandExecutor, whose callbacks dismiss the progress dialog and either open the app or map
 * the error to a message. While a view is attached, the presenter is subscribed to the default
 * EventBus, where FillLoginForm events prefill the form. initActivityState must run before a login
 * succeeds, because startApp reads the flag it sets.
 */
package com.meltarix.portal.android.onlinestorage.application.presenter;

import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount;
import com.meltarix.portal.android.onlinestorage.application.developer.FillLoginForm;
import com.meltarix.portal.android.onlinestorage.application.login.AutomaticAccountSetupException;
import com.meltarix.portal.android.onlinestorage.application.login.LoginCommand;
import com.meltarix.portal.android.onlinestorage.application.login.SmartCredentials;
import com.meltarix.portal.android.onlinestorage.application.tracking.ReferrerTracker;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.presenter.Presenter;
import com.meltarix.portal.android.onlinestorage.utils.FileLoadSaveManager;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.view.LoginView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class LoginPresenter extends Presenter<LoginView> {

    /**
     * Set by setInitialValues from the account manager's lookup; it stays null when no stored
     * account matches the given name.
     */
    protected SimpleHostAccount account;

    /**
     * Assigned through the overridable initLoadSaveManager hook, which the constructor calls
     * before any other field is set.
     */
    FileLoadSaveManager loadSaveManager;

    private final Context context;

    private final HostAccountManager hostAccountManager;

    private final RxCommandExecutor rxCommandExecutor;

    private NetworkUtils networkUtils;

    private ReferrerTracker referrerTracker;

    /**
     * True only when the screen was opened for ACTION_GET_CONTENT or ACTION_SEND; otherwise false,
     * so a successful login also starts the app.
     */
    private boolean isLoginRequestedFromTargetActivity;

    public LoginPresenter(Context context, HostAccountManager hostAccountManager, RxCommandExecutor rxCommandExecutor) {
        // Runs before this.context is assigned, so an override of initLoadSaveManager must use its
        // parameter, not the field.
        initLoadSaveManager(context);
        this.networkUtils = new NetworkUtils(context);
        this.referrerTracker = new ReferrerTracker();

        this.context = context;
        this.hostAccountManager = hostAccountManager;
        this.rxCommandExecutor = rxCommandExecutor;
    }

    protected void initLoadSaveManager(Context context) {
        loadSaveManager = new FileLoadSaveManager(context);
    }

    public void showWelcomeScreenOnce() {
        // This method only reads the key and never writes it, so the welcome screen shows on every
        // call until the key is stored as true.
        boolean welcomeScreenShown = loadSaveManager.readBoolean("PREFERENCE_WELCOME_SCREEN_SHOWN");
        if (!welcomeScreenShown) {
            getView().showWelcomeScreen();
        }
    }

    @Override
    protected void onViewAttached(LoginView view) {
        super.onViewAttached(view);
        // Paired with unregisterEventBus in onViewDetached, so FillLoginForm events reach onEvent
        // only while a view exists; onEvent calls getView without checking.
        this.registerEventBus();
    }

    void registerEventBus() {
        // The guard is needed because EventBus throws if the same subscriber is registered twice,
        // for example when a view is attached again without a detach in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onViewDetached() {
        super.onViewDetached();
        this.unregisterEventBus();
    }

    void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void setInitialValues(String modifiedLoginName, String passedLoginName) {
        // If "a" maps to a stored account, that account's own login name is shown; otherwise
        // passedLoginName is shown unchanged.
        this.account = hostAccountManager.getAccount(modifiedLoginName);

        final String loginName;
        if (account != null) {
            loginName = account.getLoginName();
        } else {
            loginName = passedLoginName;
        }
        getView().setUserName(loginName);
    }

    public void initActivityState(final String action) {
        // Calling equals on the constant tolerates a null action, which leaves both checks false
        // and the flag false.
        boolean isActionGetContent = Intent.ACTION_GET_CONTENT.equals(action);
        boolean isActionSend = Intent.ACTION_SEND.equals(action);

        this.isLoginRequestedFromTargetActivity = isActionGetContent || isActionSend;
    }

    private void startApp() {
        // A login started from a pick or share request only closes the login screen so that
        // request can continue; a normal login starts the app first and then closes the screen.
        if (!isLoginRequestedFromTargetActivity) {
            getView().startApp();
        }

        getView().closeLoginScreen();
    }

    public void loginTextChanged(String username, String password) {
        if (isViewAttached()) {
            // The button is enabled only when neither field is empty; clearing either field
            // disables it again.
            boolean filled = !StringUtils.isEmpty(username) && !StringUtils.isEmpty(password);
            getView().setLoginButtonEnabled(filled);
        }
    }

    public void doLogin(String username, String password, String emailDomain) {
        // The username is trimmed before the domain is appended, so " user " becomes "user@corp"
        // and not " user @corp". The password is trimmed too, so leading and trailing spaces never
        // reach the command.
        username = username.trim();
        username = addCustomEmailDomain(username, emailDomain);

        password = password.trim();
        validateAndSaveLogin(username, password);
    }

    String addCustomEmailDomain(String userEmail, String customEmailDomain) {
        // The domain is appended only when it is non-empty, the name has no "@", and the name does
        // not already end with the domain (case-insensitive). With domain "Corp", "user" becomes
        // "user@corp", while "user@x" and "usercorp" stay unchanged; the name's own case is kept.
        if (!StringUtils.isEmpty(customEmailDomain)) {
            customEmailDomain = customEmailDomain.toLowerCase();

            if (!userEmail.toLowerCase().endsWith(customEmailDomain) && !userEmail.contains("@")) {
                userEmail = userEmail + "@" + customEmailDomain;
            }
        }
        return userEmail;
    }

    public void validateAndSaveLogin(String username, String password) {
        // Without a connection, no command runs and no progress dialog appears; only the
        // connection error is shown.
        if (networkUtils.hasActiveNetworkConnection()) {
            getView().showProgressDialog();

            executeLoginTask(username, password);
        } else {
            getView().showLoginError(R.string.alert_text_connection_unsuccessful);
        }
    }

    void executeLoginTask(String username, String password) {
        // The executor calls back with the result or the error; the success callback ignores the
        // returned value and only logs and continues.
        SmartCredentials credentials = new SmartCredentials(username, password);
        LoginCommand command = new LoginCommand(hostAccountManager, credentials, context);

        rxCommandExecutor.execute(command, account -> {
            Timber.d("login sucessful");
            handleLoginSuccessful();
        }, e -> {
            handleLoginError(e);
            Timber.d(e, "Login failed because of error");
        });
    }

    void handleLoginSuccessful() {
        // Callbacks can arrive after the view is detached, so the dialog is dismissed only when a
        // view exists. Referrer tracking and startApp still run in either case.
        if (isViewAttached()) {
            getView().dismissProgressDialog();
        }

        referrerTracker.onUserLoggedIn();
        startApp();
    }

    void handleLoginError(Throwable error) {
        // If no view is attached, the error is neither shown nor reported to CrashInfo.
        if (isViewAttached()) {
            LoginView view = getView();
            view.dismissProgressDialog();
            displayError(view, error);
        }
    }

    private void displayError(LoginView view, Throwable error) {
        // Error types 0, 1, 6 and 7 map to a specific message. Type 4 shows the locked-user error
        // and is also reported. Any other type shows the generic message and reports the type
        // number. A throwable that is not an AutomaticAccountSetupException is reported and shows
        // the generic message.
        if (error instanceof AutomaticAccountSetupException) {
            AutomaticAccountSetupException setupException = (AutomaticAccountSetupException) error;
            switch(setupException.getErrorType()) {
                case 0:
                    view.showLoginError(R.string.alert_text_login_failed);
                    break;
                case 1:
                    view.showLoginError(R.string.alert_text_connection_unsuccessful);
                    break;
                case 4:
                    view.showUserLockedError();
                    CrashInfo.submitHandledCrash(error, "Login problem: user locked");
                    break;
                case 6:
                    view.showLoginError(R.string.ssl_handshake_failed);
                    break;
                case 7:
                    view.showLoginError(R.string.ssl_certificate_exception);
                    break;
                default:
                    view.showLoginError(R.string.alert_error_login_generic);
                    CrashInfo.submitHandledCrash(error, "Login problem: unknown error type:" + setupException.getErrorType());
                    break;
            }
        } else {
            CrashInfo.submitHandledCrash(error, "Login problem: unknown error");
            view.showLoginError(R.string.alert_error_login_generic);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FillLoginForm developerLogin) {
        // EventBus delivers this on the main thread. The form is filled only when both values are
        // non-null, and loginTextChanged is called directly so the button state matches the filled
        // values.
        if ((developerLogin.getUserEmail() != null) && (developerLogin.getUserPw() != null)) {
            getView().setUserName(developerLogin.getUserEmail());
            getView().setPassword(developerLogin.getUserPw());

            loginTextChanged(developerLogin.getUserEmail(), developerLogin.getUserPw());
        }
    }
}
