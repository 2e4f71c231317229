package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/** The virtual agent's avatar and name as the session settings give them. */
@JsonClass(generateAdapter = true)
data class VirtualAgentProfile(
    val avatar: String? = null,
    val name: String? = null,
)

/** One way to reach support (email, phone, link or text): what it is called and its value. */
@JsonClass(generateAdapter = true)
data class ContactSettingsField(
    val label: String? = null,
    val value: String? = null,
)

/** How the user can contact support; [status] turns the contact options on. */
@JsonClass(generateAdapter = true)
data class ContactSettings(
    val status: Boolean? = null,
    val email: ContactSettingsField? = null,
    val phone: ContactSettingsField? = null,
    val link: ContactSettingsField? = null,
    val text: ContactSettingsField? = null,
)

/** One entry of the contact menu: shown when [visible], at position [order]. */
@JsonClass(generateAdapter = true)
data class ContactMenuSettingsItem(
    val type: ContactType? = null,
    val label: String? = null,
    val value: String? = null,
    val order: Int? = null,
    val visible: Boolean? = null,
)

/** The contact menu of the chat: its entries, shown when [display] is true. */
@JsonClass(generateAdapter = true)
data class ContactMenuSettings(
    val display: Boolean? = null,
    val contactMenu: List<ContactMenuSettingsItem>,
)

/** Branding the server gives for a session: profile, contact menu and settings, colours. */
@JsonClass(generateAdapter = true)
data class BrandingSettingsContainer(
    val virtualAgentProfile: VirtualAgentProfile? = null,
    val contactMenuSettings: ContactMenuSettings? = null,
    val contactSettings: ContactSettings? = null,
    val brandingProperties: BrandingProperties? = null,
)

/** A control the session offers beside the input, with its UI metadata. */
@JsonClass(generateAdapter = true)
data class ContextualActionControl(
    val uiType: String? = null,
    val uiMetadata: UiMetadata,
)

/** One input control of [UiMetadata]: its UI type and the buttons it offers. */
@JsonClass(generateAdapter = true)
data class InputControl(
    val uiType: String? = null,
    val uiMetadata: InputControlMetadata? = null,
)

/** The buttons an [InputControl] offers. */
@JsonClass(generateAdapter = true)
data class InputControlMetadata(
    val options: List<TopButtonConfig>? = null,
)

/** In what state the conversation is when a session starts. */
enum class InitialConversationState {
    CONVERSATION_STARTED,
    LIVE_CHAT_IN_PROGRESS,
    VA_CHAT_IN_PROGRESS,
    CONVERSATION_COMPLETE
}

/**
 * A message telling the user the response takes long ([processingMessage]), shown after the item
 * [messageBeforeId].
 */
@JsonClass(generateAdapter = true)
data class LatencyResponse(
    val processingMessage: String,
    val messageBeforeId: String,
)

/**
 * The waiting spinner of the chat: whether it runs, for how long it is expected to run, the
 * latency message it shows and whether that message is worth showing.
 */
@JsonClass(generateAdapter = true)
data class SpinnerState(
    val isActive: Boolean = false,
    val durationMs: Double? = null,
    val latencyResponse: String? = null,
    val isLatencyResponseMeaningful: Boolean = false,
    val isProcessing: Boolean = false,
)
