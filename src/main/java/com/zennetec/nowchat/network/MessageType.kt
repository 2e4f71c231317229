package com.zennetec.nowchat.network

/**
 * Every kind of message the chat knows. [controlType] tells how the message is recognised: rich
 * controls by their uiType, action messages by their actionMessage type; types with no control
 * type are recognised by their shape (live agent text, streaming, search results).
 */
enum class MessageType(val controlType: ControlType? = null) {
    TOPIC_PICKER_MESSAGE(input("TopicPicker")),
    LIST_PICKER_CONTROL_MESSAGE(input("Picker")),
    FILE_UPLOAD_CONTROL_MESSAGE(input("FileUpload")),
    INPUT_TEXT_CONTROL_MESSAGE(input("InputText")),
    TIME_PICKER_CONTROL_MESSAGE(input("TimePicker")),
    DATE_PICKER_CONTROL_MESSAGE(input("DatePicker")),
    DATE_TIME_PICKER_CONTROL_MESSAGE(input("DateTimePicker")),
    BOOLEAN_CONTROL_MESSAGE(input("Boolean")),
    CUSTOM_CONTROL_MESSAGE(input("CustomControl")),
    OUTPUT_TEXT_CONTROL_MESSAGE(output("OutputText")),
    OUTPUT_HTML_CONTROL_MESSAGE(output("OutputHtml")),
    OUTPUT_CARD_CONTROL_MESSAGE(output("OutputCard")),
    OUTPUT_TABLE_CONTROL_MESSAGE(output("OutputTable")),
    OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE(output("OutputUnfurlingCard")),
    IMAGE_OUTPUT_CONTROL_MESSAGE(output("OutputImage")),
    LINK_CONTROL_MESSAGE(output("OutputLink")),
    MULTI_PART_CONTROL_MESSAGE(output("MultiPart")),
    GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE(output("GroupedPartsOutputControl")),
    DYNAMIC_LOADER_CONTROL_MESSAGE(output("DynamicLoader")),
    SYSTEM_ERROR_CONTROL_MESSAGE(output("SystemError")),
    UNKNOWN_RICH_CONTROL(output("UnknownRichControl")),
    STREAMING_MESSAGE,
    SYSTEM(ActionMessage("System")),
    SEPARATOR(ActionMessage("Separator")),
    TOPIC_FINISHED(ActionMessage("TopicFinished")),
    SWITCH_TO_LIVE_AGENT(ActionMessage("SwitchToLiveAgent")),
    SWITCH_TO_AUTO_PILOT(ActionMessage("SwitchToAutoPilot")),
    SWITCH_TO_VIRTUAL_AGENT(ActionMessage("SwitchToVirtualAgent")),
    CONNECT_TO_LIVE_AGENT(ActionMessage("ConnectToLiveAgent")),
    SUBSCRIBE_TO_SUPPORT_QUEUE(ActionMessage("SubscribeToSupportQueue")),
    SUBSCRIBE_TO_CHAT_PRESENCE(ActionMessage("SubscribeToChatPresence")),
    START_SPINNER(ActionMessage("StartSpinner")),
    STOP_SPINNER(ActionMessage("StopSpinner")),
    PROCESSING_MESSAGE(ActionMessage("ProcessingMessage")),
    CHAT_SUB_HEADER_MESSAGE(ActionMessage("ChatSubHeader")),
    SET_TOP_ACTIONS_MESSAGE(ActionMessage("SetTopActions")),
    START_DOCUMENT_QNA(ActionMessage("StartDocumentQnA")),
    END_DOCUMENT_QNA(ActionMessage("EndDocumentQnA")),
    START_WEB_SEARCH(ActionMessage("StartWebSearch")),
    END_WEB_SEARCH(ActionMessage("EndWebSearch")),
    START_NOW_ASSIST_EXECUTION(ActionMessage("StartNowAssistExecution")),
    END_NOW_ASSIST_EXECUTION(ActionMessage("EndNowAssistExecution")),
    LIVE_AGENT_MESSAGE,
    STANDARD_SEARCH_RESULTS,
    UNKNOWN_MESSAGE;

    /** A rich control the user answers. */
    val isInputRichControl: Boolean
        get() = (controlType as? RichControl)?.type == RichControl.Type.INPUT

    /** A rich control that only shows content. */
    val isOutputRichControl: Boolean
        get() = (controlType as? RichControl)?.type == RichControl.Type.OUTPUT

    companion object {
        /** The rich control type whose uiType is [uiType], or null when none is. */
        fun fromUiTypeString(uiType: String): MessageType? =
            entries.firstOrNull { (it.controlType as? RichControl)?.uiType == uiType }

        /** The action message type named [type], or null when none is. */
        fun fromActionMessageTypeString(type: String): MessageType? =
            entries.firstOrNull { (it.controlType as? ActionMessage)?.actionMessageType == type }
    }
}

private fun input(uiType: String) = RichControl(uiType, RichControl.Type.INPUT)

private fun output(uiType: String) = RichControl(uiType, RichControl.Type.OUTPUT)
