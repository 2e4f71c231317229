/*
 * Lets @Parcelize fields hold a Cell list by passing both directions to Cell.CellsListConverter,
 * so the parcel layout is that converter's.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import kotlinx.parcelize.Parceler

object CellListParceler : Parceler<List<Cell>?> {
    override fun create(parcel: Parcel): List<Cell>? = Cell.CellsListConverter.readFromParcel(parcel)

    override fun List<Cell>?.write(parcel: Parcel, flags: Int) =
        Cell.CellsListConverter.writeToParcel(this, parcel)
}
