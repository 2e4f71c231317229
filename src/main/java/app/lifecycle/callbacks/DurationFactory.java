/*
 * Holds a lazily created singleton and turns a long into a new AppStartCallbacks. build forwards
 * to the static create, so both paths construct a fresh object on each call.
 */
package app.lifecycle.callbacks;

public final class DurationFactory {
  /**
   * The holder class loads on the first getInstance call, which makes the singleton lazy and
   * thread-safe under JVM class initialisation rules.
   */
  private static final class InstanceHolder {
    private static final DurationFactory instance = new DurationFactory();
  }

  public static DurationFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static AppStartCallbacks create(long env) {
    return new AppStartCallbacks(env);
  }

  public AppStartCallbacks build(long env) {
    return create(env);
  }
}
