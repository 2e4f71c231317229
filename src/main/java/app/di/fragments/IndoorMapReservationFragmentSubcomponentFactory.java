/*
 * Defines the Dagger Android injector for IndoorMapReservationFragment. Its nested Builder is the
 * AndroidInjector.Factory that produces the injector when it is handed a fragment instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationFragment;

import dagger.android.AndroidInjector;

/**
 * @see IndoorMapReservationFragment
 */
public interface IndoorMapReservationFragmentSubcomponentFactory extends AndroidInjector<IndoorMapReservationFragment> {
    interface Builder extends AndroidInjector.Factory<IndoorMapReservationFragment> {}
}
