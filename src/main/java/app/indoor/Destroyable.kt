package app.indoor

/**
 * Implementers report destruction state so callers can check before using the instance.
 */
public interface Destroyable {

  /**
   * Checks whether or not the instance has been destroyed.
   *
   * @return a boolean which is true when destroyed
   */
  public val isDestroyed: Boolean
}
