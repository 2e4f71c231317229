package usecase

import app.indoormap3.ReservationController
import app.model.ThemeColors
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Handles an item picked in the reservation screen's more-actions sheet (legend, attributions) and
 * emits what the screen shows for it.
 */
fun interface HandleMoreActionSelectableItemClicked {
    suspend operator fun invoke(
        item: SelectableMoreActionItem,
        colors: ThemeColors,
        reservationController: ReservationController,
        sideEffectChannel: MutableSharedFlow<ReservationContract.Effect>,
    )
}
