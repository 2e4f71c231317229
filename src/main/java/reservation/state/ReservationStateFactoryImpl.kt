/*
 * Turns each ReservationRequest from the indoor map reservation screen into the next State.Ready,
 * or a failed Result. createStateFrom dispatches on the request subtype to one private handler per
 * case. The handlers rebuild point-of-interest lists from the reservable item response and the
 * parsed input values, and send highlight and camera calls to the ReservationController. They
 * store the chosen items in ReservationData and, on init and carousel selection, write them back
 * to the parameter screen. Most steps call getOrThrow, so their failures escape as exceptions
 * rather than as a failed Result.
 */
package reservation.state

import accessibility.MapAccessibilitySettings
import app.accessibility.AccessibilityConfiguration
import app.di.indoormap.ScreenDimensions
import app.indoormap.error.ReservationError
import app.indoormap.floor.FloorItem
import app.indoormap.reservation.ReservableItem
import app.indoormap.reservation.ReservableItemResponse
import app.indoormap.reservation2.ReservationPointOfInterestItem
import app.indoormap3.ReservationController
import reservation.ReservationData
import app.reservation.parser.ReservationValueParser
import writeback.ParameterScreenWritebackHandler
import app.result.successUnit
import com.zennetec.mobilesky.indoorMap.presentation.reservation.CarouselFocus
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationContract.State
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import indoormap.poi.PointOfInterestProvider
import indoormap.poi.PointOfInterestUiModel

/**
 * Holds only the value parser and the accessibility settings source, with no mutable fields. Every
 * other collaborator arrives with the request, so the same instance serves each call without
 * keeping anything between them.
 */
class ReservationStateFactoryImpl(
    private val reservationDataParser: ReservationValueParser,
    private val accessibilityRepository: MapAccessibilitySettings,
) : ReservationStateFactory {

    /**
     * Exceptions thrown by a handler's getOrThrow calls or casts are not caught here and reach the
     * caller of this suspend function, alongside any failed Result a handler returns.
     */
    override suspend fun createStateFrom(request: ReservationRequest): Result<State.Ready> {
        return when (request) {
            is ReservationRequest.Initialize -> request.run {
                handleInitReadyState(
                    currentState = currentState,
                    mapController = mapController,
                    parameterScreenWritebackHandler = parameterScreenWritebackHandler,
                    screenDimensions = screenDimensions,
                    reservationData = reservationData,
                    floorItems = floorItems,
                    accessibilityConfiguration = accessibilityConfiguration,
                    reservableItemResponse = reservableItemResponse,
                    pointOfInterestUiModelFactory = pointOfInterestUiModelFactory,
                    reservationDataParser = reservationDataParser,
                )
            }
            is ReservationRequest.FloorSelected.InReadyState -> with(request) {
                // Input values are parsed before the handler runs, and a parse failure throws here
                // before any map or data change. Both floor-selection branches load accessibility
                // settings from the injected repository, while Initialize and CameraStateChanged
                // take them from the request.
                val inputValuesAsMap = reservationData.computeParameterValues(reservationDataParser).getOrThrow()
                handleFloorSelectedInReadyState(
                    currentReadyState = currentReadyState,
                    mapController = mapController,
                    screenDimensions = screenDimensions,
                    selectedFloorId = selectedFloorId,
                    reservationData = reservationData,
                    inputValuesAsMap = inputValuesAsMap,
                    reservableItemResponse = reservableItemResponse,
                    pointOfInterestUiModelFactory = pointOfInterestUiModelFactory,
                    accessibilityConfiguration = accessibilityRepository.loadSettings().getOrThrow(),
                )
            }
            is ReservationRequest.FloorSelected.InErrorState -> with(request) {
                val inputValuesAsMap = reservationData.computeParameterValues(reservationDataParser).getOrThrow()
                handleFloorSelectedInErrorState(
                    currentErrorState = currentErrorState,
                    mapController = mapController,
                    screenDimensions = screenDimensions,
                    selectedFloorId = selectedFloorId,
                    reservationData = reservationData,
                    inputValuesAsMap = inputValuesAsMap,
                    reservableItemResponse = reservableItemResponse,
                    pointOfInterestUiModelFactory = pointOfInterestUiModelFactory,
                    accessibilityConfiguration = accessibilityRepository.loadSettings().getOrThrow(),
                )
            }
            is ReservationRequest.PlaceDeselected -> request.run {
                handleSelectionCleared(currentState)
            }
            is ReservationRequest.FloorSelectorOpenButtonClicked -> request.run {
                // Unlike the carousel-focus branch, this passes the state unchecked and lets the
                // handler return a failed Result when it is not Ready.
                handleOpenFloorSelectorButtonClicked(
                    currentReadyState = currentState,
                    mapController = mapController,
                )
            }
            is ReservationRequest.CarouselItemFocused -> request.run {
                handleCarouselFocusChanged(
                    currentReadyState = currentState as State.Ready,
                    focusedCarouselItem = focusedCarouselItem,
                    focusedPosition = focusedPosition,
                )
            }
            is ReservationRequest.CarouselItemSelected -> with(request) {
                handleCarouselItemSelected(
                    currentReadyState = currentReadyState,
                    selectedPointOfInterestItem = selectedPointOfInterestItem,
                    input = input,
                    reservationData = reservationData,
                    parameterScreenWritebackHandler = parameterScreenWritebackHandler,
                    pointOfInterestUiModelFactory = pointOfInterestUiModelFactory,
                    mapController = mapController,
                )
            }
            is ReservationRequest.MapSelectionEventTriggered -> with(request) {
                handleMapClicked(
                    currentReadyState = currentReadyState,
                    mapController = mapController,
                    mapClickEventSysId = mapClickEventSysId,
                )
            }
            is ReservationRequest.CameraStateChanged -> request.run {
                handleCameraStateChanged(
                    currentReadyState = currentState,
                    mapController = mapController,
                    accessibilityConfiguration = accessibilityConfiguration,
                )
            }
            is ReservationRequest.ErrorOccurred -> request.run {
                // An ErrorOccurred request builds no state; its error becomes the failed Result of
                // createStateFrom.
                handleError(error)
            }
            is ReservationRequest.SelectedIndicatorClicked -> request.run {
                // The indicator switches between the two views each Ready state keeps of the
                // other: Selected returns its allItemsState and All returns its
                // selectedItemsState. A state of the other subtype makes the cast throw
                // ClassCastException.
                handleIndicatorForSelected(currentState as State.Ready.Selected)
            }
            is ReservationRequest.AllIndicatorClicked -> request.run {
                handleIndicatorForAll(currentState as State.Ready.All)
            }
        }
    }

    private suspend fun handleInitReadyState(
        currentState: State,
        mapController: ReservationController,
        parameterScreenWritebackHandler: ParameterScreenWritebackHandler,
        screenDimensions: ScreenDimensions,
        reservationData: ReservationData,
        floorItems: List<FloorItem>,
        accessibilityConfiguration: AccessibilityConfiguration,
        reservableItemResponse: ReservableItemResponse,
        pointOfInterestUiModelFactory: PointOfInterestProvider,
        reservationDataParser: ReservationValueParser,
    ): Result<State.Ready> {
        // Only a Ready state has items to carry over. Coming from Loading or Error, both lists
        // start empty, so the selection is rebuilt from the parsed input values alone.
        val (currentPointOfInterestItems, previouslySelectedPointOfInterests) = when (currentState) {
            is State.Ready -> currentState.pointOfInterestItems to currentState.selectedPointOfInterests
            is State.Loading ->
                emptyList<ReservationPointOfInterestItem>() to emptyList<ReservationPointOfInterestItem>()
            is State.Error ->
                emptyList<ReservationPointOfInterestItem>() to emptyList<ReservationPointOfInterestItem>()
        }

        val inputValuesAsMap = reservationData.computeParameterValues(reservationDataParser).getOrThrow()
        val reservableItems = reservableItemResponse.reservableItems
        // The floor filter uses whichever floor the controller reports as selected, and
        // checkNotNull throws IllegalStateException when none is.
        val currentFloor = checkNotNull(mapController.getSelectedFloor().getOrThrow())

        val pointOfInterestItems = buildFloorItems(
            reservableItems = reservableItems,
            currentPointOfInterestItems = currentPointOfInterestItems,
            inputValuesAsMap = inputValuesAsMap,
            currentFloor = currentFloor.id,
        )
        val selectedPointOfInterests = buildPointOfInterestItems(
            reservableItems = reservableItems,
            previouslySelectedPointOfInterests = previouslySelectedPointOfInterests,
            inputValuesAsMap = inputValuesAsMap
        )
        // ReservationData is updated before the availability check, so it already holds the new
        // selection even when the check then fails with NoReservableItems.
        reservationData.updateSelectedItems(selectedPointOfInterests).getOrThrow()
        checkReservableItemsAvailable(floorItems, reservableItems).getOrThrow()

        val uiModel = pointOfInterestUiModelFactory.createInitialUiModel(selectedPointOfInterests).getOrThrow()

        // Focus is decided from the floor's item list, not from the selection, so in accessibility
        // mode the first item on the floor gets focus whether or not it is selected.
        val (carouselFocus, selectedItem) = handleAccessibilityModeForInitOrFloorSelected(
            mapController,
            screenDimensions,
            accessibilityConfiguration.isAccessibilityModeOn,
            pointOfInterestItems,
        )

        // Write-back runs only after every earlier step succeeded, so a throw before this point
        // leaves the parameter screen untouched.
        parameterScreenWritebackHandler.writeBack(reservationData.input, selectedPointOfInterests).getOrThrow()

        val floorName = reservableItemResponse.getCurrentFloorName(mapController)

        // Initialisation always lands in the All view, whatever Ready subtype the previous state
        // was, and always gets the accessibility configuration passed in with the request.
        return Result.success(
            State.Ready.All(
                floorItems = floorItems,
                floorName = floorName,
                pointOfInterestItems = pointOfInterestItems,
                selectedPointOfInterests = selectedPointOfInterests,
                selectedItem = selectedItem,
                carouselFocus = carouselFocus,
                uiModel = uiModel,
                accessibilityConfiguration = accessibilityConfiguration,
            )
        )
    }

    /**
     * Rebuilds the lists for the newly shown floor while keeping earlier selections, and marks
     * selectedFloorId in the floor list. Unlike initialisation, it writes nothing back to the
     * parameter screen.
     */
    private suspend fun handleFloorSelectedInReadyState(
        currentReadyState: State.Ready,
        mapController: ReservationController,
        screenDimensions: ScreenDimensions,
        selectedFloorId: String,
        reservationData: ReservationData,
        inputValuesAsMap: Map<String, String>,
        reservableItemResponse: ReservableItemResponse,
        pointOfInterestUiModelFactory: PointOfInterestProvider,
        accessibilityConfiguration: AccessibilityConfiguration,
    ): Result<State.Ready> {

        val reservableItems = reservableItemResponse.reservableItems
        // Items are filtered by the controller's selected floor id, while selectedFloorId is used
        // only to mark the floor list further down.
        val currentFloor = checkNotNull(mapController.getSelectedFloor().getOrThrow())

        val pointOfInterestItems = buildFloorItems(
            reservableItems = reservableItems,
            currentPointOfInterestItems = currentReadyState.pointOfInterestItems,
            inputValuesAsMap = inputValuesAsMap,
            currentFloor = currentFloor.id,
        )

        val selectedItems = buildPointOfInterestItems(
            reservableItems = reservableItems,
            previouslySelectedPointOfInterests = currentReadyState.selectedPointOfInterests,
            inputValuesAsMap = inputValuesAsMap
        )

        reservationData.updateSelectedItems(selectedItems).getOrThrow()
        val updatedFloorItems = FloorItem.updateSelectedFloor(currentReadyState.floorItems, selectedFloorId)
        checkReservableItemsAvailable(updatedFloorItems, reservableItems).getOrThrow()

        val uiModel = pointOfInterestUiModelFactory.createUiModel(
            currentState = currentReadyState,
            itemInitialRestoreList = selectedItems
        ).getOrThrow()

        val (carouselFocus, selectedItem) = handleAccessibilityModeForInitOrFloorSelected(
            mapController, screenDimensions, accessibilityConfiguration.isAccessibilityModeOn, pointOfInterestItems
        )

        val floorName = reservableItemResponse.getCurrentFloorName(mapController)

        // The accessibilityConfiguration loaded by the caller is used here only to choose focus;
        // it is not assigned to the new state.
        return Result.success(
            MutableReadyState.mutate(currentReadyState) { mutableState ->
                mutableState.floorItems = updatedFloorItems
                mutableState.floorName = floorName
                mutableState.pointOfInterestItems = pointOfInterestItems
                mutableState.selectedPointOfInterests = selectedItems
                mutableState.selectedItem = selectedItem
                mutableState.uiModel = uiModel
                mutableState.carouselFocus = carouselFocus
            }
        )
    }

    /**
     * Leaves the empty error state once a floor is picked. With no earlier lists, selections come
     * from input values only, and the floor list is taken from the error state's floors. The
     * result is always a new All view.
     */
    private suspend fun handleFloorSelectedInErrorState(
        currentErrorState: State.Error.Empty,
        mapController: ReservationController,
        screenDimensions: ScreenDimensions,
        selectedFloorId: String,
        reservationData: ReservationData,
        inputValuesAsMap: Map<String, String>,
        reservableItemResponse: ReservableItemResponse,
        pointOfInterestUiModelFactory: PointOfInterestProvider,
        accessibilityConfiguration: AccessibilityConfiguration,
    ): Result<State.Ready> {

        val reservableItems = reservableItemResponse.reservableItems
        val currentFloor = checkNotNull(mapController.getSelectedFloor().getOrThrow())

        val pointOfInterestItems = buildFloorItems(
            reservableItems = reservableItems,
            currentPointOfInterestItems = emptyList(),
            inputValuesAsMap = inputValuesAsMap,
            currentFloor = currentFloor.id,
        )

        val selectedItems = buildPointOfInterestItems(
            reservableItems = reservableItems,
            previouslySelectedPointOfInterests = emptyList(),
            inputValuesAsMap = inputValuesAsMap,
        )

        reservationData.updateSelectedItems(selectedItems).getOrThrow()

        val updatedFloorItems = FloorItem.updateSelectedFloor(currentErrorState.floors, selectedFloorId)
        checkReservableItemsAvailable(updatedFloorItems, reservableItems).getOrThrow()

        val uiModel = pointOfInterestUiModelFactory.createUiModel(
            currentState = currentErrorState,
            itemInitialRestoreList = selectedItems
        ).getOrThrow()

        val (carouselFocus, selectedItem) = handleAccessibilityModeForInitOrFloorSelected(
            mapController,
            screenDimensions,
            accessibilityConfiguration.isAccessibilityModeOn,
            pointOfInterestItems
        )

        val floorName = reservableItemResponse.getCurrentFloorName(mapController)

        return Result.success(
            State.Ready.All(
                floorItems = updatedFloorItems,
                floorName = floorName,
                pointOfInterestItems = pointOfInterestItems,
                selectedPointOfInterests = selectedItems,
                selectedItem = selectedItem,
                carouselFocus = carouselFocus,
                uiModel = uiModel,
                accessibilityConfiguration = accessibilityConfiguration,
            )
        )
    }

    private fun handleError(error: Throwable): Result<State.Ready> {
        return Result.failure(error)
    }

    /**
     * Prepares for opening the floor selector. The focused item's map highlight is set back to its
     * selected or unselected look, then the focused item and the carousel focus are cleared.
     */
    private suspend fun handleOpenFloorSelectorButtonClicked(
        currentReadyState: State,
        mapController: ReservationController
    ): Result<State.Ready> {
        if (currentReadyState !is State.Ready) {
            return Result.failure(
                IllegalStateException("Action expects Ready state - currently in ${currentReadyState::class.java} state")
            )
        }
        // With no focused item nothing is sent to the map. A failed map call throws, and the state
        // stays as it was.
        with(currentReadyState.selectedItem) {
            this?.let { updateHighlightForCarouselClosed(mapController, it).getOrThrow() }
        }
        return Result.success(
            MutableReadyState.mutate(currentReadyState) { mutableState ->
                mutableState.selectedItem = null
                mutableState.carouselFocus = CarouselFocus.None
            }
        )
    }

    /**
     * Toggles one carousel item. Example with multiSelect off and selection [A]: tapping an
     * unselected B clears the list and gives [B]; tapping B again removes it by id and gives [].
     * With multiSelect true, tapping B on [A] gives [A, B].
     */
    private suspend fun handleCarouselItemSelected(
        currentReadyState: State.Ready,
        selectedPointOfInterestItem: ReservationPointOfInterestItem,
        input: Input,
        reservationData: ReservationData,
        pointOfInterestUiModelFactory: PointOfInterestProvider,
        parameterScreenWritebackHandler: ParameterScreenWritebackHandler,
        mapController: ReservationController,
    ): Result<State.Ready> {

        val copyOfAllItems = currentReadyState.pointOfInterestItems.toMutableList()
        val selectedItems = currentReadyState.selectedPointOfInterests.toMutableList()
        val updatedSelection = selectedPointOfInterestItem.copy(
            isSelected = !selectedPointOfInterestItem.isSelected
        )
        if (!updatedSelection.isSelected) {
            selectedItems.removeIf { it.id == updatedSelection.id }
        } else {
            // A null attributes or a null multiSelect counts as single select here and in the list
            // reset below.
            if (input.attributes?.multiSelect != true) {
                selectedItems.clear()
            }
            selectedItems.add(updatedSelection)
        }

        // The toggled copy replaces the original at the same index, so carousel order is kept.
        // indexOf relies on equals, so if the passed item differs from every list entry, the list
        // stays as it is.
        val index = copyOfAllItems.indexOf(selectedPointOfInterestItem)
        if (copyOfAllItems.size > index && index != -1) {
            copyOfAllItems.removeAt(index)
            copyOfAllItems.add(index,updatedSelection)
        }

        // Receives the list that already holds the toggled copy, so the reset can recognise and
        // keep that entry.
        val allItemsUpdated = prepareAndResetHighlightOfAllPointOfInterestItemsIfSingleSelect(
            input = input,
            mapController = mapController,
            allPointOfInterestItems = copyOfAllItems,
            selectedPointOfInterestItem = updatedSelection,
        )

        reservationData.updateSelectedItems(selectedItems).getOrThrow()

        // The highlight call gets the item as it was before the toggle, together with the
        // previously focused item, and picks its map call from those two.
        updateHighlightOnCarouselItemSelected(
            mapController = mapController,
            lastFocusedItem = currentReadyState.selectedItem,
            selectedItem = selectedPointOfInterestItem
        ).getOrThrow()

        parameterScreenWritebackHandler.writeBack(input, selectedItems).getOrThrow()

        // once nothing is selected anymore, the selected view falls back to its state with all items
        val targetState = if (selectedItems.none { it.isSelected } && currentReadyState is State.Ready.Selected) {
            currentReadyState.allItemsState
        } else {
            currentReadyState
        }

        // after parameter updates, we should recreate the uiModel for the carousel
        val uiModel = pointOfInterestUiModelFactory.createUiModel(
            currentState = targetState,
            itemInitialRestoreList = selectedItems
        ).getOrThrow()

        return Result.success(MutableReadyState.mutate(currentReadyState) { mutableState ->
            mutableState.pointOfInterestItems = allItemsUpdated
            mutableState.selectedPointOfInterests = selectedItems
            mutableState.selectedItem = updatedSelection
            mutableState.uiModel = uiModel
            // Focus follows targetState, where All and Selected map to their Focus values. Any
            // other Ready subtype throws IllegalArgumentException out of mutate, outside any
            // Result.
            mutableState.focus = when (targetState) {
                is State.Ready.All -> {
                    MutableReadyState.Focus.All
                }
                is State.Ready.Selected -> {
                    MutableReadyState.Focus.Selected
                }
                else -> throw IllegalArgumentException("Unsupported type: ${targetState::class.java}")
            }
        })

    }

    /**
     * Handles a map tap found by place id. The tapped item becomes the focused item and the
     * carousel jumps to its index. A place id with no entry in the current item list returns
     * PlaceNotFound without any map call.
     */
    private suspend fun handleMapClicked(
        currentReadyState: State.Ready,
        mapController: ReservationController,
        mapClickEventSysId: String,
    ): Result<State.Ready> {
        val pointOfInterestItem = currentReadyState
            .pointOfInterestItems
            .firstOrNull { it.placeId == mapClickEventSysId }
            ?: return Result.failure(ReservationError.PlaceNotFound)
        val selectedIndex = currentReadyState.pointOfInterestItems.indexOf(pointOfInterestItem)
        val selected = currentReadyState.pointOfInterestItems[selectedIndex]

        updateHighlightOnMapClickEvent(
            mapController = mapController,
            pointOfInterestItem = pointOfInterestItem,
            lastFocusedItem = currentReadyState.selectedItem
        ).getOrThrow()

        return Result.success(
            MutableReadyState.mutate(currentReadyState) { mutableState ->
                mutableState.selectedItem = selected
                mutableState.carouselFocus = CarouselFocus.Position(selectedIndex)
            }
        )
    }

    /**
     * Only moves focus after a carousel scroll; nothing is sent to the map and the selection is
     * unchanged.
     */
    private fun handleCarouselFocusChanged(
        currentReadyState: State.Ready,
        focusedCarouselItem: ReservationPointOfInterestItem,
        focusedPosition: Int,
    ): Result<State.Ready> {
        return Result.success(
            MutableReadyState.mutate(currentReadyState) { mutableState ->
                mutableState.selectedItem = focusedCarouselItem
                mutableState.carouselFocus = CarouselFocus.Position(focusedPosition)
            }
        )
    }

    private fun handleSelectionCleared(
        currentReadyState: State.Ready
    ): Result<State.Ready> {
        return Result.success(
            MutableReadyState.mutate(currentReadyState) { mutableState ->
                mutableState.selectedItem = null
                mutableState.carouselFocus = CarouselFocus.None
                // Deselected remembers which view it came from. Clearing from All stores All's
                // class, and clearing again from Deselected keeps that stored class rather than
                // Deselected's own, so the earlier view is not replaced.
                mutableState.focus = when(currentReadyState) {
                    is State.Ready.Deselected ->
                        MutableReadyState.Focus.Deselected(currentReadyState.previousStateClass)
                    else -> MutableReadyState.Focus.Deselected(currentReadyState::class.java)
                }
            }
        )
    }

    /**
     * An empty reservable item list is an error that carries the floor list. A non-empty list
     * passes regardless of floor, so a floor with no items of its own still succeeds, with an
     * empty carousel.
     */
    private fun checkReservableItemsAvailable(
        floors: List<FloorItem>,
        reservableItems: List<ReservableItem>,
    ): Result<Unit> {
        return if (reservableItems.isEmpty()) {
            Result.failure(ReservationError.NoReservableItems(floors))
        } else {
            Result.successUnit()
        }
    }

    /**
     * Sets the map look of the focused item when the carousel lets go of it: selectPlace for a
     * selected item, unselectPlace otherwise. A null item gives a failed Result rather than doing
     * nothing.
     */
    private suspend fun updateHighlightForCarouselClosed(
        mapController: ReservationController,
        lastFocusedItem: ReservationPointOfInterestItem?,
    ): Result<Unit> {
        return when {
            lastFocusedItem != null -> {
                val lastSelectedId = lastFocusedItem.placeId
                if (lastFocusedItem.isSelected) {
                    mapController.selectPlace(lastSelectedId)
                } else {
                    mapController.unselectPlace(lastSelectedId)
                }
            }
            else -> Result.failure(
                IllegalStateException("Last Focused Item Null - cannot update highlight on camera state change")
            )
        }
    }

    /**
     * The tapped item gets releasePlace when already selected and highlightPlace otherwise.
     * Afterwards the previously focused item, if it differs from the tapped one, goes back to its
     * selected or unselected look.
     */
    private suspend fun updateHighlightOnMapClickEvent(
        mapController: ReservationController,
        pointOfInterestItem: ReservationPointOfInterestItem,
        lastFocusedItem: ReservationPointOfInterestItem?,
    ): Result<Unit> {
        val result = if (pointOfInterestItem.isSelected) {
            mapController.releasePlace(pointOfInterestItem.placeId)
        } else {
            mapController.highlightPlace(pointOfInterestItem.placeId)
        }

        // mapCatching runs the restore only when the first call succeeded, and turns an exception
        // thrown inside it into a failed Result.
        return result.mapCatching {
            if (lastFocusedItem != null && lastFocusedItem != pointOfInterestItem) {
                if (lastFocusedItem.isSelected) {
                    mapController.selectPlace(lastFocusedItem.placeId)
                } else {
                    mapController.unselectPlace(lastFocusedItem.placeId)
                }
            }
        }
    }

    /**
     * Picks the map call from the pre-toggle item and the last focused item. Example: selected and
     * focused gives highlightPlace; selected but not focused gives unselectPlace; not selected but
     * focused gives releasePlace; neither selected nor focused gives selectPlace.
     */
    private suspend fun updateHighlightOnCarouselItemSelected(
        mapController: ReservationController,
        lastFocusedItem: ReservationPointOfInterestItem?,
        selectedItem: ReservationPointOfInterestItem,
    ): Result<Unit> {
        return when {
            selectedItem.isSelected && (lastFocusedItem == selectedItem) -> {
                mapController.highlightPlace(selectedItem.placeId)
            }
            selectedItem.isSelected && (lastFocusedItem != selectedItem) -> {
                mapController.unselectPlace(selectedItem.placeId)
            }
            !selectedItem.isSelected && (lastFocusedItem == selectedItem) -> {
                mapController.releasePlace(selectedItem.placeId)
            }
            else -> when {
                selectedItem.isSelected || lastFocusedItem == selectedItem -> {
                    Result.failure(IllegalStateException("Selected Item is in an unexpected state"))
                }
                else -> mapController.selectPlace(selectedItem.placeId)
            }
        }
    }

    /**
     * In single-select mode every other item loses its selection. Each one that was selected gets
     * unselectPlace on the map, and all of them are copied with isSelected false. Example: [A
     * selected, B, C selected], tapping B gives [A, B selected, C], with unselectPlace sent for A
     * and C.
     */
    private suspend fun prepareAndResetHighlightOfAllPointOfInterestItemsIfSingleSelect(
        input: Input,
        mapController: ReservationController,
        allPointOfInterestItems: List<ReservationPointOfInterestItem>,
        selectedPointOfInterestItem: ReservationPointOfInterestItem,
    ): List<ReservationPointOfInterestItem> {

        val isMultiSelect = input.attributes?.multiSelect ?: false
        // Multi-select returns a copy of the list untouched and makes no map calls.
        return if (isMultiSelect) {
            allPointOfInterestItems.toMutableList()
        } else {
            val newList = mutableListOf<ReservationPointOfInterestItem>()
            allPointOfInterestItems.forEach { reservationPointOfInterestItem ->
                if ((reservationPointOfInterestItem == selectedPointOfInterestItem)) {
                    newList.add(reservationPointOfInterestItem)
                } else {
                    if (reservationPointOfInterestItem.isSelected) {
                        mapController.unselectPlace(reservationPointOfInterestItem.placeId)
                    }
                    newList.add(reservationPointOfInterestItem.copy(isSelected = false))
                }
            }
            newList.toMutableList()
        }
    }

    /**
     * With accessibility on and at least one item, the first item is focused at position 0 and
     * passed to selectCoordinate with its place id, selection flag and the screen size. Otherwise
     * there is no focus and no map call.
     */
    private suspend fun handleAccessibilityModeForInitOrFloorSelected(
        mapController: ReservationController,
        screenDimensions: ScreenDimensions,
        isAccessibilityModeOn: Boolean,
        allPointOfInterestItems: List<ReservationPointOfInterestItem>,
    ): Pair<CarouselFocus, ReservationPointOfInterestItem?> {
        return if (!isAccessibilityModeOn || allPointOfInterestItems.isEmpty()) {
            CarouselFocus.None to null
        } else {
            // if accessibility mode on and a reservable event exists, focus on first item in carousel
            val selectedItem = allPointOfInterestItems.first()
            mapController.selectCoordinate(
                selectedItem.placeId,
                selectedItem.isSelected,
                screenDimensions,
            ).getOrThrow()
            CarouselFocus.Position(0) to selectedItem
        }
    }

    private fun handleIndicatorForSelected(currentState: State.Ready.Selected): Result<State.Ready> {
        return Result.success(currentState.allItemsState)
    }

    private fun handleIndicatorForAll(currentState: State.Ready.All): Result<State.Ready> {
        return Result.success(currentState.selectedItemsState)
    }

    /**
     * After a camera move, the focused item's highlight is put back to its selected or unselected
     * look. The focus survives only in accessibility mode and is cleared otherwise.
     */
    private suspend fun handleCameraStateChanged(
        currentReadyState: State.Ready,
        mapController: ReservationController,
        accessibilityConfiguration: AccessibilityConfiguration,
    ): Result<State.Ready> {

        updateHighlightForCarouselClosed(
            mapController = mapController,
            lastFocusedItem = currentReadyState.selectedItem
        )

        val (carouselFocus, selectedItem) = resolveAccessibilityFocus(
            currentReadyState,
            accessibilityConfiguration.isAccessibilityModeOn
        )

        return Result.success(
            MutableReadyState.mutate(currentReadyState) { mutableReadyState ->
                mutableReadyState.selectedItem = selectedItem
                mutableReadyState.carouselFocus = carouselFocus
            }
        )
    }

    /**
     * In accessibility mode the current carousel focus and focused item are kept as they are;
     * otherwise both are cleared.
     */
    private fun resolveAccessibilityFocus(
        currentReadyState: State.Ready,
        isAccessibilityModeOn: Boolean,
    ): Pair<CarouselFocus, ReservationPointOfInterestItem?> {
        return when  {
            isAccessibilityModeOn -> currentReadyState.carouselFocus to currentReadyState.selectedItem
            else -> CarouselFocus.None to null
        }
    }

    /**
     * Builds the selection across all floors. A reservable item is picked when a selected earlier
     * entry has its itemFloorId as placeId, or when its itemId is a key of inputValuesAsMap.
     * Example: reservable r1 and r2, input keys {r2}, earlier [r1 selected, x selected] where x is
     * no longer reservable. The result is [x, r1, r2], all selected.
     */
    private fun buildPointOfInterestItems(
        reservableItems: List<ReservableItem>,
        previouslySelectedPointOfInterests: List<ReservationPointOfInterestItem>,
        inputValuesAsMap: Map<String, String>,
    ): List<ReservationPointOfInterestItem> {
        val reservableItemsSelection = reservableItems.filter { reservableItem ->
            (previouslySelectedPointOfInterests.firstOrNull { placeIt ->
                placeIt.placeId == reservableItem.itemFloorId
            }?.isSelected == true)
                    || (inputValuesAsMap.containsKey(reservableItem.itemId))
        }
        return buildList {
            addAll(previouslySelectedPointOfInterests.filter { placeIt ->
                // keep previously selected items that are no longer a reservable item
                placeIt.isSelected && !reservableItems.any { reservableItem ->
                    reservableItem.itemId == placeIt.id
                }
            })
            // Each picked reservable item becomes a new entry with isSelected true, built from the
            // reservable item's ids and floor.
            addAll(reservableItemsSelection.map { reservableItem ->
                ReservationPointOfInterestItem(
                    id = reservableItem.itemId,
                    placeId = reservableItem.itemFloorId,
                    floorId = reservableItem.floorId,
                    isSelected = true
                )
            })
        }
    }

    /**
     * Lists only items on currentFloor, in reservable item order. An item is marked selected when
     * the current list had a selected entry with the same placeId, or when its itemId is an input
     * key. So an item that is also an input key comes back selected even if the UI had deselected
     * it.
     */
    private fun buildFloorItems(
        reservableItems: List<ReservableItem>,
        currentPointOfInterestItems: List<ReservationPointOfInterestItem>,
        inputValuesAsMap: Map<String, String>,
        currentFloor: String,
    ): List<ReservationPointOfInterestItem> {
        return reservableItems.filter {
            it.floorId == currentFloor
        }.map { reservableItem ->
            ReservationPointOfInterestItem(
                id = reservableItem.itemId,
                placeId = reservableItem.itemFloorId,
                floorId = reservableItem.floorId,
                isSelected = (currentPointOfInterestItems.firstOrNull { placeIt ->
                    placeIt.placeId == reservableItem.itemFloorId
                }?.isSelected == true)
                        || (inputValuesAsMap.containsKey(reservableItem.itemId))
            )
        }
    }

    /**
     * Prefers the floor name delivered with the response. When that is empty, it falls back to the
     * controller's selected floor and throws IllegalStateException when no floor is selected.
     */
    private suspend fun ReservableItemResponse.getCurrentFloorName(
        mapController: ReservationController,
    ): String {
        return if (floorName.isNotEmpty()) {
            floorName
        } else {
            checkNotNull(mapController.getSelectedFloor().getOrThrow()).name
        }
    }

    /**
     * The carousel header model from the selected places: their count, the header shown once one is
     * selected (the poi ui mapper's default model).
     */
    private fun PointOfInterestProvider.createInitialUiModel(
        selectedPointOfInterests: List<ReservationPointOfInterestItem>,
    ): Result<PointOfInterestUiModel> = createDefaultUiModel(selectedPointOfInterests)

    /**
     * Builds the same default model as createInitialUiModel, from the restore list only.
     */
    private fun PointOfInterestProvider.createUiModel(
        currentState: State,
        itemInitialRestoreList: List<ReservationPointOfInterestItem>,
    ): Result<PointOfInterestUiModel> = createDefaultUiModel(itemInitialRestoreList)

    companion object
}
