/*
 * Supplies a BrowserDescriptor by handing a Context and a RequestConfig to
 * AuthFactory.createBrowserSelector. Both values are read from providers on each get(). The
 * module's result is returned as is, so a null from the module reaches the caller instead of
 * failing here.
 */
package app.di4;

import android.content.Context;

import net.openid.appauth.browser.BrowserDescriptor;
import com.zennetec.sdk.auth.RequestConfig;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthClientFactory implements Factory<BrowserDescriptor> {
    /**
     * Held for the factory's lifetime; every get() delegates to this same module.
     */
    private final AuthFactory module;
    private final Provider<Context> contextProvider;
    private final Provider<RequestConfig> configProvider;

    public AuthClientFactory(AuthFactory module, Provider<Context> contextProvider, Provider<RequestConfig> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static AuthClientFactory create(AuthFactory module, Provider<Context> contextProvider, Provider<RequestConfig> configProvider) {
        return new AuthClientFactory(module, contextProvider, configProvider);
    }

    /**
     * Returns createBrowserSelector's result directly, with no checkNotNullFromProvides step.
     */
    public static BrowserDescriptor provideSessionClient(AuthFactory instance, Context context, RequestConfig config) {
        return instance.createBrowserSelector(context, config);
    }

    @Override
    public BrowserDescriptor get() {
        // The context provider is read before the config provider, following Java's left-to-right
        // argument order.
        return provideSessionClient(module, contextProvider.get(), configProvider.get());
    }
}
