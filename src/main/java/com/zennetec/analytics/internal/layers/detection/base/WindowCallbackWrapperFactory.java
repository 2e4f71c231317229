package com.zennetec.analytics.internal.layers.detection.base;

import android.view.Window;

import com.zennetec.analytics.internal.utils.WrappedWindowCallback;

/**
 * An interface for constructing a window callback wrapper.
 */
public interface WindowCallbackWrapperFactory {

	/**
	 * Invoked when windowCallback needs to be wrapped
	 * @param window Window For which the callback needs to be wrapped
	 * @param previous Previous callback for the window
	 * @return Returns a wrapped callback
	 */
	WrappedWindowCallback wrapWindowCallback(final Window window, final Window.Callback previous);
}
