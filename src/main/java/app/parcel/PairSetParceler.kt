/*
 * Parcels Pair collections. The Parceler handles List<Pair>, and the set helpers use the same
 * format: a count followed by each Pair wrapped with Parcels.wrap. Because both use that format, a
 * written list can be read back as a set.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.utils.parcelable.Pair
import org.parceler.Parcels
import kotlinx.parcelize.Parceler
import java.util.LinkedHashSet

object PairSetParceler : Parceler<List<Pair>> {
    override fun List<Pair>.write(parcel: Parcel, flags: Int) = writePairList(parcel, flags)

    override fun create(parcel: Parcel): List<Pair> = parcel.readPairList()

    fun Parcel.readPairSet(): LinkedHashSet<Pair> {
        val set = LinkedHashSet<Pair>()
        val size = readInt()
        for (index in 0 until size) {
            // LinkedHashSet keeps first-seen order and drops entries that are equal under Pair's
            // equals, so a written list [a, b, a] is read back as {a, b}.
            readPair()?.let { set.add(it) }
        }
        return set
    }

    fun Parcel.readPair() = Parcels.unwrap<Pair?>(readParcelable(Pair::class.java.classLoader))

    fun Parcel.readPairList(): List<Pair> {
        val list = mutableListOf<Pair>()
        val size = readInt()
        for (index in 0 until size) {
            readPair()?.let { list.add(it) }
        }
        return list
    }

    fun Pair?.writePair(parcel: Parcel, flags: Int) = parcel.writeParcelable(Parcels.wrap(this), flags)

    fun LinkedHashSet<Pair>.writePairSet(parcel: Parcel, flags: Int) {
        parcel.writeInt(size)
        forEach { it.writePair(parcel, flags) }
    }

    fun List<Pair>.writePairList(parcel: Parcel, flags: Int) {
        parcel.writeInt(size)
        forEach { it.writePair(parcel, flags) }
    }
}
