/*
 * Produces EventsFetchingRangeLogic.Factory objects, one of DocumentsTemplateModelProvider's
 * inputs. The holder class creates one shared FilterOptionsProvider on first use, yet each get()
 * still builds a new product.
 */
package ui.calendarpicker;

import app.calendar.range.EventsFetchingRangeLogic;
import dagger.internal.Factory;

public final class FilterOptionsProvider implements Factory<EventsFetchingRangeLogic.Factory> {
  @Override
  public EventsFetchingRangeLogic.Factory get() {
    return newInstance();
  }

  public static FilterOptionsProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static EventsFetchingRangeLogic.Factory newInstance() {
    return new EventsFetchingRangeLogic.Factory();
  }

  private static final class Holder {
    static final FilterOptionsProvider INSTANCE = new FilterOptionsProvider();
  }
}
