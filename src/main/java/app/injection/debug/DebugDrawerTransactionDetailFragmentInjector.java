/*
 * Gives a DebugDrawerTransactionDetailFragment its api version and theme colour LiveData by
 * resolving two providers per injectMembers call and assigning the results through static setters.
 */
package app.injection.debug;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment;
import com.zennetec.sdk.ApiVersion;

import app.model.ThemeColors;

/**
 * Field injector for the transaction detail fragment.
 */
public final class DebugDrawerTransactionDetailFragmentInjector implements dagger.MembersInjector<DebugDrawerTransactionDetailFragment> {
  private final javax.inject.Provider<ApiVersion> apiVersionProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  public DebugDrawerTransactionDetailFragmentInjector(javax.inject.Provider<ApiVersion> apiVersionProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    this.apiVersionProvider = apiVersionProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
  }

  /**
   * The api version is resolved and assigned before the colours; if its provider throws, the
   * colours field is left as it was.
   */
  @Override
  public void injectMembers(DebugDrawerTransactionDetailFragment instance) {
    injectApiVersion(instance, apiVersionProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
  }

  public static void injectApiVersion(DebugDrawerTransactionDetailFragment instance, ApiVersion apiVersion) {
    instance.apiVersion = apiVersion;
  }

  /**
   * Stores the LiveData itself, so the fragment reads current colours by observing it rather than
   * receiving a fixed value.
   */
  public static void injectThemeColorsLiveData(DebugDrawerTransactionDetailFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }
}
