package com.zennetec.analytics.internal.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Safe task that performs the given action; the binder it was created for is kept alongside it.
 */
@SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
final class SafeTaskCallback extends SafeTask {

    @Nullable
    final ListenerBinder target;

    @Nullable
    final Action action;

    SafeTaskCallback(@NonNull ListenerBinder target, @NonNull Action action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void execute() {
        action.perform();
    }
}
