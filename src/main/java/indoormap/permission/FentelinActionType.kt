package indoormap.permission

/**
 * A type of permission-requesting action that might use the location services.
 */
internal enum class FentelinActionType {

    /**
     * The action of getting fentelin directions.
     */
    GetDirections,

    /**
     * The action of showing user location.
     */
    ShowLocation
}
