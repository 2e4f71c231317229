package com.zennetec.analytics.internal.layers.detection.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Describes a component host - usually an activity that is the host
 * for some UI related component.
 */
public interface ComponentHost {

	/**
	 * Retrieves the current fragment
	 */
	Fragment getFragment ();

	/**
	 * Registers the given activity lifecycle listener
	 *
	 * @param listener The listener to register
	 */
	void registerListener(final ActivityLifecycleListener listener);

	/**
	 * Un-registers the given activity lifecycle listener
	 *
	 * @param listener The listener to unregister
	 */
	void unregisterListener(final ActivityLifecycleListener listener);

	/**
	 * Retrieves the host activity
	 */
	 Activity getHostActivity();

	/**
	 * Retrieves the activity for this host
	 */
	Activity getActivity();
}
