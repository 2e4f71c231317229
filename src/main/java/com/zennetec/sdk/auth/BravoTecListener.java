package com.zennetec.sdk.auth;

import com.zennetec.sdk.SessionComponent;
import app.access.AccessState;
import io.reactivex.rxjava3.core.Completable;

/**
 * Callbacks around switching the active SessionComponent: a start, then either switched or failed,
 * plus access changes.
 */
public interface BravoTecListener {
    void onBravoTecStart(SessionComponent targetInstance, BravoTecReason reason);

    void onInstanceSwitched(SessionComponent targetInstance);

    void onAccessChanged(SessionComponent targetInstance, AccessState accessState, or.b msg);

    /**
     * Lets the listener return work that must run before the switch goes ahead.
     */
    Completable prepareBravoTec(SessionComponent targetInstance, BravoTecReason reason);

    void onBravoTecFailed(SessionComponent targetInstance, BravoTecReason reason);
}
