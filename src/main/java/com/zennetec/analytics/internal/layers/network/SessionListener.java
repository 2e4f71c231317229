/*
 * Mirrors the current session into UploadManager.session. Each SessionInfoBroadcast stores its
 * session, and cancellation clears the field so UploadTask sends a null session id.
 */
package com.zennetec.analytics.internal.layers.network;

import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionInfoBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.CancelableSubscriber;

final class SessionListener implements CancelableSubscriber<SessionInfoBroadcast> {
    final UploadManager manager;

    SessionListener(UploadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancelled(SessionInfoBroadcast event) {
        // With null here, UploadTask.run falls back to a null session id.
        manager.session = null;
    }

    @Override
    public void onEvent(SessionInfoBroadcast event) throws Exception {
        manager.session = event.getSession();
    }
}
