/*
 * Stores one Gson JsonElement as its JSON text and parses it back on read; a null element is
 * written as a null string and read back as null.
 */
package app.parcel

import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.parcelize.Parceler

/**
 * Parceler for a single Json element.
 */
object JsonElementParceler : Parceler<JsonElement?> {

    override fun JsonElement?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this?.toString())
    }

    override fun create(parcel: Parcel): JsonElement? = parcel.readString()?.let { JsonParser.parseString(it) }
}
