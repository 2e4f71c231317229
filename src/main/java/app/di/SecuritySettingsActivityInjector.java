/*
 * Declares the Dagger member injector for SecuritySettingsActivity, plus a nested Builder factory
 * that creates it.
 */
package app.di;

import com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity;
import dagger.android.AndroidInjector;

public interface SecuritySettingsActivityInjector extends AndroidInjector<SecuritySettingsActivity> {

	interface Builder extends AndroidInjector.Factory<SecuritySettingsActivity> {
	}

}
