package com.zennetec.analytics.internal.layers.detection.anr;

import com.zennetec.analytics.internal.utils.SafeTask;

/**
 * Empty task that the detector posts and removes while it checks whether the main thread is blocked.
 */
@SuppressWarnings("ALL")
final class AnrPollTask extends SafeTask {

	final AnrDetector detector;

	AnrPollTask(AnrDetector detector) {
		this.detector = detector;
	}

	@Override
	public void execute() {

	}
}
