/*
 * Gets an InputMethodManager from AppModule.getInputMethodManager for the Context resolved on each
 * get call; this factory is built only through its constructor.
 */
package app.di;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InputMethodManagerFactory implements Factory<InputMethodManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public InputMethodManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputMethodManager get() {
    // Context is resolved first, then passed with the module to the static method.
    return provideInputMethodManager(module, contextProvider.get());
  }

  public static InputMethodManager provideInputMethodManager(AppModule instance, Context context) {
    // A null manager makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.getInputMethodManager(context));
  }
}
