/*
 * Passes a String-to-JsonElement map in both directions to one shared StringJsonElementParcelizer,
 * so @Parcelize fields of this map type use the layout that utility defines.
 */
package app.parcel

import android.os.Parcel
import com.google.gson.JsonElement
import com.zennetec.sdk.utils.StringJsonElementParcelizer
import kotlinx.parcelize.Parceler

/**
 * Parceler for a String --> Json Element map.
 */
object JsonMapParceler : Parceler<Map<String, JsonElement>?> {

    private val mapParceler = StringJsonElementParcelizer()

    override fun Map<String, JsonElement>?.write(parcel: Parcel, flags: Int) {
        mapParceler.toParcel(this, parcel)
    }

    override fun create(parcel: Parcel): Map<String, JsonElement>? = mapParceler.fromParcel(parcel)
}
