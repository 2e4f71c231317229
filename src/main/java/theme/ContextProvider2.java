package theme;

import android.app.Application;
import android.content.Context;

import lw.e_2;
import lw.j;
import lw.k;

public final class ContextProvider2 implements e_2<Context> {
  private final ThemeModule module;

  private final k<Application> appProvider;

  public ContextProvider2(ThemeModule module, k<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Reads appProvider on every get(); the module decides which Context comes from the Application.
   */
  @Override
  public Context get() {
    return provideContext(module, appProvider.get());
  }

  public static ContextProvider2 create(ThemeModule module, k<Application> appProvider) {
    return new ContextProvider2(module, appProvider);
  }

  public static Context provideContext(ThemeModule module, Application app) {
    return j.f(module.provideContext(app));
  }
}
