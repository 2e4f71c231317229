package app.di.factories2;

import events.Event;
import lw.e_2;
import lw.j;

/**
 * Dependency-free factory, shared through a lazily created single instance.
 */
public final class EventFactory implements e_2<Event> {
  private static final class SingletonHolder {
    static final EventFactory INSTANCE = new EventFactory();
  }

  public static EventFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Each call asks IndoorMapModule again.
   */
  public static Event provideEvent() {
    return j.f(IndoorMapModule.INSTANCE.provideBitmapFactory());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Event get() {
    return provideEvent();
  }
}
