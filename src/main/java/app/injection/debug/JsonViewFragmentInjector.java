/*
 * Supplies a JsonViewFragment with a FileStore, an IntentFactory, an enabled-state LiveData and a
 * provider of the theme colour LiveData. injectMembers resolves the four outer providers in that
 * order and assigns each result through a static setter.
 */
package app.injection.debug;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.debug.JsonViewFragment;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.storage.FileStore;

import app.model.ThemeColors;

public final class JsonViewFragmentInjector implements dagger.MembersInjector<JsonViewFragment> {
  private final javax.inject.Provider<FileStore> storageProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  private final javax.inject.Provider<LiveData<Boolean>> enabledStateProvider;
  /**
   * Doubly wrapped: get() on this field yields a Provider<LiveData<ThemeColors>>, which is stored
   * on the fragment unresolved, so the fragment decides when, and how often, to obtain the
   * LiveData.
   */
  private final javax.inject.Provider<javax.inject.Provider<LiveData<ThemeColors>>> stateProviderProvider;

  public JsonViewFragmentInjector(javax.inject.Provider<FileStore> storageProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> enabledStateProvider, javax.inject.Provider<javax.inject.Provider<LiveData<ThemeColors>>> stateProviderProvider) {
    this.storageProvider = storageProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.enabledStateProvider = enabledStateProvider;
    this.stateProviderProvider = stateProviderProvider;
  }

  @Override
  public void injectMembers(JsonViewFragment instance) {
    injectStorage(instance, storageProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectEnabledState(instance, enabledStateProvider.get());
    // This call resolves only the outer provider; the inner one is not asked for a LiveData here.
    injectStateProvider(instance, stateProviderProvider.get());
  }

  public static void injectStorage(JsonViewFragment instance, FileStore storage) {
    instance.storage = storage;
  }

  public static void injectIntentFactory(JsonViewFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectEnabledState(JsonViewFragment instance, LiveData<Boolean> enabledState) {
    instance.enabledState = enabledState;
  }

  public static void injectStateProvider(JsonViewFragment instance, javax.inject.Provider<LiveData<ThemeColors>> stateProvider) {
    instance.stateProvider = stateProvider;
  }
}
