/*
 * Routes a ParameterAction to the view model collaborator that handles it. Screen state lives in
 * secondaryEvents, which handlers read or overwrite, often resetting it to ParameterState.Idle.
 * One-off results such as loaded menu items or NoEffect are emitted on errorEvents. Menu branches
 * build items through menuItemsProvider or scriptRunner, and the click result decides which effect
 * follows.
 */
package com.zennetec.mobilesky.parameter

import app.lanvito.menu.MenuItemClickResult
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import app.ui.event.UiTransformEvent
import app.ui.model.StateTransformException
import app.ui.state.ParameterAction
import app.ui.state.ParameterSideEffect
import app.ui.state.ParameterState
import app.ui.state.TextSelection

// Dispatches a Now Assist action raised on the parameter screen.
internal suspend fun ParameterViewModel.handleLanviToAction(action: ParameterAction) {
    // LoadAction and ExecuteAction are delegated whole; their invoke calls receive the state
    // holders and the effect stream directly.
    when (action) {
        is ParameterAction.LoadAction -> preferences.invoke(action, parameterTitle, tableName, secondaryEvents, primaryEvents, errorEvents)
        is ParameterAction.ExecuteAction -> networkClient.invoke(secondaryEvents, primaryEvents, action)
        ParameterAction.SelectAction -> {
            // When analyticsProvider.get() returns null, the launch event is skipped, but the menu
            // is still built and emitted.
            analyticsProvider.get()?.trackSimpleEvent(AppseeAnalyticsTracker.AnalyticsEvent.NOW_ASSIST_CONTEXT_MENU_LAUNCHED.eventString)
            val popUpMenuItems = menuItemsProvider.buildMenuItems()
            errorEvents.emit(ParameterSideEffect.MenuItemsLoaded(popUpMenuItems))
        }
        is ParameterAction.MenuItemSelected -> {
            val menuItem = action.item
            // A Plain selection uses its text as both title and body, while a Range uses the
            // selected slice as title and the whole source as body. For example, source "hello
            // world" with start 0 and end 5 gives title "hello" and body "hello world".
            val (title, body) = when (menuItem) {
                is TextSelection.Plain -> Pair(menuItem.text, menuItem.text)
                is TextSelection.Range -> menuItem.source.substring(menuItem.start, menuItem.end) to menuItem.source
            }
            // The runner gets the state holder and errorEvents as well, so this branch only adds
            // effects for the result it returns.
            val result = scriptRunner.invoke(secondaryEvents, action.position, title, body, this.errorEvents)
            when (result) {
                MenuItemClickResult.ActionExecuted -> Unit
                is MenuItemClickResult.SubMenu -> {
                    // A submenu here is emitted as MenuItemsLoaded, whereas MenuItemTapped below
                    // emits SubMenuLoaded with a title.
                    errorEvents.emit(ParameterSideEffect.MenuItemsLoaded(result.popUpMenuItems))
                }
                // An Idle result emits NoEffect rather than nothing.
                MenuItemClickResult.Idle -> this.errorEvents.emit(ParameterSideEffect.NoEffect)
            }
        }
        // Clearing feedback and clearing state are handed to fileUploader and screenNavigator,
        // each given the state holder.
        ParameterAction.ClearFeedbackAction -> {
            fileUploader.clearFeedbackSelection(secondaryEvents)
        }
        ParameterAction.ClearStateAction -> screenNavigator.clearState(secondaryEvents)
        is ParameterAction.ParameterEditAction -> {
            val input = primaryEvents.value.input
            // With no input, the edit is dropped: NotFound is logged, NoEffect is emitted, state
            // resets to Idle, and return exits the whole handler.
            if (input == null) {
                barcodeScanner.logError(StateTransformException.NotFound, "expected an input but there was none")
                this.errorEvents.emit(ParameterSideEffect.NoEffect)
                secondaryEvents.value = ParameterState.Idle
                return
            }

            // transform yields a Result from the InputChanged event and the current state, and the
            // new state is applied only on success.
            val result = uploadManager.transform(UiTransformEvent.InputChanged(input, action.value), secondaryEvents.value)
            // On failure, the error is logged and NoEffect is emitted, leaving state unchanged; on
            // success, getOrThrow cannot throw and its value replaces the state.
            result.exceptionOrNull()?.also {
                barcodeScanner.logError(it, "invalid state transform: $it")
                errorEvents.emit(ParameterSideEffect.NoEffect)
            } ?: run { secondaryEvents.value = result.getOrThrow() }
        }
        is ParameterAction.FeedbackAction -> {
            cameraController.handleFeedback(action, secondaryEvents)
        }
        is ParameterAction.ReplaceAction -> {
            val analyticsTracker = analyticsProvider.get()
            // The refine event records the action model's id, and it is skipped when there is no
            // tracker.
            analyticsTracker?.trackOrQueueEvent(
                AppseeAnalyticsTracker.AnalyticsEvent.NOW_ASSIST_CONTEXT_MENU_REPLACE_ACTION_TAPPED.eventString,
                mapOf(AppseeAnalyticsTracker.AnalyticsKey.REFINE_ACTION.keyString to action.actionModel.id)
            )
            setFocusedInput(action.input)
            // Plain replaces the whole value with selectedText, while Range splices selectedText
            // into the source. For example, "hello world" with range 0 to 5 and selectedText "hi"
            // becomes "hi world".
            val value = when (val selection = action.value) {
                is TextSelection.Plain -> action.selectedText
                is TextSelection.Range -> {
                    selection.source.replaceRange(start = selection.start, end = selection.end, replacement = action.selectedText).toString()
                }
            }
            // The page id is null when currentPage has no value; after storing, the state returns
            // to Idle.
            documentRepository.setTextInputValue(documentKey, action.input, value, inputs, currentPage.value?.id)
            secondaryEvents.value = ParameterState.Idle
        }
        is ParameterAction.RefreshMenuAction -> {
            // The menu is rebuilt and emitted as a submenu titled with the action's title.
            val popUpMenuItems = menuItemsProvider.buildMenuItems()
            errorEvents.emit(ParameterSideEffect.SubMenuLoaded(popUpMenuItems, action.title))
        }
        is ParameterAction.MenuItemTapped -> {
            // A tapped item passes action.text as both title and body, as with a Plain selection,
            // and submenus are emitted as SubMenuLoaded with the action's title.
            when (val result = scriptRunner.invoke(secondaryEvents, action.position, action.text, action.text, this@handleLanviToAction.errorEvents)) {
                MenuItemClickResult.ActionExecuted -> {}
                is MenuItemClickResult.SubMenu -> {
                    errorEvents.emit(ParameterSideEffect.SubMenuLoaded(result.popUpMenuItems, action.title))
                }
                MenuItemClickResult.Idle -> this@handleLanviToAction.errorEvents.emit(ParameterSideEffect.NoEffect)
            }
        }
    }
}
