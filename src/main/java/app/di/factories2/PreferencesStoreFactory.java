package app.di.factories2;

import accessibility3.FentelinBinder;
import android.content.Context;
import lw.e_2;
import lw.j;
import lw.k;

/**
 * Builds the fentelin binder from an Android Context.
 */
public final class PreferencesStoreFactory implements e_2<FentelinBinder> {
  private final k<Context> contextProvider;

  public PreferencesStoreFactory(k<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferencesStoreFactory create(k<Context> contextProvider) {
    return new PreferencesStoreFactory(contextProvider);
  }

  /**
   * Static so callers holding a Context can build the binder directly.
   */
  public static FentelinBinder providePreferencesStore(Context context) {
    return j.f(IndoorMapModule.INSTANCE.provideAccessibilityAnnouncer(context));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public FentelinBinder get() {
    // Reads the Context at call time rather than at construction.
    return providePreferencesStore(contextProvider.get());
  }
}
