/*
 * Declares the Dagger member injector for DebugDrawerHistoryActivity, plus a nested Builder
 * factory that creates it.
 */
package app.di;

import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import dagger.android.AndroidInjector;

public interface DebugDrawerHistoryActivityInjector extends AndroidInjector<DebugDrawerHistoryActivity> {

	interface Builder extends AndroidInjector.Factory<DebugDrawerHistoryActivity> {
	}

}
