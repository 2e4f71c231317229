/*
 * Supplies the application Context by passing the Application from appProvider to
 * ThemeModule.provideContext, and throws if that returns null. DaggerAppComponent wraps this
 * factory in DoubleCheck, which keeps the first result, so on that path get() runs once per
 * component.
 */
package theme;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextProvider2 implements Factory<Context> {
  private final ThemeModule module;

  private final Provider<Application> appProvider;

  public ContextProvider2(ThemeModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, appProvider.get());
  }

  public static ContextProvider2 create(ThemeModule module, Provider<Application> appProvider) {
    return new ContextProvider2(module, appProvider);
  }

  public static Context provideContext(ThemeModule module, Application app) {
    return Preconditions.checkNotNullFromProvides(module.provideContext(app));
  }
}
