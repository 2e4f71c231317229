/*
 * Reacts to chat session callbacks by managing push registration and visible notifications. When a
 * session is injected, it registers the device token. When a BravoTec step is requested for a
 * reason outside a fixed set, it returns a Completable that deregisters the device. When the step
 * completes, it clears stored push data or dismisses notifications, depending on the reason. The
 * token Single, offline state and push settings are shared by these paths.
 */
package app.notifications;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import app.push2.PushRegistrationManager;
import app.resources2.OfflineModeManager;

import environment.BravoTecManager;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.SessionCallbacks;
import com.zennetec.sdk.auth.BravoTecReason;

import io.reactivex.rxjava3.core.Single;

import logging.RxErrorLogger;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PushBravoTecListener implements SessionCallbacks {

  private final Single<String> tokenStream;
  private final PushNotificationsRepository registrationRepository;
  private final OfflineModeManager offlineState;
  private final EnvironmentRepository tagResolver;
  private final NotificationManager notificationManager;
  private final BravoTecManager pushSettings;

  @javax.inject.Inject
  PushBravoTecListener(PushNotificationsRepository registrationRepository, Single<String> tokenStream,
                             OfflineModeManager offlineState, EnvironmentRepository tagResolver, NotificationManager notificationManager, BravoTecManager pushSettings) {
    this.registrationRepository = registrationRepository;
    this.tokenStream = tokenStream;
    this.offlineState = offlineState;
    this.tagResolver = tagResolver;
    this.notificationManager = notificationManager;
    this.pushSettings = pushSettings;
  }

  @Override
  public void injectInto(ChatSession session) {
    // Registration is skipped when the app is offline or the session has no
    // PushRegistrationManager.
    this.registerPush(session.getPushRegistrationManager());
  }

  @Override
  public void onSessionCleared() {}

  @SuppressLint("CheckResult")
  @Override
  public void setVerbose(boolean verbose) { }

  @Override
  public void onSessionStarted(ChatSession session) {
  }

  @Override
  public Completable onBravoTecRequested (ChatSession session, BravoTecReason reason) {
    // These five reasons leave push registration untouched and complete at once. Every other
    // reason, Logout included, goes on to deregistration.
    if (reason instanceof BravoTecReason.Impersonation ||
            reason instanceof BravoTecReason.InstanceSelected ||
            reason instanceof BravoTecReason.Notification ||
            reason instanceof BravoTecReason.DeepLink ||
            reason instanceof BravoTecReason.AppRefresh ) {
      return Completable.complete();
    }
    // A non-null current user in the impersonation view model sets the verbose flag passed to
    // deregistration.
    boolean isVerbose = session.getImpersonationViewModel().getCurrentUser() != null;
    return deregisterPush(session.getPushRegistrationManager(), isVerbose);
  }

  @Override
  public void onBravoTecCompleted(ChatSession session, BravoTecReason reason) {
    // Stored push data is cleared after an active-instance logout or a notification-driven step,
    // while a Logout instead dismisses notifications.
    if (reason instanceof BravoTecReason.ActiveInstanceLogout ||
      reason instanceof BravoTecReason.Notification) {
      registrationRepository.clearAll();
    }
    if (reason instanceof BravoTecReason.Logout) {
      cancelNotifications(session);
    }
  }

  // dismisses the visible notifications of the session's environment,
  // or all visible notifications when that setting is off
  private void cancelNotifications(ChatSession session) {
    // With the sync setting off, every notification of the app is dismissed, whatever its
    // environment.
    if(!pushSettings.syncBravoTecState()) {
      notificationManager.cancelAll();
      return;
    }
    StatusBarNotification[] notifications =
            notificationManager.getActiveNotifications();
    if (notifications.length == 0) {
      return;
    }
    // If the session's instance URL has no environment label, nothing is dismissed.
    String tag = tagResolver.getEnvironmentLabel(session.getInstanceUrl());
    if (tag == null) {
      return;
    }
    for (StatusBarNotification n : notifications) {
      String notificationTag = n.getTag();
      if (notificationTag == null) {
        continue;
      }
      // This is a substring match, so any tag that contains the label is cancelled, not only an
      // exact match. The tag and id together identify each notification.
      if (notificationTag.contains(tag)) {
        notificationManager.cancel(notificationTag, n.getId());
      }
    }
  }

  @SuppressLint("CheckResult")
  private Completable deregisterPush(PushRegistrationManager registrationManager, boolean isVerbose) {
    if (registrationManager != null) {
      // subscribeOn moves subscription work to the io scheduler. Success and errors are logged as
      // side effects, and an error still reaches whoever subscribes.
      return registrationManager.deregisterDevice(tokenStream, isVerbose)
        .doOnComplete(() -> Timber.d("Push notifications de-registered"))
        .doOnError(RxErrorLogger::log)
        .subscribeOn(Schedulers.io());
    } else {
      // Completing instead of failing lets the BravoTec step carry on when there is no
      // registration manager.
      Timber.e("No PushRegistrationmanager which probably means no environment available!");
      return Completable.complete();
    }
  }

  @SuppressLint("CheckResult")
  private void registerPush(PushRegistrationManager registrationManager) {
    if (!offlineState.isOffline() && registrationManager != null) {
      // The subscription is not kept and errors are only logged. No scheduler is set, so the work
      // runs on whatever threads the token Single and registerDevice use.
      tokenStream
        .flatMapCompletable(token -> registrationManager.registerDevice(token))
        .subscribe(
        () -> Timber.d("Push notifications registered"),
        e -> Timber.e(e, "Error registering push notifications")
      );
    }
  }

}
