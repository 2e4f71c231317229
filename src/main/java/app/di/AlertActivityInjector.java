/*
 * Declares the Dagger member injector for AlertActivity, plus a nested Builder factory that
 * creates it.
 */
package app.di;

import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity;
import dagger.android.AndroidInjector;

public interface AlertActivityInjector extends AndroidInjector<AlertActivity> {

	interface Builder extends AndroidInjector.Factory<AlertActivity> {
	}

}
