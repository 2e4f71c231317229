/*
 * Reacts to session broadcasts for the ANR detector. It stores the latest session, releases both
 * timers when there is no session or it is in the background, and otherwise re-arms them.
 */
package com.zennetec.analytics.internal.layers.detection.anr;

import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionInfoBroadcast;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.broadcasts.CancelableSubscriber;

final class AnrSessionListener implements CancelableSubscriber<SessionInfoBroadcast> {

	final AnrDetector detector;

	AnrSessionListener(AnrDetector detector) {
		this.detector = detector;
	}

	@Override public void onCancelled(SessionInfoBroadcast event) {
		detector.checkTimer.release();
	}

	@Override public void onEvent(SessionInfoBroadcast event) throws Exception {
		detector.session = event.getSession();
		if(detector.session == null || !detector.session.isForeground()) {
			detector.checkTimer.release();
			detector.pollTimer.release();
		}
		else {
			detector.threshold = detector.session.getNetworkConfig().getRetryCount();
			long elapsed = Clock.now() - HandlerUtils.getLastTick();
			// Subtracts the time since the last tick and 100 ms of slack, with a floor of 0.
			// Threshold 5000 with the tick 1200 ms ago gives 3700; a tick 6000 ms ago gives 0, so
			// the check runs at once.
			long delay = Math.max(0, detector.threshold - elapsed - 100L);
			detector.checkTimer.awaitUntil(delay);
			detector.pollTimer.awaitUntil(AnrDetector.timeoutMs);
		}
	}

}
