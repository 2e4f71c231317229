package com.zennetec.analytics.internal.layers.detection.base;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Joins a {@link WindowEventDispatcher} to the activities of its host: each resumed activity gets
 * its window callback wrapped (once: the dispatcher does not wrap a wrapped chain again) and its
 * window manager's views followed.
 */
final class LayerInitializer extends ActivityLifecycleListener {

	private final WindowEventDispatcher dispatcher;

	LayerInitializer(WindowEventDispatcher dispatcher, ComponentHost host) {
		super(host);
		this.dispatcher = dispatcher;
	}

	void init() {
		register();
	}

	@Override
	public void onActivityResumed(@NonNull Activity activity) {
		dispatcher.attachActivityListeners(activity);
		dispatcher.trackActivity(activity);
	}
}
