/*
 * Stateless Dagger factory for DateFormatInterceptor, which needs no dependencies.
 */
package app.network2;

public final class TrackerHolderFactory implements dagger.internal.Factory<DateFormatInterceptor> {
  public static TrackerHolderFactory create() {
    return Holder.INSTANCE;
  }

  public static DateFormatInterceptor newInstance() {
    return new DateFormatInterceptor();
  }

  @Override
  public DateFormatInterceptor get() {
    return newInstance();
  }

  /**
   * The holder yields one shared factory, created on the first create call; get still returns a
   * new interceptor each time.
   */
  private static final class Holder {
    static final TrackerHolderFactory INSTANCE = new TrackerHolderFactory();
  }
}
