/*
 * Declares a member injector for DebugDrawerExpandedTraceFragment, with a nested factory that
 * creates it for a given fragment instance.
 */
package app.di;

import com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment;

import dagger.android.AndroidInjector;

/**
 * The subcomponent for DebugDrawerExpandedTraceFragment
 */
public interface DebugTraceFragmentSubcomponent extends AndroidInjector<DebugDrawerExpandedTraceFragment> {

    interface Builder extends AndroidInjector.Factory<DebugDrawerExpandedTraceFragment> {
    }
}
