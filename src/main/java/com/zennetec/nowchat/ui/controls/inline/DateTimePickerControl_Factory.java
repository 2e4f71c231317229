/*
 * Makes DateTimePickerControl objects for Dagger with the same two inputs the date picker factory
 * uses, an interaction handler and a date formatting helper. get() resolves both providers at call
 * time and forwards them to newInstance, which invokes the constructor; create() wraps the
 * providers in a factory.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DateTimePickerControl_Factory implements Factory<DateTimePickerControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<DateFormatUtils> dateUtilsProvider;

  public DateTimePickerControl_Factory(Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<DateFormatUtils> dateUtilsProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public DateTimePickerControl get() {
    // The handler is read before the date helper because Java evaluates arguments left to right;
    // each call yields a distinct control.
    return newInstance(interactionHandlerProvider.get(), dateUtilsProvider.get());
  }

  public static DateTimePickerControl_Factory create(
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<DateFormatUtils> dateUtilsProvider) {
    return new DateTimePickerControl_Factory(interactionHandlerProvider, dateUtilsProvider);
  }

  public static DateTimePickerControl newInstance(UIInteractionHandler interactionHandler,
      DateFormatUtils dateUtils) {
    return new DateTimePickerControl(interactionHandler, dateUtils);
  }
}
