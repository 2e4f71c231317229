/*
 * Dagger members injector for LogSettingFragment. On each injectMembers call it resolves a
 * ClientScriptLogger, an AppPreferences and a LiveData of ThemeColors and writes them, in that
 * order, directly into the fragment's fields. Each static inject method sets one field, so a
 * single dependency can be replaced without touching the others.
 */
package app.di.settings2;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.clientscript.ClientScriptLogger;
import com.zennetec.mobilesky.ui.dynamic_menu.setting.LogSettingFragment;
import com.zennetec.mobilesky.utils.AppPreferences;

import dagger.MembersInjector;

import app.model.ThemeColors;

public final class LogSettingFragment_MembersInjector implements MembersInjector<LogSettingFragment> {
  private final javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider;
  private final javax.inject.Provider<AppPreferences> preferencesProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;

  public LogSettingFragment_MembersInjector(javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider, javax.inject.Provider<AppPreferences> preferencesProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
    this.clientScriptLoggerProvider = clientScriptLoggerProvider;
    this.preferencesProvider = preferencesProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public void injectMembers(LogSettingFragment instance) {
    injectClientScriptLogger(instance, clientScriptLoggerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectClientScriptLogger(LogSettingFragment instance,
      ClientScriptLogger clientScriptLogger) {
    instance.clientScriptLogger = clientScriptLogger;
  }

  /**
   * The AppPreferences value goes into the fragment field named logHelper, following the parameter
   * name rather than the method name.
   */
  public static void injectPreferences(LogSettingFragment instance, AppPreferences logHelper) {
    instance.logHelper = logHelper;
  }

  public static void injectThemeColors(LogSettingFragment instance, LiveData<ThemeColors> liveData) {
    // These fields must be public on the fragment, because it is in a different package from this
    // injector.
    instance.themeColors = liveData;
  }
}
