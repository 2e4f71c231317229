/*
 * A completion callback that holds a session update broadcast and its lifecycle manager.
 */
package com.zennetec.analytics.internal.layers.lifecycle.session;

import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionUpdateBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.Completion;

final class SessionDispatchTask extends Completion {
    final SessionLifecycleManager host;
    final SessionUpdateBroadcast broadcast;


    SessionDispatchTask(
            final SessionLifecycleManager host,
            final SessionUpdateBroadcast broadcast) {
        this.host = host;
        this.broadcast = broadcast;
    }

    @Override
    public void onComplete() {
        // Completion of this task cancels the stored broadcast, so the broadcast ends when the
        // task finishes.
        broadcast.cancel();
    }
}
