package comments

import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UnsavedChangesConfirmationDialogInfo

/**
 * A class used to handle the state of a Parameter screen in terms of Dirty, Unsaved
 * Changes Info and Screen Presentation State.
 */
data class ParameterScreenState(
    val parameterScreenPresentationState: ScreenPresentationState,
    val trackInputUpdateTimestamps: Boolean,
    val dirty: Boolean,
    val unsavedChangesConfirmationDialogInfo: UnsavedChangesConfirmationDialogInfo?,
    val tab: Tab?,
    val resumable: Boolean,
)
