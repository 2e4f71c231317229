package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.os.Bundle;

import com.zennetec.mobilesky.utils.ActionManager;

/**
 * Immutable pair of a write-back action and the bundle that travels with it.
 */
class PendingAction {
    private final ActionManager.WriteBackAction writeBackAction;
    private final Bundle bundle;

    /**
     * Holds a write back action together with the bundle that goes along with it.
     *
     * @param writeBackAction the write back action
     * @param bundle          the bundle to pass along with the action
     */
    PendingAction(
            ActionManager.WriteBackAction writeBackAction,
            Bundle bundle) {
        this.writeBackAction = writeBackAction;
        this.bundle = bundle;
    }

    public ActionManager.WriteBackAction getWriteBackAction() {
        return writeBackAction;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
