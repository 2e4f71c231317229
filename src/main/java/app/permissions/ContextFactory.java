/*
 * Dagger-style factory that turns the Context from its provider into a new PermissionFacade on
 * every get() call. create() wraps a provider, and newInstance() runs the constructor directly.
 */
package app.permissions;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextFactory implements Factory<PermissionFacade> {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionFacade get() {
    // The provider is asked again on each call, so repeated get() calls never share a facade.
    return newInstance(contextProvider.get());
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static PermissionFacade newInstance(Context context) {
    return new PermissionFacade(context);
  }
}
