/*
 * Injects five members into a NetworkMetricsDetailsFragment: a FileStore, an IntentFactory, an
 * isDark LiveData<Boolean>, a provider of the theme colour LiveData and a view model factory.
 * injectMembers resolves each outer provider once, in that order, and passes each value to a
 * static setter that writes the field directly. The theme colours reach the fragment one level
 * wrapped, as a Provider<LiveData<ThemeColors>>, as in JsonViewFragmentInjector, while the isDark
 * flag arrives as LiveData the fragment can observe.
 */
package app.injection.debug;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.debug.NetworkMetricsDetailsFragment;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.storage.FileStore;

import app.model.ThemeColors;

public final class NetworkMetricsDetailsFragmentInjector implements dagger.MembersInjector<NetworkMetricsDetailsFragment> {
  private final javax.inject.Provider<FileStore> fileVaultProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  /**
   * get() on this outer provider returns the inner provider that injectThemeColors stores; the
   * LiveData is obtained only when the fragment calls get() on it.
   */
  private final javax.inject.Provider<javax.inject.Provider<LiveData<ThemeColors>>> themeColorsProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NetworkMetricsDetailsFragmentInjector(javax.inject.Provider<FileStore> fileVaultProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<javax.inject.Provider<LiveData<ThemeColors>>> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fileVaultProvider = fileVaultProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.isDarkProvider = isDarkProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * All five get() calls happen at injection time; if one fails, members set earlier keep their
   * new values and the rest stay as they were.
   */
  @Override
  public void injectMembers(NetworkMetricsDetailsFragment instance) {
    injectFileVault(instance, fileVaultProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectIsDark(instance, isDarkProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFileVault(NetworkMetricsDetailsFragment instance, FileStore fileVault) {
    instance.fileVault = fileVault;
  }

  public static void injectIntentFactory(NetworkMetricsDetailsFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectIsDark(NetworkMetricsDetailsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectThemeColors(NetworkMetricsDetailsFragment instance, javax.inject.Provider<LiveData<ThemeColors>> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(NetworkMetricsDetailsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
