package com.zennetec.analytics.internal.layers.detection.base;

public interface DetectionComponent {

	/**
	 * Register the component - start its listeners and subscriptions.
	 */
	void register();

	/**
	 * Unregister the component - stop any subscriptions, etc.
	 */
	void unregister();
}
