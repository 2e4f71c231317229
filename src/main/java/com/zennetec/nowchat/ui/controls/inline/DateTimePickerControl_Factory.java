package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import lw.e_2;
import lw.k;

/**
 * Factory for DateTimePickerControl. It has the same dependency shape as the DatePickerControl
 * factory.
 */
public final class DateTimePickerControl_Factory implements e_2<DateTimePickerControl> {
  private final k<UIInteractionHandler> interactionHandlerProvider;

  private final k<DateFormatUtils> dateUtilsProvider;

  public DateTimePickerControl_Factory(k<UIInteractionHandler> interactionHandlerProvider,
      k<DateFormatUtils> dateUtilsProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public DateTimePickerControl get() {
    // Each call returns a new DateTimePickerControl, resolving both providers in constructor
    // order.
    return newInstance(interactionHandlerProvider.get(), dateUtilsProvider.get());
  }

  public static DateTimePickerControl_Factory create(
      k<UIInteractionHandler> interactionHandlerProvider,
      k<DateFormatUtils> dateUtilsProvider) {
    return new DateTimePickerControl_Factory(interactionHandlerProvider, dateUtilsProvider);
  }

  public static DateTimePickerControl newInstance(UIInteractionHandler interactionHandler,
      DateFormatUtils dateUtils) {
    return new DateTimePickerControl(interactionHandler, dateUtils);
  }
}
