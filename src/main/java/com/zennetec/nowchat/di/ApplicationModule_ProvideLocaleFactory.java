/*
 * Supplies the default Locale to Dagger through DateTimeModule.provideDefaultLocale; get() and the
 * static provideLocale() give the same value, and create() hands out one shared stateless
 * instance.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.utilities.date.DateTimeModule;
import java.util.Locale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLocaleFactory implements Factory<Locale> {
  @Override
  public Locale get() {
    return provideLocale();
  }

  public static ApplicationModule_ProvideLocaleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Locale provideLocale() {
    // If the module method returns null, checkNotNullFromProvides throws rather than letting null
    // be injected.
    return Preconditions.checkNotNullFromProvides(DateTimeModule.provideDefaultLocale());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideLocaleFactory INSTANCE = new ApplicationModule_ProvideLocaleFactory();
  }
}
