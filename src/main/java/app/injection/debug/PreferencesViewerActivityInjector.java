package app.injection.debug;

import com.zennetec.mobilesky.ui.debug.PreferencesViewerActivity;

import viewmodel.ViewModelFactory2;

/**
 * This has one setter, which stores the given factory in the activity's preferencesStore field.
 */
public final class PreferencesViewerActivityInjector implements jw.b<PreferencesViewerActivity> {
  public static void injectPreferencesStore(PreferencesViewerActivity instance, ViewModelFactory2 preferencesStore) {
    instance.preferencesStore = preferencesStore;
  }
}
