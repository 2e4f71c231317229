/*
 * These events are handed to ReservationStateProvider, a StateProvider over
 * ReservationContract.State and this type. Several events carry a side effect channel, a
 * MutableSharedFlow of ReservationContract.Effect, along with the item concerned. Selection is
 * nested: SelectPoi splits into Initialized.Ready and Closed, so a handler matches on the map's
 * state through the type. Objects such as Refresh, ReloadMap and Back carry no data.
 */
package reservationstate

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.bravivan.analytics.IndoorMapAnalytics
import app.indoormap.reservation2.IndoorMapReservationPointOfInterestItem as PointOfInterestItem
import app.tracing.ReservationTracer
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import reservation.ReservationData
import reservationitem.ReservationItem
import writeback.ParameterScreenWritebackHandler

/**
 * State changes the reservation view model hands to [ReservationStateProvider].
 */
sealed class ReservationEvent {
    /**
     * Holds only the Throwable of the failed initialisation.
     */
    data class InitializationFailed(val error: Throwable) : ReservationEvent()

    /** The map of [poi] has no data yet: the item is shown uninitialised. */
    data class ItemNotInitialized(
        val poi: ReservationItem,
        val reservation: ReservationData,
        val sideEffectChannel: MutableSharedFlow<ReservationContract.Effect>,
    ) : ReservationEvent()

    /** An item was picked; which kind depends on the state the map was in. */
    sealed class SelectPoi : ReservationEvent() {
        /**
         * Ready is the only subtype declared under Initialized.
         */
        sealed class Initialized : SelectPoi() {
            /**
             * Unlike Closed, carries the view, lifecycle owner, coroutine scope, performance
             * tracer and analytics tracker.
             */
            data class Ready(
                val poi: ReservationItem,
                val writeback: ParameterScreenWritebackHandler,
                val coroutineScope: CoroutineScope,
                val frameLayout: FrameLayout,
                val lifecycleOwner: LifecycleOwner,
                val sideEffectChannel: MutableSharedFlow<ReservationContract.Effect>,
                val indoorMapReservationPerformanceTracker: ReservationTracer,
                val indoorMapEventTracker: IndoorMapAnalytics,
            ) : Initialized()
        }

        /**
         * Carries only the item, the writeback handler and the side effect channel.
         */
        data class Closed(
            val poi: ReservationItem,
            val writeback: ParameterScreenWritebackHandler,
            val sideEffectChannel: MutableSharedFlow<ReservationContract.Effect>,
        ) : SelectPoi()
    }

    /**
     * Open and Close are singletons and carry no data.
     */
    sealed class FloorSelector : ReservationEvent() {
        object Open : FloorSelector()
        object Close : FloorSelector()
    }

    /**
     * Takes the point of interest item type imported as PointOfInterestItem, not a
     * ReservationItem, together with the parameter Input.
     */
    data class Configure(
        val poi: PointOfInterestItem,
        val input: Input,
        val writeback: ParameterScreenWritebackHandler,
    ) : ReservationEvent()

    /**
     * The carousel position arrives as a plain Int.
     */
    data class CarouselScrolled(val position: Int) : ReservationEvent()

    object Refresh : ReservationEvent()
    object ReloadMap : ReservationEvent()
    object Back : ReservationEvent()
    /** Shows the selected points of interest (ReservationContract.Action.Ui.SelectedPoiAction). */
    object SelectedPoiAction : ReservationEvent()
}
