/*
 * Creates DatePickerControl objects for Dagger from two providers, an interaction handler and a
 * date formatting helper. get() reads both providers and passes their values to newInstance, which
 * calls the constructor; create() builds the factory from the same pair.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DatePickerControl_Factory implements Factory<DatePickerControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<DateFormatUtils> dateUtilsProvider;

  public DatePickerControl_Factory(Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<DateFormatUtils> dateUtilsProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public DatePickerControl get() {
    // Nothing is cached: every call reads both providers and returns a new control, so whether
    // controls share the handler or date helper depends on those providers' own bindings.
    return newInstance(interactionHandlerProvider.get(), dateUtilsProvider.get());
  }

  public static DatePickerControl_Factory create(
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<DateFormatUtils> dateUtilsProvider) {
    return new DatePickerControl_Factory(interactionHandlerProvider, dateUtilsProvider);
  }

  public static DatePickerControl newInstance(UIInteractionHandler interactionHandler,
      DateFormatUtils dateUtils) {
    return new DatePickerControl(interactionHandler, dateUtils);
  }
}
