/*
 * Derives carousel padding from the map and carousel container heights.
 */
package app.di.indoormap

data class ScreenDimensions(private val mapContainerHeight: Double, private val carouselContainerHeight: Double) {
    fun getCarouselPadding(): List<Double> {
        // For heights 800 and 200, the padding is 300.
        val carouselPaddingPx = (mapContainerHeight - carouselContainerHeight) / 2
        return listOf(0.0, 0.0, 0.0, carouselPaddingPx)
    }

    companion object
}
