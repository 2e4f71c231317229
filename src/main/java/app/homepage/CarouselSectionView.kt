package app.homepage

import androidx.recyclerview.widget.RecyclerView

/**
 * Exposes a section's title, list and refresh so callers can treat sections alike.
 */
interface CarouselSectionView {
    val title: String
    val recyclerView: RecyclerView
    fun refresh()
}
