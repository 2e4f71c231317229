/*
 * Runs a login for an environment through an external authorization intent, optionally preceded by
 * device registration, and reports RESULT_OK or RESULT_CANCELED to the activity that started it.
 * onCreate resolves the target environment, injects dependencies and takes authManager from it,
 * then picks the re-auth, device-registration or normal login path. Launches and results are
 * matched by request codes 100 (login), 200 (re-auth) and 300 (device registration) in
 * onActivityResult. A login result can arrive before the activity is started, so it is kept in
 * pendingAuthIntent and handled in onResume. When preventAppKillOnAuth is set, a foreground
 * service runs from just before the auth intent is launched until onDestroy.
 */
package com.zennetec.sdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.zennetec.adaptive_auth.ui.DeviceRegistrationActivity;
import com.zennetec.nowviews.dialogs.CustomProgressDialogFragment;
import com.zennetec.nowviews.lang.CustomLanguageBaseActivity;
import com.zennetec.sdk.R;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import logging.Logger;
import javax.inject.Inject;
import reporting.ErrorReporter;
import service.IntentReceiver;

import net.openid.appauth.AuthorizationException;

import org.parceler.Parcels;

public class SSOLoginActivity extends CustomLanguageBaseActivity {
    private static final String EXTRA_IS_AFTER_LOGIN_PROCESS_COMPLETED = "is_after_login_process_completed";
    private static final String EXTRA_PREVENT_APP_ALIVE = "preventAppKillOnAuth";
    private static final String EXTRA_RE_AUTH = "re_auth_login";
    private static final String INTENT_EXTRA_ALLOW_SKIP_DEVICE_REGISTRATION = "allow_skip_device_registration";
    private static final String INTENT_EXTRA_FORCE_DEVICE_REGISTRATION = "force_device_registration";
    private static final String INTENT_EXTRA_FORCE_LOGIN = "force_login";
    private static final String INTENT_EXTRA_FORCE_SSO_ID = "force_sso_id";
    private static final String INTENT_EXTRA_LOCAL_LOGIN = "force_local_login";
    private static final String INTENT_EXTRA_RETURN_ROUTING_ACTIVITY = "returnActivity";
    private static final String NO_AUTH_INTENT_ERR_MSG = "No AuthIntent! This should never happen";
    private static final String NOT_RETURN_ACTIVITY = "Return Activity not the correct type";
    private static final String NULL_AUTH_INTENT_PACKAGE = "{null}";
    private static final String TARGET_ENV_ERROR_MESSAGE = "no target environment found in SSOLoginActivity. Finished activity to avoid crash.";
    /**
     * Static, so it is shared by every instance of this activity; startEnvironmentLogin sets it to
     * true and handlePendingIntent resets it once the login result has been handled.
     */
    private static boolean pendingLaunchFromFactory;
    /**
     * Assigned in onCreate from the resolved environment; every method that uses it is reached
     * only after onCreate has found a non-null environment.
     */
    AuthenticationManager authManager;
    RestClient environmentRepository;
    /**
     * Filled by environment.getComponent().inject(this) in onCreate, which runs before any launch
     * calls receive on it.
     */
    @Inject
    IntentReceiver launchTracker;
    /**
     * Read from the intent only in startAuthentication; it gates both starting and stopping the
     * foreground service.
     */
    private boolean preventAppKillOnAuth = false;
    /**
     * Holds the result data of request 100 or 200 until it is handed to authManager. It is cleared
     * right after handling, so a later onResume does not process the same result twice.
     */
    private Intent pendingAuthIntent = null;

    private void stopAuthForegroundService() {
        if (!preventAppKillOnAuth) {
            return;
        }
        Intent intent = new Intent(this, AuthenticationService.class);
        intent.setAction("STOP_AUTH_FOREGROUND_SERVICE");
        startService(intent);
    }

    /**
     * The bundle is merged after the force-login and return-activity extras, so a bundle key with
     * the same name would overwrite them.
     */
    private static Intent createIntent(Context context, boolean forceLogin, Bundle bundle, Class<? extends AppCompatActivity> returnActivityClass) {
        Intent intent = new Intent(context, SSOLoginActivity.class);
        intent.putExtra(INTENT_EXTRA_FORCE_LOGIN, forceLogin);
        if (returnActivityClass != null) {
            intent.putExtra(INTENT_EXTRA_RETURN_ROUTING_ACTIVITY, returnActivityClass.getName());
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Returns null when the extra is absent or the class cannot be loaded; in the second case the
     * failure is logged.
     */
    private Class<? extends AppCompatActivity> getReturnActivityClass() {
        String stringExtra = getIntent().getStringExtra(INTENT_EXTRA_RETURN_ROUTING_ACTIVITY);
        if (stringExtra == null) {
            return null;
        }
        try {
            return (Class<? extends AppCompatActivity>) Class.forName(stringExtra);
        } catch (ClassNotFoundException | ClassCastException e) {
            Logger.log(NOT_RETURN_ACTIVITY);
            return null;
        }
    }

    /**
     * The home intent is started only if something can handle it. The activity is cancelled in
     * every case, so the caller sees RESULT_CANCELED.
     */
    private void handleMissingBrowser() {
        Toast.makeText(this, R.string.auth_err_missing_browser, Toast.LENGTH_SHORT).show();
        Intent buildHomeIntent = this.authManager.buildHomeIntent();
        if (buildHomeIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(buildHomeIntent);
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The static flag is passed to authManager and then reset, so only the first login result
     * handled after startEnvironmentLogin sees true.
     */
    private void handlePendingIntent() {
        if (this.pendingAuthIntent != null) {
            this.authManager.handleSsoAuthResult(this.pendingAuthIntent, this::finishAuthSuccess, this::onAuthError, this::onBrowserMissing, () -> showLoggingInDialog(), pendingLaunchFromFactory);
            this.pendingAuthIntent = null;
            pendingLaunchFromFactory = false;
        }
    }

    /**
     * Unlike handlePendingIntent, this passes no progress-dialog callback and leaves
     * pendingLaunchFromFactory untouched.
     */
    private void handlePendingIntentNoUi() {
        if (this.pendingAuthIntent != null) {
            this.authManager.handleSsoReauthResult(this.pendingAuthIntent, this::finishAuthSuccess, this::onAuthError, this::onBrowserMissing);
            this.pendingAuthIntent = null;
        }
    }

    private void launchReturnActivity(Intent intent) {
        Class<? extends AppCompatActivity> returnActivityClass = getReturnActivityClass();
        if (returnActivityClass != null) {
            ReturnActivityRouter.attach(this, intent, returnActivityClass);
        }
    }

    private boolean isForceLogin() {
        return getIntent().getBooleanExtra(INTENT_EXTRA_FORCE_LOGIN, false);
    }

    private boolean isReAuthLogin() {
        return getIntent().getBooleanExtra(EXTRA_RE_AUTH, false);
    }

    /**
     * Logs nothing when the intent has no extras. A missing "authIntent" key and a null value are
     * logged differently. Otherwise the target package is logged, with "{null}" in place of a null
     * or empty package name.
     */
    private void logAuthIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        if (!extras.containsKey("authIntent")) {
            ErrorReporter.log(NO_AUTH_INTENT_ERR_MSG);
            return;
        }
        Intent authIntent = extras.getParcelable("authIntent");
        if (authIntent == null) {
            ErrorReporter.log("Invalid AuthIntent! This should never happen");
        } else {
            String packageName = authIntent.getPackage();
            ErrorReporter.log("About to launch AppAuth with AuthIntent package: " + (TextUtils.isEmpty(packageName) ? NULL_AUTH_INTENT_PACKAGE : packageName));
        }
    }

    private void showLoggingInDialog() {
        CustomProgressDialogFragment.newInstance(getString(R.string.alerts_instance_logging_in), false).show(this);
    }

    /**
     * launchTracker and return routing run before the resolvability check, so they happen even
     * when the flow ends in handleMissingBrowser. The foreground service is started before
     * launching so that it is already running while the external flow is in front.
     */
    private void startAuthIntent(Intent intent, int requestCode) {
        this.launchTracker.receive(this, intent);
        launchReturnActivity(intent);
        if (intent != null && intent.resolveActivity(getPackageManager()) != null) {
            logAuthIntent(intent);
            startAuthForegroundService();
            startActivityForResult(intent, requestCode);
            return;
        }
        handleMissingBrowser();
    }

    /**
     * Request code 300 is routed back through onActivityResult. A null URL finishes without
     * calling setResult, so the caller receives Android's default RESULT_CANCELED.
     */
    private void startDeviceRegistration(String instanceUrl) {
        if (instanceUrl == null) {
            Logger.log("Null environment");
            finish();
        } else {
            DeviceRegistrationActivity.startForResult(this, instanceUrl, getIntent().getBooleanExtra(INTENT_EXTRA_ALLOW_SKIP_DEVICE_REGISTRATION, false), 300);
        }
    }

    /**
     * No bundle is added, so no key_environment_url extra is set and onCreate keeps the current
     * environment. For example, forceLogin=true puts true in both the force_login and
     * force_local_login extras.
     */
    public static Intent createForceLoginIntent(Context context, boolean forceLogin, String forceSsoId, boolean forceDeviceRegistration, boolean allowSkipDeviceRegistration, boolean mobileHopLogin, boolean readWriteMode, boolean preventAppKillOnAuth, Class<? extends AppCompatActivity> returnActivityClass) {
        Intent createIntent = createIntent(context, forceLogin, null, returnActivityClass);
        // The force-login flag is also stored as the local-login extra, so both extras always
        // carry the same value.
        createIntent.putExtra(INTENT_EXTRA_LOCAL_LOGIN, forceLogin);
        createIntent.putExtra(INTENT_EXTRA_FORCE_SSO_ID, forceSsoId);
        createIntent.putExtra(INTENT_EXTRA_FORCE_DEVICE_REGISTRATION, forceDeviceRegistration);
        createIntent.putExtra(INTENT_EXTRA_ALLOW_SKIP_DEVICE_REGISTRATION, allowSkipDeviceRegistration);
        createIntent.putExtra("is_mobile_hop_login", mobileHopLogin);
        createIntent.putExtra("is_read_write_mode", readWriteMode);
        createIntent.putExtra(EXTRA_PREVENT_APP_ALIVE, preventAppKillOnAuth);
        return createIntent;
    }

    /**
     * The re_auth_login extra makes onCreate take startLoginFlow ahead of any device-registration
     * or login path.
     */
    public static void startReAuth(Activity activity, int requestCode, boolean preventAppKillOnAuth) {
        Intent intent = new Intent(activity, SSOLoginActivity.class);
        intent.putExtra(EXTRA_RE_AUTH, true);
        intent.putExtra(EXTRA_PREVENT_APP_ALIVE, preventAppKillOnAuth);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * When shouldAuthenticate is false, the activity finishes with success without launching any
     * UI.
     */
    private void startAuthentication() {
        if (shouldAuthenticate()) {
            boolean localLogin = getIntent().getBooleanExtra(INTENT_EXTRA_LOCAL_LOGIN, false);
            String forceSsoId = getIntent().getStringExtra(INTENT_EXTRA_FORCE_SSO_ID);
            boolean mobileHopLogin = getIntent().getBooleanExtra("is_mobile_hop_login", false);
            boolean readWriteMode = getIntent().getBooleanExtra("is_read_write_mode", false);
            // Must be read before startAuthIntent, because startAuthForegroundService checks this
            // field.
            this.preventAppKillOnAuth = getIntent().getBooleanExtra(EXTRA_PREVENT_APP_ALIVE, false);
            startAuthIntent(this.authManager.buildLoginIntent(localLogin, forceSsoId, mobileHopLogin, readWriteMode), 100);
            return;
        }
        finishAuthSuccess();
    }

    /**
     * The static flag is set before the activity exists; handlePendingIntent later hands it to
     * authManager. The environment model travels Parcels-wrapped under key_environment_url, which
     * onCreate unwraps.
     */
    public static void startEnvironmentLogin(Activity activity, EnvironmentModel environmentModel, boolean forceLogin, int requestCode, boolean preventAppKillOnAuth) {
        pendingLaunchFromFactory = true;
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_environment_url", Parcels.wrap(environmentModel));
        Intent createIntent = createIntent(activity, forceLogin, bundle, null);
        createIntent.putExtra(EXTRA_PREVENT_APP_ALIVE, preventAppKillOnAuth);
        activity.startActivityForResult(createIntent, requestCode);
    }

    /**
     * A new login intent is launched only when the access token has expired. Otherwise the
     * activity finishes at once with success.
     */
    private void startLoginFlow() {
        Intent createLoginIntent = this.authManager.createLoginIntent();
        if (this.authManager.isAccessTokenExpired()) {
            startAuthIntent(createLoginIntent, 200);
        } else {
            finishAuthSuccess();
        }
    }

    /**
     * Started through the application context with ContextCompat, which uses
     * startForegroundService where the platform requires it.
     */
    private void startAuthForegroundService() {
        if (!preventAppKillOnAuth) {
            return;
        }
        Intent intent = new Intent(this, AuthenticationService.class);
        intent.setAction("START_AUTH_FOREGROUND_SERVICE");
        ContextCompat.startForegroundService(getApplicationContext(), intent);
    }

    public void onAuthError(AuthorizationException authorizationException) {
        Intent intent = new Intent();
        // Rebuilds the exception with the same type, code, error, description and cause, passing
        // null as the AppAuth error URI, and returns it to the caller under key_error_code.
        intent.putExtra("key_error_code", new AuthorizationException(authorizationException.type, authorizationException.code, authorizationException.error, authorizationException.errorDescription, null, authorizationException.getCause()));
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    public void finishAuthSuccess() {
        // Re-auth callers, or calls made while the activity is below STARTED, get a bare
        // RESULT_OK. A normal login finishing while the activity is visible also returns
        // is_after_login_process_completed=true.
        if (isReAuthLogin() || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            setResult(RESULT_OK);
        } else {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_IS_AFTER_LOGIN_PROCESS_COMPLETED, true);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    public void onBrowserMissing() {
        handleMissingBrowser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // For device registration, only RESULT_OK continues into login. Any other result finishes
        // without setting a result.
        if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                startAuthentication();
                return;
            } else {
                finish();
                return;
            }
        }
        // For 100 and 200, resultCode is ignored and the returned data goes to authManager. If a
        // login result arrives before the activity is STARTED, it waits here for onResume.
        if (requestCode == 100) {
            this.pendingAuthIntent = intent;
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                handlePendingIntent();
                return;
            }
            return;
        }
        // Re-auth results are handled immediately, whatever the lifecycle state.
        if (requestCode == 200) {
            this.pendingAuthIntent = intent;
            handlePendingIntentNoUi();
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EnvironmentModel environmentModel = Parcels.unwrap(getIntent().getParcelableExtra("key_environment_url"));
        this.environmentRepository = RestClient.getInstance();
        ChatSession environment = this.environmentRepository.getEnvironment();
        // The environment is replaced only when the intent carries a model and there is no current
        // environment or the model's URL differs from the current instance URL. A model whose URL
        // matches the current one keeps the existing environment.
        if (environmentModel != null && (environment == null || !environmentModel.getUrl().equals(environment.getInstanceUrl()))) {
            environment = this.environmentRepository.createEnvironment(environmentModel, false, false, false);
        }
        if (environment == null) {
            ErrorReporter.recordException(new NullPointerException(), TARGET_ENV_ERROR_MESSAGE);
            finish();
            return;
        }
        // Injection must come before any launch, since startAuthIntent uses launchTracker.
        environment.getComponent().inject(this);
        this.authManager = environment.getAuthProvider();
        // Precedence: re-auth first, then forced device registration, then normal login.
        if (isReAuthLogin()) {
            startLoginFlow();
        } else if (getIntent().getBooleanExtra(INTENT_EXTRA_FORCE_DEVICE_REGISTRATION, false)) {
            startDeviceRegistration(environment.getInstanceUrl());
        } else {
            startAuthentication();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the foreground service started before the auth intent, but only when
        // preventAppKillOnAuth is true.
        stopAuthForegroundService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up a login result that arrived before the activity was STARTED. Nothing happens
        // when none is pending.
        handlePendingIntent();
    }

    protected boolean shouldAuthenticate() {
        // Force login triggers authentication even when authManager already reports the user as
        // authorized.
        return isForceLogin() || !this.authManager.isAuthorized();
    }
}
