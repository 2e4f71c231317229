/*
 * Creates a PushNotificationApi from a Context and a Retrofit instance through the static
 * SdkProvidersModule.providePushNotificationApi. Because that method is static, this factory keeps
 * no module reference, only the two providers.
 */
package app.di4;

import android.content.Context;

import app.network2.PushNotificationApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoggerFactory implements Factory<PushNotificationApi> {
  private final Provider<Context> context;

  private final Provider<Retrofit> retrofit;

  public LoggerFactory(Provider<Context> context, Provider<Retrofit> retrofit) {
    this.context = context;
    this.retrofit = retrofit;
  }

  public static LoggerFactory create(Provider<Context> context, Provider<Retrofit> retrofit) {
    return new LoggerFactory(context, retrofit);
  }

  public static PushNotificationApi provide(Context context, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null result into a NullPointerException, so consumers
    // always receive a usable PushNotificationApi.
    return Preconditions.checkNotNullFromProvides(SdkProvidersModule.providePushNotificationApi(context, retrofit));
  }

  @Override
  public PushNotificationApi get() {
    // Context is resolved before Retrofit; each call builds anew unless the binding is scoped
    // elsewhere.
    return provide(context.get(), retrofit.get());
  }
}
