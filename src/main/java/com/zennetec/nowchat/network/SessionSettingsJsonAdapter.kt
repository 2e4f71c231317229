/*
 * Converts SessionSettings to and from JSON objects with Moshi, using four adapters looked up once
 * in the constructor for its five properties. Every property is nullable and has no mask or
 * default handling. As a result, fromJson leaves absent keys as null, accepts JSON nulls and
 * always calls the constructor directly. toJson writes all five keys in the same order as options.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
public class SessionSettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionSettings>() {
  /**
   * Index order here is what the when branches in fromJson match on, so names and branch numbers
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("virtualAgentProfile",
      "contactSettings", "voiceEnabled", "textDirection", "liveAgentEnabled")

  private val nullableVirtualAgentProfileAdapter: JsonAdapter<VirtualAgentProfile?> =
      moshi.adapter(VirtualAgentProfile::class.java, emptySet(),
      "virtualAgentProfile")

  private val nullableContactSettingsAdapter: JsonAdapter<ContactSettings?> =
      moshi.adapter(ContactSettings::class.java, emptySet(), "contactSettings")

  /**
   * Looked up with the boxed java.lang.Boolean so a JSON null reads as null; shared by
   * voiceEnabled and liveAgentEnabled.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(java.lang.Boolean::class.java,
      emptySet(), "voiceEnabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "textDirection")

  public override fun fromJson(reader: JsonReader): SessionSettings {
    var virtualAgentProfile: VirtualAgentProfile? = null
    var contactSettings: ContactSettings? = null
    var voiceEnabled: Boolean? = null
    var textDirection: String? = null
    var liveAgentEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their values, and a repeated known key keeps its last
          // value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> virtualAgentProfile = nullableVirtualAgentProfileAdapter.fromJson(reader)
        1 -> contactSettings = nullableContactSettingsAdapter.fromJson(reader)
        2 -> voiceEnabled = nullableBooleanAdapter.fromJson(reader)
        3 -> textDirection = nullableStringAdapter.fromJson(reader)
        4 -> liveAgentEnabled = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SessionSettings(
        virtualAgentProfile = virtualAgentProfile,
        contactSettings = contactSettings,
        voiceEnabled = voiceEnabled,
        textDirection = textDirection,
        liveAgentEnabled = liveAgentEnabled
    )
  }

  /**
   * Throws on a null SessionSettings rather than writing a JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: SessionSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("virtualAgentProfile")
    nullableVirtualAgentProfileAdapter.toJson(writer, value.virtualAgentProfile)
    writer.name("contactSettings")
    nullableContactSettingsAdapter.toJson(writer, value.contactSettings)
    writer.name("voiceEnabled")
    nullableBooleanAdapter.toJson(writer, value.voiceEnabled)
    writer.name("textDirection")
    nullableStringAdapter.toJson(writer, value.textDirection)
    writer.name("liveAgentEnabled")
    nullableBooleanAdapter.toJson(writer, value.liveAgentEnabled)
    writer.endObject()
  }

  /**
   * 37 is the exact length of GeneratedJsonAdapter(SessionSettings).
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SessionSettings").append(')')
    }
}
