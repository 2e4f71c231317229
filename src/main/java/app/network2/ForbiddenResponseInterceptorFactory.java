/*
 * Builds ForbiddenResponseInterceptor for Dagger; get resolves the Gson provider on each call and
 * creates a new interceptor through newInstance, which can reach the package-private constructor.
 */
package app.network2;

import com.google.gson.Gson;

public final class ForbiddenResponseInterceptorFactory implements dagger.internal.Factory<ForbiddenResponseInterceptor> {
  private final dagger.internal.Provider<Gson> gsonProvider;

  public ForbiddenResponseInterceptorFactory(dagger.internal.Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  /**
   * create only stores the provider; Gson is not resolved until get runs.
   */
  public static ForbiddenResponseInterceptorFactory create(dagger.internal.Provider<Gson> gsonProvider) {
    return new ForbiddenResponseInterceptorFactory(gsonProvider);
  }

  public static ForbiddenResponseInterceptor newInstance(Gson gson) {
    return new ForbiddenResponseInterceptor(gson);
  }

  @Override
  public ForbiddenResponseInterceptor get() {
    return newInstance(gsonProvider.get());
  }
}
