/*
 * Fills the injected fields of an ErrorDialogFragment that already exists, rather than
 * constructing one. injectMembers resolves its three providers on each call. It writes the
 * supertype's android injector first, then the ThemingManager and UIInteractionHandler fields
 * through the static helpers below. ErrorDialogFragment_Factory calls those same static helpers,
 * so a change to how a field is set here also changes fragments built by the factory.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.network.ThemingManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import dagger.internal.Provider;

public final class ErrorDialogFragment_MembersInjector implements MembersInjector<ErrorDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public ErrorDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  public static MembersInjector<ErrorDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new ErrorDialogFragment_MembersInjector(androidInjectorProvider, themingManagerProvider, uiInteractionHandlerProvider);
  }

  @Override
  public void injectMembers(ErrorDialogFragment instance) {
    // The supertype injector runs before the subclass fields, and the three get() calls happen on
    // every injectMembers call, not once when this injector is created.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so themingManager on ErrorDialogFragment must stay non-private for
   * this package; a null argument is simply stored.
   */
  public static void injectThemingManager(ErrorDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  /**
   * Same direct assignment for uiInteractionHandler, which therefore also has to stay visible
   * within the package.
   */
  public static void injectUiInteractionHandler(ErrorDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }
}
