package app.indoormap4;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.indoorMap.presentation.error.IndoorMapErrorFragment;

import app.model.ThemeColors;
import app.toolbar.DocumentHelper;

/**
 * Member injector for IndoorMapErrorFragment. Each static method writes one field directly, so
 * those fields cannot be private.
 */
public final class IndoorMapErrorFragment_MembersInjector implements dagger.MembersInjector<IndoorMapErrorFragment> {
  private final javax.inject.Provider<DocumentHelper> errorReporterProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> errorStateProvider;

  public IndoorMapErrorFragment_MembersInjector(javax.inject.Provider<DocumentHelper> errorReporterProvider, javax.inject.Provider<LiveData<ThemeColors>> errorStateProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.errorStateProvider = errorStateProvider;
  }

  @Override
  public void injectMembers(IndoorMapErrorFragment instance) {
    injectErrorReporter(instance, errorReporterProvider.get());
    injectErrorState(instance, errorStateProvider.get());
  }

  public static void injectErrorReporter(IndoorMapErrorFragment instance, DocumentHelper errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectErrorState(IndoorMapErrorFragment instance, LiveData<ThemeColors> errorState) {
    instance.errorState = errorState;
  }
}
