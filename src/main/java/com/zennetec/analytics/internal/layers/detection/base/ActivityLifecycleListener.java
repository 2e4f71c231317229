package com.zennetec.analytics.internal.layers.detection.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base class for implementing an {@link Application.ActivityLifecycleCallbacks} or
 * {@link FragmentManager.FragmentLifecycleCallbacks}. As a component, it registers itself
 * with its host on register and removes itself on unregister.
 */
public abstract class ActivityLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks
	implements Application.ActivityLifecycleCallbacks, DetectionComponent {

	/**
	 * The component host, used for registering and removing this component
	 */
	private ComponentHost host;

	/**
	 * Constructs an {@link ActivityLifecycleListener}.
	 *
	 * @param host The component host.
	 */
	protected ActivityLifecycleListener(ComponentHost host) {
		this.host = host;
	}

	/**
	 * Invoked when a fragment entered the hierarchy
	 */
	public void onFragmentEntered (FragmentManager parent, Fragment child) {

	}

	/**
	 * Invoked when a fragment exited the hierarchy
	 * @param parent The fragment manager
	 * @param child The child fragment
	 */
	public void onFragmentExited(FragmentManager parent, Fragment child) {

	}

	@Override
	public void unregister() {
		host.unregisterListener(this);
	}

	@Override public void onActivityCreated(
		@NonNull Activity activity, Bundle savedInstanceState) {}

	@Override public void onActivityDestroyed(@NonNull Activity activity) {}

	@Override public void onActivityPaused(@NonNull Activity activity) {}

	@Override
	public void onActivityPostCreated(
		@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

	@Override public void onActivityPostDestroyed(@NonNull Activity activity) {}

	@Override public void onActivityPostPaused(@NonNull Activity activity) {}

	@Override public void onActivityPostResumed(@NonNull Activity activity) {}

	@Override
	public void onActivityPostSaveInstanceState(
		@NonNull Activity activity, @NonNull Bundle outState) {}

	@Override public void onActivityPostStarted(@NonNull Activity activity) {}

	@Override public void onActivityPostStopped(@NonNull Activity activity) {}

	@Override
	public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

	@Override public void onActivityPreDestroyed(@NonNull Activity activity) {}

	@Override public void onActivityPrePaused(@NonNull Activity activity) {}

	@Override public void onActivityPreResumed(@NonNull Activity activity) {}

	@Override
	public void onActivityPreSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

	@Override public void onActivityPreStarted(@NonNull Activity activity) {}

	@Override public void onActivityPreStopped(@NonNull Activity activity) {}

	@Override public void onActivityResumed(@NonNull Activity activity) {}

	@Override
	public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle outState) {}

	@Override public void onActivityStarted(@NonNull Activity activity) {}

	@Override public void onActivityStopped(@NonNull Activity activity) {}

	@Override public void register() {
		host.registerListener(this);
	}
}
