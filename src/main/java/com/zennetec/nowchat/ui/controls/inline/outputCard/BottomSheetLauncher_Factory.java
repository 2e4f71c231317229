/*
 * Builds BottomSheetLauncher for Dagger from providers of a Moshi and a Fragment. get() reads both
 * providers anew on each call and passes them, in constructor order, to newInstance.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import androidx.fragment.app.Fragment;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BottomSheetLauncher_Factory implements Factory<BottomSheetLauncher> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Fragment> fragmentProvider;

  public BottomSheetLauncher_Factory(Provider<Moshi> moshiProvider, Provider<Fragment> fragmentProvider) {
    this.moshiProvider = moshiProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BottomSheetLauncher get() {
    // Each call constructs a new launcher, tied to whatever fragment the provider returns at that
    // moment.
    return newInstance(moshiProvider.get(), fragmentProvider.get());
  }

  public static BottomSheetLauncher_Factory create(Provider<Moshi> moshiProvider, Provider<Fragment> fragmentProvider) {
    return new BottomSheetLauncher_Factory(moshiProvider, fragmentProvider);
  }

  public static BottomSheetLauncher newInstance(Moshi moshi, Fragment fragment) {
    return new BottomSheetLauncher(moshi, fragment);
  }
}
