/*
 * Declares the Dagger Android injector for NotificationActionService, whose nested Builder is its
 * AndroidInjector.Factory.
 */
package app.di;

import com.zennetec.mobilesky.push.NotificationActionService;

import dagger.android.AndroidInjector;

public interface NotificationActionServiceSubcomponent extends AndroidInjector<NotificationActionService> {

    public interface Builder extends AndroidInjector.Factory<NotificationActionService> {}
}
