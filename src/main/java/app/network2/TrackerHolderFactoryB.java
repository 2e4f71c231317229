/*
 * Stateless Dagger factory for HeaderValueEncoder, which takes no constructor arguments.
 */
package app.network2;

public final class TrackerHolderFactoryB implements dagger.internal.Factory<HeaderValueEncoder> {
  public static TrackerHolderFactoryB create() {
    return Holder.INSTANCE;
  }

  public static HeaderValueEncoder newInstance() {
    return new HeaderValueEncoder();
  }

  @Override
  public HeaderValueEncoder get() {
    return newInstance();
  }

  /**
   * create returns this one shared factory, while get builds a new encoder on each call.
   */
  private static final class Holder {
    static final TrackerHolderFactoryB INSTANCE = new TrackerHolderFactoryB();
  }
}
