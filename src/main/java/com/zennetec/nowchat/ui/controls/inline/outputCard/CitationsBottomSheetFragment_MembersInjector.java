/*
 * Sets the five injected fields of CitationsBottomSheetFragment for Dagger. The constructor keeps
 * one provider per field. On each injection, injectMembers calls get() once on every provider, in
 * field order, and hands the result to a static inject method that assigns the field directly, so
 * whether instances are shared between sheets depends on how each provider is bound.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import com.squareup.moshi.Moshi;
import com.squareup.picasso.Picasso;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.utilities.LinkLauncher;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CitationsBottomSheetFragment_MembersInjector implements MembersInjector<CitationsBottomSheetFragment> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<Moshi> moshiProvider;

  public CitationsBottomSheetFragment_MembersInjector(Provider<LinkLauncher> linkLauncherProvider, Provider<ThemingManager> themingManagerProvider, Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider, Provider<Moshi> moshiProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.moshiProvider = moshiProvider;
  }

  public static MembersInjector<CitationsBottomSheetFragment> create(Provider<LinkLauncher> linkLauncherProvider, Provider<ThemingManager> themingManagerProvider, Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider, Provider<Moshi> moshiProvider) {
    return new CitationsBottomSheetFragment_MembersInjector(linkLauncherProvider, themingManagerProvider, picassoProvider, urlUtilsProvider, moshiProvider);
  }

  /**
   * Runs when the fragment's onAttach calls AndroidSupportInjection.inject; a provider that throws
   * leaves the fields after it unset.
   */
  @Override
  public void injectMembers(CitationsBottomSheetFragment instance) {
    injectLinkLauncher(instance, linkLauncherProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUrlUtils(instance, urlUtilsProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  /**
   * The static inject methods let other generated code set a single field; each is a plain
   * assignment to the Kotlin lateinit property, which Java sees as a public field.
   */
  public static void injectLinkLauncher(CitationsBottomSheetFragment instance, LinkLauncher linkLauncher) {
    instance.linkLauncher = linkLauncher;
  }

  public static void injectThemingManager(CitationsBottomSheetFragment instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectPicasso(CitationsBottomSheetFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectUrlUtils(CitationsBottomSheetFragment instance, UrlUtils urlUtils) {
    instance.urlUtils = urlUtils;
  }

  public static void injectMoshi(CitationsBottomSheetFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}
