/*
 * Relays every overridden fragment lifecycle callback, fourteen in all, to a
 * FragmentLifecycleOwner. Each override makes exactly one call to the owner's method of the same
 * name, with the same arguments in the same order, and adds no filtering or state. Callbacks not
 * overridden here keep the base FragmentLifecycleCallbacks behavior.
 */
package com.zennetec.analytics.internal.layers.detection.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

final class FragmentLifecycleForwarder extends FragmentManager.FragmentLifecycleCallbacks {

	/**
	 * Set once in the constructor and never null-checked, so a null owner makes every callback
	 * throw NullPointerException.
	 */
	final FragmentLifecycleOwner owner;

	FragmentLifecycleForwarder(FragmentLifecycleOwner owner) {
		this.owner = owner;
	}

	@Override public void onFragmentActivityCreated(
		@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
		// savedInstanceState may be null here and is passed on as is; the owner must handle that
		// case.
		owner.onFragmentActivityCreated(fm, f, savedInstanceState);
	}

	@Override public void onFragmentAttached(
		@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
		owner.onFragmentAttached(fm, f, context);
	}

	@Override public void onFragmentCreated(
		@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
		owner.onFragmentCreated(fm, f, savedInstanceState);
	}

	@Override public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
		owner.onFragmentDestroyed(fm, f);
	}

	@Override public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
		owner.onFragmentDetached(fm, f);
	}

	@Override public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
		owner.onFragmentPaused(fm, f);
	}

	@Override public void onFragmentPreAttached(
		@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
		// The context arrives before the attach callback, so the owner sees the pre-attach call
		// first.
		owner.onFragmentPreAttached(fm, f, context);
	}

	@Override public void onFragmentPreCreated(
		@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
		owner.onFragmentPreCreated(fm, f, savedInstanceState);
	}

	@Override public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
		owner.onFragmentResumed(fm, f);
	}

	@Override
	public void onFragmentSaveInstanceState(
		@NonNull FragmentManager fm, @NonNull Fragment f, Bundle outState) {
		// outState is passed through without changes, so anything the owner writes into it goes
		// into the fragment's saved state.
		owner.onFragmentSaveInstanceState(fm, f, outState);
	}

	@Override public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
		owner.onFragmentStarted(fm, f);
	}

	@Override public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
		owner.onFragmentStopped(fm, f);
	}

	@Override public void onFragmentViewCreated(
		@NonNull FragmentManager fm,
		@NonNull Fragment f,
		@NonNull View v,
		@Nullable Bundle savedInstanceState) {
		// The created view is passed along with the fragment, so the owner gets it without looking
		// it up.
		owner.onFragmentViewCreated(fm, f, v, savedInstanceState);
	}

	@Override public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
		// Only the manager and fragment are passed on, so an owner that needs the destroyed view
		// must have kept it from the view-created callback.
		owner.onFragmentViewDestroyed(fm, f);
	}

}
