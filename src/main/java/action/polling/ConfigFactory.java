/*
 * Dagger factory with no dependencies that returns a new ActionPollingSource on every get() call.
 */
package action.polling;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<ActionPollingSource> {
  /**
   * The holder class delays creating the shared factory until getInstance() first runs, and JVM
   * class initialization makes that creation thread-safe.
   */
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
