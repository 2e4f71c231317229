package com.zennetec.mobilesky.ui.documents.templates.map;

import talronor.PerformanceTraceReporter;

/**
 * This sets the field-injected reporter after construction, so the reporter is null until it is
 * called.
 */
public final class MapTemplateViewModelMembersInjector implements dagger.MembersInjector<MapTemplateViewModel> {
  public static void injectFilterManager(MapTemplateViewModel instance,
      PerformanceTraceReporter filterManager) {
    instance.filterManager = filterManager;
  }
}
