/*
 * Keeps the directions feature's state as one sealed value in a state flow and moves it between
 * Unset, Modes and three Route forms (Overview, Guided and Guiding). setDirectionModes is the only
 * way out of Unset, so when the store starts Unset it must run before any other setter can
 * succeed. From there, startRoute leads to Overview, setDirectionGuise to Guided and
 * showDirectionGuise to Guiding. Each method reads state.value, picks a case with an exhaustive
 * when, and then either writes a whole new value or returns a failure Result without touching the
 * state; getters fail the same way when the current form lacks the requested field.
 */
package app.quadatec

import com.zennetec.mobilesky.indoorMap.domain.model.error.FentelinPropertiesError
import directions.DirectionMode
import directions.DirectionOverview
import app.indoormap.reservation.DirectionState
import kotlinx.coroutines.flow.MutableStateFlow
import app.map.model.NavigationData
import app.map.model.RouteOverviewData
import app.map.model.StartLocation
import app.result.successUnit
import fentelin.FentelinLocationFocus

/**
 * Holds the fentelin state in a single MutableStateFlow. Each setter either replaces the whole
 * state value or returns a failure and leaves it unchanged, so collectors never see a partial
 * update.
 */
class FentelinStoreImpl(
    initialProperties: FentelinState,
) : FentelinStateProperties {

    /**
     * Seeded from the constructor argument, so a store can start in any form, not only Unset, and
     * every later replacement is seen by collectors of this flow.
     */
    override val state = MutableStateFlow(initialProperties)

    /**
     * Changes only the selected mode in any Active form and keeps every other field, so an
     * Overview at step 3 stays at step 3. copy is called on each concrete subtype so the written
     * value keeps the same subtype.
     */
    override fun setDirectionMode(directionMode: DirectionMode): Result<Unit> {
        when (val current = state.value) {
            // Before setDirectionModes there is no mode to change, so this fails with
            // PropertiesNotReady and the state stays Unset.
            FentelinState.Unset -> return Result.failure(FentelinPropertiesError.PropertiesNotReady)
            is FentelinState.Active -> state.value = when (current) {
                is FentelinState.Active.Modes -> current.copy(selectedMode = directionMode)
                is FentelinState.Active.Route.Guided -> current.copy(selectedMode = directionMode)
                is FentelinState.Active.Route.Guiding -> current.copy(selectedMode = directionMode)
                is FentelinState.Active.Route.Overview -> current.copy(selectedMode = directionMode)
            }
        }
        return Result.successUnit()
    }

    /**
     * Same shape as setDirectionMode but for the focus. startRoute from Modes or Guiding and most
     * moves into Guided or Guiding reset the focus to None, so a focus set here lasts only until
     * then.
     */
    override fun setLocationFocus(fentelinLocationFocus: FentelinLocationFocus): Result<Unit> {
        when (val current = state.value) {
            FentelinState.Unset -> return Result.failure(FentelinPropertiesError.PropertiesNotReady)
            is FentelinState.Active -> state.value = when (current) {
                is FentelinState.Active.Modes -> current.copy(locationFocus = fentelinLocationFocus)
                is FentelinState.Active.Route.Guided -> current.copy(locationFocus = fentelinLocationFocus)
                is FentelinState.Active.Route.Guiding -> current.copy(locationFocus = fentelinLocationFocus)
                is FentelinState.Active.Route.Overview -> current.copy(locationFocus = fentelinLocationFocus)
            }
        }
        return Result.successUnit()
    }

    /**
     * Only Route forms carry a step index, so Unset and Modes both fail with NoPathToDisplay
     * rather than PropertiesNotReady. The index is stored exactly as given, with no range check
     * against the route, so -1 or a value past the last step is accepted.
     */
    override fun setStepIndex(index: Int): Result<Unit> {
        when (val current = state.value) {
            FentelinState.Unset -> return Result.failure(FentelinPropertiesError.NoPathToDisplay)
            is FentelinState.Active.Modes -> return Result.failure(FentelinPropertiesError.NoPathToDisplay)
            is FentelinState.Active.Route -> state.value = when (current) {
                is FentelinState.Active.Route.Guided -> current.copy(stepIndex = index)
                is FentelinState.Active.Route.Guiding -> current.copy(stepIndex = index)
                is FentelinState.Active.Route.Overview -> current.copy(stepIndex = index)
            }
        }
        return Result.successUnit()
    }

    /**
     * The entry transition succeeds only from Unset, so a second call fails with
     * UnexpectedPropertiesState holding the current value, and the first mode list stays in place.
     */
    override fun setDirectionModes(
        directionModes: List<DirectionMode>,
        selectedDirectionMode: DirectionMode
    ): Result<Unit> {
        when (state.value) {
            is FentelinState.Unset -> Unit
            else -> return Result.failure(FentelinPropertiesError.UnexpectedPropertiesState(state.value))
        }
        // selectedDirectionMode is not checked against directionModes, and an empty list is stored
        // as is; the focus always starts as None.
        state.value = FentelinState.Active.Modes(
            selectedDirectionMode,
            directionModes,
            FentelinLocationFocus.None,
        )
        return Result.successUnit()
    }

    /**
     * Builds an Overview from the current mode data plus the given start location, overview and
     * route data. From Modes or Guiding it starts fresh with focus None and step 0. From Overview
     * it keeps the focus and step, so replacing the route while at step 3 leaves stepIndex at 3
     * even if the new route has fewer steps.
     */
    override fun startRoute(
        startingLocation: StartLocation,
        directionOverview: DirectionOverview,
        routeOverviewData: RouteOverviewData,
    ): Result<Unit> {
        // The value is read once so that each branch's smart cast applies to the same value that
        // was matched.
        val current = state.value
        when (current) {
            // Unset has no modes to carry over, and Guided is refused too; its only way to change
            // form here is showDirectionGuise.
            FentelinState.Unset ->
                return Result.failure(FentelinPropertiesError.UnexpectedPropertiesState(state.value))
            is FentelinState.Active.Route.Guided ->
                return Result.failure(FentelinPropertiesError.UnexpectedPropertiesState(state.value))
            is FentelinState.Active.Modes -> state.value =
                FentelinState.Active.Route.Overview(
                    selectedMode = current.selectedMode,
                    directionModes = current.directionModes,
                    locationFocus = FentelinLocationFocus.None,
                    stepIndex = 0,
                    startLocation = startingLocation,
                    routeOverviewData = routeOverviewData,
                    directionOverview = directionOverview
                )
            is FentelinState.Active.Route.Guiding -> state.value =
                FentelinState.Active.Route.Overview(
                    selectedMode = current.selectedMode,
                    directionModes = current.directionModes,
                    locationFocus = FentelinLocationFocus.None,
                    stepIndex = 0,
                    startLocation = startingLocation,
                    routeOverviewData = routeOverviewData,
                    directionOverview = directionOverview
                )
            is FentelinState.Active.Route.Overview -> state.value =
                FentelinState.Active.Route.Overview(
                    selectedMode = current.selectedMode,
                    directionModes = current.directionModes,
                    locationFocus = current.locationFocus,
                    stepIndex = current.stepIndex,
                    startLocation = startingLocation,
                    routeOverviewData = routeOverviewData,
                    directionOverview = directionOverview
                )
        }
        return Result.successUnit()
    }

    /**
     * Moves a Route form into Guided with the given initial guise. If it is already Guided, only
     * the guise is swapped and the focus and step are kept. From Guiding or Overview the focus
     * resets to None and the step to 0, and an Overview's start location, route data and direction
     * overview are not passed to the new Guided value.
     */
    override fun setDirectionGuise(directionGuise: DirectionState.Initial): Result<Unit> {
        when (val current = state.value) {
            // Neither of these forms has a route to guide, so both fail and leave the state
            // unchanged.
            FentelinState.Unset, is FentelinState.Active.Modes -> {
                return Result.failure(FentelinPropertiesError.UnexpectedPropertiesState(state.value))
            }
            is FentelinState.Active.Route.Guided -> state.value =
                current.copy(directionGuise = directionGuise)
            is FentelinState.Active.Route.Guiding -> state.value =
                FentelinState.Active.Route.Guided(
                    selectedMode = current.selectedMode,
                    directionModes = current.directionModes,
                    locationFocus = FentelinLocationFocus.None,
                    stepIndex = 0,
                    directionGuise = directionGuise
                )
            is FentelinState.Active.Route.Overview -> state.value =
                FentelinState.Active.Route.Guided(
                    selectedMode = current.selectedMode,
                    directionModes = current.directionModes,
                    locationFocus = FentelinLocationFocus.None,
                    stepIndex = 0,
                    directionGuise = directionGuise
                )
        }
        return Result.successUnit()
    }

    /**
     * For Guided or Guiding, replaces the guise with an Update built from the stored guise's
     * directionOverview and the new navigation data, keeping the focus and step. Repeated calls
     * work because each one reads directionOverview from whatever guise is stored, whether Initial
     * or an earlier Update.
     */
    override fun updateNavigationData(navigationData: NavigationData): Result<Unit> {
        when (val current = state.value) {
            FentelinState.Unset, is FentelinState.Active.Modes -> {
                // Updates arriving before a route is guided are rejected with the current state,
                // not queued.
                return Result.failure(FentelinPropertiesError.UnexpectedPropertiesState(state.value))
            }
            is FentelinState.Active.Route.Guided -> state.value =
                current.copy(directionGuise = DirectionState.Update(
                    directionGuise = current.directionGuise.directionOverview,
                    navigationData = navigationData,
                ))
            is FentelinState.Active.Route.Guiding -> state.value =
                current.copy(directionGuise = DirectionState.Update(
                    directionGuise = current.directionGuise.directionOverview,
                    navigationData = navigationData,
                ))
            // The route overview has no direction guise to update.
            is FentelinState.Active.Route.Overview -> Unit
        }
        // An Overview also gets success even though nothing was written, so callers cannot tell
        // from the result that the data was dropped.
        return Result.successUnit()
    }

    /**
     * Moves any Active form, including Modes, into Guiding, so unlike setDirectionGuise it does
     * not need a route first. From Guiding it swaps only the guise; from Modes, Guided or Overview
     * the focus resets to None and the step to 0.
     */
    override fun showDirectionGuise(directionGuise: DirectionState.Initial): Result<Unit> {
        when (val current = state.value) {
            // Only Unset fails, because it has no selected mode or mode list to carry into
            // Guiding.
            FentelinState.Unset ->
                return Result.failure(FentelinPropertiesError.UnexpectedPropertiesState(state.value))
            is FentelinState.Active.Route.Guided -> state.value =
                FentelinState.Active.Route.Guiding(
                    selectedMode = current.selectedMode,
                    directionModes = current.directionModes,
                    locationFocus = FentelinLocationFocus.None,
                    stepIndex = 0,
                    directionGuise = directionGuise
                )
            is FentelinState.Active.Modes -> state.value =
                FentelinState.Active.Route.Guiding(
                    selectedMode = current.selectedMode,
                    directionModes = current.directionModes,
                    locationFocus = FentelinLocationFocus.None,
                    stepIndex = 0,
                    directionGuise = directionGuise
                )
            is FentelinState.Active.Route.Guiding -> state.value =
                current.copy(directionGuise = directionGuise)
            is FentelinState.Active.Route.Overview -> state.value =
                FentelinState.Active.Route.Guiding(
                    selectedMode = current.selectedMode,
                    directionModes = current.directionModes,
                    locationFocus = FentelinLocationFocus.None,
                    stepIndex = 0,
                    directionGuise = directionGuise
                )
        }
        return Result.successUnit()
    }

    /**
     * Returns the current step index rather than any route data; for example, an Overview at step
     * 2 gives success(2).
     */
    override fun getDirections(): Result<Int> {
        return when (val current = state.value) {
            // Fails with NoPathToDisplay, the same error that setStepIndex gives for these forms.
            FentelinState.Unset, is FentelinState.Active.Modes -> {
                Result.failure(FentelinPropertiesError.NoPathToDisplay)
            }
            is FentelinState.Active.Route -> Result.success(current.stepIndex)
        }
    }

    /**
     * Succeeds in every Active form, since each one carries selectedMode.
     */
    override fun getSelectedMode(): Result<DirectionMode> {
        return when (val current = state.value) {
            FentelinState.Unset -> Result.failure(FentelinPropertiesError.PropertiesNotReady)
            is FentelinState.Active -> Result.success(current.selectedMode)
        }
    }

    /**
     * Most transitions reset the focus to None; apart from the initial value, only
     * setLocationFocus writes another focus, and startRoute from Overview keeps it.
     */
    override fun getLocationFocus(): Result<FentelinLocationFocus> {
        return when (val current = state.value) {
            FentelinState.Unset -> Result.failure(FentelinPropertiesError.PropertiesNotReady)
            is FentelinState.Active -> Result.success(current.locationFocus)
        }
    }

    /**
     * Returns the mode list from construction or from setDirectionModes, which every later
     * transition carries forward unchanged.
     */
    override fun getRouteDirections(): Result<List<DirectionMode>> {
        return when (val current = state.value) {
            FentelinState.Unset -> Result.failure(FentelinPropertiesError.PropertiesNotReady)
            is FentelinState.Active -> Result.success(current.directionModes)
        }
    }
}
