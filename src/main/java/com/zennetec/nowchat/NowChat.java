/*
 * Holds the process-wide chat SDK instance. A Builder copies environment settings into a new
 * instance and publishes it as the static singleton. The dependency graph is created lazily by
 * initIfNeeded, which asks the component provider for a component and an AMB client provider and
 * then injects this object's fields. Session setup runs as deferred Completables: prepareSession
 * initialises, processes an optional token and fetches branding, and establishUserSession then
 * opens and connects an AMB session when the chat service asks for it or the caller forces it.
 * Logout tears that state down, and token updates rerun setup with a forced new session.
 */
package com.zennetec.nowchat;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.amb.AmbDependencies;

import app.network.AmbClientProvider;

import app.support.CookieStore;
import app.support.OkHttpConfigurator;

import com.zennetec.nowchat.di.NowChatComponent;
import com.zennetec.nowchat.di.NowChatComponentProvider;
import com.zennetec.nowchat.di.OkHttpClientProvider;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.models.SupportQueueResult;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ChatState;
import com.zennetec.nowchat.network.MessageSyncMonitor;
import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.network.StartSessionRequest;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.io.IOException;

import javax.net.SocketFactory;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.Pair;

import okhttp3.OkHttpClient;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

@NowChatScope
public class NowChat {
    public static final String TAG = "NowChat";

    /**
     * One static observer shared by every instance; it is added and removed only by posting to the
     * main looper, so repeated prepareSession calls post repeated adds of this same object.
     */
    private static final NowChatLifecycleObserver lifecycleObserver = new NowChatLifecycleObserver();

    public Application application;

    /**
     * Calls the package-private overload with both flags false, so the connection step runs only
     * when the chat service reports it should.
     */
    public Completable establishUserSession() {
        return establishUserSession(false, false);
    }

    /**
     * Returned as the error of establishUserSession when no Builder.build() has yet set the static
     * instance.
     */
    private class NotInitializedException extends Exception {}

    private NowChat() {
    }

    /**
     * Singleton instance
     */
    static NowChat nowChat = null;

    NowChatCallback nowChatCallback;
    /**
     * Kept as the default unless build() received a non-null logger through withLogger; it is
     * handed to the component provider when initIfNeeded builds the graph.
     */
    private NowChatLogging logger = new DefaultLogging();

    /**
     * The Lazy wrappers below stay null until initIfNeeded injects them; after that, each get()
     * creates the object on first use.
     */
    @javax.inject.Inject
    dagger.Lazy<AuthManager> authManager;
    private String baseUrl;

    /**
     * Null until initIfNeeded runs; checking it under the lock is what makes initialisation run
     * only once per instance.
     */
    private NowChatComponent nowChatComponent;

    private CookieStore cookieDirector;

    private OkHttpConfigurator mamOkHttpClientBuilderSetter;

    private NowChatComponentProvider componentProvider;
    private AmbClientProvider ambComponent;
    /**
     * Set only in build() and read once, when initIfNeeded passes it to provideComponent.
     */
    private boolean disableServerBranding;

    @javax.inject.Inject
    dagger.Lazy<ChatService> chatService;
    @javax.inject.Inject
    protected ChatDatabase chatDatabase;
    @javax.inject.Inject
    dagger.Lazy<NetworkChangeHandler> networkChangeHandler;
    @javax.inject.Inject
    protected MessageSyncMonitor messageSyncMonitor;
    @javax.inject.Inject
    Moshi moshi;

    /**
     * Plain holders set and read through the public accessors; nothing else in this class reads
     * them.
     */
    private String nassConversationId;
    private String nassChannelId;
    private String nassChannelType;

    @javax.inject.Inject
    UnreadMessageCountPoller unreadMessageCountPoller;

    @javax.inject.Inject
    protected ThemingManager themingManager;

    @javax.inject.Inject
    NowChatFeatureState nowChatFeatureState;

    @javax.inject.Inject
    protected dagger.Lazy<StandardSearchResultRepo> standardSearchResultRepo;

    @javax.inject.Inject
    protected dagger.Lazy<StreamingMessageRepo> streamingMessageRepo;

    @javax.inject.Inject
    protected dagger.Lazy<OkHttpClientProvider> okHttpClientProvider;

    /**
     * Holds the subscriptions made by onTokenUpdated; logout clears it, which disposes any update
     * still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean isBlurUiInBackgroundEnabled = false;

    /**
     * forceNewSession asks for a new AMB session even when the chat service would not, and
     * forceConnect connects even when the chat service says it is not needed.
     */
    Completable establishUserSession(boolean forceNewSession, boolean forceConnect) {
        // Deferred so that the singleton check and the chain are evaluated at subscription time,
        // not when the Completable is created.
        return Completable.defer(() -> {
            NowChatLog.d("NowChat: Establishing user session");
            if (nowChat == null) return Completable.error(new NotInitializedException());

            return initIfNeededCompletable()
                    .andThen(prepareSession())
                    .andThen(Completable.defer(() -> {
                        // Example: onTokenUpdated passes (true, false), so if shouldConnectToAmb()
                        // is false the chain completes here and the forced new session is never
                        // requested.
                        if (!chatService.get().shouldConnectToAmb() && !forceConnect) {
                            NowChatLog.v("Not connecting to AMB - should already be established");
                            return Completable.complete();
                        } else {
                            NowChatLog.v("About to establish user session");
                        }

                        // Either the caller or the chat service can force a new AMB session; both
                        // are checked only after the connect decision above.
                        boolean forceNewAmbSession = forceNewSession || chatService.get().shouldForceNewAmbSession();

                        // The session must be established before connectToAmb runs, which the
                        // andThen order guarantees.
                        return chatService.get().establishUserSession(forceNewAmbSession, false)
                                .andThen(chatService.get().connectToAmb());
                    }))
                    .subscribeOn(Schedulers.io());
        });
    }

    /**
     * The post is needed because this runs from prepareSession, which subscribes on an io thread,
     * while the process lifecycle must be modified on the main thread; LifecycleRegistry ignores
     * an observer that is already registered.
     */
    private void addLifecycleObserver() {
        NowChatLog.d("Adding lifecycle observer");
        new Handler(Looper.getMainLooper()).post(() -> ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver));
    }

    /**
     * Only build() replaces the static singleton; creating a Builder has no effect on it.
     */
    public static Builder builder(Application application,
                                  NowChatEnvironmentData nowChatEnvironmentData,
                                  NowChatCallback nowChatCallback,
                                  NowChatComponentProvider componentProvider) {
        return new Builder(application, nowChatEnvironmentData, nowChatCallback, componentProvider);
    }

    @javax.inject.Inject
    protected DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Runs initIfNeeded first, because androidInjector stays null until the component has injected
     * this object.
     */
    private AndroidInjector<Object> getAndroidInjector() {
        initIfNeeded();
        return androidInjector;
    }

    /**
     * Returns null when no instance has been built.
     */
    public static AndroidInjector<Object> getInjector() {
        if (nowChat != null)
            return nowChat.getAndroidInjector();
        return null;
    }

    /**
     * Safe to call repeatedly and from any thread: the lock on this makes concurrent first calls
     * build the component only once.
     */
    private void initIfNeeded() {

        synchronized (this) {
            if (nowChatComponent == null) {
                // These callbacks let the AMB layer reach this object; each reads the callback or
                // injected fields at call time, so they see values injected later in this method.
                AmbDependencies callbacks = new AmbDependencies() {
                    @Override
                    public void authBecameInvalid() {
                        nowChatCallback.authBecameInvalid();
                    }

                    @Override
                    public boolean isGuestSession() {
                        // A session counts as a guest session only when session information exists
                        // and carries a guest session identifier.
                        StartSessionInformation sessionInformation = getStartSessionInformation();
                        return sessionInformation != null && sessionInformation.getGuestSessionIdentifier() != null;
                    }

                    @Override
                    public OkHttpClient.Builder provideOkHttpClientBuilder() {
                        return okHttpClientProvider.get().getBuilder();
                    }

                    @Override
                    public SocketFactory provideSocketFactory() {
                        return nowChatCallback.provideSocketFactory();
                    }
                };

                // Uses baseUrl, disableServerBranding and logger as they stand now, so build()
                // must set them before anything calls initIfNeeded.
                Pair<NowChatComponent, AmbClientProvider> pair = componentProvider.provideComponent(application, baseUrl, disableServerBranding,
                        logger, this, callbacks);
                this.nowChatComponent = pair.getFirst();
                this.ambComponent = pair.getSecond();
                // Injection comes last: until this line returns, every injected field of this
                // object is still null.
                this.nowChatComponent.inject(this);
            }
        }
    }

    /**
     * fromAction delays initialisation until subscription and runs it on the subscriber's thread.
     */
    private Completable initIfNeededCompletable() {
        return Completable.fromAction(this::initIfNeeded);
    }

    /**
     * Delegates token handling to the AuthManager; nothing runs until the Completable is
     * subscribed.
     */
    private Completable initiateAuth(AuthToken token) {
        return authManager.get().processUserToken(token);
    }

    public static boolean isInitialized() {
        return nowChat != null;
    }

    /**
     * Whether the user is in a chat with an agent: the chat service is set up and its state is
     * not NO_ACTIVE_CHAT (the check ChatActivity uses for an ongoing chat).
     */
    public static boolean isChatActive() {
        // A non-null chatService wrapper means injection has already happened, so reading the chat
        // state will not hit a null wrapper.
        return nowChat != null && nowChat.chatService != null
                && nowChat.getCurrentChatState() != ChatState.NO_ACTIVE_CHAT;
    }

    /**
     * Runs against the static instance and fails instead of creating one when none has been built.
     */
    public static Completable prepareSession() {
        return Completable.defer(() -> {
            if (nowChat == null) {
                return Completable.error(new Throwable("NowChat must be initialized"));
            }

            nowChat.addLifecycleObserver();

            // A null token skips processUserToken, so the chain goes straight to branding with
            // whatever authentication already exists.
            AuthToken token = nowChat.nowChatCallback.getToken();
            Completable authentication = nowChat.initIfNeededCompletable();
            if (token != null) {
                authentication = authentication.andThen(nowChat.initiateAuth(token));
            }

            // Branding is fetched only after initialisation and any token processing have
            // completed.
            return authentication.andThen(nowChat.chatService.get().getBrandingSettings());
        });
    }

    /**
     * Posted to the main thread for the same reason as addLifecycleObserver.
     */
    private void removeLifecycleObserver() {
        NowChatLog.d("Removing lifecycle observer");
        new Handler(Looper.getMainLooper()).post(() -> ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver));
    }

    /**
     * Builder setup class
     */
    public static class Builder {
        /**
         * Required inputs are final; the logger and theme colours are optional and stay null
         * unless their with-methods are called.
         */
        private final Application application;
        private final NowChatCallback nowChatCallback;
        private NowChatLogging nowChatLogging;
        private final NowChatEnvironmentData environmentData;
        private NowChatThemeColors themeColors;
        private final NowChatComponentProvider componentProvider;

        private Builder(Application application, NowChatEnvironmentData nowChatEnvironmentData, NowChatCallback nowChatCallback, NowChatComponentProvider componentProvider) {
            this.application = application;
            this.nowChatCallback = nowChatCallback;
            this.environmentData = nowChatEnvironmentData;
            this.componentProvider = componentProvider;
        }

        /**
         * Theme colours are applied last because setCustomThemeColors calls initIfNeeded, which
         * builds the component from baseUrl, disableServerBranding, the logger and
         * componentProvider; those must be assigned first.
         */
        public NowChat build() {
            NowChat nowChat = new NowChat();
            nowChat.application = this.application;
            nowChat.nowChatCallback = this.nowChatCallback;
            if (this.nowChatLogging != null) {
                nowChat.logger = this.nowChatLogging;
            }
            nowChat.baseUrl = this.environmentData.getBaseUrl();
            nowChat.cookieDirector = this.environmentData.getCookieDirector();
            nowChat.mamOkHttpClientBuilderSetter = this.environmentData.getMamOkHttpClientBuilderSetter();
            nowChat.disableServerBranding = this.environmentData.getDisableServerBranding();
            nowChat.isBlurUiInBackgroundEnabled = this.environmentData.getShouldBlurUiInBackground();

            nowChat.componentProvider = this.componentProvider;

            if (this.themeColors != null) {
                nowChat.setCustomThemeColors(this.themeColors);
            }

            // Each call replaces the static instance; the static helpers and the callbacks they
            // trigger then use only the newest one.
            NowChat.nowChat = nowChat;
            return nowChat;
        }

        /**
         * Writes into the caller's environment data object, which build() reads, so the setting
         * also stays on that object afterwards.
         */
        public Builder withDisableServerBranding(boolean shouldDisable) {
            this.environmentData.setDisableServerBranding(shouldDisable);
            return this;
        }

        public Builder withIsBlurUiInBackground(boolean isBlurUiInBackground) {
            this.environmentData.setShouldBlurUiInBackground(isBlurUiInBackground);
            return this;
        }

        public Builder withLogger(NowChatLogging nowChatLogging) {
            this.nowChatLogging = nowChatLogging;
            return this;
        }
        public Builder withThemeColors(NowChatThemeColors themeColors) {
            this.themeColors = themeColors;
            return this;
        }
    }

    public CookieStore getCookieDirector() {
        return cookieDirector;
    }

    /**
     * Reads through the chatService wrapper without calling initIfNeeded, so injection must
     * already have happened.
     */
    public ChatState getCurrentChatState() {
        return chatService.get().getCurrentChatState();
    }

    public NowChatLogging getLogger() {
        return this.logger;
    }

    public OkHttpConfigurator getMamOkHttpClientBuilderSetter() {
        return mamOkHttpClientBuilderSetter;
    }

    public String getNassChannelId() {
        return nassChannelId;
    }

    public String getNassChannelType() {
        return nassChannelType;
    }

    public String getNassConversationId() {
        return nassConversationId;
    }

    public NowChatCallback getNowChatCallback() {
        return nowChatCallback;
    }

    /**
     * Returns whatever the chat service holds, null after logout or before session information is
     * set.
     */
    public StartSessionInformation getStartSessionInformation() {
        return chatService.get().getStartSessionInformation();
    }


    public StartSessionRequest getStartSessionRequest() {
        initIfNeeded();

        return chatService.get().getStartSessionRequest();
    }

    /**
     * Deferred so the session information is read at subscription; a null branding value, missing
     * session information, or a support queue without a sys id gives an error instead of a
     * request.
     */
    public Single<SupportQueueResult> getSupportQueue(String branding) {
        return Single.defer(() -> {
            StartSessionInformation sessionInfo = getStartSessionInformation();
            if (sessionInfo == null
                    || branding == null
                    || sessionInfo.getSupportQueue() == null
                    || sessionInfo.getSupportQueue().getSysId() == null) {
                return Single.error(new Throwable("Unable to fetch support queue"));
            }
            String supportQueueId = sessionInfo.getSupportQueue().getSysId();
            return chatService.get().getChatSupportQueue(branding, supportQueueId);
        });
    }

    /**
     * Initialises first so the injected poller is not null when returned.
     */
    public UnreadMessageCountPoller getUnreadMessageCountPoller() {
        initIfNeeded();
        return this.unreadMessageCountPoller;
    }

    public boolean isBlurUiInBackgroundEnabled() {
        return isBlurUiInBackgroundEnabled;
    }

    /**
     * The three feature flags below read the injected feature state without initialising, so they
     * need injection already done.
     */
    public boolean isDocQnAEnabled() {
        return nowChatFeatureState.getDocQnaEnabled();
    }

    public boolean isNassLlmModeEnabled() {
        return nowChatFeatureState.getNassEnabled();
    }

    public boolean isWebSearchEnabled() {
        return nowChatFeatureState.getWebSearchEnabled();
    }

    /**
     * The subscription result is deliberately dropped, so logout work cannot be cancelled through
     * this class.
     */
    @SuppressLint("CheckResult")
    public void logout() {
        initIfNeeded();

        if (getStartSessionInformation() != null && getStartSessionInformation().getSessionId() != null)
            nowChatCallback.didEndSessionWithId(getStartSessionInformation().getSessionId());

        // disconnectFromAMB is called now, but the Completables it returns and the one below do no
        // work until the merge is subscribed, after the synchronous teardown.
        Completable disconnectFromAmb = chatService.get().disconnectFromAMB();
        Completable deleteTables = Completable.fromAction(() -> chatDatabase.deleteAllTables());

        // Synchronous teardown: observers, auth, session information, pending token updates,
        // network events, sync monitoring and both repositories are reset before the background
        // work starts.
        removeLifecycleObserver();
        authManager.get().logout();
        chatService.get().setStartSessionInformation(null);
        disposables.clear();
        networkChangeHandler.get().unregisterFromNetworkChangeEvents();
        messageSyncMonitor.stopMonitoring();
        standardSearchResultRepo.get().clear();
        streamingMessageRepo.get().reset();

        // Disconnect and table deletion each run on the io scheduler, in parallel; the first error
        // ends the merge and disposes the other, and errors are only logged.
        Completable.mergeArray(disconnectFromAmb.subscribeOn(Schedulers.io()), deleteTables.subscribeOn(Schedulers.io()))
                .subscribeOn(Schedulers.computation())
                .subscribe(
                        () -> NowChatLog.d("NowChat: Successfully logged out of SnowChat"),
                        throwable -> NowChatLog.e("NowChat: Error while logging out: " + throwable.getMessage(), throwable)
                );
    }

    /**
     * Forces a new AMB session for the new token, then, only if the poller is already polling,
     * polls at once so unread counts use the new credentials.
     */
    public void onTokenUpdated() {
        Disposable disposable = establishUserSession(true, false)
                .andThen(Completable.fromAction(() -> {
                    if (unreadMessageCountPoller.isPolling()) {
                        unreadMessageCountPoller.pollImmediate();
                    }
                }))
                .subscribe(
                        () -> NowChatLog.d("Token update successful"),
                        throwable -> NowChatLog.d("Token update error: " + throwable.getMessage())
                );
        // Kept so that logout can dispose an update still in progress.
        disposables.add(disposable);
    }

    /**
     * Initialises first because themingManager is injected; build() relies on this when theme
     * colours are given.
     */
    public void setCustomThemeColors(NowChatThemeColors themeColors) {
        initIfNeeded();
        themingManager.setThemeColors(themeColors);
    }

    public void setNassChannelId(String nassChannelId) {
        this.nassChannelId = nassChannelId;
    }

    public void setNassChannelType(String nassChannelType) {
        this.nassChannelType = nassChannelType;
    }

    public void setNassConversationId(String nassConversationId) {
        this.nassConversationId = nassConversationId;
    }

    /**
     * Sets the NASS LLM mode enabled state.
     *
     * @param isEnabled true to enable NASS LLM mode, false to disable
     * <p>
     * This method allows you to programmatically enable/disable the NASS LLM mode feature.
     *
     * Example usage:
     * nowChat.setNassLlmModeEnabled(true);  // Enable NASS LLM mode
     * nowChat.setNassLlmModeEnabled(false); // Disable NASS LLM mode
     */
    public void setNassLlmModeEnabled(boolean isEnabled) {
        // Writes to the injected feature state without initialising, so it requires that injection
        // has already happened.
        nowChatFeatureState.setFeatureState(NowChatFeature.NASS_ENABLED, isEnabled);
    }

    /**
     * Parses the JSON with Moshi; a null parse result leaves the current information unchanged,
     * and an IOException is logged and also leaves it unchanged.
     */
    public void setStartSessionInformation(final String sessionInfo) {
        initIfNeeded();

        JsonAdapter<StartSessionInformation> adapter = moshi.adapter(StartSessionInformation.class);

        StartSessionInformation information;
        try {
            information = adapter.fromJson(sessionInfo);
            if (information != null) {
                chatService.get().setStartSessionInformation(information);
            }
        } catch (IOException e) {
            NowChatLog.e("NowChat: " + e.getMessage());
        }
    }
}
