/*
 * Gathers the SDK's session callbacks with do-nothing defaults, so an implementer overrides only
 * the hooks it needs. Defaults that return a Completable return one that is already complete, so a
 * caller waiting on it goes on at once. Defaults that return a boolean return false. It also gives
 * empty or false defaults to setVerbose, canHandle and injectInto, which come from the three
 * interfaces it extends.
 */
package com.zennetec.sdk;

import android.content.Context;
import android.net.Uri;

import com.zennetec.sdk.auth.AuthUpdateReason;
import com.zennetec.sdk.auth.BravoTecReason;

import java.util.List;
import io.reactivex.rxjava3.core.Completable;

/**
 * SessionCallbacks
 * Interface providing no-op defaults for SDK session callbacks.
 */
public interface SessionCallbacks extends
    DebugToggle,
    UriHandler,
    ChatSessionInjector {

  default void onSessionCleared() {

  }

  @Override
  default void setVerbose(boolean enabled) {
  }

  default void onInstanceSwitched(ChatSession newSession,
                                  BravoTecReason reason) {
  }

  @Override
  default boolean canHandle(Uri uri, Context context) {
    // false tells the caller that this link is not handled here.
    return false;
  }

  default Completable createSwitchInfo(ChatSession chatSession,
                                BravoTecReason reason) {
    return Completable.complete();
  }

  default void onSessionStarted(ChatSession session) {

  }

  default boolean openLocalAttachments(Context context,
                                       List<String> filePaths,
                                       int defaultPosition) {
    // false tells the caller that this hook did not open the attachments.
    return false;
  }

  default void onAttachmentsSynced(ChatSession session,
                                   app.access.AccessState accessState,
                                   AuthUpdateReason reason) {
  }

  @Override
  default void injectInto(ChatSession session) {
  }

  default Completable onBravoTecRequested(ChatSession currentSession,
                                         BravoTecReason reason) {
    return Completable.complete();
  }

  default void onBravoTecCompleted(ChatSession oldSession,
                                         BravoTecReason reason) {
    // Default implementation - no-op
  }

  /** The offline download schedule (the agent's schedule) was loaded and the reminders rescheduled. */
  default void onScheduleInfoLoaded() {
  }
}
