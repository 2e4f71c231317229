package app.di.settings2;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.clientscript.ClientScriptLogger;
import com.zennetec.mobilesky.ui.dynamic_menu.setting.LogSettingFragment;
import com.zennetec.mobilesky.utils.AppPreferences;

import dagger.MembersInjector;

import app.model.ThemeColors;

/**
 * Sets the fragment's injected fields one at a time; the target fields must not be private.
 */
public final class LogSettingFragment_MembersInjector implements MembersInjector<LogSettingFragment> {
  private final javax.inject.Provider<ClientScriptLogger> parameterProvider;
  private final javax.inject.Provider<AppPreferences> preferencesProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;

  public LogSettingFragment_MembersInjector(javax.inject.Provider<ClientScriptLogger> parameterProvider, javax.inject.Provider<AppPreferences> preferencesProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider) {
    this.parameterProvider = parameterProvider;
    this.preferencesProvider = preferencesProvider;
    this.liveDataProvider = liveDataProvider;
  }

  @Override
  public void injectMembers(LogSettingFragment instance) {
    injectParameter(instance, parameterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectLiveData(instance, liveDataProvider.get());
  }

  public static void injectParameter(LogSettingFragment instance,
      ClientScriptLogger clientScriptLogger) {
    instance.clientScriptLogger = clientScriptLogger;
  }

  /**
   * The preferences object is stored in a field named logHelper.
   */
  public static void injectPreferences(LogSettingFragment instance, AppPreferences logHelper) {
    instance.logHelper = logHelper;
  }

  /**
   * The theme colors arrive as LiveData, so the fragment observes them rather than reading them
   * once.
   */
  public static void injectLiveData(LogSettingFragment instance, LiveData<ThemeColors> liveData) {
    instance.themeColors = liveData;
  }
}
