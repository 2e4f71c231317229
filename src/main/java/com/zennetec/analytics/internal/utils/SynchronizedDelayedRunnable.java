/*
 * Same as DelayedRunnableWrapper, except that awaitUntil and release hold the delegate's monitor,
 * so a post and a cancel from different threads cannot interleave.
 */
package com.zennetec.analytics.internal.utils;

import android.os.Handler;

final class SynchronizedDelayedRunnable extends DelayedRunnableWrapper {

	public SynchronizedDelayedRunnable(Runnable task, Handler handler) {
		super(task, handler);
	}

	@Override
	public void awaitUntil(long untilElapsedRealtime) {
		synchronized (delegate) {
			super.awaitUntil(untilElapsedRealtime);
		}
	}

	@Override
	public void release() {
		synchronized (delegate) {
			super.release();
		}
	}
}
