/*
 * Buffers analytics events in memory and sends them through RestClient when the app moves to the
 * background. The constructor registers the uploader with the lifecycle observer, and the
 * observer's onBackground call triggers flushEvents. flushEvents sends only when the user is
 * logged in, no agent chat is active and internet is available. External users send directly;
 * internal users first ask the server once whether tracking is enabled and the answer is cached.
 * Sending drains the queue, so events leave it before their upload is attempted.
 */
package com.zennetec.sdk.analytics;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import logging.RxErrorLogger;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import lifecycle.BackgroundLifecycleObserver;
import lifecycle.BackgroundListener;

import io.reactivex.rxjava3.core.Scheduler;

import retrofit2.HttpException;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

/**
 * Collects analytics events and uploads them when the app goes to the background.
 */
public class AnalyticsUploader extends AnalyticsQueueBase implements BackgroundListener {

    private RestClient restClient;
    private AuthenticationManager authenticationManager;
    private final UserPropertiesRepository userRepository;
    private ChatSession chatSession;
    private NetworkConnectivityMonitor networkConnectivityMonitor;
    private Scheduler ioScheduler;

    private Queue<AnalyticsEvent> eventQueue; // events waiting to be uploaded
    /**
     * With 200 events queued, enqueue polls the oldest before adding the new one. The size stays
     * at 200, keeping the most recent events.
     */
    private final int MAX_QUEUE_SIZE = 200;

    private boolean initialized = false; // whether or not analytics is initialized
    private boolean trackingEnabled = true; // whether or not analytics is enabled/available

    @javax.inject.Inject
    public AnalyticsUploader(RestClient restClient, UserPropertiesRepository userRepository, AuthenticationManager authenticationManager, ChatSession chatSession, NetworkConnectivityMonitor networkConnectivityMonitor, Scheduler ioScheduler, BackgroundLifecycleObserver lifecycleObserver) {
        this.eventQueue = new ConcurrentLinkedQueue<>();
        this.restClient = restClient;
        this.userRepository = userRepository;
        this.authenticationManager = authenticationManager;
        this.chatSession = chatSession;
        this.networkConnectivityMonitor = networkConnectivityMonitor;
        this.ioScheduler = ioScheduler;

        // register to listen for app state changes
        Timber.d("Adding background observer for uploading analytics");
        registerObserver(lifecycleObserver);
    }

    @Override
    public void enqueue(AnalyticsEvent event) {
        int queueSize = eventQueue.size();
        if (queueSize >= MAX_QUEUE_SIZE) {
            Timber.e("Max queue size reached. Removing oldest event.");
            // if queue is full, remove an event prior to adding the new one. That being the oldest event
            eventQueue.poll();
        }
        eventQueue.add(event);
    }

    @Override
    public void onForeground() {
        // uploader only needs to do something on background, so do nothing here
    }

    @Override
    public void onBackground() {
        // Flushes on every background transition. Events enqueued in the foreground wait for the
        // next one.
        flushEvents();
    }

    @SuppressLint("CheckResult")
    public void flushEvents() {
        Timber.d("Attempting to flush event queue");
        // If any check fails, nothing is drained, so queued events stay for a later flush.
        if (!isValidState()) {
            Timber.w("Not in valid state to send events; aborting");
            return;
        }
        // A null user value counts as internal and is routed through the tracking check.
        boolean isExternalUser = getUserLiveData().getValue() != null && getUserLiveData().getValue().isUserExt();
        if (isExternalUser) {
            Timber.d("External User");
            // External users skip checkTrackingAvailable. trackingEnabled, even after an HTTP
            // error has set it to false, does not stop their sends.
            sendQueuedEvents()
                    .subscribeOn(ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> Timber.d("Sent queued events, if any"), RxErrorLogger::logError);
        } else {
            Timber.d("Internal User");
            // If the server check itself fails, the chain errors before any drain and
            // RxErrorLogger logs it. The queue stays intact, and initialized stays false, so the
            // next flush asks again.
            checkTrackingAvailable()
                    .flatMapCompletable(trackingAvailable -> {
                        if (trackingAvailable) {
                            // tracking is available, so send the events
                            return sendQueuedEvents();
                        } else {
                            return Completable.complete();
                        }
                    })
                    .subscribeOn(ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> Timber.d("Sent queued events, if any"), RxErrorLogger::logError);
        }
    }

    public Completable sendQueuedEvents() {
        return drainQueue()
                .flatMapCompletable(this::sendEvent);
    }

    /**
     * Get all the queued events
     * @return A flowable that emits the queued events, leaving the queue empty.
     */
    public Flowable<AnalyticsEvent> drainQueue() {
        // Each poll removes an event before emitting it, so the event is gone from the queue
        // whether or not its upload succeeds. Polling stops at the first null; events added before
        // that final poll are included.
        return Flowable.create(emitter -> {
            AnalyticsEvent event;
            do {
                event = eventQueue.poll();
                if (event != null) {
                    emitter.onNext(event);
                }
            } while (event != null);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Without a repository, the returned LiveData holds null, so callers treat the user as
     * internal.
     */
    public LiveData<UserModel> getUserLiveData(){
        if (userRepository != null) {
            return userRepository.getUserLiveData();
        } else {
            return new MutableLiveData<>();
        }
    }

    /**
     * Reads the external-user flag again for each event instead of reusing the value from
     * flushEvents.
     */
    public Completable sendEvent(AnalyticsEvent event) {
        // if any error occurs in the post, the event is considered lost
        boolean isExternalUser = getUserLiveData().getValue() != null && getUserLiveData().getValue().isUserExt();
        return restClient.sendAnalyticsEvent(event.name, event.payload, isExternalUser)
                .doOnError(error -> {
                    // Any HTTP status other than 499 turns tracking off for later internal
                    // flushes. Errors that are not HttpException leave it on. In every case
                    // onErrorComplete swallows the error, so one failed event does not stop the
                    // others.
                    if (error instanceof HttpException && ((HttpException) error).code() != 499) {
                        Timber.w(error, "Disabling analytics collection as result of error");
                        trackingEnabled = false;
                    }
                })
                .onErrorComplete();
    }

    /**
     * The first successful server answer is cached. Example: the server says true, then a send
     * returns HTTP 500. trackingEnabled becomes false, and every later internal flush gets false
     * from here without asking the server again.
     */
    public Single<Boolean> checkTrackingAvailable() {
        if (initialized) {
            return Single.just(trackingEnabled);
        } else {
            return restClient.isAnalyticsTrackingEnabled()
                    .doOnSuccess(isEnabled -> {
                        initialized = true;
                        trackingEnabled = isEnabled;
                        Timber.v("Event tracking: %s", isEnabled);
                    });
        }
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * All three conditions must hold. While an agent chat is active, events keep waiting in the
     * queue.
     */
    public boolean isValidState() {
        return authenticationManager.isLoggedIn() &&
                !chatSession.isAgentChatActive() &&
                networkConnectivityMonitor.hasInternet();
    }

    /**
     * Called from the constructor, so the uploader becomes a listener as soon as it exists.
     */
    public void registerObserver(BackgroundLifecycleObserver lifecycleObserver) {
        lifecycleObserver.addListener(this);
    }

}
