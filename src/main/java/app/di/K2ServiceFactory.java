package app.di;

import android.content.Context;

/**
 * Provides the k2.a_2 service from the application context through a static AppModule method.
 */
public final class K2ServiceFactory implements lw.e_2<k2.a_2> {
  private final lw.k<Context> contextProvider;

  public K2ServiceFactory(lw.k<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public k2.a_2 get() {
    return provideK2Service(contextProvider.get());
  }

  public static K2ServiceFactory create(lw.k<Context> contextProvider) {
    return new K2ServiceFactory(contextProvider);
  }

  public static k2.a_2 provideK2Service(Context context) {
    // The static AppModule method needs no module instance; its result passes through lw.j.f.
    return lw.j.f(AppModule.getK2Service(context));
  }
}
