package app.di;

import logging.CrashLogger;
import com.zennetec.sdk.utils.CrashlyticsUtils;

/**
 * Builds CrashlyticsUtils through the module instance, taking a CrashLogger from its provider on
 * each get().
 */
public final class SdkUtilsFactory implements dagger.internal.Factory<CrashlyticsUtils> {
  private final AppModule module;

  private final dagger.internal.Provider<CrashLogger> crashLoggerProvider;

  public SdkUtilsFactory(AppModule module, dagger.internal.Provider<CrashLogger> crashLoggerProvider) {
    this.module = module;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public CrashlyticsUtils get() {
    return provideSdkUtils(module, crashLoggerProvider.get());
  }

  public static SdkUtilsFactory create(AppModule module, dagger.internal.Provider<CrashLogger> crashLoggerProvider) {
    return new SdkUtilsFactory(module, crashLoggerProvider);
  }

  public static CrashlyticsUtils provideSdkUtils(AppModule instance, CrashLogger crashLogger) {
    // The module's result goes through checkNotNullFromProvides before it is returned, like the other checked
    // providers here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCrashlyticsUtils(crashLogger));
  }
}
