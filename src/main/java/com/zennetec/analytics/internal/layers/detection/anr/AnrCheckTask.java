package com.zennetec.analytics.internal.layers.detection.anr;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionLoadBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.SafeTask;

/**
 * Records the time when it runs as the end of a detected block and reports the
 * ANR with that end time on the detector's handler.
 */
@SuppressWarnings("ALL")
final class AnrCheckTask extends SafeTask {

	final AnrDetector detector;
	final long startTime;
	final Session session;

	AnrCheckTask(AnrDetector detector, long startTime, Session session) {
		this.detector = detector;
		this.startTime = startTime;
		this.session = session;
	}

	private void reportAnr(final long startTime, final long end, final Session session) {
		DetectionLoadBroadcast broadcast = new DetectionLoadBroadcast( startTime, end, detector.threshold, session);
		detector.postBroadcast(broadcast);
		// restart the check for the next period
		detector.checkTimer.awaitUntil(detector.threshold);
	}

	@Override
	public void execute() {
		final long end = Clock.now();
		final Handler handler = detector.handler;
		HandlerUtils.postSafely(handler, () -> reportAnr(startTime, end, session));

	}
}
