/*
 * Declares the Dagger Android injector for IndoorMapReservationWrapperFragment. The nested Builder
 * extends AndroidInjector.Factory, so it creates the injector for each wrapper fragment instance
 * it is given.
 */
package app.di.fragments;

import com.zennetec.mobilesky.indoorMap.presentation.reservation.wrapper.IndoorMapReservationWrapperFragment;

import dagger.android.AndroidInjector;

/**
 * @see IndoorMapReservationWrapperFragment
 */
public interface IndoorMapReservationWrapperFragmentSubcomponentFactory extends AndroidInjector<IndoorMapReservationWrapperFragment> {
    interface Builder extends AndroidInjector.Factory<IndoorMapReservationWrapperFragment> {}
}
