package com.zennetec.mobilesky.indoorMap.presentation.fentelin

import android.content.Intent
import app.accessibility.AccessibilityConfiguration
import app.attribution.AttributionToolbarModel
import app.attribution.ToolbarItem
import app.legend.LegendItem
import app.legend.LegendToolbarModel
import app.map.model.Coordinate
import app.map.model.StartLocation
import app.model.ThemeColors
import app.model.placeholder.ResultHolder
import app.welmeno.RoutePreferenceToolbarModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.viewmodel.state.FentelinState
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import documents.templates.actions.PopupController2
import floor.indicator.DirectionIndicator
import indoormap.logging.IndoorMapEvent
import indoormap.permission.FentelinActionType
import indoormap.permission.IndoorMapPermissionRequestResult
import indoormap.permission.PermissionResult
import location.LocationButtonState
import permissions.Permission
import route.preference.RoutePreferenceUiModel
import ui.map.CameraState

/**
 * MVI contract of the indoor map fentelin (navigation) screen: the screen [State] the presenter
 * exposes, the [Action]s the view sends to [IndoorMapFentelinViewModel] and the one-shot
 * [SideEffect]s the view model and its use cases emit for the view.
 */
object FentelinContract {

    /**
     * Screen state: loading the map, failed, or ready with one of three ready screens.
     */
    sealed interface State {
        object Loading : State

        data class Error(val error: Throwable) : State

        sealed interface Ready : State, FentelinState {
            val bottomSheetUiState: Any
            val topSheetUiState: Any
            override val directionIndicator: DirectionIndicator
            val locationButtonConfiguration: LocationButtonState

            /** The location button as the accessibility binder reads it. */
            override val locationButtonState: LocationButtonState
                get() = locationButtonConfiguration

            /**
             * The map is loaded and the destination shown; no route yet.
             */
            data class Loaded(
                val destinationPosition: Coordinate,
                override val bottomSheetUiState: Any,
                override val topSheetUiState: Any,
                override val directionIndicator: DirectionIndicator,
                val accessibilityConfiguration: AccessibilityConfiguration,
                override val locationButtonConfiguration: LocationButtonState,
            ) : Ready {
                /**
                 * The route overview built from this screen once a route was computed.
                 */
                fun toRouteOverview(bottomSheetUiState: Any, topSheetUiState: Any, cameraState: CameraState?) =
                    RouteOverview(
                        bottomSheetUiState = bottomSheetUiState,
                        topSheetUiState = topSheetUiState,
                        directionIndicator = directionIndicator,
                        locationButtonConfiguration = locationButtonConfiguration,
                        cameraState = cameraState,
                        themeColors = null,
                    )
            }

            /**
             * Turn-by-turn navigation along the route.
             */
            data class Navigating(
                override val bottomSheetUiState: Any,
                override val topSheetUiState: Any,
                override val directionIndicator: DirectionIndicator,
                val cameraState: CameraState?,
                val themeColors: ThemeColors?,
                override val locationButtonConfiguration: LocationButtonState,
            ) : Ready

            /**
             * The whole computed route shown from its start location.
             */
            data class RouteOverview(
                override val bottomSheetUiState: Any,
                override val topSheetUiState: Any,
                override val directionIndicator: DirectionIndicator,
                override val locationButtonConfiguration: LocationButtonState,
                val cameraState: CameraState?,
                val themeColors: ThemeColors?,
            ) : Ready {
                /**
                 * The same route overview with freshly built sheets, camera and colours.
                 */
                fun recreate(bottomSheetUiState: Any, topSheetUiState: Any, cameraState: CameraState?, themeColors: ThemeColors?) =
                    copy(
                        bottomSheetUiState = bottomSheetUiState,
                        topSheetUiState = topSheetUiState,
                        cameraState = cameraState,
                        themeColors = themeColors,
                    )
            }
        }
    }

    /**
     * Everything the view sends to the view model.
     */
    sealed interface Action {

        /**
         * Starts the screen for a fentelin template.
         */
        sealed interface Load : Action {
            val fentelinTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel

            data class Template(
                val mapId: String,
                override val fentelinTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
                val actionManager: ActionManager?,
                val popupController: PopupController2?,
            ) : Load
        }

        data class ActivityResult(val requestCode: Int, val resultCode: Int, val intent: Intent?) : Action

        sealed interface Param : Action {
            data class Updated(val paramValue: ParamValue<*>?) : Param
            data class CredentialsLoaded(val value: String?) : Param
        }

        sealed interface Permission : Action {
            /** The permissions of [actionType] were checked; the statuses per permission. */
            data class Result internal constructor(
                internal val actionType: FentelinActionType,
                internal val permissionStatuses: Map<permissions.Permission, PermissionResult>,
            ) : Permission

            /** Checking the permissions of [actionType] failed. */
            data class Start internal constructor(internal val actionType: FentelinActionType) : Permission

            /** The system permission request came back. */
            data class Results internal constructor(internal val permissions: IndoorMapPermissionRequestResult) : Permission
        }

        /**
         * User input on the screen.
         */
        sealed interface User : Action {
            object EmitDefaultEffect : User
            object BottomDrawerButtonClicked : User
            object FindPathClicked : User
            object Back : User
            object Dismiss : User
            object DirectionsButtonClicked : User
            object GetDirections : User
            object Retry : User
            object Reload : User
            object MoreActions : User
            object Close : User
            object ViewSteps : User
            object LaunchStartLocation : User
            object ShowLocation : User
            object StartLocationSelected : User
            /** Back from the route steps to the map: the bottom sheet collapses. */
            object ViewMap : User
            /** Open the app's system settings (location permission permanently denied). */
            object OpenAppSettings : User
            data class MoreActionItemClicked(val item: SelectableMoreActionItem) : User
            data class LocationSelected(val item: RoutePreferenceUiModel) : User
            data class RouteSelected(val item: ResultHolder) : User
            data class ShowMessage(val startLocation: StartLocation) : User
            data class ActionButtonClick(val button: ActionButtonModel, val actionId: String?) : User

            /** Answer to the location permission rationale dialog. */
            sealed interface LocationAction : User {
                object Dismissed : LocationAction
                data class Selected internal constructor(internal val type: FentelinActionType) : LocationAction
            }

            /** Answer to the start dialog: a start location picked, or the action to run chosen. */
            sealed interface DialogAction : User {
                data class StartLocationSelected(val startLocation: StartLocation) : DialogAction
                data class ActionTypeSelected internal constructor(internal val fentelinActionType: FentelinActionType) : DialogAction
            }
        }
    }

    /**
     * One-shot effects for the view.
     */
    sealed interface SideEffect {
        object Default : SideEffect
        object ViewSteps : SideEffect
        object Close : SideEffect
        object ShowLocation : SideEffect
        object LocationFailed : SideEffect
        object RouteRestartFailed : SideEffect
        data class LogEvent(val event: IndoorMapEvent) : SideEffect
        data class MoreActions(val moreActionItems: List<MoreActionType>) : SideEffect
        data class ShowBottomDrawer(val actionButton: ActionButtonModel) : SideEffect
        data class ShowBottomDrawerActions(val actionButtons: List<ActionButtonModel>) : SideEffect
        data class ShowRouteError internal constructor(internal val actionType: FentelinActionType) : SideEffect
        data class ShowPermissionRationale internal constructor(internal val actionType: FentelinActionType) : SideEffect
        data class RequestPermission internal constructor(
            internal val actionType: FentelinActionType,
            val permissions: List<Permission>,
        ) : SideEffect
        object CollapseBottomSheet : SideEffect
        object OpenAppSettings : SideEffect
        object ShowCurrentLocationError : SideEffect
        data class ShowRouteOptions(val options: List<ResultHolder>) : SideEffect
        /** Start-location editing could not be opened; the bottom sheet stays as it is. */
        object BottomSheet : SideEffect
        data class EditStartLocationDialog(val model: IndoorMapTemplateModel.Template) : SideEffect
        data class DisplayAttributions(val toolbar: AttributionToolbarModel, val items: List<ToolbarItem>) : SideEffect
        data class DisplayRoutePreferences(val toolbar: RoutePreferenceToolbarModel, val items: List<RoutePreferenceUiModel>) : SideEffect
        data class DisplayMapLegend(val toolbar: LegendToolbarModel, val items: List<LegendItem>) : SideEffect
        /** Show the user's location for [actionType]; [hasLocationPermission] sampled when emitted. */
        data class ShowLocationAction internal constructor(
            internal val actionType: FentelinActionType,
            val hasLocationPermission: Boolean,
        ) : SideEffect
        /** A start location was picked; [hasLocationPermission] sampled when emitted. */
        data class StartLocationChanged(val startLocation: StartLocation, val hasLocationPermission: Boolean) : SideEffect
        data class RequestPermissions internal constructor(
            internal val actionType: FentelinActionType,
            val permissions: List<Permission>,
        ) : SideEffect
    }
}
