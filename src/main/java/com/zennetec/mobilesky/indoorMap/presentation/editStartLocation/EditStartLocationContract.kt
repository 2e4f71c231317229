package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation

import app.accessibility.AccessibilityConfiguration
import app.attribution.AttributionToolbarModel
import app.attribution.ToolbarItem
import app.legend.LegendItem
import app.legend.LegendToolbarModel
import app.indoormap3.IndoorMapInitializer
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.FloorSelectorUiModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import geometry.CartesianScreenCoordinate
import indoormap.marker.MarkerImage
import indoormap.permission.IndoorMapPermissionRequestResult
import permissions.Permission

/**
 * State, actions and one-off effects of the edit-start-location screen.
 *
 * State, action and effect are open hierarchies: the screen, the view model and the use cases each
 * handle the subtypes they know and pass over the rest. UserAction is sealed, so the view model's
 * when over it stays exhaustive.
 */
object EditStartLocationContract {

    abstract class EditStartLocationState {
        /** Nothing loaded yet. */
        object Empty : EditStartLocationState()

        object Loading : EditStartLocationState()

        abstract class Error : EditStartLocationState() {
            abstract val error: Throwable

            data class Failure(val exception: Throwable) : Error() {
                override val error: Throwable get() = exception
            }
        }

        /**
         * Every loaded state carries what the state provider reads with it: the map accessibility
         * settings (the zoom-controls row follows them), whether the template has a location
         * provider (the edit-location button is shown then) and the resolved start-location marker
         * drawn as the overlay pin.
         */
        abstract class Loaded : EditStartLocationState() {
            abstract val accessibility: AccessibilityConfiguration
            abstract val hasProvidedLocation: Boolean
            abstract val resolvedMarker: MarkerImage.ResolvedMarker

            /** The map is shown without a floor (outside a building). */
            data class Ready(
                override val accessibility: AccessibilityConfiguration,
                override val hasProvidedLocation: Boolean,
                override val resolvedMarker: MarkerImage.ResolvedMarker,
            ) : Loaded()

            /** The map is shown on a floor; the selector shows the selected floor's title. */
            data class WithFloor(
                val selectedFloor: FloorSelectorUiModel?,
                override val accessibility: AccessibilityConfiguration,
                override val hasProvidedLocation: Boolean,
                override val resolvedMarker: MarkerImage.ResolvedMarker,
            ) : Loaded()

            /** A start location is chosen on the map. */
            data class WithLocation(
                val location: SelectedStartLocation,
                override val accessibility: AccessibilityConfiguration,
                override val hasProvidedLocation: Boolean,
                override val resolvedMarker: MarkerImage.ResolvedMarker,
            ) : Loaded()
        }
    }

    abstract class EditStartLocationAction {
        /** The map view is attached and its controller can load the template. */
        data class Init(
            val model: IndoorMapTemplateModel.Content,
            val mapController: IndoorMapInitializer,
        ) : EditStartLocationAction()

        data class MapViewFailed(val error: Throwable) : EditStartLocationAction()

        sealed class UserAction : EditStartLocationAction() {
            object DefaultAction : UserAction()
            data class MapTapped(val coordinates: CartesianScreenCoordinate) : UserAction()
            object MoreActionsClicked : UserAction()
            data class MoreActionItemClicked(val item: SelectableMoreActionItem) : UserAction()
            data class FloorSelected(val floor: FloorSelectorUiModel) : UserAction()
            object ZoomIn : UserAction()
            object ZoomOut : UserAction()
            object PermissionRequested : UserAction()
            object StateRefresh : UserAction()

            sealed class ConfirmationAction : UserAction() {
                object Accept : ConfirmationAction()
                object Decline : ConfirmationAction()
            }

            sealed class SimpleAction : UserAction() {
                object Primary : SimpleAction()
                object Secondary : SimpleAction()
            }
        }

        /** Permission answers and checks, handled by the permission use case. */
        abstract class PermissionAction : EditStartLocationAction()

        /** A permission step that ends without a location. */
        object SimpleAction : PermissionAction()

        object PermissionRationaleConfirmed : PermissionAction()
        object PermissionRationaleCancelled : PermissionAction()
        object OpenSettingsClicked : PermissionAction()
        object PermanentDenyCancel : PermissionAction()
        data class PermissionError(val error: Throwable) : PermissionAction()

        /** The current state of the permissions the screen checked. */
        internal data class PermissionResult(
            val results: Map<Permission, indoormap.permission.PermissionResult>,
        ) : PermissionAction()

        /** The answers to a location permission request. */
        internal data class LocationPermissionResults(val result: IndoorMapPermissionRequestResult) : PermissionAction()

        object FloorSelectorClicked : EditStartLocationAction()
        object MyLocationClicked : EditStartLocationAction()
        object RecenterClicked : EditStartLocationAction()
        object EditLocationClicked : EditStartLocationAction()
        object RetryClicked : EditStartLocationAction()

        companion object {
            /** The screen's names for the user actions the view model handles. */
            val MoreActionsClicked: EditStartLocationAction get() = UserAction.MoreActionsClicked

            fun MoreActionSelected(item: SelectableMoreActionItem): EditStartLocationAction =
                UserAction.MoreActionItemClicked(item)

            fun FloorSelected(floor: FloorSelectorUiModel): EditStartLocationAction =
                UserAction.FloorSelected(floor)

            fun MapViewAttached(
                model: IndoorMapTemplateModel.Content,
                mapController: IndoorMapInitializer,
            ): EditStartLocationAction = Init(model, mapController)

            /** Saving picks the location under the overlay pin, as a tap there would. */
            fun OverlayPinClicked(pinPosition: CartesianScreenCoordinate): EditStartLocationAction =
                UserAction.MapTapped(pinPosition)
        }
    }

    abstract class EditStartLocationEffect {
        object Default : EditStartLocationEffect()
        object Finish : EditStartLocationEffect()
        object Dismiss : EditStartLocationEffect()
        object LocationLoading : EditStartLocationEffect()
        object LocationUnavailable : EditStartLocationEffect()
        object ShowLocationUnavailable : EditStartLocationEffect()
        object PermissionMissing : EditStartLocationEffect()
        object OpenAppSettings : EditStartLocationEffect()
        object InvalidAreaClicked : EditStartLocationEffect()
        object HideMapError : EditStartLocationEffect()
        object ShowMapError : EditStartLocationEffect()
        object ShowPermissionRationale : EditStartLocationEffect()
        object ShowPermanentlyDenied : EditStartLocationEffect()

        data class LocationPicked(val selectedLocation: SelectedStartLocation) : EditStartLocationEffect()
        data class SendSelectedStartLocation(val selectedStartLocation: SelectedStartLocation) : EditStartLocationEffect()
        data class ShowRefresh(val location: SelectedStartLocation) : EditStartLocationEffect()
        data class ShowMoreActions(val moreActionViewModels: List<MoreActionType>) : EditStartLocationEffect()
        data class ShowFloorSelector(val models: List<FloorSelectorUiModel>) : EditStartLocationEffect()
        data class CheckPermissions(val permissionItems: List<Permission>) : EditStartLocationEffect()
        data class RequestLocationPermissions(val permissionItems: List<Permission>) : EditStartLocationEffect()
        data class ShowToast(val text: String) : EditStartLocationEffect()
        data class ShowError(val errorMessage: String) : EditStartLocationEffect()
        data class ShowAttribution(
            val attributionTitle: AttributionToolbarModel,
            val attributions: List<ToolbarItem>,
        ) : EditStartLocationEffect()
        data class ShowMapLegend(
            val mapLegendTitle: LegendToolbarModel,
            val legendsetItems: List<LegendItem>,
        ) : EditStartLocationEffect()

        companion object {
            /** The view model's name for showing the more-actions sheet. */
            fun MoreActions(items: List<MoreActionType>): EditStartLocationEffect = ShowMoreActions(items)

            /** The view model's name for asking the screen to request the location permissions. */
            fun RequestPermission(permissionItems: List<Permission>): EditStartLocationEffect =
                RequestLocationPermissions(permissionItems)

            /** The view model's name, after the user accepted the rationale, for checking the permissions. */
            fun ShowPermissionDialog(permissionItems: List<Permission>): EditStartLocationEffect =
                CheckPermissions(permissionItems)
        }
    }
}
