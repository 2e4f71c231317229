/*
 * Dagger members injector for the view model's single injected field. injectMembers resolves the
 * trace reporter once per call and assigns it to navigator. The factory calls the static
 * injectNavigator directly after construction.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import dagger.MembersInjector;

import talronor.PerformanceTraceReporter;

public final class CalendarTemplateViewModel_MembersInjector implements MembersInjector<CalendarTemplateViewModel> {
  private final javax.inject.Provider<PerformanceTraceReporter> navigatorProvider;

  public CalendarTemplateViewModel_MembersInjector(javax.inject.Provider<PerformanceTraceReporter> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(CalendarTemplateViewModel instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(CalendarTemplateViewModel instance,
      PerformanceTraceReporter navigator) {
    instance.navigator = navigator;
  }
}
