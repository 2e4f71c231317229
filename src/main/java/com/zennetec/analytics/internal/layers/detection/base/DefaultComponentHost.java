/*
 * Keeps weak records of the host activity, the resumed activity and the resumed fragment, and
 * relays each Android activity and fragment lifecycle callback to the registered
 * ActivityLifecycleListener objects. Activity callbacks arrive because the constructor registers
 * this object with the Application. Fragment callbacks arrive through a FragmentLifecycleForwarder
 * built with this object as its FragmentLifecycleOwner; it is attached to each FragmentActivity's
 * support fragment manager on creation and detached on destruction. In every callback the record
 * is updated before the listeners run, so a listener that calls getActivity, getHostActivity or
 * getFragment sees the state after the event.
 */
package com.zennetec.analytics.internal.layers.detection.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zennetec.analytics.internal.utils.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application-wide {@link ComponentHost}: follows the activities of the application (the
 * resumed one, and the last one started as the host) and the fragments of each fragment activity,
 * and hands every activity and fragment event on to the registered listeners.
 */
public final class DefaultComponentHost implements ComponentHost, FragmentLifecycleOwner, Application.ActivityLifecycleCallbacks {

	/**
	 * Copy-on-write, so a listener may register or unregister during a callback: the loop in
	 * progress walks the list as it was when it started, and the change takes effect from the next
	 * event.
	 */
	private final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();
	private final FragmentLifecycleForwarder forwarder = new FragmentLifecycleForwarder(this);
	/**
	 * Weak references let a finished activity or fragment be collected, so each getter can return
	 * null even when no clearing callback has run.
	 */
	private WeakReference<Activity> hostActivity = new WeakReference<>(null);
	private WeakReference<Activity> resumedActivity = new WeakReference<>(null);
	private WeakReference<Fragment> fragment = new WeakReference<>(null);

	public DefaultComponentHost() {
		Application application = AppContextHolder.getApplication();
		if (application != null) {
			// Without an Application from AppContextHolder nothing is registered, so none of the
			// callbacks below run and all three records stay null.
			application.registerActivityLifecycleCallbacks(this);
		}
	}

	@Override
	public Fragment getFragment() {
		return fragment.get();
	}

	@Override
	public void registerListener(ActivityLifecycleListener listener) {
		listeners.add(listener);
	}

	@Override
	public void unregisterListener(ActivityLifecycleListener listener) {
		listeners.remove(listener);
	}

	@Override
	public Activity getHostActivity() {
		return hostActivity.get();
	}

	/** The resumed activity; null while none is in the foreground. */
	@Override
	public Activity getActivity() {
		return resumedActivity.get();
	}

	@Override
	public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
		// An activity becomes host as soon as it is created, and again on start and resume. For
		// example, with A shown, launching B makes B host at its onActivityCreated, and returning
		// to A makes A host again at A's onActivityStarted, before B is destroyed.
		hostActivity = new WeakReference<>(activity);
		// Registered with recursive set to true, so fragments in child fragment managers are
		// reported too. Only activities created after the constructor ran get the forwarder, so
		// fragments of an earlier activity are not reported.
		if (activity instanceof FragmentActivity) {
			((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(forwarder, true);
		}
		for (ActivityLifecycleListener listener : listeners) listener.onActivityCreated(activity, savedInstanceState);
	}

	@Override
	public void onActivityStarted(@NonNull Activity activity) {
		hostActivity = new WeakReference<>(activity);
		for (ActivityLifecycleListener listener : listeners) listener.onActivityStarted(activity);
	}

	@Override
	public void onActivityResumed(@NonNull Activity activity) {
		hostActivity = new WeakReference<>(activity);
		resumedActivity = new WeakReference<>(activity);
		for (ActivityLifecycleListener listener : listeners) listener.onActivityResumed(activity);
	}

	@Override
	public void onActivityPaused(@NonNull Activity activity) {
		// Cleared only when the paused activity is the recorded one, so a pause that arrives after
		// another activity has resumed leaves the newer record in place.
		if (resumedActivity.get() == activity) {
			resumedActivity = new WeakReference<>(null);
		}
		for (ActivityLifecycleListener listener : listeners) listener.onActivityPaused(activity);
	}

	@Override
	public void onActivityStopped(@NonNull Activity activity) {
		for (ActivityLifecycleListener listener : listeners) listener.onActivityStopped(activity);
	}

	@Override
	public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
		for (ActivityLifecycleListener listener : listeners) listener.onActivitySaveInstanceState(activity, outState);
	}

	@Override
	public void onActivityDestroyed(@NonNull Activity activity) {
		// The host record is not cleared on stop, only here, and only if it still names this
		// activity; in the A and B example, B's destruction leaves A as host.
		if (hostActivity.get() == activity) {
			hostActivity = new WeakReference<>(null);
		}
		// Undoes the registration made in onActivityCreated before the listeners hear of the
		// destruction.
		if (activity instanceof FragmentActivity) {
			((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(forwarder);
		}
		for (ActivityLifecycleListener listener : listeners) listener.onActivityDestroyed(activity);
	}

	@Override
	public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
		for (ActivityLifecycleListener listener : listeners) listener.onFragmentActivityCreated(fm, f, savedInstanceState);
	}

	@Override
	public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
		for (ActivityLifecycleListener listener : listeners) listener.onFragmentAttached(fm, f, context);
	}

	@Override
	public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
		for (ActivityLifecycleListener listener : listeners) listener.onFragmentCreated(fm, f, savedInstanceState);
	}

	@Override
	public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
		for (ActivityLifecycleListener listener : listeners) listener.onFragmentDestroyed(fm, f);
	}

	@Override
	public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
		for (ActivityLifecycleListener listener : listeners) listener.onFragmentDetached(fm, f);
	}

	/** A fragment that leaves the foreground has exited the hierarchy the listeners follow. */
	@Override
	public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
		// Only the recorded fragment clears the record; pausing any other fragment leaves
		// getFragment unchanged.
		if (fragment.get() == f) {
			fragment = new WeakReference<>(null);
		}
		// Each listener gets onFragmentPaused and then onFragmentExited before the next listener
		// runs, so the two calls are paired per listener rather than made in two passes.
		for (ActivityLifecycleListener listener : listeners) {
			listener.onFragmentPaused(fm, f);
			listener.onFragmentExited(fm, f);
		}
	}

	@Override
	public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
		for (ActivityLifecycleListener listener : listeners) listener.onFragmentPreAttached(fm, f, context);
	}

	@Override
	public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
		for (ActivityLifecycleListener listener : listeners) listener.onFragmentPreCreated(fm, f, savedInstanceState);
	}

	/** The last resumed fragment is the current one; it has entered the hierarchy. */
	@Override
	public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
		// Replaced on every resume, so with nested fragments reported recursively the record holds
		// whichever fragment resumed last.
		fragment = new WeakReference<>(f);
		for (ActivityLifecycleListener listener : listeners) {
			listener.onFragmentResumed(fm, f);
			listener.onFragmentEntered(fm, f);
		}
	}

	@Override
	public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle outState) {
		for (ActivityLifecycleListener listener : listeners) listener.onFragmentSaveInstanceState(fm, f, outState);
	}

	@Override
	public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
		for (ActivityLifecycleListener listener : listeners) listener.onFragmentStarted(fm, f);
	}

	@Override
	public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
		for (ActivityLifecycleListener listener : listeners) listener.onFragmentStopped(fm, f);
	}

	@Override
	public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
		for (ActivityLifecycleListener listener : listeners) listener.onFragmentViewCreated(fm, f, v, savedInstanceState);
	}

	@Override
	public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
		for (ActivityLifecycleListener listener : listeners) listener.onFragmentViewDestroyed(fm, f);
	}
}
