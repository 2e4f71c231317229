/*
 * Turns a push message's flat key/value payload into a Parcelable PushNotification and answers
 * questions about it. buildFromMap wraps every map entry as a JSON string primitive and hands the
 * tree to Gson. So nested values such as Layout, aps, data, type and Actions usually arrive as
 * JSON-encoded text, and the @JsonAdapter deserializers re-parse that text into objects. The
 * computed properties and hasValidData then read the parsed fields to decide sound, volume,
 * criticality and whether the push can be shown or opened.
 */
package com.zennetec.sdk.rest.models.notifications

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zennetec.sdk.rest.bodies.ContextRecord
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.general.Redirection
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import app.parcel.ActionModelParceler
import app.parcel.RedirectionParceler
import reporting.ErrorReporter
import java.lang.reflect.Type
import java.util.Calendar
import java.util.UUID

/**
 * Represents data contained in push notifications.
 */
@Parcelize
@TypeParceler<Redirection?, RedirectionParceler>()
/**
 * Every constructor parameter has a default, so Kotlin emits a no-arg constructor that Gson can
 * use. Keys missing from the payload therefore keep their defaults, such as a fresh random
 * mobileRequestId and the current time as updatedDate.
 */
data class PushNotification(

    @SerializedName(MOBILE_REQUEST_ID) var mobileRequestId: String = UUID.randomUUID().toString(),

    @SerializedName(UPDATED_DATE) var updatedDate: Long = Calendar.getInstance().timeInMillis,

    @SerializedName(IS_READ) var isRead: Boolean = false,

    @SerializedName(INSTANCE_ID) var instanceId: String = "",

    @SerializedName(INSTANCE_NAME) var instanceName: String = "",

    @SerializedName(MESSAGE) var message: String = "",

    @SerializedName(REDIRECTION) @JsonAdapter(ObjectDeserializer::class) var redirection: Redirection? = null,

    @SerializedName(LINK) var link: String? = null,

    @SerializedName(LAYOUT) @JsonAdapter(Layout.LayoutJsonDeserializer::class) var layout: Layout? = null,

    @SerializedName(APS) @JsonAdapter(ObjectDeserializer::class) var aps: Aps? = null,

    @SerializedName(DATA) @JsonAdapter(ObjectDeserializer::class) var data: PushData? = null,

    @SerializedName(TYPE) @JsonAdapter(ObjectDeserializer::class) var type: PushNotificationType? = null,

    @SerializedName(ANDROID_TITLE) var androidTitle: String? = null,

    @SerializedName(SCREEN_ID) var screenId: String? = "",

    @SerializedName(PUSH_ID) var pushId: String = "",

    @SerializedName(IS_ACTIONABLE) var actionable: Boolean = false,

    @SerializedName(ACTIONS) @JsonAdapter(ObjectDeserializer::class) private var _actions: List<Actions>? = listOf(),

    @SerializedName(IS_SILENT) var isSilent: Boolean = false
) : Parcelable {

    // These are the exact wire keys, and their casing is mixed ("Read" versus "instance_id"), so
    // renaming one silently drops that field from parsing.
    companion object {
        private const val IS_READ = "Read"
        private const val INSTANCE_ID = "instance_id"
        private const val INSTANCE_NAME = "instance_name"
        private const val MESSAGE = "message"
        private const val UPDATED_DATE = "UpdatedDate"
        private const val MOBILE_REQUEST_ID = "mobileRequestId"
        private const val ACTIONS = "Actions"
        private const val DATA = "data"
        private const val TYPE = "type"
        private const val REDIRECTION = "Redirection"
        private const val LINK = "Link"
        private const val LAYOUT = "Layout"
        private const val APS = "aps"
        private const val ANDROID_TITLE = "android_title"
        private const val SCREEN_ID = "ScreenId"
        private const val PUSH_ID = "PushId"
        private const val IS_ACTIONABLE = "actionable"
        private const val IS_SILENT = "silent"

        @JvmStatic
        fun buildFromMap(map: Map<String, String>, gson: Gson): PushNotification? {
            // Every value is stored as a string primitive; Gson's built-in adapters still read
            // booleans and numbers such as "true" or "1700" out of these strings.
            val jsonElement = JsonObject()

            for (entry in map.entries) {
                // A null value slipping in through a platform map is stored as an empty string
                // rather than failing.
                jsonElement.add(entry.key, JsonPrimitive(entry.value ?: ""))
            }

            // Any parsing failure is reported and turned into null, so callers must handle a
            // missing notification.
            return try {
                gson.fromJson(jsonElement, PushNotification::class.java)
            } catch (e: Exception) {
                ErrorReporter.report(e, "Failed deserializing push message ${e.message}")

                null
            }
        }
    }

    @Suppress("ArrayInDataClass")
    @Parcelize
    @TypeParceler<ActionModel?, ActionModelParceler>()
    // One action button on an actionable push; its ButtonAction value goes through
    // ActionModelDeserializer, and ActionModel fields are parcelled with ActionModelParceler.
    data class Actions(
        @SerializedName(PUSH_ACTION_ID)
        var pushActionId: String? = null,

        @SerializedName(LABEL)
        var label: String? = null,

        @SerializedName(RESPONSE_TYPE)
        var responseType: String? = null,

        @SerializedName(FOREGROUND)
        var foreground: Boolean? = null,

        @SerializedName(PLACE_HOLDER_TEXT)
        var placeHolderText: String? = null,

        @SerializedName(CONTEXT)
        var context: ContextRecord? = null,

        @SerializedName(BUTTON_ACTION)
        @JsonAdapter(ActionModelDeserializer::class)
        var actionModel: ActionModel? = null,

        @SerializedName(ACTION_TYPE)
        var type: String? = null
    ) : Parcelable {
        companion object {
            private const val ACTION_TYPE = "ActionType"
            private const val PUSH_ACTION_ID = "PushActionId"
            private const val BUTTON_ACTION = "ButtonAction"
            private const val CONTEXT = "Context"
            private const val PLACE_HOLDER_TEXT = "PlaceHolderText"
            private const val FOREGROUND = "Foreground"
            private const val RESPONSE_TYPE = "ResponseType"
            private const val LABEL = "Label"
        }
    }

    // Apple-style aps block whose sound may be either an object or a bare name string, handled by
    // Sound.SoundJsonDeserializer.
    @Suppress("ArrayInDataClass")
    @Parcelize
    data class Aps(
        @JsonAdapter(Sound.SoundJsonDeserializer::class)
        @SerializedName(SOUND) var sound: Sound? = null,
        var critical: Int? = null,
        var volume: Float? = null,
        var category: String? = null
    ) : Parcelable {
        companion object {
            private const val SOUND = "sound"
        }
    }

    /** The push's data payload; a scheduled offline download push carries its download token here. */
    @Parcelize
    data class PushData(
        var token: String? = null,
        // A force-logout push names the instance to sign out of and the message to show afterwards.
        var instanceUrl: String? = null,
        var silentPushMessage: String? = null
    ) : Parcelable

    // Optional text slots for a custom notification layout, each filled from the key of the same
    // name by LayoutJsonDeserializer.
    @Parcelize
    data class Layout(
        @SerializedName(KEY_STATUS) var status: Details? = null,
        @SerializedName(KEY_IDENTIFIER) var identifier: Details? = null,
        @SerializedName(KEY_DESCRIPTION) var description: Details? = null,
        @SerializedName(KEY_ADDITIONAL_INFO) var additionalInfo: Details? = null
    ) : Parcelable {

        companion object {
            const val KEY_STATUS = "Status"
            const val KEY_IDENTIFIER = "Identifier"
            const val KEY_DESCRIPTION = "Description"
            const val KEY_ADDITIONAL_INFO = "AdditionalInfo"
        }

        override fun describeContents(): Int = 0

        /**
         * An all-empty layout counts as valid; otherwise at least one present slot needs a label.
         * For example, status with a label and identifier without one is valid, while a lone
         * identifier without a label is not.
         */
        fun isValid(): Boolean {
            val list = listOf(status, identifier, description, additionalInfo)

            return if (list.any { it != null })
                list.filterNotNull().any { it.isValid() }
            else
                true
        }

        @Parcelize
        data class Details(
            @SerializedName(LABEL) var label: String? = null,
            @SerializedName(STYLE) var style: Style? = null
        ) : Parcelable {
            companion object {
                private const val LABEL = "Label"
                private const val STYLE = "Style"
            }

            /**
             * Only the label decides validity; a style without a label does not count.
             */
            fun isValid(): Boolean {
                return label != null
            }

            @Parcelize
            data class Style(

                @SerializedName(BACKGROUND_COLOR) var backgroundColor: String? = null,

                @SerializedName(FONT_COLOR) var fontColor: String? = null
            ) : Parcelable {
                companion object {
                    private const val FONT_COLOR = "font_color"
                    private const val BACKGROUND_COLOR = "background_color"
                }
            }
        }

        /**
         * Accepts the layout either as an object or as a string holding JSON. A slot given as a
         * plain string becomes Details with only that label, so {"Status":"Open"} yields
         * status.label "Open". Keys other than the four known ones are ignored.
         */
        class LayoutJsonDeserializer : JsonDeserializer<Layout> {
            private val gson = Gson()

            override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Layout? {
                val layout = Layout()
                var element: JsonElement = json

                if (json is JsonPrimitive) {
                    val jsonString = json.asString

                    // If parsing the string gives null, the original primitive is kept, so the
                    // cast below fails and null is returned.
                    element = gson.fromJson(jsonString, JsonElement::class.java) ?: element
                }

                // Anything that is not an object after re-parsing, such as an array, yields no
                // layout at all.
                val jsonObject = element as? JsonObject ?: return null

                jsonObject.keySet()?.forEach {
                    val elemObject = jsonObject.get(it)

                    // Arrays and JSON null values give null here and leave the matching slot
                    // unset.
                    val details = when {
                        elemObject.isJsonObject -> {
                            context.deserialize<Details>(elemObject, Details::class.java)
                        }
                        elemObject.isJsonPrimitive -> {
                            Details().apply {
                                label = elemObject.asString
                            }
                        }
                        else -> {
                            null
                        }
                    }
                    details?.let { det ->
                        it?.let { key ->
                            when (key) {
                                KEY_ADDITIONAL_INFO -> layout.additionalInfo = det
                                KEY_DESCRIPTION -> layout.description = det
                                KEY_IDENTIFIER -> layout.identifier = det
                                KEY_STATUS -> layout.status = det
                            }
                        }
                    }
                }

                return layout
            }
        }
    }

    @Suppress("ArrayInDataClass")
    @Parcelize
    data class Sound(
        var name: String? = null,
        var critical: Int? = null,
        var volume: Float? = null
    ) : Parcelable {

        /**
         * A bare string such as "default" becomes a Sound with only that name, while an object is
         * mapped field by field.
         */
        class SoundJsonDeserializer : JsonDeserializer<Sound> {
            override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Sound? =
                when {
                    json.isJsonObject -> {
                        context.deserialize<Sound>(json.asJsonObject, Sound::class.java)
                    }
                    json.isJsonPrimitive -> {
                        Sound(json.asString)
                    }
                    else -> null
                }
        }
    }

    /** Accepts a value either as a JSON tree or as a JSON-encoded string; on failure it falls back to deserializing a JSON null. */
    class ObjectDeserializer : JsonDeserializer<Any?> {
        val gson = Gson()

        /**
         * A primitive is treated as JSON text and parsed straight into the target type. Any other
         * element is delegated back to the Gson context.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? =
            if (json is JsonPrimitive) {
                try {
                    gson.fromJson(json.asString, typeOfT)
                } catch (e: Exception) {
                    gson.fromJson(JsonNull.INSTANCE, typeOfT)
                }
            } else {
                try {
                    context?.deserialize(json, typeOfT)
                } catch (e: Exception) {
                    gson.fromJson(JsonNull.INSTANCE, typeOfT)
                }
            }
    }

    // Never null: a missing or JSON-null Actions value reads as an empty list.
    val actions
        get() = _actions ?: listOf()

    // Only meaningful for a scheduled-download push, whose data payload carries the token.
    val scheduledDownloadToken: String?
        get() = data?.token

    val sound: String?
        get() = aps?.sound?.name

    // A volume inside the sound object takes precedence over a volume set directly on aps.
    val volume: Float?
        get() = aps?.sound?.volume ?: aps?.volume

    // Alias for mobileRequestId, which defaults to a random UUID when the payload omits it.
    val notificationId
        get() = mobileRequestId

    // The SerializedName values are the strings the type field must carry for Gson to map it to a
    // constant.
    enum class PushNotificationType {
        @SerializedName("scheduled_download")
        SCHEDULED_DOWNLOAD,

        @SerializedName("incremental_download")
        INCREMENTAL_DOWNLOAD,

        @SerializedName("force_logout")
        FORCE_LOGOUT
    }

    // A missing redirection counts as invalid, not as neutral.
    private fun isValidRedirection(): Boolean {
        return redirection?.hasValidDestination() ?: false
    }

    // True only when there is a valid redirection or a non-empty link, and the layout is absent or
    // valid. For example, a push with a link and an all-unlabelled layout is rejected.
    fun hasValidData() = (isValidRedirection() || !link.isNullOrEmpty()) && (layout?.isValid() ?: true)

    // Either critical flag equal to 1 makes the push critical; missing flags count as 0.
    val isCritical: Boolean
        get() = (aps?.sound?.critical ?: 0) == 1 || aps?.critical == 1

    // No file descriptors are written to the parcel, so the contents flag is 0.
    override fun describeContents(): Int = 0
}
