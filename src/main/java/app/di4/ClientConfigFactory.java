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

  private final Provider<Long> timeoutProvider;

  private final Provider<UserAgentInterceptor> policyProvider;

  private final Provider<AuthHeaderInterceptor> optionsProvider;

  private final Provider<DateFormatInterceptor> dnsProvider;

  private final Provider<SocketFactory> socketFactoryProvider;

  private final Provider<List<ConnectionSpec>> listProvider;

  private final Provider<NetworkTokenInterceptor> trustProvider;

  public ClientConfigFactory(HttpClientConfig module, Provider<Long> timeoutProvider,
      Provider<UserAgentInterceptor> policyProvider, Provider<AuthHeaderInterceptor> optionsProvider,
      Provider<DateFormatInterceptor> dnsProvider, Provider<SocketFactory> socketFactoryProvider,
      Provider<List<ConnectionSpec>> listProvider, Provider<NetworkTokenInterceptor> trustProvider) {
    this.module = module;
    this.timeoutProvider = timeoutProvider;
    this.policyProvider = policyProvider;
    this.optionsProvider = optionsProvider;
    this.dnsProvider = dnsProvider;
    this.socketFactoryProvider = socketFactoryProvider;
    this.listProvider = listProvider;
    this.trustProvider = trustProvider;
  }

  public static ClientConfigFactory create(HttpClientConfig module,
      Provider<Long> timeoutProvider, Provider<UserAgentInterceptor> policyProvider,
      Provider<AuthHeaderInterceptor> optionsProvider, Provider<DateFormatInterceptor> dnsProvider,
      Provider<SocketFactory> socketFactoryProvider, Provider<List<ConnectionSpec>> listProvider,
      Provider<NetworkTokenInterceptor> trustProvider) {
    return new ClientConfigFactory(module, timeoutProvider, policyProvider, optionsProvider, dnsProvider, socketFactoryProvider, listProvider, trustProvider);
  }

  /**
   * The timeout is unboxed from Provider<Long>, so a null from that provider throws
   * NullPointerException here.
   */
  public static OkHttpClient.Builder provideClientConfig(HttpClientConfig instance, long timeout,
      UserAgentInterceptor policy, AuthHeaderInterceptor options, DateFormatInterceptor dns,
      SocketFactory socketFactory, List<ConnectionSpec> list, NetworkTokenInterceptor trust) {
    return Preconditions.checkNotNullFromProvides(instance.createHttpClientBuilder(timeout, policy, options, dns, socketFactory, list, trust));
  }

  /**
   * Provider order must match provideClientConfig's parameters; the two interceptor types keep
   * them from being swapped, but adding a parameter of a type already used would not.
   */
  @Override
  public OkHttpClient.Builder get() {
    return provideClientConfig(module, timeoutProvider.get(), policyProvider.get(), optionsProvider.get(), dnsProvider.get(), socketFactoryProvider.get(), listProvider.get(), trustProvider.get());
  }
}
