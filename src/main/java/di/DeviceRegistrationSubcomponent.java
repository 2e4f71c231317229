/*
 * Injector contract for DeviceRegistrationActivity; its Builder creates one subcomponent per
 * activity instance.
 */
package di;

import com.zennetec.adaptive_auth.ui.DeviceRegistrationActivity;

import dagger.android.AndroidInjector;

public interface DeviceRegistrationSubcomponent extends AndroidInjector<DeviceRegistrationActivity> {
    interface Builder extends AndroidInjector.Factory<DeviceRegistrationActivity> {}
}
