/*
 * Builds an OkHttpClient.Builder by passing seven values to
 * HttpClientConfig.createHttpClientBuilder: a timeout, three interceptors, a socket factory, a
 * list of connection specs and a network token interceptor. Each get() pulls one value from each
 * provider and forwards them positionally, so the argument order here must stay aligned with the
 * module method's parameter list. Because an OkHttpClient.Builder is mutable, whoever receives it
 * can add more configuration before calling build().
 */
package app.di4;

import java.util.List;

import javax.net.SocketFactory;

import app.auth.device.NetworkTokenInterceptor;
import app.network2.AuthHeaderInterceptor;
import app.network2.DateFormatInterceptor;
import app.network2.UserAgentInterceptor;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Assembles the base HttpClient.Builder from a timeout, user agent interceptor, interceptors, socket
 * factory, connection specs and network token interceptor.
 */
public final class ClientConfigFactory implements Factory<OkHttpClient.Builder> {
  private final HttpClientConfig module;

  /**
   * The provider yields a boxed Long, which is unboxed when passed to provideClientConfig. A null
   * from this provider therefore throws NullPointerException before the module runs.
   */
  private final Provider<Long> timeoutProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  private final Provider<DateFormatInterceptor> dateFormatInterceptorProvider;

  private final Provider<SocketFactory> socketFactoryProvider;

  private final Provider<List<ConnectionSpec>> listProvider;

  private final Provider<NetworkTokenInterceptor> networkTokenInterceptorProvider;

  /**
   * The constructor only stores references; no provider is read until get() is called.
   */
  public ClientConfigFactory(HttpClientConfig module, Provider<Long> timeoutProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<DateFormatInterceptor> dateFormatInterceptorProvider, Provider<SocketFactory> socketFactoryProvider,
      Provider<List<ConnectionSpec>> listProvider, Provider<NetworkTokenInterceptor> networkTokenInterceptorProvider) {
    this.module = module;
    this.timeoutProvider = timeoutProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.dateFormatInterceptorProvider = dateFormatInterceptorProvider;
    this.socketFactoryProvider = socketFactoryProvider;
    this.listProvider = listProvider;
    this.networkTokenInterceptorProvider = networkTokenInterceptorProvider;
  }

  public static ClientConfigFactory create(HttpClientConfig module,
      Provider<Long> timeoutProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider, Provider<DateFormatInterceptor> dateFormatInterceptorProvider,
      Provider<SocketFactory> socketFactoryProvider, Provider<List<ConnectionSpec>> listProvider,
      Provider<NetworkTokenInterceptor> networkTokenInterceptorProvider) {
    return new ClientConfigFactory(module, timeoutProvider, userAgentInterceptorProvider, authHeaderInterceptorProvider, dateFormatInterceptorProvider, socketFactoryProvider, listProvider, networkTokenInterceptorProvider);
  }

  public static OkHttpClient.Builder provideClientConfig(HttpClientConfig instance, long timeout,
      UserAgentInterceptor userAgentInterceptor, AuthHeaderInterceptor authHeaderInterceptor, DateFormatInterceptor dateFormatInterceptor,
      SocketFactory socketFactory, List<ConnectionSpec> list, NetworkTokenInterceptor networkTokenInterceptor) {
    // A null builder from the module makes checkNotNullFromProvides throw NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.createHttpClientBuilder(timeout, userAgentInterceptor, authHeaderInterceptor, dateFormatInterceptor, socketFactory, list, networkTokenInterceptor));
  }

  @Override
  public OkHttpClient.Builder get() {
    // All seven providers are read on every call, left to right. A provider that creates new
    // instances therefore yields fresh interceptors for each builder.
    return provideClientConfig(module, timeoutProvider.get(), userAgentInterceptorProvider.get(), authHeaderInterceptorProvider.get(), dateFormatInterceptorProvider.get(), socketFactoryProvider.get(), listProvider.get(), networkTokenInterceptorProvider.get());
  }
}
