package com.zennetec.analytics.internal.layers.detection.anr;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionLoadBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionInfoBroadcast;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.SafeTask;
import com.zennetec.analytics.internal.utils.Waiter;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

/**
 * Detects a blocked main thread (ANR) while the session is in the foreground.
 * When the main thread has not ticked for longer than the session's threshold on two
 * consecutive checks, a load broadcast is posted.
 */
public final class AnrDetector extends BaseDetectionLayer {

	static final long timeoutMs = NetworkConfig.getInstance().getBatchSize();
	private static final int SLACK_MS = 100;
	Handler handler;
	Session session;
	Waiter checkTimer, pollTimer;
	int threshold;

	@SuppressWarnings("FieldCanBeLocal")
	private SafeTask reportTask = new AnrPollTask(this);
	private boolean pending;

	public AnrDetector(EventBus broadcaster, Handler handler) {
		super(broadcaster);
		this.handler = handler;
		this.checkTimer = HandlerUtils.wrapRunnable(this::checkForAnr, handler, true);
		this.pollTimer = HandlerUtils.wrapRunnable(this::pollForBlock, handler, true);
	}

	private void checkForAnr() {
		if(session == null || !session.isForeground()) {
			return;
		}
		long elapsedTime = session.getElapsedTime();
		final int threshold = this.threshold;
		long remainingTime = threshold - elapsedTime;
		// the session has not run for the threshold yet, check again once it has
		if (remainingTime > 0) {

			checkTimer.awaitUntil(remainingTime);
			return;
		}

		// time since the main thread last ticked
		final long [] tick = { HandlerUtils.getLastTick() };
		final long now = Clock.now();
		final long elapsed = now - tick[0];

		if (elapsed < threshold - SLACK_MS) { //allow 100ms slack for delays here
			pending = false;
			// set up for next check
			long remaining = threshold - elapsed;
			remaining -= SLACK_MS;
			checkTimer.awaitUntil(remaining);
			return;
		}

		// first time the main thread looks blocked: check once more shortly
		if (!pending) {
			pending = true;
			HandlerUtils.replaceAndPostNow( reportTask);
			checkTimer.awaitUntil(SLACK_MS);
		} else { // still blocked on the second check
			pending = false;
			HandlerUtils.removeFromMain(reportTask);
			Session session = this.session;

			DetectionLoadBroadcast broadcast = new DetectionLoadBroadcast(
				tick[0],
				null,
				threshold,
				session);
			postBroadcast(broadcast);

			// measure when the block ends and report again with that end time
			HandlerUtils.postToMain(new AnrCheckTask(this, tick[0], session));
		}
	}

	private void pollForBlock() {
		long elapsedTime = System.currentTimeMillis() - HandlerUtils.getLastTick();
		if (elapsedTime > timeoutMs) {
			HandlerUtils.replaceAndPostNow(reportTask);
			pollTimer.awaitUntil(timeoutMs);
			return;
		}
		long delay = timeoutMs - elapsedTime;
		pollTimer.awaitUntil(delay);
	}

	@Override protected void onStart() {
		subscribeOnHandler(
			SessionInfoBroadcast.class,
			new AnrSessionListener(this),
			handler);
	}

	@Override protected void onStop() {
		checkTimer.release();
	}
}
