package action.polling;

import lw.e_2;

/**
 * Only the factory is a singleton. Every get() returns a new ActionPollingSource.
 */
public final class ConfigFactory implements e_2<ActionPollingSource> {
  private static final class InstanceHolder {
    static final ConfigFactory INSTANCE = new ConfigFactory();
  }

  public static ConfigFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionPollingSource newConfig() {
    return new ActionPollingSource();
  }

  @Override
  public ActionPollingSource get() {
    return newConfig();
  }
}
