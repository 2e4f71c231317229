package app.di.context;

import android.content.Context;

import app.core.AppComponent;
import cards.MobileCardsPropertyProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The component and context are resolved on every get(), so each call creates a new
 * DateTimePatternProvider.
 */
public final class ContextServiceFactory implements Factory<DateTimePatternProvider> {
  private final Provider<MobileCardsPropertyProvider> appComponent;

  private final Provider<Context> context;

  public ContextServiceFactory(Provider<MobileCardsPropertyProvider> appComponent, Provider<Context> context) {
    this.appComponent = appComponent;

    this.context = context;
  }

  @Override
  public DateTimePatternProvider get() {
    return newInstance(appComponent.get(), context.get());
  }

  public static ContextServiceFactory create(Provider<MobileCardsPropertyProvider> appComponent,
      Provider<Context> context) {
    return new ContextServiceFactory(appComponent, context);
  }

  /**
   * Creates the provider without going through Provider wrappers, for callers that already hold
   * both values.
   */
  public static DateTimePatternProvider newInstance(MobileCardsPropertyProvider appComponent, Context context) {
    return new DateTimePatternProvider(appComponent, context);
  }
}
