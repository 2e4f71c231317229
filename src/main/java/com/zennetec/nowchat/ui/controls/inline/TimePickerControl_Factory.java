/*
 * Builds TimePickerControl objects from an interaction-handler provider and a DateFormatUtils
 * provider. The providers are stored at construction and resolved on every get call, and
 * newInstance forwards the two resolved values to the control's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimePickerControl_Factory implements Factory<TimePickerControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<DateFormatUtils> dateUtilsProvider;

  public TimePickerControl_Factory(Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<DateFormatUtils> dateUtilsProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  /**
   * Both providers are queried again per call, so each control gets the current instances they
   * supply.
   */
  @Override
  public TimePickerControl get() {
    return newInstance(interactionHandlerProvider.get(), dateUtilsProvider.get());
  }

  public static TimePickerControl_Factory create(
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<DateFormatUtils> dateUtilsProvider) {
    return new TimePickerControl_Factory(interactionHandlerProvider, dateUtilsProvider);
  }

  /**
   * The second argument is the resolved DateFormatUtils instance itself, which is passed straight
   * through as the constructor's second argument.
   */
  public static TimePickerControl newInstance(UIInteractionHandler interactionHandler,
      DateFormatUtils dateUtilsProvider) {
    return new TimePickerControl(interactionHandler, dateUtilsProvider);
  }
}
