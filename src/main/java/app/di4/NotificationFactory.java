/*
 * Builds CustomTabsOptions from a Context and ThemeColors by calling
 * AppModule.provideToolbarConfig. get() resolves both providers and delegates to the static
 * provide, which null-checks the result.
 */
package app.di4;

import android.content.Context;

import app.model.ThemeColors;
import app.support.CustomTabsOptions;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationFactory implements Factory<CustomTabsOptions> {
  private final AppModule module;

  private final Provider<Context> context;

  private final Provider<ThemeColors> themeColors;

  public NotificationFactory(AppModule module, Provider<Context> context,
      Provider<ThemeColors> themeColors) {
    this.module = module;
    this.context = context;
    this.themeColors = themeColors;
  }

  public static NotificationFactory create(AppModule module, Provider<Context> context,
      Provider<ThemeColors> themeColors) {
    return new NotificationFactory(module, context, themeColors);
  }

  public static CustomTabsOptions provide(AppModule module, Context context,
      ThemeColors themeColors) {
    // The argument order matches the module signature: Context first, then ThemeColors. A null
    // result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideToolbarConfig(context, themeColors));
  }

  @Override
  public CustomTabsOptions get() {
    // Both dependencies are read fresh on every call, so a change in the bound ThemeColors shows
    // up in the next options built.
    return provide(module, context.get(), themeColors.get());
  }
}
