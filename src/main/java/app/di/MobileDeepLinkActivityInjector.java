package app.di;

import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects MobileDeepLinkActivity; Builder is its factory.
 */
public interface MobileDeepLinkActivityInjector extends AndroidInjector<MobileDeepLinkActivity> {

	interface Builder extends AndroidInjector.Factory<MobileDeepLinkActivity> {
	}

}
