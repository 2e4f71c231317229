package app.injection.debug;

import com.zennetec.mobilesky.ui.debug.PreferencesViewerActivity;

import app.barcode.di.ViewModelFactory2;

/**
 * This has one setter, which stores the given factory in the activity's preferencesStore field.
 */
public final class PreferencesViewerActivityInjector implements dagger.MembersInjector<PreferencesViewerActivity> {
  public static void injectPreferencesStore(PreferencesViewerActivity instance, ViewModelFactory2 preferencesStore) {
    instance.preferencesStore = preferencesStore;
  }
}
