/*
 * Carries a list of Gson JsonElements through a Parcel by storing each element as its JSON text
 * and reparsing it on read; Parceler's ArrayListParcelConverter handles the list itself.
 */
package app.parcel

import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.parceler.converter.ArrayListParcelConverter
import kotlinx.parcelize.Parceler

/**
 * Parceler for a list of Json elements.
 */
object JsonElementListParceler : Parceler<List<JsonElement>?> {

    private val jsonElementCodec = object : ArrayListParcelConverter<JsonElement>() {
        override fun itemToParcel(input: JsonElement?, parcel: Parcel) {
            input?.let { parcel.writeString(it.toString()) }
        }

        // parseString turns the stored text back into a tree, so an object written as {"a":1}
        // comes back as a JsonObject.
        override fun itemFromParcel(parcel: Parcel): JsonElement? =
            parcel.readString()?.let { JsonParser.parseString(it) }
    }

    override fun List<JsonElement>?.write(parcel: Parcel, flags: Int) = jsonElementCodec.toParcel(
        this,
        parcel,
    )

    override fun create(parcel: Parcel): List<JsonElement>? = jsonElementCodec.fromParcel(parcel)
}
