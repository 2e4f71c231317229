/*
 * Converts TopButtonConfig to and from a JSON object with the keys displayText, label, value and
 * enabled. fromJson reads the keys in any order into locals and skips unknown ones. It then builds
 * the object with the plain constructor when enabled appeared, and otherwise with a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all four keys in a
 * fixed order through the two delegate adapters looked up once from the Moshi instance.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TopButtonConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopButtonConfig>() {
    /**
     * Option indexes 0 to 3 must stay in step with the when branches in fromJson; reordering this
     * list alone would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayText", "label",
            "value", "enabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "displayText")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enabled")

    @Volatile
    private var constructorRef: Constructor<TopButtonConfig>? = null

    /**
     * Capacity 37 is the exact length of the result: 21 characters of prefix, 15 of class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TopButtonConfig").append(')') }

    override fun fromJson(reader: JsonReader): TopButtonConfig {
        var displayText: String? = null
        var label: String? = null
        var value: String? = null
        var enabled: Boolean? = null
        // Bits still set in mask0 mark properties that fall back to their constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayText = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    // Bit 3 matches enabled, the fourth constructor parameter; it is cleared even
                    // when the JSON value is null, so an explicit null is passed on instead of the
                    // default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 3 is ever cleared, so this tests whether enabled appeared; for input without
        // that key mask0 stays -1 and the reflective branch supplies its default.
        if (mask0 == 0xfffffff7.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return TopButtonConfig(
                displayText = displayText,
                label = label,
                value = value,
                enabled = enabled
            )
        } else {
            val localConstructor: Constructor<TopButtonConfig> = this.constructorRef ?:
                    TopButtonConfig::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(
                displayText,
                label,
                value,
                enabled,
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: TopButtonConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayText")
        nullableStringAdapter.toJson(writer, value.displayText)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }
}
