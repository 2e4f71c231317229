/*
 * Supplies a ReservationFragmentFactory with no inputs from IndoorMapModule.INSTANCE;
 * ProvideReservationMapViewFactory takes this type as its fourth input.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationFragmentFactory;
import dagger.internal.Factory;

public final class ProvideReservationFragmentFactoryFactory implements Factory<ReservationFragmentFactory> {
  public static ProvideReservationFragmentFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReservationFragmentFactory provideReservationFragmentFactory() {
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideReservationFragmentFactory());
  }

  @Override
  public ReservationFragmentFactory get() {
    return provideReservationFragmentFactory();
  }

  /**
   * Initialized once by the JVM on first use, so every create() returns this one instance.
   */
  private static final class InstanceHolder {
    static final ProvideReservationFragmentFactoryFactory INSTANCE = new ProvideReservationFragmentFactoryFactory();
  }
}
