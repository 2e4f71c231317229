/*
 * Defines the Dagger Android injector for NotificationChannelPreferencesFragment. Its nested
 * Builder extends AndroidInjector.Factory and produces that injector from a given preferences
 * fragment instance when asked.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesFragment;

import dagger.android.AndroidInjector;

/**
 * @see NotificationChannelPreferencesFragment
 */
public interface NotificationChannelPreferencesFragmentSubcomponentFactory extends AndroidInjector<NotificationChannelPreferencesFragment> {
    interface Builder extends AndroidInjector.Factory<NotificationChannelPreferencesFragment> {}
}
