/*
 * Declares the Dagger member injector for StackTraceActivity, plus a nested Builder factory that
 * creates it.
 */
package app.di;

import com.zennetec.mobilesky.ui.environments.StackTraceActivity;
import dagger.android.AndroidInjector;

public interface StackTraceActivityInjector extends AndroidInjector<StackTraceActivity> {

	interface Builder extends AndroidInjector.Factory<StackTraceActivity> {
	}

}
