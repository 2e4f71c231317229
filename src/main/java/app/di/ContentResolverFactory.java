/*
 * Gets a ContentResolver from AppModule.getContentResolver using the Context resolved from its
 * provider, so this factory uses whatever Context binding the graph supplies.
 */
package app.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentResolverFactory implements Factory<ContentResolver> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContentResolverFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    // Context is fetched at call time, then passed with the module to the static proxy.
    return proxyContentResolver(module, contextProvider.get());
  }

  public static ContentResolverFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver proxyContentResolver(AppModule instance, Context context) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getContentResolver(context));
  }
}
