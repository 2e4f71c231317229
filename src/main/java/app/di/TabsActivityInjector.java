/*
 * Declares the Dagger member injector for TabsActivity, plus a nested Builder factory.
 */
package app.di;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import dagger.android.AndroidInjector;

public interface TabsActivityInjector extends AndroidInjector<TabsActivity> {

	interface Builder extends AndroidInjector.Factory<TabsActivity> {
	}

}
