/*
 * Schedules a task on an Android Handler and keeps at most one post outstanding, optionally
 * capping how long after the first request it may run. postDelayed arms it, cancel removes the
 * post, and await waits for the handler to go idle.
 */
package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import java.util.concurrent.TimeoutException;

final class DelayedRunnable {

	protected Runnable task;

	boolean pending;
	long startTimeMillis;

	private final Runnable runnable;
	private Handler handler;
	private Long maxDelay = null;

	public DelayedRunnable(Runnable task, Handler handler) {
		this.task = task;
		this.handler = handler;
		// Main-looper handlers get RunAndResetTask; on any other handler, runTask runs the task
		// and then clears startTimeMillis and pending.
		if (HandlerUtils.isMainLooper(handler)) {
			runnable = new RunAndResetTask(this);
		} else {
			runnable = () -> runTask();
		}
	}

	private void runTask() {
		task.run();
		startTimeMillis = 0;
		pending = false;
	}

	public boolean isPending() {
		if (pending) {
			// Reposting with zero delay (still capped by maxDelay) makes the pending run fire as
			// soon as the handler allows.
			postDelayed(0);
		}
		return pending;
	}

	public void await() throws InterruptedException, TimeoutException {
		HandlerUtils.waitForIdle(handler);
	}

	public void setTask(Runnable task) {
		this.task = task;
	}

	public void setMaxDelay(long maxDelay) {
		this.maxDelay = maxDelay;
	}

	public void postDelayed(long delayMs) {
		if (startTimeMillis == 0) {
			startTimeMillis = System.currentTimeMillis();
		}
		HandlerUtils.removeCallbacksSafely(handler, runnable);
		long delay;
		if (maxDelay != null) {
			// The remaining budget is measured from the first post since the last run. With
			// maxDelay 1000, a first post at t=0 and a repost at t=800 asking for 500 ms, the
			// delay is min(200, 500) = 200.
			delay = maxDelay - (System.currentTimeMillis() - startTimeMillis);
			delay = Math.min(delay, delayMs);
		} else {
			delay = delayMs;
		}
		pending = true;
		HandlerUtils.postDelayedSafely(handler, runnable, delay);
	}

	public void cancel() {
		HandlerUtils.removeCallbacksSafely(handler, runnable);
	}
}
