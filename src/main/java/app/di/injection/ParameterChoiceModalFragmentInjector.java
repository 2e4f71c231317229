package app.di.injection;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.model.ThemeColors;
import app.params.search.ParamsSearchBinder;
import app.barcode.di.ViewModelFactory2;

import com.zennetec.mobilesky.parameter.input.choice.ParameterChoiceModalFragment;

/**
 * Each method assigns one field directly, so those fields must be public for this package to reach
 * them.
 */
public final class ParameterChoiceModalFragmentInjector implements MembersInjector<ParameterChoiceModalFragment> {
  private final javax.inject.Provider<Handler> handlerProvider;
  private final javax.inject.Provider<ParamsSearchBinder> eventBusProvider;
  private final javax.inject.Provider<Provider<ThemeColors>> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider;
  private final javax.inject.Provider<ViewModelFactory2> presenterProvider;

  public ParameterChoiceModalFragmentInjector(javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<ParamsSearchBinder> eventBusProvider, javax.inject.Provider<Provider<ThemeColors>> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider, javax.inject.Provider<ViewModelFactory2> presenterProvider) {
    this.handlerProvider = handlerProvider;
    this.eventBusProvider = eventBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.stateLiveDataProvider = stateLiveDataProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ParameterChoiceModalFragment instance) {
    injectHandler(instance, handlerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStateLiveData(instance, stateLiveDataProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Method names do not follow the fields they set; check the assigned field before reusing a
   * method.
   */
  public static void injectHandler(final ParameterChoiceModalFragment instance, final Handler handler) {
    instance.mainThreadHandler = handler;
  }

  public static void injectEventBus(final ParameterChoiceModalFragment instance,
      final ParamsSearchBinder searchBinder) {
    instance.modalSearchViewHelper = searchBinder;
  }

  public static void injectViewModelFactory(
      final ParameterChoiceModalFragment instance,
      final Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectStateLiveData(final ParameterChoiceModalFragment instance,
      final LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectPresenter(final ParameterChoiceModalFragment instance,
      final ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
