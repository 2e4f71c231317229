package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.OptionSelectView;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link OptionSelectViewSubcomponent.Factory} as an injector factory.
 */
public abstract class ActivityBuilder_BindOptionSelectView {
  private ActivityBuilder_BindOptionSelectView() {}

  /**
   * Binds the subcomponent factory as the injector factory for the option select view.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OptionSelectViewSubcomponent.Factory builder);

  public interface OptionSelectViewSubcomponent extends AndroidInjector<OptionSelectView> {
    interface Factory extends AndroidInjector.Factory<OptionSelectView> {
    }
  }
}
