package com.zennetec.sdk.auth;

import com.zennetec.sdk.ChatSession;
import app.access.AccessState;
import io.reactivex.rxjava3.core.Completable;

/**
 * Callbacks around switching the active ChatSession: a start, then either switched or failed,
 * plus access changes.
 */
public interface BravoTecListener {
    void onBravoTecStart(ChatSession targetInstance, BravoTecReason reason);

    void onInstanceSwitched(ChatSession targetInstance);

    void onAccessChanged(ChatSession targetInstance, AccessState accessState, or.b msg);

    /**
     * Lets the listener return work that must run before the switch goes ahead.
     */
    Completable prepareBravoTec(ChatSession targetInstance, BravoTecReason reason);

    void onBravoTecFailed(ChatSession targetInstance, BravoTecReason reason);
}
