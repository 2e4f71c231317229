/*
 * Produces MoreActionsStrings from an Android Context through IndoorMapModule.INSTANCE; despite
 * the string-provider name, the type handed out is MoreActionsStrings.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;
import app.moreactions.MoreActionsStrings;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProvideStringProviderFactory implements Factory<MoreActionsStrings> {
  /**
   * Read only inside get(); the factory holds no Context of its own.
   */
  private final Provider<Context> contextProvider;

  public ProvideStringProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ProvideStringProviderFactory create(Provider<Context> contextProvider) {
    return new ProvideStringProviderFactory(contextProvider);
  }

  public static MoreActionsStrings provideStringProvider(Context context) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideStringProvider(context));
  }

  @Override
  public MoreActionsStrings get() {
    // The Context is resolved on every call, so each get() builds from whatever Context the
    // provider supplies at that moment.
    return provideStringProvider(contextProvider.get());
  }
}
