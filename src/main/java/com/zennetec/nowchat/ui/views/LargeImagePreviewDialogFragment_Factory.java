/*
 * Creates LargeImagePreviewDialogFragment objects with their fields already injected. get()
 * constructs the fragment with no arguments, then sets the Android injector inherited from
 * DaggerAppCompatDialogFragment, the image loader and the theming manager. Each value is fetched
 * from its provider on that call and written through the static setters of
 * LargeImagePreviewDialogFragment_MembersInjector.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.utilities.ImageLoader;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LargeImagePreviewDialogFragment_Factory implements Factory<LargeImagePreviewDialogFragment> {
  /**
   * Provider for the injector field declared on DaggerAppCompatDialogFragment, not on this
   * fragment itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public LargeImagePreviewDialogFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public LargeImagePreviewDialogFragment get() {
    LargeImagePreviewDialogFragment instance = newInstance();
    // The superclass injector goes first, matching the order in
    // LargeImagePreviewDialogFragment_MembersInjector.injectMembers.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    LargeImagePreviewDialogFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LargeImagePreviewDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
    return instance;
  }

  public static LargeImagePreviewDialogFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ThemingManager> themingManagerProvider) {
    return new LargeImagePreviewDialogFragment_Factory(androidInjectorProvider, imageLoaderProvider, themingManagerProvider);
  }

  /**
   * Gives an uninjected fragment; imageLoader and themingManager keep their default values until a
   * setter runs.
   */
  public static LargeImagePreviewDialogFragment newInstance() {
    return new LargeImagePreviewDialogFragment();
  }
}
