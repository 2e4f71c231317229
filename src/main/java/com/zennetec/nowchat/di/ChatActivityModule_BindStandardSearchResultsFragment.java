package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.search.StandardSearchResultsFragment;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link StandardSearchResultsFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindStandardSearchResultsFragment {
  private ChatActivityModule_BindStandardSearchResultsFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the standard search results fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StandardSearchResultsFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface StandardSearchResultsFragmentSubcomponent extends AndroidInjector<StandardSearchResultsFragment> {
    interface Factory extends AndroidInjector.Factory<StandardSearchResultsFragment> {
    }
  }
}
