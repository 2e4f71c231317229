package animation

import androidx.recyclerview.widget.RecyclerView

/**
 * Animates the reservation carousel when it scrolls to a selected item.
 */
interface AnimationHelper {
    fun startCarouselAnimation(carousel: RecyclerView)

    fun resetCarouselAnimation(carousel: RecyclerView)
}
