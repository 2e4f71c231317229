/*
 * Supplies RestCallHistoryStore objects through a factory with no state, where create() always
 * returns one shared factory but each get() still builds a new store.
 */
package app.injection.debug;

import com.zennetec.mobilesky.ui.debug.RestCallHistoryStore;

import dagger.internal.Factory;

public final class DebugSettingsFactory implements Factory<RestCallHistoryStore> {
  @Override
  public RestCallHistoryStore get() {
    return provideDebugSettings();
  }

  public static DebugSettingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestCallHistoryStore provideDebugSettings() {
    return new RestCallHistoryStore();
  }

  /**
   * The JVM initializes INSTANCE once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    static final DebugSettingsFactory INSTANCE = new DebugSettingsFactory();
  }
}
