package com.zennetec.sdk;

import android.content.Context;
import android.net.Uri;

import com.zennetec.sdk.auth.BravoTecListener;
import com.zennetec.sdk.auth.BravoTecReason;

import java.util.List;

/**
 * SessionCallbacks
 * Interface providing no-op defaults for SDK session callbacks.
 */
public interface SessionCallbacks extends
    BravoTecListener,
    DebugToggle,
    UriHandler,
    AttachmentLauncher,
    ChatSessionInjector,
    SessionEventListener {

  /**
   * Every method here has an empty or constant default, so an implementer only overrides the
   * callbacks it needs.
   */
  @Override
  default void onSessionCleared() {

  }

  @Override
  default void setVerbose(boolean enabled) {
  }

  @Override
  default void onInstanceSwitched(ChatSession newSession,
                                  BravoTecReason reason) {
  }

  /**
   * Default false means the SDK handles no URI itself.
   */
  @Override
  default boolean canHandle(Uri uri, Context context) {
    return false;
  }

  default lx.b createSwitchInfo(ChatSession chatSession,
                                BravoTecReason reason) {
    // By default returns lx.b.o() and adds no switch-specific work.
    return lx.b.o();
  }

  @Override
  default void onSessionStarted(ChatSession session) {

  }

  @Override
  default boolean openLocalAttachments(Context context,
                                       List<String> filePaths,
                                       int defaultPosition) {
    // Returns false to signal that the attachments were not opened.
    return false;
  }

  @Override
  default void onAttachmentsSynced(ChatSession session,
                                   app.access.AccessState accessState,
                                   or.SyncResult syncResults) {
  }

  @Override
  default void injectInto(ChatSession session) {
  }

  @Override
  default lx.b onBravoTecRequested(ChatSession currentSession,
                                         BravoTecReason reason) {
    // By default does nothing before a switch beyond returning lx.b.o().
    return lx.b.o();
  }

  @Override
  default void onBravoTecCompleted(ChatSession oldSession,
                                         BravoTecReason reason) {
    // Default implementation - no-op
  }
}
