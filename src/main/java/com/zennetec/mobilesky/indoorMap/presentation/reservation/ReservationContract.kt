package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.attribution.AttributionToolbarModel
import app.attribution.ToolbarItem
import app.di.indoormap.ScreenDimensions
import app.indoormap3.ReservationController
import app.legend.LegendItem
import app.legend.LegendToolbarModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.indoormap.reservation2.IndoorMapReservationPointOfInterestItem as PointOfInterestItem
import reservationitem.ReservationItem
import writeback.ParameterScreenWritebackHandler

/**
 * State, actions and one-off effects of the indoor map reservation screen, as its view model
 * handles them.
 *
 * State and Action are sealed, so the view model's whens over them stay exhaustive. Effect is
 * open: the state provider and the use cases emit effects of their own through the same channel.
 */
object ReservationContract {

    sealed class State {
        object Loading : State()

        /** The map was closed; selecting an item reopens it. */
        object Closed : State()

        sealed class Initialized : State() {
            /** The map could not be initialised. */
            data class Error(val error: Throwable) : Initialized()

            /** The map is shown; the floor selector can open. */
            sealed class Ready : Initialized() {
                /** No item is selected. */
                sealed class Idle : Ready() {
                    object Success : Idle()

                    /** The reservation data of the map could not be loaded. */
                    data class Failed(val error: Throwable) : Idle()
                }

                /** An item of the map is selected. */
                sealed class ItemSelected : Ready() {
                    data class Success(val item: ReservationItem) : ItemSelected()

                    data class Failed(val item: ReservationItem, val error: Throwable) : ItemSelected()
                }
            }
        }

        /** The map's points of interest as the reservation screen renders them (IndoorMapReservationPseudoFragment). */
        sealed class Content : State() {
            abstract val selectedPoi: SelectedPoiHeader
            abstract val carouselItems: List<PointOfInterestItem>
            abstract val floorName: String?
            abstract val carouselState: CarouselFocus
            abstract val floors: List<floorselector.FloorUiModel>
            abstract val zoom: Zoom
            abstract val selectedPoiItems: List<PointOfInterestItem>

            /** All points of interest in the carousel. */
            data class Carousel(
                override val selectedPoi: SelectedPoiHeader,
                override val carouselItems: List<PointOfInterestItem>,
                override val floorName: String?,
                override val carouselState: CarouselFocus,
                override val floors: List<floorselector.FloorUiModel>,
                override val zoom: Zoom,
                override val selectedPoiItems: List<PointOfInterestItem>,
            ) : Content()

            /** The list of the selected points of interest. */
            data class SelectedPoi(
                override val selectedPoi: SelectedPoiHeader,
                override val carouselItems: List<PointOfInterestItem>,
                override val floorName: String?,
                override val carouselState: CarouselFocus,
                override val floors: List<floorselector.FloorUiModel>,
                override val zoom: Zoom,
                override val selectedPoiItems: List<PointOfInterestItem>,
            ) : Content()

            /** Ready while the screen is in the background. */
            data class ReadyBackgrounded(
                override val selectedPoi: SelectedPoiHeader,
                override val carouselItems: List<PointOfInterestItem>,
                override val floorName: String?,
                override val carouselState: CarouselFocus,
                override val floors: List<floorselector.FloorUiModel>,
                override val zoom: Zoom,
                override val selectedPoiItems: List<PointOfInterestItem>,
            ) : Content()
        }

        /** The "n selected" header of the carousel and of the selected list. */
        data class SelectedPoiHeader(val headerVisible: Boolean, val selectedText: String?)

        data class Zoom(val isVisible: Boolean)

        /** The floors of the map, before any point of interest is shown. */
        sealed class Floors : State() {
            sealed class Loaded : Floors() {
                abstract val floors: List<floorselector.FloorUiModel>
                /** Whether the button that opens the floor selector shows. */
                abstract val showOpen: Boolean

                data class Ready(override val floors: List<floorselector.FloorUiModel>, override val showOpen: Boolean) : Loaded()
                data class ReadyWithoutButton(override val floors: List<floorselector.FloorUiModel>, override val showOpen: Boolean) : Loaded()
            }

            sealed class NotLoaded : Floors() {
                object Empty : NotLoaded()
                data class Failed(val error: Throwable) : NotLoaded()
                object Unsupported : NotLoaded()
            }
        }
    }

    sealed class Action {
        sealed class Init : Action() {
            /** Starts the screen with the map's template and the controller of its map view. */
            data class Start(
                val model: IndoorMapTemplateModel.ReservationTemplateModel,
                val controller: ReservationController,
                val screenDimensions: ScreenDimensions,
                val writeback: ParameterScreenWritebackHandler,
            ) : Init()
        }

        sealed class Ui : Action() {
            data class CarouselScrolled(val position: Int) : Ui()
            object FloorSelectorRequested : Ui()
            data class ItemSelected(
                val item: ReservationItem,
                val writeback: ParameterScreenWritebackHandler,
                val frameLayout: FrameLayout,
                val lifecycleOwner: LifecycleOwner,
            ) : Ui()
            data class ItemConfigured(
                val item: PointOfInterestItem,
                val input: Input,
                val writeback: ParameterScreenWritebackHandler,
            ) : Ui()
            object Refresh : Ui()
            object Back : Ui()
            object Retry : Ui()
            object ZoomIn : Ui()
            object ZoomOut : Ui()
            object MoreActions : Ui()
            data class MoreActionSelected(val item: SelectableMoreActionItem) : Ui()
            /** The "n selected" header was tapped: shows the selected points of interest. */
            object SelectedPoiAction : Ui()
        }

        sealed class Error : Action() {
            data class DataCreationFailed(val error: Throwable) : Error()

            /** Opens the map in its error state (no map view could be created). */
            data class Initialize(
                val screenDimensions: ScreenDimensions,
                val writeback: ParameterScreenWritebackHandler,
            ) : Error()

            data class UnsupportedMapProvider(val error: Throwable) : Error()
        }
    }

    abstract class Effect {
        object Loading : Effect()

        /** The map can be (re)opened with this template and reservable item. */
        internal data class Ready(
            val mapInitData: IndoorMapTemplateModel.MapTemplateModel,
            val reservableModel: ReservableUiItemResponse,
        ) : Effect()

        data class MoreActions(val actions: List<MoreActionType>) : Effect()

        /** Effects the reservation screen shows (IndoorMapReservationPseudoFragment.handleEffect). */
        data class ShowToast(val message: String) : Effect()
        data class ShowToastMessage(val message: String) : Effect()
        data class ShowMapLegend(val title: LegendToolbarModel, val items: List<LegendItem>) : Effect()
        data class ShowAttribution(val attribution: AttributionToolbarModel, val urls: List<ToolbarItem>) : Effect()
        object ShowAlertDialog : Effect()
        object ShowFloorProgress : Effect()
        object HideFloorProgress : Effect()
        /** Opens the floor selector with these floors (resv6b). */
        data class ShowFloorSelector(val floors: List<floorselector.FloorUiModel>) : Effect()
    }
}
