/*
 * Keeps empty-state models in memory and finds them by location in two steps: location id to model
 * id, then model id to model.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import javax.inject.Inject

class EmptyStateCache @Inject constructor() {

    private val idsByLocation = mutableMapOf<String, String>()
    private val emptyStatesById = mutableMapOf<String, EmptyStateModel>()

    fun getEmptyState(locationId: String): EmptyStateModel? =
        idsByLocation[locationId]?.let { emptyStatesById[it] }


    fun addEmptyState(emptyState: EmptyStateModel) {
        if (emptyState.isValid) {
            emptyStatesById[emptyState.id] = emptyState
        }
        // Location ids are mapped even for an invalid model, so a lookup for them finds only an
        // earlier valid model with that id, or null.
        emptyState.locationIds?.forEach {
            idsByLocation[it] = emptyState.id
        }
    }

    fun addEmptyStates(emptyStateList: List<EmptyStateModel>) {
        emptyStateList.forEach { addEmptyState(it) }
    }
}
