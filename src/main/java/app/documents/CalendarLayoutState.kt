package app.documents

/**
 * Where the calendar's date picker stands between its two layouts while its drawer moves:
 * [expansion] runs from 0 (collapsed, the week strip) to 1 (expanded, the month grid).
 */
data class CalendarLayoutState(val expansion: Float = 0f) {

    /** The date picker's two layouts: [Layout1] is the month grid, [Layout2] the week strip. */
    enum class CalendarLayoutMode { Layout1, Layout2 }

    /**
     * How far the picker has moved towards [CalendarLayoutMode.Layout1], clamped to 0..1. Exactly
     * 0 or 1 means the layout is settled; anything in between means it is transitioning.
     */
    fun progress(): Float = expansion.coerceIn(0f, 1f)
}
