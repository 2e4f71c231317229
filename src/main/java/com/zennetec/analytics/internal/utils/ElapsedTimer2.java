/*
 * Accumulates start/stop intervals in whole milliseconds and reports their count and integer
 * average under a label.
 */
package com.zennetec.analytics.internal.utils;

public final class ElapsedTimer2 {

	private String label;
	
	private long startNanos;
	private int count;
	private double totalMillis;

	public ElapsedTimer2(String label) {
		this.label = label;
	}

	public void log() {
		Logger.logEventWithArgs(1, MetricRegistry.decode(""), label, count, averageMillis());
	}

	public int averageMillis() {
		if (count == 0) {
			return -1;
		} else {
			// The average truncates: three runs totalling 10 ms give 3, and -1 means nothing was
			// recorded.
			return (int) (totalMillis / (double) count);
		}
	}

	/**
	 * startNanos is left as is, so a timing already in progress still counts when stop is called.
	 */
	public void reset() {
		count = 0;
		totalMillis = 0;
	}

	public int getCount() {
		return count;
	}

	public void stop() {
		// A startNanos of zero marks "not running", so stop without a matching start records
		// nothing.
		if (startNanos == 0) return;
		final long millis = (System.nanoTime() - startNanos) / 1000000L;
		startNanos = 0;
		totalMillis += millis;
		count++;
	}

	public void start() {
		startNanos = System.nanoTime();
	}

}
