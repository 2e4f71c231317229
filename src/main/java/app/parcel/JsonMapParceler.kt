package app.parcel

import android.os.Parcel
import com.google.gson.JsonElement
import com.zennetec.sdk.utils.StringJsonElementParcelizer
import parceling.ParcelAdapter

/**
 * Parceler for a String --> Json Element map.
 */
object JsonMapParceler : ParcelAdapter<Map<String, JsonElement>?> {

    /**
     * One shared codec instance is reused for every map.
     */
    private val mapParceler = StringJsonElementParcelizer()

    /**
     * The map layout, including how null is handled, is left to the parcelizer.
     */
    override fun Map<String, JsonElement>?.writeToParcel(parcel: Parcel, flags: Int) {
        mapParceler.toParcel(this, parcel)
    }

    /**
     * Must read back in the format written by the same parcelizer.
     */
    override fun readFromParcel(parcel: Parcel): Map<String, JsonElement>? = mapParceler.fromParcel(parcel)
}
