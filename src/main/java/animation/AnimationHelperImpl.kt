package animation

import androidx.recyclerview.widget.RecyclerView

/**
 * Fades the carousel in when it jumps to an item; a reset stops the fade and shows it fully.
 */
class AnimationHelperImpl : AnimationHelper {

    override fun startCarouselAnimation(carousel: RecyclerView) {
        carousel.animate().cancel()
        carousel.alpha = 0f
        carousel.animate().alpha(1f).setDuration(CAROUSEL_FADE_MILLIS).start()
    }

    override fun resetCarouselAnimation(carousel: RecyclerView) {
        carousel.animate().cancel()
        carousel.alpha = 1f
    }

    private companion object {
        const val CAROUSEL_FADE_MILLIS = 200L
    }
}
