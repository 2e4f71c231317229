/*
 * Declares the fourteen callbacks of FragmentManager.FragmentLifecycleCallbacks, one method each,
 * with the same names and parameters. The interface is package-private; in this package
 * DefaultComponentHost implements it and passes itself to its forwarder.
 */
package com.zennetec.analytics.internal.layers.detection.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Receives the fragment lifecycle events that a {@link FragmentLifecycleForwarder} registered on
 * an activity's fragment manager hands on.
 */
interface FragmentLifecycleOwner {

	void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState);

	void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context);

	void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState);

	void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f);

	void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f);

	/**
	 * DefaultComponentHost's implementation clears its current fragment here if it is the same
	 * one, and also reports the fragment as exited.
	 */
	void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f);

	void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context);

	void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState);

	/**
	 * DefaultComponentHost's implementation stores the fragment as current here and also reports
	 * it as entered.
	 */
	void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f);

	void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle outState);

	void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f);

	void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f);

	void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState);

	void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f);
}
