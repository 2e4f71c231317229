/*
 * Declares the Dagger member injector for AuthPinActivity, plus a nested Builder factory that
 * creates it.
 */
package app.di;

import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import dagger.android.AndroidInjector;

public interface AuthPinActivityInjector extends AndroidInjector<AuthPinActivity> {

	interface Builder extends AndroidInjector.Factory<AuthPinActivity> {
	}

}
