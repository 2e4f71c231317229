/*
 * Declares the Dagger member injector for SSOReturnActivity, plus a nested Builder factory that
 * creates it.
 */
package app.di;

import com.zennetec.mobilesky.ui.environments.SSOReturnActivity;
import dagger.android.AndroidInjector;

public interface SsoReturnActivityInjector extends AndroidInjector<SSOReturnActivity> {

	interface Builder extends AndroidInjector.Factory<SSOReturnActivity> {
	}

}
