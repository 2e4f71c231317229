package com.zennetec.analytics.internal.layers.lifecycle.session;

import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionUpdateBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.Completion;

final class SessionDispatchTask extends Completion {
    final SessionLifecycleManager host;
    final SessionUpdateBroadcast listener;


    SessionDispatchTask(
            final SessionLifecycleManager host,
            final SessionUpdateBroadcast listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        listener.cancel();
    }
}
