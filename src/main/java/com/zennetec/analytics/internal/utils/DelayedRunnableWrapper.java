/*
 * Adapts DelayedRunnable to the Waiter interface. awaitMillis only sets the maximum delay, and
 * awaitUntil posts using its argument as the delay in milliseconds. release cancels the post,
 * isReleased reports the pending flag and may repost, and await blocks until the handler is idle.
 */
package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import java.util.concurrent.TimeoutException;

class DelayedRunnableWrapper implements Waiter {

	protected DelayedRunnable delegate;

	public DelayedRunnableWrapper(Runnable task, Handler handler) {
		this.delegate = new DelayedRunnable(task, handler);
	}

	@Override
	public boolean isReleased() {
		return delegate.isPending();
	}

	@Override
	public void await() throws InterruptedException, TimeoutException {
		delegate.await();
	}

	@Override
	public void awaitMillis(long ms) {
		delegate.setMaxDelay(ms);
	}

	@Override
	public void awaitUntil(long untilElapsedRealtime) {
		delegate.postDelayed(untilElapsedRealtime);
	}

	@Override
	public void release() {
		delegate.cancel();
	}

}
