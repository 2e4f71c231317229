package app.ui.palette

import com.google.gson.JsonElement
import javax.inject.Inject

class NumericJsonMapper @Inject constructor() {

    /**
     * Transform a JsonObject's set of entries to a map of entries with an integer value
     * that corresponds to the entry
     * @param entries Set<Map.Entry<String, JsonElement>> coming from a Jsonobj
     * @return Map<String, Int>
     */
    fun toIntMap(entries: Set<Map.Entry<String, JsonElement>>): Map<String, Int> {
        return entries
            .filter {
                // Keeps only numbers whose text parses as an Int. So 3 passes, while 3.5 or
                // 3000000000 are dropped rather than converted by asInt.
                it.value.isJsonPrimitive &&
                        it.value.asJsonPrimitive.isNumber &&
                        it.value.asString.toIntOrNull() != null
            }
            .associate {
                it.key to it.value.asInt
            }
    }
}
