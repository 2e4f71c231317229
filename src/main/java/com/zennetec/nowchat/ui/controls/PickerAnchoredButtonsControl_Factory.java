/*
 * Supplies PickerAnchoredButtonsControl instances by holding providers for ThemingManager and
 * ListPickerRepo; each get() resolves both and passes them to newInstance, which calls the
 * constructor in the same order.
 */
package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.ListPickerRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PickerAnchoredButtonsControl_Factory implements Factory<PickerAnchoredButtonsControl> {
  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<ListPickerRepo> listPickerRepoProvider;

  public PickerAnchoredButtonsControl_Factory(Provider<ThemingManager> themingManagerProvider,
      Provider<ListPickerRepo> listPickerRepoProvider) {
    this.themingManagerProvider = themingManagerProvider;
    this.listPickerRepoProvider = listPickerRepoProvider;
  }

  @Override
  public PickerAnchoredButtonsControl get() {
    // Resolves the theming provider before the list picker provider once per call, so each get()
    // yields a new control.
    return newInstance(themingManagerProvider.get(), listPickerRepoProvider.get());
  }

  public static PickerAnchoredButtonsControl_Factory create(
      Provider<ThemingManager> themingManagerProvider,
      Provider<ListPickerRepo> listPickerRepoProvider) {
    return new PickerAnchoredButtonsControl_Factory(themingManagerProvider, listPickerRepoProvider);
  }

  public static PickerAnchoredButtonsControl newInstance(ThemingManager themingManager,
      ListPickerRepo listPickerRepo) {
    return new PickerAnchoredButtonsControl(themingManager, listPickerRepo);
  }
}
