package app.di;

import logging.CrashLogger;
import com.zennetec.sdk.utils.CrashlyticsUtils;

/**
 * Builds CrashlyticsUtils through the module instance, taking a BrushSize from its provider on
 * each get().
 */
public final class SdkUtilsFactory implements dagger.internal.Factory<CrashlyticsUtils> {
  private final AppModule module;

  private final dagger.internal.Provider<CrashLogger> brushSizeProvider;

  public SdkUtilsFactory(AppModule module, dagger.internal.Provider<CrashLogger> brushSizeProvider) {
    this.module = module;
    this.brushSizeProvider = brushSizeProvider;
  }

  @Override
  public CrashlyticsUtils get() {
    return provideSdkUtils(module, brushSizeProvider.get());
  }

  public static SdkUtilsFactory create(AppModule module, dagger.internal.Provider<CrashLogger> brushSizeProvider) {
    return new SdkUtilsFactory(module, brushSizeProvider);
  }

  public static CrashlyticsUtils provideSdkUtils(AppModule instance, CrashLogger brushSize) {
    // The module's result goes through checkNotNullFromProvides before it is returned, like the other checked
    // providers here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCrashlyticsUtils(brushSize));
  }
}
