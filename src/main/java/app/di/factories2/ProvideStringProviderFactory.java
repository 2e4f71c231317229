package app.di.factories2;

import static lw.j.f;

import android.content.Context;
import app.moreactions.MoreActionsStrings;
import lw.e_2;
import lw.k;

/**
 * Builds the more-actions strings from an Android Context.
 */
public final class ProvideStringProviderFactory implements e_2<MoreActionsStrings> {
  private final k<Context> contextProvider;

  public ProvideStringProviderFactory(k<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ProvideStringProviderFactory create(k<Context> contextProvider) {
    return new ProvideStringProviderFactory(contextProvider);
  }

  public static MoreActionsStrings provideStringProvider(Context context) {
    // The module's result is passed through f before it is returned.
    return f(IndoorMapModule.INSTANCE.provideStringProvider(context));
  }

  @Override
  public MoreActionsStrings get() {
    // The Context is resolved from its provider on every call.
    return provideStringProvider(contextProvider.get());
  }
}
