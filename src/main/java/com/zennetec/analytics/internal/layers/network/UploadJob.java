package com.zennetec.analytics.internal.layers.network;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession;

import java.util.Objects;
import java.util.concurrent.Future;

public final class UploadJob {
    final Networker networker;
    private final LifecycleSession request;
    private final Future<?> future;

    /**
     * Submits the upload of the given request to the networker's executor.
     */
    public UploadJob(Networker networker, LifecycleSession request, String sessionID, boolean forceSend) {
        this.networker = networker;
        this.request = request;

        future = networker.executor.submit(() -> performUpload(sessionID, request, forceSend));
    }

    private void performUpload(String sessionId, LifecycleSession request, boolean forceSend) {
        networker.storeSession(sessionId, request.getStore());
        networker.finishUpload(forceSend, request);

        unregister();
    }

    private void unregister() {
        synchronized (networker) {
            networker.jobs.remove(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        UploadJob that = (UploadJob) o;

        return request.equals(that.request);
    }

    @Override
    public int hashCode() {
        return Objects.hash(request);
    }

    /**
     * Cancels the upload process for the given session(s). If processing has
     * already been started, processing might not be canceled.
     */
    public void cancel() {
        unregister();

        // Try to cancel the request running in the network thread
        future.cancel(true);
    }
}
