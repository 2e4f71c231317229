/*
 * Splits the open Loaded state into four concrete screen states under two sealed branches. A when
 * over EditStartLocationContent, InBuilding or OutsideBuilding is therefore exhaustive, while
 * Loaded itself stays open. Each state restates the three Loaded fields as constructor properties,
 * so copy can change them along with the rest. The in-building states add the building, the
 * current floor and the floors offered by the selector, and the two pin states add a pin name and
 * a coordinate.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.contract

import app.accessibility.AccessibilityConfiguration
import app.map.model.Coordinate
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationState
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.FloorSelectorUiModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartBuilding
import indoormap.marker.MarkerImage

/**
 * Loaded states of the edit-start-location screen, by where the start location is: in a building
 * (located there, or a pin being placed on [InBuilding.floorId]) or outside (provided by the
 * location provider, or pinned).
 */
sealed class EditStartLocationContent : EditStartLocationState.Loaded() {
    /**
     * Both floor fields hold FloorSelectorUiModel values rather than id strings: floorId is the
     * floor shown and floorIds is every floor the selector lists.
     */
    sealed class InBuilding : EditStartLocationContent() {
        abstract val building: SelectedStartBuilding
        abstract val floorId: FloorSelectorUiModel
        abstract val floorIds: List<FloorSelectorUiModel>

        data class Located(
            override val accessibility: AccessibilityConfiguration,
            override val building: SelectedStartBuilding,
            override val floorId: FloorSelectorUiModel,
            override val floorIds: List<FloorSelectorUiModel>,
            override val hasProvidedLocation: Boolean,
            override val resolvedMarker: MarkerImage.ResolvedMarker,
        ) : InBuilding()

        /**
         * Has the same fields as Located plus the pin's name and coordinate, so moving between the
         * two states with the same building keeps its floors.
         */
        data class Selecting(
            override val accessibility: AccessibilityConfiguration,
            override val building: SelectedStartBuilding,
            override val floorId: FloorSelectorUiModel,
            override val floorIds: List<FloorSelectorUiModel>,
            val pinName: String,
            val coordinate: Coordinate,
            override val hasProvidedLocation: Boolean,
            override val resolvedMarker: MarkerImage.ResolvedMarker,
        ) : InBuilding()
    }

    sealed class OutsideBuilding : EditStartLocationContent() {
        /**
         * Holds no position of its own, only the fields shared by every Loaded state.
         */
        data class Provided(
            override val accessibility: AccessibilityConfiguration,
            override val hasProvidedLocation: Boolean,
            override val resolvedMarker: MarkerImage.ResolvedMarker,
        ) : OutsideBuilding()

        /**
         * Has the same fields as Provided plus a pin name and coordinate, with no building or
         * floor.
         */
        data class Pinned(
            override val accessibility: AccessibilityConfiguration,
            val pinName: String,
            val coordinate: Coordinate,
            override val hasProvidedLocation: Boolean,
            override val resolvedMarker: MarkerImage.ResolvedMarker,
        ) : OutsideBuilding()
    }
}
