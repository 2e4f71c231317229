package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.PermissionsActivity;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link PermissionsActivitySubcomponent.Factory} as an injector factory.
 */
public abstract class ActivityBuilder_BindPermissionsActivity {
  private ActivityBuilder_BindPermissionsActivity() {}

  /**
   * Binds the subcomponent factory as the injector factory for the permissions activity.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PermissionsActivitySubcomponent.Factory builder);

  public interface PermissionsActivitySubcomponent extends AndroidInjector<PermissionsActivity> {
    interface Factory extends AndroidInjector.Factory<PermissionsActivity> {
    }
  }
}
