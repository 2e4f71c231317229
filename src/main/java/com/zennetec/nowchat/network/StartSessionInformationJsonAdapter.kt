/*
 * Converts the start-session JSON payload to and from StartSessionInformation using Moshi. Child
 * values go to adapters that are fetched from the Moshi instance once, at construction, and each
 * adapter is shared by every field of its type. fromJson matches each key against a fixed name
 * table and records in a bitmask which defaulted constructor parameters were present. It then
 * builds the object in one of two ways: with the plain constructor when every defaulted parameter
 * was supplied, or otherwise through Kotlin's synthetic default-argument constructor, which is
 * found by reflection and cached. toJson writes the fields back under the same JSON names they are
 * read from.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [StartSessionInformation].
 */
class StartSessionInformationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartSessionInformation>() {
    /**
     * Key table for selectName. A name's index is its branch number in fromJson and, for defaulted
     * fields, also the bit cleared in mask0, so inserting or reordering names means renumbering
     * both. Four keys differ from their properties: csrftoken feeds csrfToken, and the three va*
     * keys feed fileTypesFilter, maxAttachmentFileSize and maxAttachmentCount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "guestSessionIdentifier",
        "sessionId",
        "consumerId",
        "consumerAccountId",
        "conversationId",
        "channelId",
        "taskId",
        "settings",
        "messages",
        "supportQueue",
        "liveAgentOnlyMode",
        "brandingSettings",
        "contextualActionControl",
        "conversationState",
        "singleton",
        "csrftoken",
        "lastReadMessageId",
        "syncReadStatusFrequency",
        "modelType",
        "snapScanTimeout",
        "auxiliaryChannelId",
        "archivedChatEnabled",
        "docQnAEnabled",
        "vaAttachmentTypes",
        "vaAttachmentMaxSize",
        "vaMaxNumberOfAttachments",
        "webSearchEnabled"
    )

    /**
     * Shared by all string fields for both reading and writing; the last argument names only the
     * first field that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "guestSessionIdentifier"
    )

    /**
     * Typed as nullable, so a JSON null can come back from it; fromJson turns that into an error
     * because settings is required.
     */
    private val sessionSettingsAdapter: JsonAdapter<SessionSettings?> = moshi.adapter<SessionSettings?>(
        SessionSettings::class.java,
        emptySet(),
        "settings"
    )

    private val nullableMessagesAdapter: JsonAdapter<Messages?> = moshi.adapter<Messages?>(
        Messages::class.java,
        emptySet(),
        "messages"
    )

    private val nullableSupportQueueAdapter: JsonAdapter<SupportQueue?> = moshi.adapter<SupportQueue?>(
        SupportQueue::class.java,
        emptySet(),
        "supportQueue"
    )

    /**
     * Uses the boxed Boolean type so that JSON null maps to null; it serves liveAgentOnlyMode and
     * archivedChatEnabled, while booleanAdapter serves the non-null flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "liveAgentOnlyMode"
    )

    private val nullableBrandingSettingsContainerAdapter: JsonAdapter<BrandingSettingsContainer?> = moshi.adapter<BrandingSettingsContainer?>(
        BrandingSettingsContainer::class.java,
        emptySet(),
        "brandingSettings"
    )

    private val nullableContextualActionControlAdapter: JsonAdapter<ContextualActionControl?> = moshi.adapter<ContextualActionControl?>(
        ContextualActionControl::class.java,
        emptySet(),
        "contextualActionControl"
    )

    private val nullableInitialConversationStateAdapter: JsonAdapter<InitialConversationState?> = moshi.adapter<InitialConversationState?>(
        InitialConversationState::class.java,
        emptySet(),
        "conversationState"
    )

    /**
     * Non-null Int for singleton; a JSON null read through it becomes an error in fromJson rather
     * than falling back to the default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "singleton"
    )

    /**
     * Shared by syncReadStatusFrequency and snapScanTimeout, which are both non-null Long fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.java,
        emptySet(),
        "syncReadStatusFrequency"
    )

    /**
     * modelType is non-null: JSON null is rejected, and an absent key leaves the constructor
     * default in place.
     */
    private val modelTypeAdapter: JsonAdapter<ModelType> = moshi.adapter<ModelType>(
        ModelType::class.java,
        emptySet(),
        "modelType"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "docQnAEnabled"
    )

    /**
     * Uses the boxed Int type, shared by maxAttachmentFileSize and maxAttachmentCount, so that
     * JSON null stays null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "maxAttachmentFileSize"
    )

    @Volatile
    private var constructorRef: Constructor<StartSessionInformation>? = null

    /**
     * Reads one JSON object whose keys may arrive in any order; unknown keys are skipped, and a
     * key seen twice keeps its last value. It throws when settings is missing or null, or when
     * singleton, syncReadStatusFrequency, modelType, snapScanTimeout, docQnAEnabled or
     * webSearchEnabled arrives as JSON null.
     */
    override fun fromJson(reader: JsonReader): StartSessionInformation {
        var guestSessionIdentifier: String? = null

        var sessionId: String? = null
        var consumerId: String? = null
        var consumerAccountId: String? = null
        var conversationId: String? = null
        var channelId: String? = null
        var taskId: String? = null
        var settings: SessionSettings? = null
        var messages: Messages? = null
        var supportQueue: SupportQueue? = null
        var liveAgentOnlyMode: Boolean? = null
        var brandingSettings: BrandingSettingsContainer? = null
        var contextualActionControl: ContextualActionControl? = null
        var conversationState: InitialConversationState? = null
        // Placeholder only: when the key is absent its mask bit stays set, and the constructor's
        // default replaces this 0.
        var singleton: Int = 0
        var csrfToken: String? = null
        var lastReadMessageId: String? = null
        var syncReadStatusFrequency: Long = 0L
        var modelType: ModelType? = null
        var snapScanTimeout: Long = 0L
        var auxiliaryChannelId: String? = null
        var archivedChatEnabled: Boolean? = null
        var docQnAEnabled: Boolean = false
        var fileTypesFilter: String? = null
        var maxAttachmentFileSize: Int? = null
        var maxAttachmentCount: Int? = null
        var webSearchEnabled: Boolean = false

        // A set bit means the matching constructor parameter keeps its default value.
        var mask0: Int = -1
        // beginObject fails unless the next token starts an object, so a top-level array or null
        // is rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options; both the name and its whole value,
                    // nested content included, are consumed so the loop can move on to the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Plain nullable strings carry no mask bit, so when their key is absent they stay
                // null.
                0 -> guestSessionIdentifier = nullableStringAdapter.fromJson(reader)
                1 -> sessionId = nullableStringAdapter.fromJson(reader)
                2 -> consumerId = nullableStringAdapter.fromJson(reader)
                3 -> consumerAccountId = nullableStringAdapter.fromJson(reader)
                4 -> conversationId = nullableStringAdapter.fromJson(reader)
                5 -> channelId = nullableStringAdapter.fromJson(reader)
                6 -> taskId = nullableStringAdapter.fromJson(reader)
                // settings has no mask bit because it is required: absence is caught later by
                // missingProperty, and an explicit null here by unexpectedNull.
                7 -> {
                    settings = sessionSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("settings", "settings", reader)
                }
                // Clearing bit 8 marks messages as supplied, so even an explicit JSON null is
                // passed through rather than replaced by the default.
                8 -> {
                    messages = nullableMessagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> supportQueue = nullableSupportQueueAdapter.fromJson(reader)
                10 -> liveAgentOnlyMode = nullableBooleanAdapter.fromJson(reader)
                11 -> brandingSettings = nullableBrandingSettingsContainerAdapter.fromJson(reader)
                12 -> contextualActionControl = nullableContextualActionControlAdapter.fromJson(reader)
                13 -> {
                    conversationState = nullableInitialConversationStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                // 0xFFFFBFFF clears bit 14, which matches singleton's position as the fifteenth
                // constructor parameter.
                14 -> {
                    singleton = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("singleton", "singleton", reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> csrfToken = nullableStringAdapter.fromJson(reader)
                16 -> lastReadMessageId = nullableStringAdapter.fromJson(reader)
                17 -> {
                    syncReadStatusFrequency = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("syncReadStatusFrequency", "syncReadStatusFrequency", reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    modelType = modelTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("modelType", "modelType", reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    snapScanTimeout = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("snapScanTimeout", "snapScanTimeout", reader)
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }
                // auxiliaryChannelId is nullable yet defaulted, so a JSON null still clears bit 20
                // and overrides its declared default.
                20 -> {
                    auxiliaryChannelId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    archivedChatEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                // As with the other non-null flags, a JSON null for docQnAEnabled is an error, not
                // a fallback to false.
                22 -> {
                    docQnAEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("docQnAEnabled", "docQnAEnabled", reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    fileTypesFilter = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }
                24 -> {
                    maxAttachmentFileSize = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
                25 -> {
                    maxAttachmentCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    webSearchEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webSearchEnabled", "webSearchEnabled", reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
            }
        }
        // Consumes the closing brace once hasNext reports no further names.
        reader.endObject()

        // -134111489 is -1 with the 13 bits 8, 13, 14 and 17 to 26 cleared (-1 - 134111488). This
        // branch therefore runs only when every defaulted field appeared in the JSON; for example,
        // a payload without webSearchEnabled leaves bit 26 set and takes the reflective path.
        if (mask0 == -134111489) {
            // The modelType cast cannot fail here, because bit 18 is cleared only after a non-null
            // modelType has been read.
            return StartSessionInformation(
                guestSessionIdentifier = guestSessionIdentifier,
                sessionId = sessionId,
                consumerId = consumerId,
                consumerAccountId = consumerAccountId,
                conversationId = conversationId,
                channelId = channelId,
                taskId = taskId,
                settings = settings ?: throw Util.missingProperty("settings", "settings", reader),
                messages = messages,
                supportQueue = supportQueue,
                liveAgentOnlyMode = liveAgentOnlyMode,
                brandingSettings = brandingSettings,
                contextualActionControl = contextualActionControl,
                conversationState = conversationState,
                singleton = singleton,
                csrfToken = csrfToken,
                lastReadMessageId = lastReadMessageId,
                syncReadStatusFrequency = syncReadStatusFrequency,
                modelType = modelType as ModelType,
                snapScanTimeout = snapScanTimeout,
                auxiliaryChannelId = auxiliaryChannelId,
                archivedChatEnabled = archivedChatEnabled,
                docQnAEnabled = docQnAEnabled,
                fileTypesFilter = fileTypesFilter,
                maxAttachmentFileSize = maxAttachmentFileSize,
                maxAttachmentCount = maxAttachmentCount,
                webSearchEnabled = webSearchEnabled,
            )
        } else {
            // The parameter types mirror the 27 properties in order, followed by one Int mask (27
            // bits fit in a single Int) and the marker type that tells the synthetic constructor
            // apart from the public one. This list must change whenever a property is added,
            // removed or retyped.
            val constructorRef: Constructor<StartSessionInformation> = this.constructorRef
                ?: StartSessionInformation::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    SessionSettings::class.java,
                    Messages::class.java,
                    SupportQueue::class.java,
                    Boolean::class.javaObjectType,
                    BrandingSettingsContainer::class.java,
                    ContextualActionControl::class.java,
                    InitialConversationState::class.java,
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.java,
                    ModelType::class.java,
                    Long::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // mask0 goes in as the mask and null as the marker. For each bit still set, the
            // constructor ignores the placeholder in that position, such as a null modelType or a
            // 0 snapScanTimeout, and computes the declared default instead.
            return constructorRef.newInstance(
                guestSessionIdentifier,
                sessionId,
                consumerId,
                consumerAccountId,
                conversationId,
                channelId,
                taskId,
                settings ?: throw Util.missingProperty("settings", "settings", reader),
                messages,
                supportQueue,
                liveAgentOnlyMode,
                brandingSettings,
                contextualActionControl,
                conversationState,
                singleton,
                csrfToken,
                lastReadMessageId,
                syncReadStatusFrequency,
                modelType,
                snapScanTimeout,
                auxiliaryChannelId,
                archivedChatEnabled,
                docQnAEnabled,
                fileTypesFilter,
                maxAttachmentFileSize,
                maxAttachmentCount,
                webSearchEnabled,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every property of a non-null value in declaration order; passing null throws, so
     * callers that need null support wrap the adapter with nullSafe(). Whether null-valued entries
     * are emitted depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: StartSessionInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guestSessionIdentifier")
        nullableStringAdapter.toJson(writer, value_.guestSessionIdentifier)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("consumerId")
        nullableStringAdapter.toJson(writer, value_.consumerId)
        writer.name("consumerAccountId")
        nullableStringAdapter.toJson(writer, value_.consumerAccountId)
        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, value_.conversationId)
        writer.name("channelId")
        nullableStringAdapter.toJson(writer, value_.channelId)
        writer.name("taskId")
        nullableStringAdapter.toJson(writer, value_.taskId)
        writer.name("settings")
        sessionSettingsAdapter.toJson(writer, value_.settings)
        writer.name("messages")
        nullableMessagesAdapter.toJson(writer, value_.messages)
        writer.name("supportQueue")
        nullableSupportQueueAdapter.toJson(writer, value_.supportQueue)
        writer.name("liveAgentOnlyMode")
        nullableBooleanAdapter.toJson(writer, value_.liveAgentOnlyMode)
        writer.name("brandingSettings")
        nullableBrandingSettingsContainerAdapter.toJson(writer, value_.brandingSettings)
        writer.name("contextualActionControl")
        nullableContextualActionControlAdapter.toJson(writer, value_.contextualActionControl)
        writer.name("conversationState")
        nullableInitialConversationStateAdapter.toJson(writer, value_.conversationState)
        writer.name("singleton")
        intAdapter.toJson(writer, value_.singleton)
        writer.name("csrftoken")
        nullableStringAdapter.toJson(writer, value_.csrfToken)
        writer.name("lastReadMessageId")
        nullableStringAdapter.toJson(writer, value_.lastReadMessageId)
        writer.name("syncReadStatusFrequency")
        longAdapter.toJson(writer, value_.syncReadStatusFrequency)
        writer.name("modelType")
        modelTypeAdapter.toJson(writer, value_.modelType)
        writer.name("snapScanTimeout")
        longAdapter.toJson(writer, value_.snapScanTimeout)
        writer.name("auxiliaryChannelId")
        nullableStringAdapter.toJson(writer, value_.auxiliaryChannelId)
        writer.name("archivedChatEnabled")
        nullableBooleanAdapter.toJson(writer, value_.archivedChatEnabled)
        writer.name("docQnAEnabled")
        booleanAdapter.toJson(writer, value_.docQnAEnabled)
        // Written under the same JSON name that fromJson reads, so the renamed attachment fields
        // round-trip.
        writer.name("vaAttachmentTypes")
        nullableStringAdapter.toJson(writer, value_.fileTypesFilter)
        writer.name("vaAttachmentMaxSize")
        nullableIntAdapter.toJson(writer, value_.maxAttachmentFileSize)
        writer.name("vaMaxNumberOfAttachments")
        nullableIntAdapter.toJson(writer, value_.maxAttachmentCount)
        writer.name("webSearchEnabled")
        booleanAdapter.toJson(writer, value_.webSearchEnabled)
        writer.endObject()
    }

    /**
     * The capacity of 45 equals the length of the result,
     * GeneratedJsonAdapter(StartSessionInformation).
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("StartSessionInformation").append(')')
    }
}
