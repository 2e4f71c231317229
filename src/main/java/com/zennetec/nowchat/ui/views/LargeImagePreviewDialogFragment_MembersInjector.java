/*
 * Injects dependencies into a LargeImagePreviewDialogFragment that already exists. injectMembers
 * draws one value from each of its three providers and assigns them in order: the inherited
 * Android injector, the image loader and the theming manager. The two static setters write the
 * fragment's fields directly and are also called by LargeImagePreviewDialogFragment_Factory after
 * it constructs a fragment.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.utilities.ImageLoader;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import dagger.internal.Provider;

public final class LargeImagePreviewDialogFragment_MembersInjector implements MembersInjector<LargeImagePreviewDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public LargeImagePreviewDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  public static MembersInjector<LargeImagePreviewDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ThemingManager> themingManagerProvider) {
    return new LargeImagePreviewDialogFragment_MembersInjector(androidInjectorProvider, imageLoaderProvider, themingManagerProvider);
  }

  @Override
  public void injectMembers(LargeImagePreviewDialogFragment instance) {
    // Each call asks every provider again, so injecting the same fragment twice may replace its
    // fields with different objects when a binding hands out new instances.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null passed in is stored as is.
   */
  public static void injectImageLoader(LargeImagePreviewDialogFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectThemingManager(LargeImagePreviewDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }
}
