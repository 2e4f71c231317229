/*
 * Declares a member injector for DebugDrawerTransactionDetailFragment, plus a nested factory type
 * that builds that injector for one fragment instance.
 */
package app.di;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment;

import dagger.android.AndroidInjector;

/**
 * The subcomponent for DebugDrawerTransactionDetailFragment
 */
public interface DebugTransactionDetailSubcomponent extends AndroidInjector<DebugDrawerTransactionDetailFragment> {

    interface Builder extends AndroidInjector.Factory<DebugDrawerTransactionDetailFragment> {
    }
}
