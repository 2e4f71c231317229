/*
 * Supplies a MainActivityHandler that AppModule.provideMainActivityHandler builds from a Context,
 * which is read on each get().
 */
package app.di4;

import android.content.Context;

import com.zennetec.sdk.MainActivityHandler;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionManagerFactory implements Factory<MainActivityHandler> {
  private final AppModule module;

  /**
   * The only input besides the module. It is fetched on every get(), so the context passed on
   * matches whatever the provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public SessionManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SessionManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new SessionManagerFactory(module, contextProvider);
  }

  /**
   * The result of provideMainActivityHandler passes through checkNotNullFromProvides before it is returned.
   */
  public static MainActivityHandler provideSessionManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainActivityHandler(context));
  }

  @Override
  public MainActivityHandler get() {
    // Delegates to the static method, so a null handler fails here with NullPointerException.
    return provideSessionManager(module, contextProvider.get());
  }
}
