/*
 * Supplies a FentelinBinder by handing the Context its provider yields to
 * IndoorMapModule.INSTANCE.provideAccessibilityAnnouncer.
 */
package app.di.factories2;

import accessibility3.FentelinBinder;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the fentelin binder from an Android Context.
 */
public final class PreferencesStoreFactory implements Factory<FentelinBinder> {
  /**
   * Read only inside get(), never when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public PreferencesStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferencesStoreFactory create(Provider<Context> contextProvider) {
    return new PreferencesStoreFactory(contextProvider);
  }

  public static FentelinBinder providePreferencesStore(Context context) {
    // A null from the module throws NullPointerException, so callers never receive a null binder.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideAccessibilityAnnouncer(context));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public FentelinBinder get() {
    // The context is read again on each call, with nothing cached.
    return providePreferencesStore(contextProvider.get());
  }
}
