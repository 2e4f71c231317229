/*
 * Declares the Dagger member injector for PushNotificationLaunchRedirectionActivity, plus a nested
 * Builder factory that creates it.
 */
package app.di;

import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity;
import dagger.android.AndroidInjector;

public interface PushNotificationActivityInjector extends AndroidInjector<PushNotificationLaunchRedirectionActivity> {

	interface Builder extends AndroidInjector.Factory<PushNotificationLaunchRedirectionActivity> {
	}

}
