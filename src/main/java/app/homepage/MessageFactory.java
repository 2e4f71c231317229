/*
 * Dagger factory that builds a new IndoorMapReservationViewModel on each get(). The session cache
 * and reference helper are resolved on every get(), while the String provider is handed over
 * unresolved, so the view model reads the label whenever it calls get() on it.
 */
package app.homepage;

import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.sdk.utils.ReferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageFactory implements Factory<IndoorMapReservationViewModel> {
  private final Provider<AsyncParcelCache> sessionProvider;
  private final Provider<String> labelProvider;
  private final Provider<ReferenceHelper> handlerProvider;

  public MessageFactory(Provider<AsyncParcelCache> sessionProvider,
      Provider<String> labelProvider, Provider<ReferenceHelper> handlerProvider) {
    this.sessionProvider = sessionProvider;
    this.labelProvider = labelProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MessageFactory create(Provider<AsyncParcelCache> sessionProvider,
      Provider<String> labelProvider, Provider<ReferenceHelper> handlerProvider) {
    return new MessageFactory(sessionProvider, labelProvider, handlerProvider);
  }

  /**
   * Takes the label as a javax.inject.Provider, which the factory's dagger.internal.Provider field
   * is passed as directly.
   */
  public static IndoorMapReservationViewModel newInstance(AsyncParcelCache session,
      javax.inject.Provider<String> label, ReferenceHelper handler) {
    return new IndoorMapReservationViewModel(session, label, handler);
  }

  @Override
  public IndoorMapReservationViewModel get() {
    return newInstance(sessionProvider.get(), labelProvider, handlerProvider.get());
  }
}
