/*
 * Declares how to build an SgvActionsViewModelFactory from a popup controller and the popup's UI
 * model.
 */
package app.popups.di

import documents.templates.actions.PopupController2
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel

interface ActionsViewModelFactoryCreator {

    fun createFactory(
            popupsManager: PopupController2,
            popupItemModel: PopupUiModel
    ): SgvActionsViewModelFactory
}
