/*
 * Applies a thumbs-up or thumbs-down tap to one item of the shown bottom-sheet list.
 * handleFeedback dispatches on the action type. Each handler picks a repository verdict, records
 * an analytics event and writes a copy of the Show state with the tapped item's flags updated and
 * the action's input set. Only after that does it submit the verdict to the repository on the IO
 * dispatcher. Both handlers expect the flow to already hold Items.Show.
 */
package app.lanvito.menu

import com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback.Feedback
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsEvent
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsKey
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import com.zennetec.mobilesky.parameter.lanviTo.repository.ParameterNowAssistRepository
import app.ui.state.ParameterAction
import app.ui.state.ParameterState as ParameterNowAssistState
import kotlinx.coroutines.Dispatchers

class FeedbackUseCase @Inject constructor(
    private val parameterLanviToRepository: ParameterNowAssistRepository,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>
) {

    private suspend fun handleThumbsDown(
        feedback: ParameterAction.Feedback.ThumbsDown,
        parameterLanviToStateFlow: MutableStateFlow<ParameterNowAssistState>
    ) {
        // isSelected means the button was already on, so a second tap undoes it: selected gives
        // Reset, unselected gives Rejected.
        val verdict = if (feedback.isSelected) {
            Feedback.Reset
        } else {
            Feedback.Rejected
        }
        // Precondition: the flow holds Items.Show and feedback.index lies within its items;
        // otherwise the cast or the list lookup throws.
        val currentState = parameterLanviToStateFlow.value as ParameterNowAssistState.BottomSheetState.Items.Show
        val currentItem = currentState.items[feedback.index]
        // Thumbs-up and thumbs-down exclude each other: thumbs-up is cleared, and thumbs-down
        // becomes the inverse of the old selection. For example, isSelected false gives
        // isThumbsDown true, and isSelected true gives false.
        val updatedItem = currentItem.copy(
            isThumbsUp = false,
            isThumbsDown = feedback.isSelected.not()
        )
        appseeAnalyticsTrackerProvider.get().trackOrQueueEvent(
            event = AnalyticsEvent.NOW_ASSIST_CONTEXT_MENU_FEEDBACK_BUTTON_TAPPED.eventString,
            properties = mapOf(
                AnalyticsKey.THUMBS_UP.keyString to false,
                AnalyticsKey.THUMBS_DOWN.keyString to feedback.isSelected.not(),
                AnalyticsKey.REFINE_ACTION.keyString to feedback.refineAction.title
            )
        )
        // The item list is copied before one slot is replaced, so the previous state's list is not
        // mutated and the flow receives a new value.
        parameterLanviToStateFlow.value = currentState.copy(
            input = feedback.input,
            items = currentState.items.toMutableList()
                .apply {
                    set(
                        feedback.index,
                        updatedItem
                    )
                }
        )
        // The state is updated before the submit, so the UI reflects the tap without waiting for
        // the repository call.
        withContext(Dispatchers.IO) {
            parameterLanviToRepository.submitFeedback(verdict, feedback.responseId)
        }
    }

    private suspend fun handleThumbsUp(
        feedback: ParameterAction.Feedback.ThumbsUp,
        parameterLanviToStateFlow: MutableStateFlow<ParameterNowAssistState>
    ) {
        // Mirrors the thumbs-down case: tapping an already selected thumbs-up sends Reset,
        // otherwise Accepted.
        val verdict = if (feedback.isSelected) {
            Feedback.Reset
        } else {
            Feedback.Accepted
        }
        val currentState = parameterLanviToStateFlow.value as ParameterNowAssistState.BottomSheetState.Items.Show
        val currentItem = currentState.items[feedback.index]
        val updatedItem = currentItem.copy(
            isThumbsUp = feedback.isSelected.not(),
            isThumbsDown = false
        )
        // The analytics properties match the new item flags: THUMBS_UP carries the new thumbs-up
        // value and THUMBS_DOWN is false.
        appseeAnalyticsTrackerProvider.get().trackOrQueueEvent(
            event = AnalyticsEvent.NOW_ASSIST_CONTEXT_MENU_FEEDBACK_BUTTON_TAPPED.eventString,
            properties = mapOf(
                AnalyticsKey.THUMBS_UP.keyString to feedback.isSelected.not(),
                AnalyticsKey.THUMBS_DOWN.keyString to false,
                AnalyticsKey.REFINE_ACTION.keyString to feedback.refineAction.title
            )
        )
        parameterLanviToStateFlow.value = currentState.copy(
            input = feedback.input,
            items = currentState.items.toMutableList()
                .apply {
                    set(
                        feedback.index,
                        updatedItem
                    )
                }
        )
        withContext(Dispatchers.IO) {
            parameterLanviToRepository.submitFeedback(verdict, feedback.responseId)
        }
    }

    suspend fun handleFeedback(
        action: ParameterAction.Feedback,
        stateFlow: MutableStateFlow<ParameterNowAssistState>
    ) {
        when (action) {
            is ParameterAction.Feedback.ThumbsUp -> handleThumbsUp(
                feedback = action,
                parameterLanviToStateFlow = stateFlow
            )
            is ParameterAction.Feedback.ThumbsDown -> handleThumbsDown(
                feedback = action,
                parameterLanviToStateFlow = stateFlow
            )
        }
    }
}
