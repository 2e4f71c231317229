package com.zennetec.mobilesky.parameter.lanviTo.repository

import app.ui.model.NavItem
import app.ui.model.RefinedTextModel
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback.Feedback

/**
 * Now Assist refine actions of a parameter screen: fetched once per screen (skill config of the
 * record), run against a text, and rated.
 */
interface ParameterNowAssistRepository {
    val isAssistEnabled: Boolean

    fun isFetchStarted(): Boolean

    fun hasRefineActions(): Boolean

    suspend fun fetchRefineActions(id: String, componentId: String?, recordId: String, tableName: String): Result<List<NavItem>>

    fun getRefineActions(): Result<List<NavItem>>

    suspend fun refine(parameter: NavItem.RootItem, fullText: String, partialText: String): Result<List<RefinedTextModel>>

    suspend fun submitFeedback(verdict: Feedback, responseId: String)

    fun clearSelection()

    fun reset()
}
