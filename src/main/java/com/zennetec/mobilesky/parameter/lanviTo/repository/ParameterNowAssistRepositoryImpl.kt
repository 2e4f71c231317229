package com.zennetec.mobilesky.parameter.lanviTo.repository

import app.ui.model.NavItem
import app.ui.model.RefinedTextModel
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback.Feedback

/**
 * The input forms' Now Assist refine actions. The instance API of this tree names no route for
 * skills, so none is offered: assist is off, a fetch fails, and there is nothing to refine or rate.
 */
class ParameterNowAssistRepositoryImpl : ParameterNowAssistRepository {
    private var fetchStarted = false

    override val isAssistEnabled: Boolean = false

    override fun isFetchStarted(): Boolean = fetchStarted

    override fun hasRefineActions(): Boolean = false

    override suspend fun fetchRefineActions(id: String, componentId: String?, recordId: String, tableName: String): Result<List<NavItem>> {
        fetchStarted = true
        return getRefineActions()
    }

    override fun getRefineActions(): Result<List<NavItem>> = Result.failure(UnsupportedOperationException("No refine actions"))

    override suspend fun refine(parameter: NavItem.RootItem, fullText: String, partialText: String): Result<List<RefinedTextModel>> =
        Result.failure(UnsupportedOperationException("No refine actions"))

    override suspend fun submitFeedback(verdict: Feedback, responseId: String) {}

    override fun clearSelection() {}

    override fun reset() {
        fetchStarted = false
    }
}
