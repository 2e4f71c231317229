package app.homepage

import androidx.recyclerview.widget.RecyclerView

/**
 * Exposes a section's title, list and refresh so callers can treat sections alike.
 */
interface CarouselSectionView {
    val title: String? get() = null
    val recyclerView: RecyclerView
    fun refresh() {}

    /** Id of the bound section, or null before the first bind. */
    val sectionId: String? get() = null

    /** Key under which [ScrollStateSaver] keeps the section's scroll position. */
    val sectionKey: String? get() = sectionId

    /** Frees what the section holds when it is recycled; nothing by default. */
    fun release() {}

    /** Called by [ScrollStateSaver] once a saved scroll position was put back. */
    fun markRestored() {}
}
