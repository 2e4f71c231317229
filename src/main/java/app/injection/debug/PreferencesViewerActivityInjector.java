package app.injection.debug;

import com.zennetec.mobilesky.ui.debug.PreferencesViewerActivity;

import app.barcode.di.ViewModelFactory2;

/**
 * This has one setter, which stores the given factory in the activity's preferencesStore field.
 */
public final class PreferencesViewerActivityInjector implements dagger.MembersInjector<PreferencesViewerActivity> {
  private final javax.inject.Provider<ViewModelFactory2> preferencesStoreProvider;

  public PreferencesViewerActivityInjector(javax.inject.Provider<ViewModelFactory2> preferencesStoreProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public void injectMembers(PreferencesViewerActivity instance) {
    injectPreferencesStore(instance, preferencesStoreProvider.get());
  }

  public static void injectPreferencesStore(PreferencesViewerActivity instance, ViewModelFactory2 preferencesStore) {
    instance.viewModelFactory = preferencesStore;
  }
}
