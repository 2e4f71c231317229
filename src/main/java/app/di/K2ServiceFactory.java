package app.di;

import android.content.Context;

/**
 * Provides the com.android.installreferrer.api.InstallReferrerClient service from the application context through a static AppModule method.
 */
public final class K2ServiceFactory implements dagger.internal.Factory<com.android.installreferrer.api.InstallReferrerClient> {
  private final dagger.internal.Provider<Context> contextProvider;

  public K2ServiceFactory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public com.android.installreferrer.api.InstallReferrerClient get() {
    return provideK2Service(contextProvider.get());
  }

  public static K2ServiceFactory create(dagger.internal.Provider<Context> contextProvider) {
    return new K2ServiceFactory(contextProvider);
  }

  public static com.android.installreferrer.api.InstallReferrerClient provideK2Service(Context context) {
    // The static AppModule method needs no module instance; its result passes through checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.getK2Service(context));
  }
}
