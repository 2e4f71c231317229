/*
 * Keeps the last UI state given to handleUiState, renders it through the view binder, and drives a
 * bottom sheet controller that attach creates. Binder click callbacks become BottomSheetEvent
 * objects pushed into a shared flow. The controller's own state flow is collected in the given
 * scope: collapsing re-renders the stored state, and expanding renders route content for it.
 * Before attach the controller is null, so every call that reaches the sheet has no effect.
 */
package bottomsheet

import androidx.lifecycle.LifecycleCoroutineScope
import app.binding2.ActivityItemBinding
import app.bottomsheet.BottomSheetController
import app.bottomsheet.BottomSheetControllerFactory
import app.bottomsheet.BottomSheetState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Bridges BottomSheetUiState to the bottom sheet view and turns binder clicks into BottomSheetEvent
 * values.
 */
class BottomSheetViewManagerImpl(
    private val bottomSheetManagerProvider: BottomSheetControllerFactory,
    private val bottomSheetViewBinder: BottomSheetViewBinder,
) : BottomSheetViewManager {
    /**
     * Null until attach creates it; each use is a null-checked call, so sheet operations issued
     * earlier are skipped.
     */
    private var bottomSheetView: BottomSheetController? = null

    /**
     * No replay and one extra buffer slot. tryEmit never suspends, and when a collector lags, the
     * oldest pending click is dropped in favour of the newest. Clicks emitted while nobody
     * collects are lost.
     */
    override val events: MutableSharedFlow<BottomSheetEvent> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Last state passed to handleUiState. It is read again whenever the sheet settles collapsed or
     * expanded, so it must be updated before the sheet moves.
     */
    private var currentState: BottomSheetUiState = BottomSheetUiState.Hidden

    /**
     * Registers one callback per click kind, then builds the controller from the binding root; a
     * later attach replaces the earlier controller.
     */
    private fun bindView(newBinding: ActivityItemBinding) {
        bottomSheetViewBinder.bind(
            binding = newBinding,
            onEditLocation = ::onEditLocationClicked,
            onGetDirections = ::onGetDirectionsClicked,
            onViewSteps = ::onViewStepsClicked,
            onViewMap = ::onViewMapClicked,
            onDirections = ::onDirectionsClicked,
            onCustomAction = ::onCustomActionButtonClicked,
            onCustomMoreAction = ::onCustomMoreActionButtonClicked
        )
        bottomSheetView = bottomSheetManagerProvider.create(
            newBinding.root
        )
    }

    /**
     * Collects the controller's state flow for the life of the scope. If bottomSheetView is still
     * null, nothing is launched, which is why attach calls bindView first.
     */
    private fun setUpBottomSheetStateCallback(coroutineScope: LifecycleCoroutineScope) {
        bottomSheetView?.state
            ?.onEach(::handleBottomSheetState)
            ?.launchIn(coroutineScope)
    }

    private fun onCustomActionButtonClicked() {
        emitEvent(BottomSheetEvent.CustomActionClicked)
    }

    private fun onCustomMoreActionButtonClicked() {
        emitEvent(BottomSheetEvent.CustomMoreActionClicked)
    }

    private fun onDirectionsClicked() {
        emitEvent(BottomSheetEvent.DirectionsClicked)
    }

    private fun onEditLocationClicked() {
        emitEvent(BottomSheetEvent.EditLocationClicked)
    }

    private fun onGetDirectionsClicked() {
        emitEvent(BottomSheetEvent.GetDirectionsClicked)
    }

    private fun onViewMapClicked() {
        emitEvent(BottomSheetEvent.ViewMapClicked)
    }

    private fun onViewStepsClicked() {
        emitEvent(BottomSheetEvent.ViewStepsClicked)
    }

    /**
     * Non-suspending, so plain click callbacks can call it; the result is ignored because the
     * DROP_OLDEST overflow policy lets tryEmit always succeed.
     */
    private fun emitEvent(event: BottomSheetEvent) {
        events.tryEmit(event)
    }

    /**
     * Only two positions trigger rendering: Collapsed re-renders currentState through renderState,
     * and Expanded renders its route view. Half-expanded, dragging, hidden and settling positions
     * are ignored.
     */
    private fun handleBottomSheetState(state: BottomSheetState) {
        when (state) {
            BottomSheetState.Collapsed -> renderCurrentState()
            BottomSheetState.Expanded -> renderRouteContent()
            BottomSheetState.HalfExpanded,
            BottomSheetState.Dragging,
            BottomSheetState.Hidden,
            BottomSheetState.Settling -> Unit
        }
    }

    private fun renderCurrentState() {
        bottomSheetViewBinder.renderState(state = currentState)
    }

    private suspend fun handleDestinationOverviewUiState(
        state: BottomSheetUiState.DestinationOverview,
        bottomSheetState: BottomSheetState,
    ) {
        // The sheet is reconfigured only when rendering succeeds, using the returned peek height.
        // collapse runs before the peek height and the requested state are applied, so
        // bottomSheetState decides the final position.
        bottomSheetViewBinder.renderDestinationOverview(state = state)
            .onSuccess { peekHeight ->
                bottomSheetView?.apply {
                    setHideable(false)
                    collapse()
                    setPeekHeight(peekHeight = peekHeight)
                    setState(state = bottomSheetState)
                }
            }
    }

    private fun renderRouteContent() {
        bottomSheetViewBinder.renderRouteState(state = currentState)
    }

    /**
     * Makes no sheet changes; handleUiState has already stored the Hidden state as currentState.
     */
    private fun handleIdleUiState(
        state: BottomSheetUiState.Hidden,
        bottomSheetState: BottomSheetState,
    ) {
    }

    private suspend fun handleNavigationUiState(
        state: BottomSheetUiState.Navigation,
        bottomSheetState: BottomSheetState,
    ) {
        // Same sequence as the destination overview, except that it expands instead of collapsing
        // before applying the peek height and the requested state.
        bottomSheetViewBinder.renderNavigation(state = state).onSuccess { peekHeight ->
            bottomSheetView?.apply {
                setHideable(false)
                expand()
                setPeekHeight(peekHeight = peekHeight)
                setState(state = bottomSheetState)
            }
        }
    }

    private suspend fun handleRouteOverviewUiState(
        state: BottomSheetUiState.RouteOverview,
        bottomSheetState: BottomSheetState,
    ) {
        // Matches the navigation path apart from the binder call; a failed render leaves the sheet
        // untouched.
        bottomSheetViewBinder.renderRouteOverview(state = state).onSuccess { peekHeight ->
            bottomSheetView?.apply {
                setHideable(false)
                expand()
                setPeekHeight(peekHeight = peekHeight)
                setState(state = bottomSheetState)
            }
        }
    }

    /**
     * Render the bottom sheet based on the current UI state
     */
    override suspend fun handleUiState(
        state: BottomSheetUiState,
        bottomSheetState: BottomSheetState,
    ) {
        // Stored before dispatch, so a collapse or expand triggered by the handlers below renders
        // this new state rather than the previous one.
        currentState = state
        when (state) {
            is BottomSheetUiState.Hidden -> handleIdleUiState(
                state = state,
                bottomSheetState = bottomSheetState,
            )
            is BottomSheetUiState.DestinationOverview -> handleDestinationOverviewUiState(
                state = state,
                bottomSheetState = bottomSheetState,
            )
            is BottomSheetUiState.RouteOverview -> handleRouteOverviewUiState(
                state = state,
                bottomSheetState = bottomSheetState,
            )
            is BottomSheetUiState.Navigation -> handleNavigationUiState(
                state = state,
                bottomSheetState = bottomSheetState,
            )
        }
    }

    /**
     * Moves the sheet without re-rendering any content; it does nothing before attach.
     */
    override fun updateBottomSheetState(state: BottomSheetState) {
        bottomSheetView?.setState(state)
    }

    /**
     * Order matters: bindView creates the controller that setUpBottomSheetStateCallback collects
     * from.
     */
    override fun attach(coroutineScope: LifecycleCoroutineScope, binding: ActivityItemBinding) {
        bindView(binding)
        setUpBottomSheetStateCallback(coroutineScope)
    }
}
