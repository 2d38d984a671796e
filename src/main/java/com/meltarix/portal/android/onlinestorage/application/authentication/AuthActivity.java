/*
 * Runs the login flow in one activity. On creation it starts applying app settings on an IO
 * thread, turns on edge-to-edge drawing, and adds a single LoginFragment built from the intent's
 * account id, login name and onboarding flag, and from whether the launch came from a
 * content-picking or share action. The settings subscription is disposed in onDestroy. When
 * registration finishes, the credentials are passed to that fragment and the top back-stack entry
 * is popped.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.LoginFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Activity used to perform account authentication and creation using the authentication flow
 * based on the {@link LoginFragment}.
 */
public class AuthActivity extends AppCompatActivity {
    private Disposable applyCocosAppConfig;
    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context launch this, and CLEAR_TOP removes
     * activities above an existing AuthActivity in its task; only the login_name extra is set
     * here, so onCreate reads a null account id.
     */
    public static void start(Context context, String loginName) {
        Intent intent = new Intent(context, AuthActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login_name", loginName);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The settings command runs asynchronously, so inflating the layout does not wait for it.
        applyConfig();
        EdgeToEdge.enable(this);
        AmxEdgeToEdge.enableCompat(getWindow());
        setContentView(R.layout.host_activity_auth);
        AmxEdgeToEdge.installCompatInsetsDispatch(this, R.id.root);
        // Final and assigned on both branches; it stays null when there is no intent.
        final String accountId;
        String loginName = null;
        boolean isOnboardingFlow = false;
        boolean externalAppAccess = false;

        if (getIntent() != null) {
            accountId = getIntent().getStringExtra("account_id");
            loginName = getIntent().getStringExtra("login_name");
            isOnboardingFlow = getIntent().getBooleanExtra("IS_ONBOARDING_FLOW", false);

            // check if we start the login screen from an external app
            if (Intent.ACTION_GET_CONTENT.equals(getIntent().getAction())
                || Intent.ACTION_SEND.equals(getIntent().getAction())
                || Intent.ACTION_SEND_MULTIPLE.equals(getIntent().getAction())) {
                externalAppAccess = true;
            }
        } else {
            accountId = null;
        }

        // Looking the fragment up by tag keeps a recreated activity from adding a second
        // LoginFragment next to the one the fragment manager restored.
        if (getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName()) == null) {
            LoginFragment fragment = LoginFragment.newInstance(accountId, loginName, externalAppAccess, isOnboardingFlow);
            getSupportFragmentManager().beginTransaction().add(R.id.root, fragment, LoginFragment.class.getName())
                .commit();
        }
    }

    private void applyConfig() {
        // doCommand runs on the IO scheduler; completion does nothing and errors are only logged.
        applyCocosAppConfig = Completable.fromAction(ComponentProvider.getApplicationComponent()
            .getApplyAppSettingsCommandProvider()
            .getApplyAppSettingsCommand()::doCommand)
            .subscribeOn(Schedulers.io())
            .subscribe(() -> {}, Timber::e);
    }
    @Override
    protected void onDestroy() {
        if (applyCocosAppConfig != null && !applyCocosAppConfig.isDisposed()) {
            applyCocosAppConfig.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the new extras, but onCreate does not run again, so the
        // existing fragment is not rebuilt from them.
        setIntent(intent);
    }

    public void onRegistrationFinished(final String login, final String password) {
        final LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager()
                .findFragmentByTag(LoginFragment.class.getName());

        loginFragment.setCredentials(login, password);

        // The LoginFragment was added without addToBackStack, so this pop leaves it in place and
        // removes only the entry above it.
        getSupportFragmentManager().popBackStack();
    }
}
