/*
 * Keeps only the most recent ItemCoordinates given; it starts as null.
 */
package app.itemplacement

class ItemCoordinatesHolder {

    private var itemCoordinates: ItemCoordinates? = null

    fun setItemCoordinates(itemCoordinates: ItemCoordinates) {
        this.itemCoordinates = itemCoordinates
    }
}
