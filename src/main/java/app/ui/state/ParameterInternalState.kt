package app.ui.state

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/** Now Assist state that is not shown: the last typed text, its input and the last action. */
data class ParameterInternalState(
    val text: String = "",
    val additionalPromptText: String = "",
    val triggerContext: Input? = null,
    val lastAction: ParameterAction.Visibility? = null,
    val typingBufferManager: TypingBufferManager = TypingBufferManager()
)
