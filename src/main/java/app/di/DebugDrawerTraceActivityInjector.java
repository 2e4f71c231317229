/*
 * Declares the Dagger member injector for DebugDrawerTraceActivity, plus a nested Builder factory
 * that creates it.
 */
package app.di;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;
import dagger.android.AndroidInjector;

public interface DebugDrawerTraceActivityInjector extends AndroidInjector<DebugDrawerTraceActivity> {

	interface Builder extends AndroidInjector.Factory<DebugDrawerTraceActivity> {
	}

}
