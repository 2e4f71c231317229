package app.network2;

import com.google.gson.Gson;

public final class ForbiddenResponseInterceptorFactory implements lw.e_2<ForbiddenResponseInterceptor> {
  private final lw.k<Gson> gsonProvider;

  public ForbiddenResponseInterceptorFactory(lw.k<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ForbiddenResponseInterceptorFactory create(lw.k<Gson> gsonProvider) {
    return new ForbiddenResponseInterceptorFactory(gsonProvider);
  }

  public static ForbiddenResponseInterceptor newInstance(Gson gson) {
    return new ForbiddenResponseInterceptor(gson);
  }

  @Override
  public ForbiddenResponseInterceptor get() {
    // Creates a new interceptor around the resolved Gson on every call.
    return newInstance(gsonProvider.get());
  }
}
