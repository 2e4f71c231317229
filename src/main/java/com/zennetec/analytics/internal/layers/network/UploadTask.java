package com.zennetec.analytics.internal.layers.network;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession;

/**
 * An upload task queued by the upload manager and run on its handler.
 */
final class UploadTask implements Runnable {
    final boolean forceSend;
    final UploadManager manager;
    final LifecycleSession request;

    UploadTask(UploadManager manager, LifecycleSession request, boolean forceSend) {
        this.manager = manager;
        this.request = request;
        this.forceSend = forceSend;
    }

    @Override
    public void run() {
        // Remove from queue
        manager.queue.remove(this);

        // Calculate the session ID
        String sessionID = manager.session != null && manager.session.isActive()
                ? manager.session.getId()
                : null;

        // Run the job
        manager.networker.upload(request, forceSend, sessionID);
    }
}
