/*
 * Converts SessionContext to and from JSON objects with Moshi, handing each property's value to an
 * adapter that the constructor looks up once. Reading walks the object's keys and stores each
 * recognised value in a local. For each defaulted property it sees, it also clears one bit of
 * mask0. After the object closes, the mask decides between the plain constructor and the
 * reflective default-filling constructor cached in constructorRef. Writing emits all nineteen keys
 * in a fixed order. A JSON null for a non-null property fails the read, while an absent key falls
 * back to the class default.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

@Suppress("unused")
public class SessionContextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionContext>() {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson and
   * the mask bits they clear depend on this exact order; adding or reordering a name means
   * renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("systemTopicConversationId",
      "networkConnectionState", "dynamicTranslationState", "dynamicTranslationMessage",
      "conversationSyncState", "historySyncState", "isMediaUploadInProgress", "currentChatState",
      "currentTaskId", "currentConversationId", "lastSerialNumber", "lastReadSerialNumber",
      "sessionId", "liveAgentAvatar", "topButtons", "lastUpdated", "singleton", "latencyResponse",
      "spinnerState")

  /**
   * One adapter serves all six nullable String properties; the last argument only labels the
   * lookup for Moshi's error messages with the first property that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "systemTopicConversationId")

  private val nullableNetworkConnectionStateAdapter:
      JsonAdapter<NetworkConnectionState?> =
      moshi.adapter(NetworkConnectionState::class.java, emptySet(), "networkConnectionState")

  /**
   * The type is non-nullable, so fromJson checks the result itself and turns a JSON null into an
   * error.
   */
  private val dynamicTranslationStateAdapter: JsonAdapter<DynamicTranslationState>
      = moshi.adapter(DynamicTranslationState::class.java, emptySet(), "dynamicTranslationState")

  /**
   * Shared by conversationSyncState and historySyncState.
   */
  private val syncStateAdapter: JsonAdapter<SyncState> = moshi.adapter(SyncState::class.java, emptySet(),
      "conversationSyncState")

  /**
   * Kotlin's Boolean::class.java is the primitive boolean class, whose Moshi adapter does not
   * accept a JSON null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMediaUploadInProgress")

  private val chatStateAdapter: JsonAdapter<ChatState> = moshi.adapter(ChatState::class.java, emptySet(),
      "currentChatState")

  /**
   * Looked up with the boxed Integer class so a JSON null reads as null; shared by
   * lastSerialNumber and lastReadSerialNumber, while intAdapter below uses primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(),
      "lastSerialNumber")

  private val nullableTopButtonsAdapter: JsonAdapter<TopButtons?> =
      moshi.adapter(TopButtons::class.java, emptySet(), "topButtons")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "lastUpdated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "singleton")

  private val nullableLatencyResponseAdapter: JsonAdapter<LatencyResponse?> =
      moshi.adapter(LatencyResponse::class.java, emptySet(), "latencyResponse")

  private val spinnerStateAdapter: JsonAdapter<SpinnerState> = moshi.adapter(SpinnerState::class.java,
      emptySet(), "spinnerState")

  @Volatile
  private var constructorRef: Constructor<SessionContext>? = null

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value; a present but
   * null value for a non-null property throws the exception built by Util.unexpectedNull.
   */
  @Suppress("UNCHECKED_CAST", "RedundantRunCatching")
  public override fun fromJson(reader: JsonReader): SessionContext {
    var systemTopicConversationId: String? = null
    var networkConnectionState: NetworkConnectionState? = null
    var dynamicTranslationState: DynamicTranslationState? = null
    var dynamicTranslationMessage: String? = null
    var conversationSyncState: SyncState? = null
    var historySyncState: SyncState? = null
    // isMediaUploadInProgress, lastUpdated and singleton start at zero values rather than null
    // because the reflective constructor unboxes them into primitive parameters; when their mask
    // bit is still set, the synthetic constructor replaces them with the declared defaults.
    var isMediaUploadInProgress: Boolean? = false
    var currentChatState: ChatState? = null
    var currentTaskId: String? = null
    var currentConversationId: String? = null
    var lastSerialNumber: Int? = null
    var lastReadSerialNumber: Int? = null
    var sessionId: String? = null
    var liveAgentAvatar: String? = null
    var topButtons: TopButtons? = null
    var lastUpdated: Long? = 0L
    var singleton: Int? = 0
    var latencyResponse: LatencyResponse? = null
    var spinnerState: SpinnerState? = null
    // Starts with every bit set; reading the key at options index i clears bit i for indices 1
    // through 18. Index 0 clears no bit, so an absent systemTopicConversationId is simply passed
    // as null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Consumes both the unknown name and its value so the next hasNext and selectName start
          // at the following key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          systemTopicConversationId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          networkConnectionState = nullableNetworkConnectionStateAdapter.fromJson(reader)
          // Worked example: -1 and 0xfffffffd leaves every bit set except bit 1.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          dynamicTranslationState = dynamicTranslationStateAdapter.fromJson(reader)
          // Reached only when the key is present with a null value; an absent key never gets here
          // and takes the class default instead.
          if (dynamicTranslationState == null) {
            throw Util.unexpectedNull("dynamicTranslationState",
                "dynamicTranslationState", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          dynamicTranslationMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          conversationSyncState = syncStateAdapter.fromJson(reader)
          if (conversationSyncState == null) {
            throw Util.unexpectedNull("conversationSyncState",
                "conversationSyncState", reader)
          }
           mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          historySyncState = syncStateAdapter.fromJson(reader)
          if (historySyncState == null) {
            throw Util.unexpectedNull("historySyncState", "historySyncState",
                reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isMediaUploadInProgress = booleanAdapter.fromJson(reader)
          if (isMediaUploadInProgress == null) {
            throw Util.unexpectedNull("isMediaUploadInProgress",
                "isMediaUploadInProgress", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          currentChatState = chatStateAdapter.fromJson(reader)
          if (currentChatState == null) {
            throw Util.unexpectedNull("currentChatState", "currentChatState",
                reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          currentTaskId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          currentConversationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          lastSerialNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          lastReadSerialNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          liveAgentAvatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          topButtons = nullableTopButtonsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          lastUpdated = longAdapter.fromJson(reader)
          if (lastUpdated == null) {
            throw Util.unexpectedNull("lastUpdated", "lastUpdated", reader)
          }
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          singleton = intAdapter.fromJson(reader)
          if (singleton == null) {
            throw Util.unexpectedNull("singleton", "singleton", reader)
          }
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          latencyResponse = nullableLatencyResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          spinnerState = spinnerStateAdapter.fromJson(reader)
          if (spinnerState == null) {
            throw Util.unexpectedNull("spinnerState", "spinnerState", reader)
          }
          mask0 = mask0 and 0xfffbffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfff80001 has bits 1 through 18 cleared and all others set, which is exactly the mask after
    // every defaulted key was read. In that case every non-null local was read and null-checked,
    // so the casts and !! below never see null. If spinnerState is missing, bit 18 stays set,
    // mask0 is 0xfffc0001, and the reflective branch runs.
    if (mask0 == 0xfff80001.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SessionContext(
          systemTopicConversationId = systemTopicConversationId,
          networkConnectionState = networkConnectionState,
          dynamicTranslationState = dynamicTranslationState as DynamicTranslationState,
          dynamicTranslationMessage = dynamicTranslationMessage,
          conversationSyncState = conversationSyncState as SyncState,
          historySyncState = historySyncState as SyncState,
          isMediaUploadInProgress = isMediaUploadInProgress!!,
          currentChatState = currentChatState as ChatState,
          currentTaskId = currentTaskId,
          currentConversationId = currentConversationId,
          lastSerialNumber = lastSerialNumber,
          lastReadSerialNumber = lastReadSerialNumber,
          sessionId = sessionId,
          liveAgentAvatar = liveAgentAvatar,
          topButtons = topButtons,
          lastUpdated = lastUpdated!!,
          singleton = singleton!!,
          latencyResponse = latencyResponse,
          spinnerState = spinnerState as SpinnerState
      )
    } else {
      // These types mirror the primary constructor, with primitives for non-null primitive
      // properties, followed by the Int mask and the marker class that Kotlin appends to its
      // synthetic default-arguments constructor. Any mismatch makes the lookup fail with
      // NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SessionContext> =
          constructorRef ?:
          (SessionContext::class.java).getDeclaredConstructor(String::class.java,
              NetworkConnectionState::class.java, DynamicTranslationState::class.java, String::class.java, SyncState::class.java,
              SyncState::class.java, Boolean::class.javaPrimitiveType, ChatState::class.java,
              String::class.java, String::class.java, Integer::class.java, Integer::class.java,
              String::class.java, String::class.java, TopButtons::class.java, Long::class.javaPrimitiveType,
              Integer::class.javaPrimitiveType, LatencyResponse::class.java, SpinnerState::class.java,
              Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Passing mask0 makes the synthetic constructor use the declared default for each parameter
      // whose bit is still set, ignoring the value passed there; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(systemTopicConversationId, networkConnectionState,
          dynamicTranslationState, dynamicTranslationMessage, conversationSyncState, historySyncState,
          isMediaUploadInProgress, currentChatState, currentTaskId, currentConversationId,
          lastSerialNumber, lastReadSerialNumber, sessionId, liveAgentAvatar, topButtons, lastUpdated,
          singleton, latencyResponse, spinnerState, mask0, null)
    }
  }

  /**
   * Writes all nineteen keys in the same order as options. A null SessionContext throws instead of
   * producing a JSON null, leaving that case to a nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value: SessionContext?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("systemTopicConversationId")
    nullableStringAdapter.toJson(writer, value.systemTopicConversationId)
    writer.name("networkConnectionState")
    nullableNetworkConnectionStateAdapter.toJson(writer, value.networkConnectionState)
    writer.name("dynamicTranslationState")
    dynamicTranslationStateAdapter.toJson(writer, value.dynamicTranslationState)
    writer.name("dynamicTranslationMessage")
    nullableStringAdapter.toJson(writer, value.dynamicTranslationMessage)
    writer.name("conversationSyncState")
    syncStateAdapter.toJson(writer, value.conversationSyncState)
    writer.name("historySyncState")
    syncStateAdapter.toJson(writer, value.historySyncState)
    writer.name("isMediaUploadInProgress")
    booleanAdapter.toJson(writer, value.isMediaUploadInProgress)
    writer.name("currentChatState")
    chatStateAdapter.toJson(writer, value.currentChatState)
    writer.name("currentTaskId")
    nullableStringAdapter.toJson(writer, value.currentTaskId)
    writer.name("currentConversationId")
    nullableStringAdapter.toJson(writer, value.currentConversationId)
    writer.name("lastSerialNumber")
    nullableIntAdapter.toJson(writer, value.lastSerialNumber)
    writer.name("lastReadSerialNumber")
    nullableIntAdapter.toJson(writer, value.lastReadSerialNumber)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value.sessionId)
    writer.name("liveAgentAvatar")
    nullableStringAdapter.toJson(writer, value.liveAgentAvatar)
    writer.name("topButtons")
    nullableTopButtonsAdapter.toJson(writer, value.topButtons)
    writer.name("lastUpdated")
    longAdapter.toJson(writer, value.lastUpdated)
    writer.name("singleton")
    intAdapter.toJson(writer, value.singleton)
    writer.name("latencyResponse")
    nullableLatencyResponseAdapter.toJson(writer, value.latencyResponse)
    writer.name("spinnerState")
    spinnerStateAdapter.toJson(writer, value.spinnerState)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length of the built string, GeneratedJsonAdapter(SessionContext).
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SessionContext").append(')')
    }
}
