package com.zennetec.analytics.internal.utils;

final class RunAndResetTask extends SafeTask {
    final DelayedRunnable owner;

    RunAndResetTask(DelayedRunnable caller) {
        owner=caller;
    }

    @Override
    public void execute() {
        // Runs the owner's task, then clears its start time and pending flag
        owner.task.run();
        owner.startTimeMillis = 0;
        owner.pending = false;
    }
}
