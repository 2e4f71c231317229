package app.raldatra;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.raldatra.ui.FirstDayOfWeekPreferencesFragment;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so it must stay non-private. No null check is made.
 */
public final class FirstDayOfWeekPreferencesFragmentMembersInjector implements MembersInjector<FirstDayOfWeekPreferencesFragment> {
  public static void injectViewModelFactory(FirstDayOfWeekPreferencesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
