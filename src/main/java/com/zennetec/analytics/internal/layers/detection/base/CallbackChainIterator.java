package com.zennetec.analytics.internal.layers.detection.base;

import com.zennetec.analytics.constants.Constants;
import android.view.Window;

import com.zennetec.analytics.internal.layers.network.configs.NetworkSettings;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.ElapsedTimer;
import com.zennetec.analytics.internal.utils.ViewReflection;
import com.zennetec.analytics.internal.utils.WrappedWindowCallback;

import java.util.Iterator;

/**
 * An iterator that iterates over the callback chain for a particular window.
 */
public final class CallbackChainIterator implements Iterator<Window.Callback> {

	/**
	 * Guards against iterating for too long
	 */
	private ElapsedTimer recursionGuard = new ElapsedTimer();

	/**
	 * Set to true if for any reason we were not able to resolve the
	 * the root callback.
	 */
	private boolean aborted = false;

	/**
	 * The next callback to be returned
	 */
	private Window.Callback nextCallback = null;

	/**
	 * Set to true if this iterator has a next value
	 * Null state means not calculated and will
	 * force calculation on the next invocation
	 */
	private Boolean hasNextValue = null;

	/**
	 * The root callback for iterating over
	 */
	private final Window.Callback root;

	/**
	 * The maximum recursion depth
	 */
	private final int maxDepth;

	/**
	 * Current callback
	 */
	private Window.Callback current;

	/**
	 * Creates a CallbackChainIterator
	 * @param root The chain will be walked starting from this callback
	 */
	public CallbackChainIterator(final Window.Callback root) {
		this.root = root;
		maxDepth = NetworkSettings.batchSize.getValue();
	}

	/**
	 * Unwraps one level in the callback chain
	 */
	public static Window.Callback unwrap(final Window.Callback cb) {
		if (cb == null) {
			return null;
		}
		else if (cb instanceof WrappedWindowCallback) {
			return ((WrappedWindowCallback) cb).getCallback();
		}
		else {
			try {
				final var callback =  ViewReflection.getWrappedCallback(cb);
				if (callback != null) {
					return callback;
				}
			} catch (Throwable ignored) {}
		}

		return null;
	}

	@Override
	public Window.Callback next () {
		current = nextCallback;
		return current;
	}

	@Override
	public boolean hasNext () {
		if (recursionGuard.hasElapsed(maxDepth)) {
			aborted = true;
			AnalyticsLogger.logError(new RuntimeException(), Constants.decodeString(""));
			return false;
		}
		if (hasNextValue == null && nextCallback == null) {
			nextCallback = root;
		}
		else {
			current = nextCallback;
			nextCallback = unwrap(nextCallback);
		}
		hasNextValue = nextCallback != null;
		return hasNextValue;
	}

	/**
	 * Gets the current callback
	 */
	public Window.Callback getCurrent () {
		return current;
	}

	/**
	 * Returns true if this iterator did not have enough iterations
	 * to resolve the root callback. If that is the case unwrapping
	 * will not be possible and only observation should take place.
	 */
	public boolean isAborted () {
		return aborted;
	}
}
