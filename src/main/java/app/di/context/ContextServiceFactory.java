/*
 * Builds DateTimePatternProvider instances from two injected providers. create() wraps the
 * providers, and get() resolves them and delegates to newInstance(), the one place the constructor
 * is called.
 */
package app.di.context;

import android.content.Context;

import app.core.AppComponent;
import cards.MobileCardsPropertyProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The property provider and context are resolved on every get(), so each call creates a new
 * DateTimePatternProvider.
 */
public final class ContextServiceFactory implements Factory<DateTimePatternProvider> {
  private final Provider<MobileCardsPropertyProvider> mobileCardsPropertyProvider;

  private final Provider<Context> context;

  public ContextServiceFactory(Provider<MobileCardsPropertyProvider> mobileCardsPropertyProvider, Provider<Context> context) {
    this.mobileCardsPropertyProvider = mobileCardsPropertyProvider;

    this.context = context;
  }

  @Override
  public DateTimePatternProvider get() {
    // The property provider is resolved before the context, matching the constructor's argument
    // order.
    return newInstance(mobileCardsPropertyProvider.get(), context.get());
  }

  public static ContextServiceFactory create(Provider<MobileCardsPropertyProvider> mobileCardsPropertyProvider,
      Provider<Context> context) {
    return new ContextServiceFactory(mobileCardsPropertyProvider, context);
  }

  /**
   * Takes already-resolved values, so it can build the object without any Provider in hand.
   */
  public static DateTimePatternProvider newInstance(MobileCardsPropertyProvider mobileCardsPropertyProvider, Context context) {
    return new DateTimePatternProvider(mobileCardsPropertyProvider, context);
  }
}
