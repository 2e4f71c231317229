/*
 * Declares the two ways an indoor map reservation error can be shown: inflated into an existing
 * view group, or as a fragment added to a container.
 */
package app.reservationview

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding2.ItemDetailBinding3

internal interface IndoorMapErrorDisplay {
    fun showErrorInView(
        indoorMapReservationsViewError: ReservationErrorType,
        parentBinding: ItemDetailBinding3,
        errorRelativeLayout: ViewGroup
    )

    fun showErrorFragment(
        errorContainer: Int,
        indoorMapReservationsViewError: ReservationErrorType,
        fragmentManager: FragmentManager
    )
}
