/*
 * Converts app types to Strings and back, in pairs. Lists, maps and structured objects go through
 * Moshi JSON, while enums are stored by toString and read back with enumValueOf. Booleans use
 * toString and toBoolean. Readers built on enumValueOf throw on an unrecognized name;
 * convertStringToSpinnerState instead falls back to a default SpinnerState.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.di.NetModule
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ContactMenuSettingsItem
import com.zennetec.nowchat.network.DynamicTranslationState
import com.zennetec.nowchat.network.LatencyResponse
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.NetworkConnectionState
import com.zennetec.nowchat.network.SpinnerState
import com.zennetec.nowchat.network.SyncState
import com.zennetec.nowchat.network.TopButtons
import com.zennetec.nowchat.network.UiMetadata
import com.zennetec.nowchat.ui.models.FeedbackState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Unless a Moshi instance is passed in, each Converters builds its own from
 * NetModule.moshiBuilder.
 */
internal class Converters(
    val moshi: Moshi = NetModule.moshiBuilder.build()
) {
    /**
     * The raw Map class leaves values untyped, so a stored Int 3 reads back as the Double 3.0.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter<Map<String, Any>>(Map::class.java)

    /**
     * The raw List class leaves elements untyped; this is harmless here only because the values
     * are JSON strings.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(List::class.java)

    /**
     * Built exactly like mapAdapter, so both map converter pairs produce and accept the same JSON.
     */
    private val nullableMapAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter<Map<String, Any>>(Map::class.java)

    /**
     * Parameterized so that elements decode into ContactMenuSettingsItem objects, not maps.
     */
    private val contactMenuSettingsItemListAdapter: JsonAdapter<List<ContactMenuSettingsItem>> =
        moshi.adapter<List<ContactMenuSettingsItem>>(Types.newParameterizedType(
        List::class.java,
        ContactMenuSettingsItem::class.java
    ))

    fun convertListToString(list: List<String>?): String =
        listAdapter.toJson(list)

    fun convertStringToList(s: String): List<String>? =
        listAdapter.fromJson(s)

    /**
     * A null string passes through as null, but a name matching no constant throws
     * IllegalArgumentException.
     */
    fun convertStringToNetworkConnectionState(s: String?): NetworkConnectionState? =
            s?.let { enumValueOf<NetworkConnectionState>(s) }

    fun convertNetworkConnectionStateToString(s: NetworkConnectionState?): String? =
            s?.toString()

    fun convertSpinnerStateToString(s: SpinnerState): String =
            moshi.adapter(SpinnerState::class.java).toJson(s)

    /**
     * Any exception while parsing, and a JSON null, both give a default SpinnerState(), so
     * malformed stored text never throws here.
     */
    fun convertStringToSpinnerState(s: String): SpinnerState =
        try {
            moshi.adapter(SpinnerState::class.java).fromJson(s)
        } catch (e: Exception) {
            SpinnerState()
        } ?: SpinnerState()

    fun convertStringToUiMetadata(s: String): UiMetadata? =
        moshi.adapter(UiMetadata::class.java).fromJson(s)

    fun convertUiMetadataToString(uiMetadata: UiMetadata?): String? =
            moshi.adapter(UiMetadata::class.java).toJson(uiMetadata)

    fun convertStringToFeedbackState(s: String): FeedbackState? =
        moshi.adapter(FeedbackState::class.java).fromJson(s)

    fun convertFeedbackStateToString(s: FeedbackState): String =
        moshi.adapter(FeedbackState::class.java).toJson(s)

    fun convertStringToDynamicTranslationState(s: String?) : DynamicTranslationState? =
            s?.let { DynamicTranslationState.valueOf(it) }

    fun convertDynamicTranslationStateToString(s: DynamicTranslationState?) =
            s?.toString()

    fun convertBooleanToString(messageResponse: Boolean): String =
            messageResponse.toString()

    /**
     * Only "true", ignoring case, gives true; "1", "yes" and "" all give false.
     */
    fun convertStringToBoolean(string: String): Boolean =
            string.toBoolean()

    /**
     * Throws IllegalArgumentException unless s exactly matches a constant name.
     */
    fun convertStringToResponseType(s: String): ResponseType =
            enumValueOf(s)

    fun convertResponseTypeToString(s: ResponseType): String =
            s.toString()

    fun convertStringToSyncState(s: String): SyncState =
            enumValueOf(s)

    fun convertSyncStateToString(s: SyncState): String =
            s.toString()

    /**
     * Stored text is whatever ChatState.toString returns, and convertStringToVendorTopicState
     * expects that same text to be a constant name.
     */
    fun convertVendorTopicStateToString(s: ChatState): String =s.toString()

    fun convertStringToVendorTopicState(s: String): ChatState =
            enumValueOf(s)

    fun convertSyncStatusToString(s: ResponseDeliveredStatus): String =
            s.toString()

    fun convertStringToSyncStatus(s: String): ResponseDeliveredStatus =
            enumValueOf(s)

    fun convertStringMapToString(map: Map<String, Any>?): String =
            mapAdapter.toJson(map)

    fun convertStringToStringMap(s: String): Map<String, Any>? =
            mapAdapter.fromJson(s)

    fun convertMessageTypeToString(s: MessageType): String = s.toString()

    fun convertStringToMessageType(s: String) = enumValueOf<MessageType>(s)

    fun convertConversationStatusToString(s: ConversationStatus): String =
            s.toString()

    fun convertStringToConversationStatus(s: String): ConversationStatus =
            enumValueOf(s)

    fun convertStringToStringNullableMap(s: String): Map<String, Any>? =
            nullableMapAdapter.fromJson(s)

    fun convertNullableStringMapToString(map: Map<String, Any>?): String =
            nullableMapAdapter.toJson(map)

    fun convertTopButtonsToString(topButtons: TopButtons?): String? =
            moshi.adapter(TopButtons::class.java).toJson(topButtons)

    fun convertStringToTopButtons(s: String): TopButtons? =
            moshi.adapter(TopButtons::class.java).fromJson(s)

    fun convertLatencyResponseToString(latencyResponse: LatencyResponse?): String? =
            moshi.adapter(LatencyResponse::class.java).toJson(latencyResponse)

    fun convertStringToLatencyResponse(s: String): LatencyResponse? =
            moshi.adapter(LatencyResponse::class.java).fromJson(s)

    fun convertStringToContactMenuSettingsItemList(s: String): List<ContactMenuSettingsItem>? =
            contactMenuSettingsItemListAdapter.fromJson(s)

    fun convertContactMenuSettingsItemListToString(list: List<ContactMenuSettingsItem>?): String =
            contactMenuSettingsItemListAdapter.toJson(list)
}
