package com.zennetec.mobilesky.utils

import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment
import com.zennetec.mobilesky.ui.search.SearchAttachmentsBottomSheetFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.sgv.ContextMenuSGVModel
import com.zennetec.sdk.rest.models.sgv.cells.ButtonCell
import app.homepage.CardListener

class ActionButtonDispatcher {

    private fun invokeOfflineAction(
        cardListener: CardListener,
        offlineDataCacheKey: String?,
        actionModel: ActionModel,
        item: SGVItem?
    ) {
        cardListener.onActionClicked(actionModel, null, offlineDataCacheKey)
    }

    /**
     * Handler to process a list of action buttons and dispatch them accordingly.
     *
     * @param item Optional SGVItem for context
     * @param buttons List of action buttons to process
     * @param listener Lambda to invoke a single action (ActionModel, SGVItem?)
     * @param quickActionsListener Optional callback for when 2+ actions should be presented
     * @param presentation Optional presentation type; SEARCH_MENU shows the item's additional actions
     * @param searchMenuListener Optional callback for context menu additional actions
     */
    private fun handleButtons(
        item: SGVItem?,
        buttons: List<ActionButtonModel>?,
        listener: (ActionModel, SGVItem?) -> Unit,
        quickActionsListener: QuickActionsFragment.ActionsCallback?,
        presentation: ContextMenuSGVModel.Presentation?,
        searchMenuListener: SearchAttachmentsBottomSheetFragment.AdditionalActionsCallback?
    ) {
        // If there are actions, handle them (single action or show sheet for multiple)
        if (!buttons.isNullOrEmpty()) {
            val handled = if (buttons.size > 1) {
                // Multiple actions - call callback to show quick actions sheet
                quickActionsListener?.onActionsLoaded(buttons)
            } else {
                // Single action - invoke via lambda
                buttons.firstOrNull()?.actionModel?.let { actionModel ->
                    listener(actionModel, item)
                }
            }
            if (handled != null) return
        }

        // Actions not handled - handle additional actions for SEARCH_MENU
        if (presentation == ContextMenuSGVModel.Presentation.SEARCH_MENU && item != null) {
            val additionalActions = item.getAdditionalActions()

            if (additionalActions != null) {
                // Take the additional action theme from the first button cell that has one
                val cellTheme = item.cells.orEmpty()
                    .filterIsInstance<ButtonCell>()
                    .firstOrNull { it.additionalActionTheme != null }
                    ?.additionalActionTheme

                searchMenuListener?.onAdditionalActionsSelected(additionalActions, cellTheme)
            }
            return
        }
    }

    /**
     * Handler to dispatch actions for an SGVItem.
     *
     * @param item The SGVItem being clicked
     * @param buttons Action buttons on the item (if any)
     * @param listener Lambda to invoke a single action
     * @param quickActionsListener Callback to show quick actions sheet for multiple actions
     * @param presentation Presentation context
     * @param searchMenuListener Callback to show context menu bottom sheet
     */
    fun dispatchActions(
        item: SGVItem,
        buttons: List<ActionButtonModel>?,
        listener: (ActionModel, SGVItem?) -> Unit,
        quickActionsListener: QuickActionsFragment.ActionsCallback?,
        presentation: ContextMenuSGVModel.Presentation?,
        searchMenuListener: SearchAttachmentsBottomSheetFragment.AdditionalActionsCallback?
    ) {
        handleButtons(
            item,
            buttons,
            { actionModel, clickedItem -> listener(actionModel, clickedItem) },
            quickActionsListener,
            presentation,
            searchMenuListener
        )
    }

    /**
     * Invokes the action of the first action button in a list, without an item.
     */
    fun invokeFirstButton(
        buttons: List<ActionButtonModel>?,
        listener: (ActionModel, SGVItem?) -> Unit
    ) {
        buttons?.firstOrNull()?.actionModel?.let { actionModel ->
            listener(actionModel, null)
        }
    }

    /**
     * Dispatches a list of action buttons without an item: a single action is invoked,
     * several actions are passed to the quick actions callback.
     *
     * @param buttons List of action buttons to process
     * @param listener Lambda to invoke a single action (ActionModel, SGVItem?)
     * @param quickActionsListener Optional callback for when 2+ actions should be presented
     */
    fun invokeButtons(
        buttons: List<ActionButtonModel>?,
        listener: (ActionModel, SGVItem?) -> Unit,
        quickActionsListener: QuickActionsFragment.ActionsCallback?
    ) {
        handleButtons(
            item = null,
            buttons = buttons,
            listener = listener,
            quickActionsListener = quickActionsListener,
            presentation = null,
            searchMenuListener = null
        )
    }

    /**
     * Convenience function for offline action buttons.
     * Processes buttons with offline-aware action invocation.
     *
     * @param buttons List of action buttons to process
     * @param listener Listener for action callbacks
     * @param quickActionsListener Optional callback for when 2+ actions should be presented
     * @param offlineDataSourceDocumentCacheKey Cache key for offline data source
     */
    fun invokeOfflineButtons(
        buttons: List<ActionButtonModel>?,
        listener: CardListener,
        quickActionsListener: QuickActionsFragment.ActionsCallback?,
        offlineDataSourceDocumentCacheKey: String?
    ) {
        handleButtons(
            item = null,
            buttons = buttons,
            listener = { actionModel, item ->
                invokeOfflineAction(listener, offlineDataSourceDocumentCacheKey, actionModel, item)
            },
            quickActionsListener = quickActionsListener,
            presentation = null,
            searchMenuListener = null
        )
    }
}
