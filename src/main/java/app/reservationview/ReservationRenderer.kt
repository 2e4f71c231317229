/*
 * Contract for rendering indoor map reservations. One suspending call shows the wrapper from its
 * view model. The other binds the reservation view using several view models, the parent binding,
 * an error container, a parameter input and a lifecycle owner.
 */
package app.reservationview

import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.binding2.ItemDetailBinding3
import app.custommap.CustomMapViewModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

internal interface ReservationRenderer {
    suspend fun showReservationWrapper(
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel,
        parameterViewModel: ParameterViewModel,
        fragmentManager: FragmentManager
    )

    /**
     * The error container is a FrameLayout, which fits the ViewGroup that
     * IndoorMapErrorDisplay.showErrorInView takes for showing errors in place.
     */
    suspend fun showReservationView(
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel,
        indoorMapReservationViewModel: IndoorMapReservationViewModel,
        parameterCustomMapViewModel: CustomMapViewModel,
        parameterViewModel: ParameterViewModel,
        binding: ItemDetailBinding3,
        errorContainer: FrameLayout,
        parameterFiled: Input,
        lifecycleOwner: LifecycleOwner
    )
}
