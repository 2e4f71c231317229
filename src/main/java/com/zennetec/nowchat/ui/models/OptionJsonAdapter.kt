/*
 * Converts Option<T> to and from JSON with Moshi, handing the single type argument T to an adapter
 * built for the type passed in. Reading collects fields into locals while a bitmask records which
 * defaulted fields appeared. It then builds the Option either directly or through Kotlin's
 * default-argument constructor, which is looked up once and cached. Writing emits all seven fields
 * in a fixed order.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class OptionJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) :
  JsonAdapter<Option<T>>() {
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  private val tNullableAnyAdapter: JsonAdapter<T?>

  private val booleanAdapter: JsonAdapter<Boolean>

  private val nullableDoubleAdapter: JsonAdapter<Double?>

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableBooleanAdapter: JsonAdapter<Boolean?>

  init {
    // Option has one type parameter, so exactly one type argument is expected; for Option<String>,
    // types holds just String.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }

    // selectName returns the position in this list, so the when branches 0 to 6 depend on this
    // order.
    this.options = JsonReader.Options.of("displayValue",
        "value", "selected", "priority", "attachment", "description",
        "promoted")

    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "displayValue")

    // Adapter for T; a null result while reading is still rejected below, since value is required.
    this.tNullableAnyAdapter = moshi.adapter(types[0], emptySet(), "value")

    this.booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "selected")

    this.nullableDoubleAdapter = moshi.adapter(Double::class.javaObjectType, emptySet(), "priority")

    this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "attachment")

    this.nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "promoted")
  }

  /**
   * Cached after the first reflective lookup so later reads with missing fields skip
   * getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<Option<T>>? = null

  public override fun fromJson(reader: JsonReader): Option<T>? {    var displayValue: String? = null
    var value_: T? = null
    var selected: Boolean? = false
    var priority: Double? = null
    var attachment: String? = null
    var description: String? = null
    var promoted: Boolean? = null
    // Starts with every bit set; each of selected, priority, attachment, description and promoted
    // clears its own bit (0x4 to 0x40) when present, and a bit left set tells the default
    // constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown names and their values are skipped rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for displayValue, value or selected throws, since these fields
          // are non-null.
          displayValue = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("displayValue", "displayValue", reader)
        }
        1 -> {
          value_ = tNullableAnyAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("value__", "value", reader)
        }
        2 -> {
          selected = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("selected", "selected", reader)

          // $mask is inverted
          mask0 = mask0 and (0x4u.inv()).toInt()
        }
        3 -> {
          priority = nullableDoubleAdapter.fromJson(reader)

          // $mask is inverted
          mask0 = mask0 and (0x8u.inv()).toInt()
        }
        4 -> {
          attachment = nullableStringAdapter.fromJson(reader)

          // $mask is inverted
          mask0 = mask0 and (0x10u.inv()).toInt()
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)

          // $mask is inverted
          mask0 = mask0 and (0x20u.inv()).toInt()
        }
        6 -> {
          promoted = nullableBooleanAdapter.fromJson(reader)

          // $mask is inverted
          mask0 = mask0 and (0x40u.inv()).toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff83 is -1 with bits 0x4 through 0x40 cleared, meaning all five defaulted fields were
    // present; for example, JSON with only displayValue, value and selected leaves 0xfffffffb, so
    // the reflective path runs and priority, attachment, description and promoted keep their
    // defaults.
    if (mask0 == 0xffffff83.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Option<T>(
        displayValue = displayValue ?:
            throw Util.missingProperty("displayValue", "displayValue", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        selected = selected!!,
        priority = priority,
        attachment = attachment,
        description = description,
        promoted = promoted
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Option<T>> = this.constructorRef ?:
          (Option::class.java.getDeclaredConstructor(String::class.java, Any::class.java,
              Boolean::class.javaPrimitiveType, Double::class.javaObjectType, String::class.java,
              String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Option<T>>).also {
        this.constructorRef = it
      }
      // A missing displayValue or value throws before construction; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
        displayValue ?: throw Util.missingProperty("displayValue", "displayValue",
            reader),
        value_ ?: throw Util.missingProperty("value__", "value", reader),
        selected,
        priority,
        attachment,
        description,
        promoted,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Option<T>?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in constructor order, including nullable ones whose values are null.
    writer.beginObject()
    writer.name("displayValue")
    stringAdapter.toJson(writer, value_.displayValue)

    writer.name("value")
    tNullableAnyAdapter.toJson(writer, value_.value)

    writer.name("selected")
    booleanAdapter.toJson(writer, value_.selected)

    writer.name("priority")
    nullableDoubleAdapter.toJson(writer, value_.priority)

    writer.name("attachment")
    nullableStringAdapter.toJson(writer, value_.attachment)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.name("promoted")
    nullableBooleanAdapter.toJson(writer, value_.promoted)

    writer.endObject()
  }

  /**
   * The initial capacity 28 matches the length of GeneratedJsonAdapter(Option).
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Option").append(')') }
}
