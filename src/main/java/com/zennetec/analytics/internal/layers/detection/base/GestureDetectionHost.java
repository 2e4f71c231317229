package com.zennetec.analytics.internal.layers.detection.base;

import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A class that provides the low-level touch dispatching
 * infrastructure that will eventually find its way into
 * a detection layer that needs to observe touches
 */
public interface GestureDetectionHost {

	/**
	 * Unwraps the given callback completely, stopping when the chain is too long.
	 * Returns null if the chain could not be resolved.
	 */
	@Nullable
	static Window.Callback unwrapCallback(final Window.Callback callback) {

		final var iter = new CallbackChainIterator(callback);

		while (iter.hasNext()) {
			iter.next();
		}

		return iter.isAborted() ? null : iter.getCurrent();
	}
	@NonNull View getView();

	void addListener(DetectionLayer layer);

	void removeListener(DetectionLayer layer);

	void dispatchTouch(MotionEvent event, final View view, long timestamp);
}
