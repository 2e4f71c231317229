/*
 * Opens the destination for a tapped push notification. onCreate reads the PushNotification extra,
 * cancels its tray entry, then asks the token access handler whether to show a banner. If it does
 * not, or the check fails, routeByZtaState chooses one of three paths from the BravoTec state and
 * whether the notification's instance is accessible and current. It can start the notification
 * stack after an analytics settings fetch, relaunch through LaunchActivity for another
 * environment, or open cross-instance tabs. getIntents gives the handler the same decision as a
 * list of intents. The static builders produce those intents: tabs first, then a chat or
 * single-tab destination.
 */
package com.zennetec.mobilesky.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;

import environment.EnvironmentStatusRepository;
import environment.BravoTecManager;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment;
import com.zennetec.mobilesky.push.NotificationData;
import com.zennetec.mobilesky.ui.analytics.AnalyticsPresenter;
import com.zennetec.mobilesky.ui.dynamic_menu.core.CrossInstanceData;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.nowviews.lang.CustomLanguageBaseDaggerActivity;
import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.notifications.PushNotification;

import documents.templates.actions.PopupVisibilityTracker;

import app.notifications.NotificationAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.resources2.OfflineModeManager;
import app.resources2.ViewIds;
import app.resources2.ResourceIds;

import app.model.ThemeColors;

import app.auth.tokenaccess.TokenAccessHandler;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PushNotificationLaunchRedirectionActivity extends CustomLanguageBaseDaggerActivity implements TokenAccessHandler.IntentProvider {

    @Inject
    NotificationManagerCompat notificationManager;

    @Inject
    RestClient userSession;

    @Inject
    Provider<NotificationAnalyticsTracker> notificationPresenterProvider;

    @Inject
    AnalyticsPresenter analyticsTracker;

    @Inject
    PinLockManager pinManager;

    @Inject
    protected OfflineModeManager offlineModeManager;

    @Inject
    LiveData<ThemeColors> themeColorsLiveData;

    @Inject
    EnvironmentStatusRepository environmentStatusRepository;

    @Inject
    BravoTecManager ztaChecker;

    @Inject
    PopupVisibilityTracker popupVisibilityTracker;

    @Inject
    TokenAccessHandler ztaPushHandler;

    /**
     * Holds the banner-check subscription; clearing it in onDestroy disposes it, so its callbacks
     * cannot route after the activity is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Resolves the environment from the notification's instance hash and hands LaunchActivity a
     * Notification reason carrying it and the notification's intent stack. When no environment
     * matches, nothing is launched, but the activity still finishes.
     */
    private void switchInstanceAndLaunch(PushNotification pushNotification, ProgressView progressBar) {
        progressBar.setVisibility(View.GONE);
        EnvironmentModel environmentModel = environmentStatusRepository.findEnvironmentByHash(pushNotification.getInstanceId());

        if (environmentModel != null) {
            LaunchActivity.launch(this,
                    new BravoTecReason.Notification(
                            environmentModel,
                            true,
                            buildIntentList(
                                    this,
                                    pushNotification,
                                    true,
                                    isChatNotification(),
                                    getNotificationData(),
                                    userSession
                            )
                    )
            );
        }

        finish();
    }

    private void launchTabs() {
        // reduce keeps the last element, so the host of the most recent popup state wins, falling
        // back to TabsActivity when there are none; for states [A, B] the intent targets B's host.
        Class<?> tabs = popupVisibilityTracker.getStates().stream()
                .reduce((first, second) -> second)
                .map(PopupVisibilityTracker.PopupVisibilityState::getHost)
                .orElse(TabsActivity.class);
        Intent tabIntent = new Intent(this, tabs);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the host and drops activities
        // above it, rather than stacking a new copy.
        tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        tabIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        tabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(tabIntent);
    }

    private void launchCrossInstanceTabs(PushNotification pushNotification) {
        // Built with session initialisation on, then wrapped with the instance name into
        // cross-instance data so TabsActivity can carry the stack across the instance switch.
        List<Intent> intents = buildIntentList(
                this,
                pushNotification,
                true,
                isChatNotification(),
                getNotificationData(),
                userSession
        );

        String instanceName = getInstanceName(pushNotification.getInstanceId());
        Intent switchProfilesIntent = TabsActivity.createCrossInstanceIntent(this, new CrossInstanceData.PushNotificationData(instanceName, pushNotification, intents), Boolean.FALSE);
        // Clears the current task, so the cross-instance tabs replace whatever this task held.
        switchProfilesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(switchProfilesIntent);
        finish();
    }

    /**
     * Despite the name, nothing is posted here: it records the tap with the SYSTEM_TRAY source,
     * plus a chat-launched event for chat notifications, and records nothing if the provider
     * yields null.
     */
    private void showSystemTrayNotification(PushNotification pushNotification) {
        NotificationAnalyticsTracker presenter = notificationPresenterProvider.get();

        if (presenter != null) {
            presenter.trackPushNotificationTap(pushNotification, NotificationAnalyticsTracker.TapSource.SYSTEM_TRAY);

            if (isChatNotification()) {
                presenter.trackVirtualAgentChatLaunched();
            }
        }
    }

    private void launchTabsIfReady() {
        // Returns early unless a popup is visible or waiting to be shown.
        if (!popupVisibilityTracker.hasVisiblePopups() && !popupVisibilityTracker.hasPopupsToShow()) {
            return;
        }

        launchTabs();
        // Replacing the extras with an empty bundle makes getPushNotification return null, so
        // onCreate finishes right after the tab host is started.
        Optional.ofNullable(getIntent())
                .ifPresent(intent -> intent.replaceExtras(new Bundle()));
    }

    /**
     * Always returns two intents, tabs first and destination second, so startActivities puts the
     * destination on top of the tabs. Chat notifications open ChatActivity from the channel and
     * conversation fields; all others open a SingleTabActivity routed to the notification's
     * destination.
     */
    public static List<Intent> buildIntentList(Context context, PushNotification pushNotification, boolean initializeSession, boolean isVirtualAgentNotification, NotificationData notificationData, RestClient sdkSessionManager) {
        List<Intent> intents = new ArrayList<>();
        intents.add(TabsActivity.createIntent(context));
        Intent pushNotificationIntent;
        if (isVirtualAgentNotification) {
            pushNotificationIntent = ChatActivity
                    .buildIntent(context,
                            notificationData.getMobileChannelId(),
                            notificationData.getMobileChannelType(),
                            notificationData.getConversationId(),
                            null);
        } else {
            pushNotificationIntent = SingleTabActivity.newIntent(context, InternalLinkRoutingFragment.createPushNotificationDestination(pushNotification), initializeSession);
            pushNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // CLEAR_TASK is added only when the session has no pending uploads, so an existing
            // task is not wiped while uploads are outstanding.
            if (!sdkSessionManager.hasPendingUploads()) {
                pushNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }
        intents.add(pushNotificationIntent);
        return intents;
    }

    public static Intent buildRedirectionIntent(Context context, PushNotification pushNotification, Redirection redirection) {
        Intent intent = new Intent(context, PushNotificationLaunchRedirectionActivity.class);
        intent.putExtra("key_push_notification_extra", pushNotification);
        intent.putExtra("key_redirection_extra", Parcels.wrap(redirection));
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent buildChatNotificationIntent(Context context, PushNotification pn, NotificationData data) {
        // Reuses the redirection intent with no redirection, then adds the chat flag and the data
        // that buildIntentList reads for the chat branch.
        Intent intent = buildRedirectionIntent(context, pn, null);
        intent.putExtra("key_is_VA__chat_notification", true);
        intent.putExtra("key_notification_data_extra", data);
        return intent;
    }

    private String getInstanceName(String instanceId) {
        EnvironmentModel environmentModel = environmentStatusRepository.findEnvironmentByHash(instanceId);
        if (environmentModel != null) {
            return environmentModel.getName();
        }
        // Falls back to an empty name when no environment matches the hash.
        return "";
    }

    private List<Intent> getIntentListForNotification(PushNotification pushNotification) {
        return buildIntentList(
                this,
                pushNotification,
                true,
                isChatNotification(),
                getNotificationData(),
                userSession
        );
    }

    private boolean isChatNotification() {
        Bundle extras = getIntent().getExtras();
        // False when the intent has no extras or lacks the flag.
        return extras != null && extras.getBoolean("key_is_VA__chat_notification", false);
    }

    private NotificationData getNotificationData() {
        Bundle extras = getIntent().getExtras();
        // Without any extras an empty NotificationData is returned; with extras but no data entry,
        // getParcelable yields null.
        if (extras == null) {
            return new NotificationData();
        }

        return extras.getParcelable("key_notification_data_extra");
    }

    private PushNotification getPushNotification() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return null;
        }
        return (PushNotification) extras.getParcelable("key_push_notification_extra");
    }

    private void routeNotification(PushNotification pushNotification, ProgressView progressBar) {
        // A mock environment goes to cross-instance tabs; any other goes through an instance
        // switch.
        if (userSession.isMockEnvironment()) {
            launchCrossInstanceTabs(pushNotification);
        } else {
            switchInstanceAndLaunch(pushNotification, progressBar);
        }
    }

    /**
     * Shows the progress view at 0 and starts the same stack whether the settings fetch succeeds
     * or fails, so a failed fetch only delays the launch. Session initialisation is off here,
     * unlike the instance-switch paths. When the tracker is null nothing is launched and the
     * activity is not finished.
     */
    private void launchWithAnalytics(PushNotification pushNotification, ProgressView progressBar) {
        if (analyticsTracker != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            analyticsTracker.fetchSettings(this, (settings) -> startIntents(
                    progressBar,
                    pushNotification,
                    buildIntentList(
                            PushNotificationLaunchRedirectionActivity.this,
                            pushNotification,
                            false,
                            isChatNotification(),
                            getNotificationData(),
                            userSession)),
                    (error) -> startIntents(
                            progressBar,
                            pushNotification,
                            buildIntentList(
                                    PushNotificationLaunchRedirectionActivity.this,
                                    pushNotification,
                                    false,
                                    isChatNotification(),
                                    getNotificationData(),
                                    userSession)));
        }
    }

    /**
     * Hides progress and records the tap before starting the whole stack in one call, then
     * finishes this activity.
     */
    private void startIntents(ProgressView progressBar, PushNotification pushNotification, List<Intent> intentList) {
        progressBar.setVisibility(View.GONE);
        showSystemTrayNotification(pushNotification);

        startActivities(intentList.toArray(new Intent[0]));
        finish();
    }

    /**
     * Mirrors routeByZtaState but returns intents instead of starting them. When BravoTec sync
     * succeeds and the instance is accessible, a current instance gets the notification stack, and
     * a non-current one gets a single cross-instance tabs intent built with true. When sync fails,
     * a current instance in a mock environment gets the notification stack. Every other case,
     * including an inaccessible instance, returns null, and a missing notification also finishes
     * the activity.
     */
    @Override
    public List<Intent> getIntents() {
        Timber.i("#ZTA - getIntentListForZTAAppRefresh");
        PushNotification pushNotification = getPushNotification();
        if (pushNotification == null) {
            Timber.i("#ZTA - getIntentListForZTAAppRefresh pushNotification is null");
            finish();
            return null;
        }

        if (ztaChecker.syncBravoTecState()) {
            if (environmentStatusRepository.isAccessibleByHash(pushNotification.getInstanceId())) {
                Timber.i("#ZTA - getIntentListForZTAAppRefresh loggedIn");
                if (environmentStatusRepository.isCurrentByHash(pushNotification.getInstanceId())) {
                    return getIntentListForNotification(pushNotification);
                } else {
                    Timber.i("#ZTA - getIntentListForZTAAppRefresh nonActive loggedIn");
                    List<Intent> intents = buildIntentList(
                            this,
                            pushNotification,
                            true,
                            isChatNotification(),
                            getNotificationData(),
                            userSession
                    );

                    String instanceName = getInstanceName(pushNotification.getInstanceId());
                    Intent intent = TabsActivity.createCrossInstanceIntent(this, new CrossInstanceData.PushNotificationData(instanceName, pushNotification, intents), true);
                    List<Intent> finalIntent = new ArrayList<>();
                    finalIntent.add(intent);
                    return finalIntent;
                }
            }
        } else if (environmentStatusRepository.isCurrentByHash(pushNotification.getInstanceId()) && userSession.isMockEnvironment()) {
            return getIntentListForNotification(pushNotification);
        }
        Timber.i("#ZTA - getIntentListForZTAAppRefresh returning null");
        return null;
    }

    void checkZtaHandling(PushNotification pushNotification, ProgressView progressBar) {
        // The banner query runs on the io scheduler and its result is handled on the main thread,
        // where starting activities and finishing are done.
        Disposable isHandled = ztaPushHandler.shouldShowBanner(userSession.getEnvironment())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shouldShowBanner -> {
                    if (!shouldShowBanner) {
                        Timber.i("#ZTA - checkIfZTAHandlingPushOrNot isHandled %s", Boolean.FALSE);
                        // No banner means this activity routes the notification itself.
                        routeByZtaState(pushNotification, progressBar);
                    } else {
                        Timber.i("#ZTA - checkIfZTAHandlingPushOrNot isHandled");
                        // When the banner is shown, this activity finishes without launching
                        // anything.
                        finish();
                    }
                }, error -> {
                    // A failed check falls back to normal routing rather than leaving the activity
                    // open.
                    routeByZtaState(pushNotification, progressBar);
                });
        disposables.add(isHandled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before anything else so the handler can call getIntents on this activity.
        ztaPushHandler.attachListener(this);

        setContentView(ResourceIds.pushRedirectionLayout);
        ProgressView progressBar = findViewById(ViewIds.progressView);
        progressBar.applyTheme(themeColorsLiveData.getValue());

        // PIN prompting is switched off before any popup or notification launch starts from here.
        pinManager.setPromptingActive(false);
        launchTabsIfReady();
        PushNotification pushNotification = getPushNotification();
        if (pushNotification == null) {
            finish();
            return;
        }
        // Removes the tray notification whose tag is the request id and whose id is 0.
        notificationManager.cancel(pushNotification.getMobileRequestId(), 0);
        checkZtaHandling(pushNotification, progressBar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; resets the handler, and clearing the disposables stops a
        // pending banner check from routing.
        ztaPushHandler.reset();
        disposables.clear();
    }

    /**
     * Synced and accessible and current gives launchWithAnalytics; synced but inaccessible or not
     * current gives routeNotification. Not synced, but current in a mock environment, gives
     * launchWithAnalytics; any other case switches instance through LaunchActivity.
     */
    void routeByZtaState(PushNotification pushNotification, ProgressView progressBar) {
        if (ztaChecker.syncBravoTecState()) {
            if (environmentStatusRepository.isAccessibleByHash(pushNotification.getInstanceId())) {
                if (environmentStatusRepository.isCurrentByHash(pushNotification.getInstanceId())) {
                    launchWithAnalytics(pushNotification, progressBar);
                } else {
                    routeNotification(pushNotification, progressBar);
                }
            } else {
                routeNotification(pushNotification, progressBar);
            }
        } else if (environmentStatusRepository.isCurrentByHash(pushNotification.getInstanceId()) && userSession.isMockEnvironment()) {
            launchWithAnalytics(pushNotification, progressBar);
        } else {
            switchInstanceAndLaunch(pushNotification, progressBar);
        }
    }
}
