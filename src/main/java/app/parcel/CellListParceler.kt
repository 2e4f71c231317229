package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import parceling.ParcelAdapter

/**
 * Delegates both directions to the cell converter, so the two sides always use one format.
 */
object CellListParceler : ParcelAdapter<List<Cell>?> {
    override fun readFromParcel(parcel: Parcel): List<Cell>? = Cell.CellsListConverter.readFromParcel(parcel)

    override fun List<Cell>?.writeToParcel(parcel: Parcel, flags: Int) =
        Cell.CellsListConverter.writeToParcel(this, parcel)
}
