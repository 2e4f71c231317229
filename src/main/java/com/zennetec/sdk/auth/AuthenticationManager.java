package com.zennetec.sdk.auth;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.util.Pair;

import app.access.AccessState;
import app.auth.AuthServiceFactory;
import logging.RxErrorLogger;

import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.mock.MockServerConfig;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.utils.CurrentTimeMillisProvider;
import com.zennetec.sdk.utils.CrashlyticsUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;

import network.DebugPreferences;
import reporting.ErrorReporter;
import app.access.SessionAccessInfo;
import app.support.AppSettings;
import app.support.FeatureFlag;
import app.support.CustomTabsOptions;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.rest.responces.UserResponse;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Manages user authentication for ServiceNow accounts, including login intents, token handling, and session state.
 * <p>
 * Provides methods for logout, token refresh and revocation, account management, and session validation.
 * Also manages CSRF tokens, session context, and the stored auth state of the account.
 * </p>
 */
public class AuthenticationManager {
    /**
     * The account name is the instance URL, so each instance has at most one stored account and
     * every lookup below matches on that URL.
     */
    private final RestClient restClient;
    private final String accountName;
    private final ChatSession sdk;
    private final javax.inject.Provider<UserModel> userProvider;
    private final DebugPreferences tokenRevoker;
    private final AccountAuthStore accountStore;

    private final RandomUUIDProvider uuidProvider;

    private final SessionIdProvider sessionIdProvider;

    private final javax.inject.Provider<AuthorizationServiceConfiguration> loginRequestProvider;
    private final javax.inject.Provider<AuthorizationServiceConfiguration> ssoRequestProvider;
    private final javax.inject.Provider<AuthorizationServiceConfiguration> reauthRequestProvider;
    private final javax.inject.Provider<AuthorizationServiceConfiguration> reauthSsoRequestProvider;
    private final javax.inject.Provider<AuthorizationService> authServiceProvider;

    private final AppSettings appConfig;
    private final CurrentTimeMillisProvider clock;

    /**
     * Set from the stored login date on restore, falling back to the clock when none was stored,
     * and to System.currentTimeMillis() after a successful token exchange.
     */
    private long authTimeMillis;
    private final FeatureFlag featureFlags;
    /**
     * Null only until restoreSavedAccount2 finishes; after construction it is either restored or
     * freshly reset, so the methods below dereference it directly.
     */
    private AuthState authState;
    /**
     * Auth state holding the session access token
     */
    private AuthState accessTokenState;
    private String sessionContext;
    /**
     * Cached together with currentUser and rebuilt when the provided user's id changes; see
     * getAuthorizationService.
     */
    private AuthorizationService authorizationService = null;
    private String csrfToken = null;
    private UserModel currentUser = null;
    private final AuthorizationServiceConfiguration baseRequest;
    private final dagger.Lazy<UserPropertiesRepository> propertiesLazy;
    private final javax.inject.Provider<CustomTabsOptions> customTabsCustomizer;

    private final CrashlyticsUtils crashReporter;

    /**
     * Constructs a new AuthenticationManager instance.
     * <p>
     * Initializes the authentication manager with all required dependencies and configuration objects.
     * This constructor triggers automatic restoration of any previously saved account data.
     * </p>
     *
     * @param restClient              The REST client for API interactions
     * @param sdk                     The SDK session component
     * @param userProvider            Provider for the current user
     * @param authServiceProvider     Provider for AuthorizationService instances
     * @param propertiesLazy          Lazy loaded user properties repository
     * @param loginRequestProvider    Provider for login auth requests
     * @param ssoRequestProvider      Provider for SSO auth requests
     * @param reauthRequestProvider   Provider for re-authentication requests
     * @param reauthSsoRequestProvider Provider for SSO re-authentication requests
     * @param baseRequest             Base authorization request
     * @param appConfig               Application settings
     * @param clock                   System clock for time-based operations
     * @param tokenRevoker            Token revocation utility
     * @param featureFlags            Feature flags for session activation
     * @param crashReporter           Crash reporting utility
     * @param customTabsCustomizer    Custom tabs configuration provider
     * @param accountStore            Account storage utility
     * @param uuidProvider            Provider for UUID generation
     * @param sessionIdProvider       Builds authorization request builders
     */
    @javax.inject.Inject
    public AuthenticationManager(RestClient restClient,
                                 ChatSession sdk,
                                 javax.inject.Provider<UserModel> userProvider,
                                 javax.inject.Provider<AuthorizationService> authServiceProvider,
                                 dagger.Lazy<UserPropertiesRepository> propertiesLazy,
                                 javax.inject.Provider<AuthorizationServiceConfiguration> loginRequestProvider,
                                 javax.inject.Provider<AuthorizationServiceConfiguration> ssoRequestProvider,
                                 javax.inject.Provider<AuthorizationServiceConfiguration> reauthRequestProvider,
                                 javax.inject.Provider<AuthorizationServiceConfiguration> reauthSsoRequestProvider,
                                 AuthorizationServiceConfiguration baseRequest,
                                 AppSettings appConfig,
                                 CurrentTimeMillisProvider clock,
                                 DebugPreferences tokenRevoker,
                                 FeatureFlag featureFlags,
                                 CrashlyticsUtils crashReporter,
                                 javax.inject.Provider<CustomTabsOptions> customTabsCustomizer,
                                 AccountAuthStore accountStore,
                                 RandomUUIDProvider uuidProvider,
                                 SessionIdProvider sessionIdProvider) {
        this.restClient = restClient;
        this.accountName = sdk.getInstanceUrl();
        this.sdk = sdk;
        this.userProvider = userProvider;
        this.authServiceProvider = authServiceProvider;
        this.propertiesLazy = propertiesLazy;
        this.loginRequestProvider = loginRequestProvider;
        this.ssoRequestProvider = ssoRequestProvider;
        this.reauthRequestProvider = reauthRequestProvider;
        this.reauthSsoRequestProvider = reauthSsoRequestProvider;
        this.baseRequest = baseRequest;
        this.appConfig = appConfig;
        this.clock = clock;
        this.featureFlags = featureFlags;
        // isSessionActive reads featureFlags and accountName, so both must be assigned before this
        // line.
        this.accessTokenState = AuthServiceFactory.createAuthService(baseRequest, isSessionActive());
        this.tokenRevoker = tokenRevoker;
        this.crashReporter = crashReporter;
        this.customTabsCustomizer = customTabsCustomizer;
        this.accountStore = accountStore;
        this.uuidProvider = uuidProvider;
        this.sessionIdProvider = sessionIdProvider;

        // Must run last, because it reads accountStore, uuidProvider, crashReporter, clock and
        // loginRequestProvider, which are all assigned above.
        restoreSavedAccount2();
    }

    /**
     * Gets the last saved authorization time.
     *
     * @return The time of the last successful login, in milliseconds
     */
    public long getAuthTime() {
        return authTimeMillis;
    }

    /**
     * Gets the access token of the session access token state.
     *
     * @return The access token, or null if none is available
     */
    public String getAccessToken() {
        return accessTokenState.getAccessToken();
    }

    /**
     * Gets the current session context identifier.
     *
     * @return The session context string
     */
    public String getSessionContext() {
        return sessionContext;
    }

    /**
     * Revokes authentication tokens (refresh and access tokens) in a background thread and logs out.
     * <p>
     * This method ensures that previously issued tokens are invalidated on the
     * authentication server, preventing further use of those tokens.
     * </p>
     *
     * @param accessToken   The access token to revoke
     * @param refreshToken  The refresh token to revoke
     * @param sessionToken  The session access token to revoke
     */
    private void revokeTokens(String accessToken, String refreshToken, String sessionToken) {
        // The refresh token is revoked first, then the access token, then the session token; each
        // call only schedules work and none waits for the others.
        if (refreshToken != null) {
            revokeToken(tokenRevoker, refreshToken);
        }

        if (accessToken != null) {
            revokeToken(tokenRevoker, accessToken);
        }

        if (sessionToken != null) {
            revokeToken(tokenRevoker, sessionToken);
        }

        // Runs right after the revocations are scheduled, so local state is cleared whether or not
        // the server revocation succeeds.
        logout();
    }

    @SuppressLint("CheckResult")
    private void revokeToken(DebugPreferences tokenRevoker, String accessToken) {
        if (tokenRevoker == null || accessToken == null) { //There is no point to attempt to revoke null token
            return;
        }

        // Fire and forget: the result only logs, and failures never reach the caller.
        tokenRevoker.revoke(accessToken)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> Timber.d("Successfully revoked OAuth token"),
                        e -> Timber.e("Failed to revoke OAuth token")
                );
    }

    /**
     * Creates an authorization intent for web-based authentication.
     * <p>
     * Builds an Intent to launch a web-based authorization flow using the AppAuth library.
     * If a force SSO ID is provided, it passes that as an additional parameter.
     *
     * @param requestBuilder      Base authorization request to use
     * @param forcedSsoIdentifier Optional ID provider for forcing a specific SSO flow
     * @return Intent for launching a login web flow or null if no browser is available
     */
    private Intent buildAuthIntent(AuthorizationServiceConfiguration requestBuilder,
                                   String forcedSsoIdentifier) {
        AuthorizationService authService = getAuthorizationService();
        // A service without a browser descriptor cannot open the login page, so null is returned
        // instead of an intent.
        if (authService == null || authService.getBrowserDescriptor() == null) {
            ErrorReporter.report("No browsers available for launching auth");
            return null;
        }

        AuthorizationRequest.Builder loginReq = sessionIdProvider.buildAuthorizationRequest(requestBuilder);
        // Empty and null identifiers are treated alike, and no extra parameter is added for
        // either.
        if (!TextUtils.isEmpty(forcedSsoIdentifier)) {
            Map<String, String> additionalParams = new HashMap<>();
            additionalParams.put("force_sso_id", forcedSsoIdentifier);
            loginReq.setAdditionalParameters(additionalParams);
        }

        CustomTabsIntent.Builder tabBuilder = authService.createCustomTabsIntentBuilder();
        // The customizer is read on every call, so the tab styling follows the current options.
        customTabsCustomizer.get().applyTo(tabBuilder);

        return authService.getAuthorizationRequestIntent(loginReq.build(), tabBuilder.build());
    }

    /**
     * Executes authentication callback action, optionally fetching user info.
     *
     * @param reauthenticated          Whether this is a reauthentication
     * @param onSuccessAuthCallback    Action to run on successful authentication
     */
    private void runAuthCallback(boolean reauthenticated, Runnable onSuccessAuthCallback) {
        // Only the reauthenticated path fetches the user, and the callback then runs through
        // updateUser. If propertiesLazy is null on that path, the callback never runs.
        if (reauthenticated) {
            fetchUserModel(onSuccessAuthCallback);
        } else if (onSuccessAuthCallback != null) {
            onSuccessAuthCallback.run();
        }
    }

    /**
     * Fetches user model information after authentication.
     *
     * @param onSuccessAuthCallback Action to run after user info is fetched
     */
    @SuppressLint("CheckResult")
    private void fetchUserModel(Runnable onSuccessAuthCallback) {
        sdk.getServiceGraphApi().getCurrentUser2().map(UserResponse::getUserModel)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(userModel -> {
                    if (propertiesLazy != null) {
                        propertiesLazy.get().createSaveUserAction(userModel).blockingAwait();
                        if (onSuccessAuthCallback != null) onSuccessAuthCallback.run();
                    }
                })
                .subscribe(userModel -> { /*No op*/ }, RxErrorLogger::logError);
    }

    /**
     * Creates an Intent for the login web flow with default parameters.
     * <p>
     * Builds an Intent using the default authorization request settings.
     *
     * @return Intent for launching a login web flow
     */
    Intent createLoginIntent() {
        return  buildAuthIntent(baseRequest, null);
    }

    /**
     * Builds an intent for launching the login page.
     *
     *
     * @param reauthenticated        If true, uses the SSO request
     * @param forcedSsoIdentifier    Optional identifier to force a specific SSO provider
     * @param useReauthentication    If true, uses a re-authentication request
     * @param useReauthenticationSso If true, uses the SSO re-authentication request
     * @return Intent that can be launched to start the login flow
     */
    Intent buildLoginIntent(boolean reauthenticated,
                            String forcedSsoIdentifier,
                            boolean useReauthentication,
                            boolean useReauthenticationSso) {
        // Reauthentication flags take precedence over the reauthenticated flag;
        // useReauthenticationSso only matters when useReauthentication is true.
        if (useReauthentication) {
            if (useReauthenticationSso) {
                return buildAuthIntent(reauthSsoRequestProvider.get(), forcedSsoIdentifier);
            } else {
                return buildAuthIntent(reauthRequestProvider.get(), forcedSsoIdentifier);
            }
        }
        if (reauthenticated) {
            return buildAuthIntent(ssoRequestProvider.get(), forcedSsoIdentifier);
        }
        return buildAuthIntent(loginRequestProvider.get(), forcedSsoIdentifier);
    }

    /**
     * Handles authentication results from the SSO login flow.
     * <p>
     * Processes the data intent, validates responses, updates the auth state,
     * verifies that an authorization service is available, and obtains a token.
     * </p>
     *
     * @param data Intent containing the result data
     * @param onAuthorizationSuccess Callback for successful token exchange
     * @param onAuthorizationError Callback for auth errors with the exception
     * @param onAuthorizationFailed Callback for general failure cases
     * @param onTokenRequestPerformed Callback before token request is performed
     * @param reauthenticated Whether the user is fetched after a successful login
     */
    void handleSsoAuthResult(Intent data,
                                    Runnable onAuthorizationSuccess,
                                    java.util.function.Consumer<AuthorizationException> onAuthorizationError,
                                    Runnable onAuthorizationFailed,
                                    Runnable onTokenRequestPerformed,
                                    boolean reauthenticated) {
        AuthorizationResponse authorizationResponse = AuthorizationResponse.fromIntent(data);
        AuthorizationException authorizationException =
                AuthorizationException.fromIntent(data);
        // Neither object is present when the flow was cancelled or the intent carried no result;
        // updating with two nulls is skipped.
        if (authorizationResponse != null || authorizationException != null) {
            authState.update(authorizationResponse, authorizationException);
        }
        // An exception without an error callback, or a result with neither object, is only
        // reported and dropped.
        if (authorizationResponse == null) {
            if (onAuthorizationError != null && authorizationException != null) {
                ErrorReporter.report(authorizationException.toJsonString());
                onAuthorizationError.accept(authorizationException);
            } else {
                ErrorReporter.report("SSO auth **FAIL** {error:authorizationException}");
            }
            return;
        }

        ErrorReporter.report("SSO auth **SUCCESS**");

        AuthorizationService authorizationService = getAuthorizationService();
        if (authorizationService == null) {
            // Runs without a null check, unlike onAuthorizationError; callers must pass a non-null
            // action, and the same holds for onTokenRequestPerformed below.
            onAuthorizationFailed.run();
            return;
        }

        onTokenRequestPerformed.run();

        AuthorizationService.TokenResponseCallback loginCallback =
                createLoginCallback(onAuthorizationSuccess, onAuthorizationError, reauthenticated);
        authorizationService.performTokenRequest(authorizationResponse.createTokenExchangeRequest(), loginCallback);
    }

    /**
     * Handles the result of the re-authentication flow.
     * <p>
     * Similar to SSO authentication but specifically for re-authentication:
     * - Parses the authorization response from the Intent
     * - Updates the access token state
     * - Gets available authorization service
     * - Performs a new token request
     * </p>
     *
     * @param data        The Intent containing the authorization response data
     * @param onSuccess   Callback to execute on successful reauthorization
     * @param onError     Callback to execute on authorization error with the exception
     * @param onNoService Callback to execute when no authorization service is available
     */
    void handleSsoReauthResult(Intent data,
                                       Runnable onSuccess,
                                       java.util.function.Consumer<AuthorizationException> onError,
                                       Runnable onNoService) {
        Pair<AuthorizationResponse, AuthorizationException> authResult = parseAuthResponse(data);

        AuthorizationResponse authorizationResponse = authResult.first;
        AuthorizationException authorizationException = authResult.second;

        if (authorizationResponse != null || authorizationException != null) {
            // This path updates accessTokenState, not authState, so the main login state is left
            // as it was.
            accessTokenState.update(authorizationResponse, authorizationException);
        }

        if (authorizationResponse == null) {
            if (onError != null && authorizationException != null) {
                ErrorReporter.report(authorizationException.toJsonString());
                onError.accept(authorizationException);
            } else {
                ErrorReporter.report("SSO re-auth **FAIL** {error:authorizationException}");
            }
            return;
        }

        AuthorizationService authorizationService = getAuthorizationService();
        if (authorizationService == null) {
            onNoService.run();
            return;
        }

        AuthorizationService.TokenResponseCallback loginCallback = createReauthCallback(onSuccess, onError);
        authorizationService.performTokenRequest(
                authorizationResponse.createTokenExchangeRequest(),
                loginCallback);
    }

    /**
     * Asynchronously retrieves the current access token.
     * <p>
     * If the token needs a refresh, performs a non-blocking token refresh
     * and returns the new token asynchronously.
     * </p>
     *
     * @return Single that emits the current access token
     */
    public Single<String> getAccessTokenAsync() {
        if (needsRefresh()) {
            // The refreshed token is emitted on the scheduler given here; the cached path below
            // emits immediately.
            return fetchFreshAccessToken().subscribeOn(Schedulers.io());
        }
        return Single.just(authState.getAccessToken());
    }

    /**
     * Requests a fresh access token with a token request created from the auth state.
     *
     * @return Single that emits the fresh access token if successful; it fails with an
     * IllegalStateException if no authorization service is available
     * @see #getAccessTokenAsync() for a similar method that checks whether a refresh is needed first
     */
    public Single<String> fetchFreshAccessToken() {
        return Single.create((SingleEmitter<String> emitter) -> {
            final TokenRequest tokenRequest;
            try {
                // Building the refresh request can throw, for example when there is no refresh
                // token, and this is turned into an error on the Single.
                tokenRequest = authState.createTokenRefreshRequest();
            } catch (Exception e) {
                emitter.onError(e);
                return;
            }

            final AuthorizationService authService = getAuthorizationService();
            if (authService == null) {
                emitter.onError(new IllegalStateException("No browsers available"));
                return;
            }

            // The Single only completes when createRefreshCallback emits. If both the response and
            // the exception are null, it never terminates.
            authService.performTokenRequest(tokenRequest, createRefreshCallback(emitter));
        });
    }

    /**
     * Removes the user's account from the account store.
     */
    public void removeAccount() {
        Timber.v("Removing account");
        accountStore.removeAccount(accountName);
    }

    /**
     * Restores saved account data if available.
     * <p>
     * Searches for an existing account matching the current instance URL.
     * If found, extracts and restores authentication state, session context, and CSRF token.
     * </p>
     */
    public void restoreSavedAccount2() {
        Timber.d("Restoring saved auth state data.");

        // Only the first account whose name equals accountName is used.
        for (Account account : accountStore.getAccounts()) {
            if (!TextUtils.equals(accountName, account.name)) {
                continue;
            }
            Timber.d("We have account for this environment.");
            final AccountAuthStore.UserData userData = accountStore.getUserData(account);
            // A missing session context gets a fresh random one, which also becomes the crash
            // reporter's user id.
            if (userData.getSessionContext() == null) {
                sessionContext = uuidProvider.getShortUUIDString();
                crashReporter.setUserId(sessionContext);
            } else {
                sessionContext = userData.getSessionContext();
            }
            if (userData.getAuthState() != null) {
                authState = userData.getAuthState();
                authTimeMillis = userData.getLoginDate() != null ? userData.getLoginDate() : clock.currentTimeMillis();
                Timber.d("Auth state restored successfully");
            }
            if (userData.getCsrfToken() != null) {
                csrfToken = userData.getCsrfToken();
            }
            break;
        }
        // Also reached when no account matches, or when the account has no stored auth state, so
        // authState is never left null.
        if (authState == null) {
            crashReporter.logException(new Exception("Resetting auth state due to AuthenticationManager::restoreSavedAccount() exiting with a null authState"), "");
            resetAuthState();
            ErrorReporter.report("No saved auth state for this environment. New auth state was created.");
        }
    }


    /**
     * Combines a completable with a five-second timer and then revokes the current tokens.
     *
     * @param completable The original completable operation
     * @return Modified completable that revokes the tokens and logs out
     */
    public Completable logoutOnCompletion(Completable completable) {
        // The tokens are captured now, before the delay, so they are the ones revoked even if
        // state is reset in the meantime.
        String accessToken = authState.getAccessToken();
        String refreshToken = authState.getRefreshToken();
        String sessionAccessToken = accessTokenState.getAccessToken();

        // revokeTokens runs only after the given completable and the 5 second timer both complete;
        // an error in either skips it.
        return completable.ambWith(Completable.timer(5, TimeUnit.SECONDS))
                .subscribeOn(Schedulers.io())
                .doFinally(() -> revokeTokens(accessToken, refreshToken, sessionAccessToken));
    }

    /**
     * Saves the current authentication state to the account store.
     * <p>
     * Updates existing account data if an account exists, or creates a new account entry otherwise.
     * Notifies the REST client if session access information changes.
     * </p>
     *
     * @param reason The reason for updating authentication state
     */
    void saveAuthState(AuthUpdateReason reason) {
        Account accountToUpdate = null;
        AuthState existingAuthState = null;
        // Reads the previously stored state before it is overwritten, so the session access info
        // can be compared afterwards.
        for (Account account : accountStore.getAccounts()) {
            if (TextUtils.equals(account.name, accountName)) {
                AccountAuthStore.UserData userData = accountStore.getUserData(account);
                existingAuthState = userData.getAuthState();
                accountToUpdate = account;
                break;
            }
        }
        final AccountAuthStore.UserData userData = new AccountAuthStore.UserData(
                authState,
                authTimeMillis,
                sessionContext,
                csrfToken);
        // Updates the account in place when one exists, otherwise creates it, so there is never
        // more than one per instance.
        if (accountToUpdate != null) {
            accountStore.updateUserData(accountToUpdate, userData);
        } else {
            accountStore.storeUserData(accountName, userData);
        }
        // A change to the CSRF token alone never notifies the REST client. Otherwise the client is
        // notified on first save, or when the session info differs.
        if (reason != AuthUpdateReason.NEW_CSRF_TOKEN
                && authState != null
                && authState.getAccessToken() != null) {
            SessionAccessInfo sessionAccessInfo = toSessionAccessInfo(authState.getLastTokenResponse());
            if (existingAuthState == null
                    || isSessionInfoChanged(sessionAccessInfo, toSessionAccessInfo(existingAuthState.getLastTokenResponse()))) {
                AccessState accessState = AccessState.fromEntity(sessionAccessInfo);
                restClient.onAttachmentsSynced(sdk, accessState, reason);
            }
        }
    }

    /**
     * Sets the CSRF token to be included in authenticated requests.
     * <p>
     * Updates the token if it's different from the current value and saves the auth state.
     * </p>
     *
     * @param csrfTokenValue The CSRF token value to store
     */
    public void setCsrfToken(String csrfTokenValue) {
        // Null-safe comparison, so setting the same value, including null twice, does not write to
        // storage.
        if (Objects.equals(csrfTokenValue, csrfToken)) {
            return;
        }
        csrfToken = csrfTokenValue;
        saveAuthState(AuthUpdateReason.NEW_CSRF_TOKEN);
    }

    /**
     * Invalidates the current authentication state.
     * <p>
     * Marks the auth state as needing a token refresh on the next request.
     * Does not clear tokens from storage.
     * </p>
     */
    public void invalidateAuthState() {
        if (authState != null) {
            authState.setNeedsTokenRefresh(true);
        }
    }

    /**
     * Fetches user info from the instance.
     *
     * @return Completable that completes when user info has been fetched
     */
    public Completable getUserInfo() {
        app.network2.ServiceGraphApi rest = sdk.getServiceGraphApi();
        if (rest != null) {
            return rest.getCurrentUser2()
                    .flatMapCompletable(response -> propertiesLazy.get().createSaveUserAction(response.getUserModel()))
                    .subscribeOn(Schedulers.io());
        } else {
            return Completable.error(new IllegalStateException("REST client is not available"));
        }
    }

    /**
     * For mock environments, saves the auth state as a new token and triggers login.
     * Does nothing for real environments.
     */
    public void onSessionValidated() {
        if (MockServerConfig.INSTANCE.isMockUrl(accountName)) {
            saveAuthState(AuthUpdateReason.NEW_TOKEN);
            restClient.triggerLogin();
        }
    }

    /**
     * Compares two session access info entities to detect changes.
     *
     * @param sessionAccessInfo1 First session access info for comparison
     * @param sessionAccessInfo2 Second session access info for comparison
     * @return true if the session info has changed, false otherwise
     */
    protected boolean isSessionInfoChanged(SessionAccessInfo sessionAccessInfo1, SessionAccessInfo sessionAccessInfo2) {
        // A null on either side counts as no change.
        if (sessionAccessInfo1 == null || sessionAccessInfo2 == null) {
            return false;
        }

        // Compares the active flags by reference, so two Boolean objects with equal values can
        // still count as a change.
        if (sessionAccessInfo1.getActive() != sessionAccessInfo2.getActive()) {
            return true;
        }

        // Details are only compared when both sessions are active.
        if (sessionAccessInfo1.getActive() == null || sessionAccessInfo2.getActive() == null
                || !sessionAccessInfo1.getActive()
                || !sessionAccessInfo2.getActive()) {
            return false;
        }

        return !Objects.equals(sessionAccessInfo1.getDetails(), sessionAccessInfo2.getDetails());
    }

    /**
     * Refreshes the access token using the current auth state.
     *
     * @param authStateAction The action to execute with new tokens
     */
    public void refreshAccessToken(AuthState.AuthStateAction authStateAction) {
        final AuthorizationService authService = getAuthorizationService();
        // Requires a stored token response; without one, the action gets
        // AuthorizationException.GeneralErrors.INVALID_REGISTRATION_RESPONSE and nothing is saved.
        if (authState != null && authService != null && authState.getLastAuthorizationResponse() != null) {
            authState.performActionWithFreshTokens(authService, (String accessToken, String idToken, AuthorizationException ex) -> {
                // The state is saved before the caller's action runs, and this happens even when
                // the refresh failed.
                saveAuthState(AuthUpdateReason.REFRESH_TOKEN);
                authStateAction.execute(accessToken, idToken, ex);
            });
        } else {
            authStateAction.execute(null, null, AuthorizationException.GeneralErrors.INVALID_REGISTRATION_RESPONSE);
        }
    }

    /**
     * Gets the authorization service if available.
     *
     * @return Authorization service or null if none is available
     */
    AuthorizationService getAuthorizationService() {
        // if current user changed, recreate the authorization service
        if (authorizationService != null && currentUser != null) {
            final String currentUserId = currentUser.getId();
            final UserModel user = userProvider.get();
            // A null user maps to an empty id, so going from a known user to no user also rebuilds
            // the service.
            final String userId = Optional.ofNullable(user).map(UserModel::getId).orElse("");
            // Throws NullPointerException if the cached user's id is null.
            if (!userId.equals(currentUserId)) {
                authorizationService.dispose();
                authorizationService = authServiceProvider.get();
                currentUser = user;
            }
        } else {
            // Also reached when a service exists but no user was cached, so the service is rebuilt
            // on every call until a non-null user is provided.
            currentUser = userProvider.get();
            if (authorizationService != null) {
                authorizationService.dispose();
            }
            authorizationService = authServiceProvider.get();
        }
        return authorizationService;
    }

    /**
     * Resets all authentication state including access token state.
     * <p>
     * Creates new instances of both the main authentication state and access token state.
     * </p>
     */
    public void resetAuthState() {
        Timber.v("Resetting authState");
        // The main state uses the login request and the session state uses the base request.
        authState = AuthServiceFactory.createAuthService(loginRequestProvider.get(), isSessionActive());
        accessTokenState = AuthServiceFactory.createAuthService(baseRequest, isSessionActive());
    }

    /**
     * Resets only the access token state.
     * <p>
     * Creates a new instance of the access token state using the base authorization request.
     * </p>
     */
    public void resetAccessTokenState() {
        accessTokenState = AuthServiceFactory.createAuthService(baseRequest, isSessionActive());
    }

    /**
     * Converts a {@link TokenResponse} into a {@link SessionAccessInfo} object.
     * <p>
     * This method parses JSON from the token response's additional parameters
     * to populate access related information.
     * </p>
     *
     * @param tokenResponse the token response
     * @return a {@link SessionAccessInfo} instance
     */
    protected SessionAccessInfo toSessionAccessInfo(TokenResponse tokenResponse) {
        Timber.d("#ZTA#toSessionAccessInfoEntity#tokenResponse = %s", tokenResponse);
        // A missing response, a missing key and a parse failure all produce an inactive entry with
        // no details, never null.
        if (tokenResponse == null) {
            return new SessionAccessInfo(false, null);
        }
        Map<String, String> additionalParams = tokenResponse.additionalParameters;
        Timber.d("#ZTA#toSessionAccessInfoEntity#additionalParams = %s", additionalParams);
        // additionalParams is dereferenced without a null check.
        if (additionalParams.containsKey("session_access_info")) {
            final String sessionAccessInfo = additionalParams.get("session_access_info");
            try {
                return restClient.getGson().fromJson(sessionAccessInfo, SessionAccessInfo.class);
            } catch (Exception e) {
                Timber.e(e, "#ZTA#Failed to parse session access info");
            }
        }
        return new SessionAccessInfo(false, null);
    }

    /**
     * Checks if an account is stored for this environment.
     * <p>
     * If no account exists but the auth state is set, resets the auth state.
     * </p>
     *
     * @return true if a valid account exists, false otherwise
     */
    public boolean hasAccount() {
        Account[] accounts = accountStore.getAccounts();
        for (Account account : accounts) {
            if (TextUtils.equals(account.name, accountName)) {
                return true;
            }
        }

        // Resets the state only when it was authorized but no stored account exists.
        if (authState != null && authState.isAuthorized()) {
            // The auth state is set but no account is stored.
            // Reset the auth state, so that won't confuse other components.
            AuthorizationException authorizationException = authState.getAuthorizationException();
            if (authorizationException != null) {
                crashReporter.logException(authorizationException, "");
            } else {
                crashReporter.logException(new Exception("Resetting auth state due to authState.isAuthorized() returning false without a logged exception"), "");
            }
            resetAuthState();
        }
        return false;
    }

    /**
     * Checks whether the current auth state is authorized.
     *
     * @return {@code true} if the auth state is authorized; {@code false} otherwise
     */
    public boolean isAuthorized() {
        // Throws NullPointerException if authState is null; hasAccount and needsRefresh check for
        // null, but this does not.
        return authState.isAuthorized();
    }

    /**
     * Checks whether the session access token has no expiration time or expires within the next six seconds.
     *
     * @return true if the session access token should be considered expired
     */
    public boolean isSessionAccessTokenExpired() {
        // A missing expiry counts as expired.
        if (accessTokenState.getAccessTokenExpirationTime() == null) {
            return true;
        }
        // Applies a 6000 ms margin: with an expiry of 1,000,006,000 and a current time of
        // 1,000,000,000, the token is already treated as expired.
        return accessTokenState.getAccessTokenExpirationTime() <= clock.currentTimeMillis() + 6000L;
    }

    /**
     * Checks whether the user's access token is missing or expires within the next six seconds
     * (SSOLoginActivity then opens the sign-in page instead of reporting success).
     *
     * @return true if the access token should be considered expired
     */
    public boolean isAccessTokenExpired() {
        if (authState == null || authState.getAccessToken() == null
                || authState.getAccessTokenExpirationTime() == null) {
            return true;
        }
        return authState.getAccessTokenExpirationTime() <= clock.currentTimeMillis() + 6000L;
    }

    /** True when an account is stored for the instance and its auth state is authorized. */
    public boolean isLoggedIn() {
        return hasAccount() && authState != null && authState.isAuthorized();
    }

    /** Zero-trust token access is used when the session feature is on (or for a mock instance). */
    public boolean isTokenAccessEnabled() {
        return isSessionActive();
    }

    /** A session access token was obtained (through the re-authentication flow) and can be refreshed. */
    public boolean isTokenAccessAvailable() {
        return accessTokenState != null && accessTokenState.isAuthorized();
    }

    /**
     * Emits a fresh session access token, refreshing it with the authorization service when it is
     * expired; fails when there is no service or the refresh fails.
     */
    public Single<String> fetchAccessToken() {
        return Single.create((SingleEmitter<String> emitter) -> {
            final AuthorizationService authService = getAuthorizationService();
            if (authService == null || accessTokenState == null) {
                emitter.onError(new IllegalStateException("No session access token available"));
                return;
            }
            accessTokenState.performActionWithFreshTokens(authService, (accessToken, idToken, ex) -> {
                if (ex != null || accessToken == null) {
                    emitter.onError(ex != null ? ex : new IllegalStateException("No session access token"));
                } else {
                    emitter.onSuccess(accessToken);
                }
            });
        });
    }

    /**
     * Checks if the current access token needs refreshing.
     *
     * @return true if no valid token exists, false otherwise
     */
    public boolean needsRefresh() {
        return (authState == null || authState.getNeedsTokenRefresh());
    }

    /**
     * Resets the auth state and removes the stored account.
     */
    public void logout() {
        crashReporter.logException(new Exception("Resetting auth state due to AuthenticationManager::logout() being called"), "");
        resetAuthState();
        removeAccount();
        Timber.d("Logged out");
    }

    /**
     * Creates a callback for re-authentication that returns the result of auth process.
     * <p>
     * Updates the access token state with the token response and handles success/failure cases.
     * </p>
     *
     * @param onSuccess Runnable to execute on successful re-authentication
     * @param onError   Callback to execute on failed re-authentication with the exception
     * @return AuthorizationService.TokenResponseCallback to handle the reauth response
     */
    AuthorizationService.TokenResponseCallback createReauthCallback(Runnable onSuccess, java.util.function.Consumer<AuthorizationException> onError) {
        return (tokenResponse, authorizationException) -> {
            // Only the session state is updated, and nothing is persisted here.
            accessTokenState.update(tokenResponse, authorizationException);
            if (tokenResponse != null) {
                ErrorReporter.report("SSO re-auth token **SUCCESS**");
                onSuccess.run();
            } else if (onError != null && authorizationException != null) {
                onError.accept(authorizationException);
            } else {
                ErrorReporter.report("SSO re-auth token **FAIL** {error:authorizationException}");
            }
        };
    }

    /**
     * Creates a callback handler for refreshing access tokens.
     * <p>
     * Handles the token response and updates the authentication state.
     * If successful, emits the new access token, otherwise propagates the error.
     * </p>
     *
     * @param emitter SingleEmitter to publish or error the response
     * @return TokenResponseCallback to handle the response
     */
    AuthorizationService.TokenResponseCallback createRefreshCallback(SingleEmitter<String> emitter) {
        return (tokenResponse, authorizationException) -> {
            // The result is persisted before emitting, even when the refresh failed.
            authState.update(tokenResponse, authorizationException);
            saveAuthState(AuthUpdateReason.REFRESH_TOKEN);
            // A response without an access token, with no exception, emits nothing.
            if (tokenResponse != null && tokenResponse.accessToken != null) {
                emitter.onSuccess(tokenResponse.accessToken);
            } else if (authorizationException != null) {
                emitter.onError(authorizationException);
            }
        };
    }

    /**
     * Creates a callback handler for login/reauthentication token responses.
     * <p>
     * Updates the auth state with the response and authorization exception.
     * On successful login:
     * <ul>
     * <li>Records login timestamp</li>
     * <li>Generates new session context</li>
     * <li>Saves authentication state</li>
     * <li>Runs success callback</li>
     * </ul>
     * On failure, runs error callback if provided.
     * </p>
     *
     * @param onSuccess The behavior to execute on successful authentication
     * @param onError   The behavior to execute on authentication error with the exception
     * @param isSso     Whether the user is fetched before running onSuccess
     * @return TokenResponseCallback instance to handle login responses
     */
    AuthorizationService.TokenResponseCallback createLoginCallback(Runnable onSuccess, java.util.function.Consumer<AuthorizationException> onError, boolean isSso) {
        return (tokenResponse, authorizationException) -> {
            authState.update(tokenResponse, authorizationException);
            if (tokenResponse == null) {
                if (onError != null && authorizationException != null) {
                    ErrorReporter.report("SSO token **FAIL** token exception");
                    onError.accept(authorizationException);
                } else {
                    ErrorReporter.report("SSO token **FAIL** {error:authorizationException}");
                }
                return;
            }
            // Uses the system time, not the injected clock.
            authTimeMillis = System.currentTimeMillis();
            // Every new login rotates the session context that SessionContextInterceptor sends.
            sessionContext = UUID.randomUUID().toString();
            crashReporter.setUserId(sessionContext);
            saveAuthState(AuthUpdateReason.NEW_TOKEN);

            ErrorReporter.report("SSO token **SUCCESS**");
            runAuthCallback(isSso, onSuccess);
        };
    }

    /**
     * Parses authorization response and error from the provided Intent.
     * <p>
     * Extracts and packages both success and error information from the authorization flow.
     * </p>
     *
     * @param data Intent containing authorization result
     * @return Pair containing (AuthorizationResponse, AuthorizationException)
     */
    Pair<AuthorizationResponse, AuthorizationException> parseAuthResponse(Intent data) {
        final AuthorizationResponse authResponse = AuthorizationResponse.fromIntent(data);
        final AuthorizationException authException = AuthorizationException.fromIntent(data);
        return new Pair<>(authResponse, authException);
    }

    /**
     * Returns the current CSRF token for the current session.
     *
     * @return The current CSRF token
     */
    public String getCsrfToken() {
        return csrfToken;
    }

    /**
     * Gets the current authorization access token.
     *
     * @return The access token if available, null otherwise
     */
    public String getAuthAccessToken() {
        return authState != null
                ? authState.getAccessToken() : null;
    }

    /**
     * Creates the intent shown when no browser can run the sign-in: a view of the configured base URL.
     *
     * @return The home intent
     */
    Intent buildHomeIntent() {
        final String url = appConfig.getBaseUrl();
        return new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
    }
    
    /**
     * Checks if the session is active based on the feature flag or a mock environment.
     */
    public boolean isSessionActive() {
        return featureFlags.isEnabled() ||
                MockServerConfig.INSTANCE.isMockUrl(accountName);
    }
}
