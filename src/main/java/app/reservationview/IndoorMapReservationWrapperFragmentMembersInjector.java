/*
 * Injects dependencies into IndoorMapReservationWrapperFragment by assigning its fields.
 * injectMembers resolves the ReservationRenderer and ViewModelFactory providers and sets each
 * field through a static helper.
 */
package app.reservationview;

import com.zennetec.mobilesky.indoorMap.presentation.reservation.wrapper.IndoorMapReservationWrapperFragment;

import com.zennetec.nowchat.viewmodel.ViewModelFactory;

public final class IndoorMapReservationWrapperFragmentMembersInjector implements dagger.MembersInjector<IndoorMapReservationWrapperFragment> {
  private final javax.inject.Provider<ReservationRenderer> indoorMapReservationConductorProvider;
  private final javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;

  public IndoorMapReservationWrapperFragmentMembersInjector(javax.inject.Provider<ReservationRenderer> indoorMapReservationConductorProvider, javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.indoorMapReservationConductorProvider = indoorMapReservationConductorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(IndoorMapReservationWrapperFragment instance) {
    // The renderer is resolved and assigned before the view model factory, and both are resolved
    // afresh on each injection.
    injectIndoorMapReservationConductor(instance, indoorMapReservationConductorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectIndoorMapReservationConductor(IndoorMapReservationWrapperFragment instance,
      ReservationRenderer indoorMapReservationConductor) {
    // The field is assigned directly from another package, so it has to be public, and any earlier
    // value is overwritten.
    instance.indoorMapReservationConductor = indoorMapReservationConductor;
  }

  public static void injectViewModelFactory(IndoorMapReservationWrapperFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
