/*
 * Handles a tap on a refine menu entry. It looks up the tapped id among the repository's refine
 * actions and reports the tap to analytics. A group entry then yields a submenu of that group's
 * items. A root entry instead moves the parameter state toward refining and runs the action. The
 * caller's state flow and side-effect flow are written here and passed on to the action runner.
 */
package app.lanvito.menu

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import indoormap.logging.MultiLoggerWrapper
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.model.NavItem
import app.ui.event.UiTransformEvent
import com.zennetec.mobilesky.parameter.lanviTo.repository.ParameterNowAssistRepository
import app.ui.state.UiStateTransformer
import app.ui.state.ParameterSideEffect
import app.ui.state.ParameterState

class MenuItemClickedUseCase @Inject constructor(
    private val parameterLanviToRepository: ParameterNowAssistRepository,
    private val showKeyboardSubMenuUseCase: KeyboardSubMenuUseCase,
    private val executeActionUseCase: ExecuteActionUseCase,
    private val uiStateTransformer: UiStateTransformer,
    private val multiLoggerWrapper: MultiLoggerWrapper,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
) {

    suspend operator fun invoke(
        stateFlow: MutableStateFlow<ParameterState>,
        menuItemId: Int,
        textToRefine: String,
        fullText: String,
        sideEffect: MutableSharedFlow<ParameterSideEffect>,
    ): MenuItemClickResult {
        // getOrNull turns a failed lookup into null, so both a repository failure and an unknown
        // id end as Idle below.
        val refineActions = parameterLanviToRepository.getRefineActions().getOrNull()
        val flatActions = refineActions?.firstOrNull { action ->
            action.index == menuItemId
        }

        // The tap is tracked even when no action matched, with the literal text "null" as the
        // action name.
        val refineMenuItemText = flatActions?.title ?: "null"
        trackAnalytics(refineMenuItemText)

        return when (flatActions != null) {
            true -> {
                refineActions!!
                flatActions!!
                // Example: with actions [RootItem 1, GroupItem 3 group "Tone", GroupItem 4 group
                // "Tone"], tapping id 3 gives a SubMenu holding both "Tone" items, the tapped one
                // included, while tapping id 1 runs the root action.
                when (flatActions) {
                    is NavItem.GroupItem -> handleExpandableItem(refineActions, flatActions.group)
                    is NavItem.RootItem -> handleLeafItem(
                        stateFlow = stateFlow,
                        refineAction = flatActions,
                        sideEffect = sideEffect,
                        textToRefine = textToRefine,
                        fullText = fullText
                    )
                }
            }

            false -> MenuItemClickResult.Idle
        }
    }

    private suspend fun handleLeafItem(
        stateFlow: MutableStateFlow<ParameterState>,
        refineAction: NavItem.RootItem,
        sideEffect: MutableSharedFlow<ParameterSideEffect>,
        textToRefine: String,
        fullText: String
    ): MenuItemClickResult.ActionExecuted {
        // A Suggestion state is turned into a refine state by the transformer, using its content
        // and context. Any other state goes straight to InProgress.
        when (val state = stateFlow.value) {
            is ParameterState.Refining.Suggestion -> {
                val action = state
                val validatedState = uiStateTransformer.transform(
                    event = UiTransformEvent.Refine(
                        action.content,
                        action.context
                    ),
                    currentState = stateFlow.value
                )
                // On failure the state flow keeps its old value, the error is logged and ShowError
                // is emitted. The action below still runs and ActionExecuted is still returned.
                validatedState.fold(
                    onSuccess = { stateFlow.value = it },
                    onFailure = {
                        multiLoggerWrapper.logError(
                            it,
                            "invalid state transform: $it"
                        )
                        sideEffect.emit(ParameterSideEffect.ShowError)
                    }
                )
            }

            else -> {
                val aiAction = ParameterState.Refining.InProgress
                stateFlow.value = aiAction
            }
        }

        // Called only after the state has been written, so the flow passed in already holds the
        // updated value.
        executeActionUseCase(
            stateFlow,
            fullText,
            textToRefine,
            refineAction,
            sideEffect
        )
        return MenuItemClickResult.ActionExecuted
    }

    private suspend fun handleExpandableItem(
        refineActions: List<NavItem>,
        groupName: String
    ): MenuItemClickResult.SubMenu {
        val subKeyboardItems = showKeyboardSubMenuUseCase.loadSubMenuItems(
            refineActions = refineActions,
            groupName = groupName,
        )

        return MenuItemClickResult.SubMenu(subKeyboardItems)
    }

    private fun trackAnalytics(refineMenuItemText: String) {
        // The tracker is taken from the provider on every tap, and if it yields null the event is
        // skipped.
        appseeAnalyticsTrackerProvider.get()?.trackOrQueueEvent(
            AppseeAnalyticsTracker.AnalyticsEvent.NOW_ASSIST_CONTEXT_MENU_REFINE_MENU_TAPPED.eventString,
            mapOf(AppseeAnalyticsTracker.AnalyticsKey.REFINE_ACTION.keyString to refineMenuItemText)
        )
    }
}
