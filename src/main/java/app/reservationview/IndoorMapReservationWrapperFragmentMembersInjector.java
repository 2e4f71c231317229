package app.reservationview;

import com.zennetec.mobilesky.indoorMap.presentation.reservation.wrapper.IndoorMapReservationWrapperFragment;

import viewmodel.ViewModelFactory;

public final class IndoorMapReservationWrapperFragmentMembersInjector implements dagger.MembersInjector<IndoorMapReservationWrapperFragment> {
  /**
   * Field injector for the wrapper fragment; each static method assigns one injected dependency
   * directly to the instance field.
   */
  public static void injectIndoorMapReservationConductor(IndoorMapReservationWrapperFragment instance,
      ReservationRenderer indoorMapReservationConductor) {
    instance.indoorMapReservationConductor = indoorMapReservationConductor;
  }

  public static void injectViewModelFactory(IndoorMapReservationWrapperFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
