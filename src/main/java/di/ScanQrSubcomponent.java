/*
 * Injector contract for ScanQrActivity, whose Builder creates one subcomponent per activity.
 */
package di;

import com.zennetec.adaptive_auth.ui.ScanQrActivity;

import dagger.android.AndroidInjector;

public interface ScanQrSubcomponent extends AndroidInjector<ScanQrActivity> {
    interface Builder extends AndroidInjector.Factory<ScanQrActivity> {}
}
