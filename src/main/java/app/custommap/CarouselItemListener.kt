/*
 * Callback through which a newly selected carousel item is reported.
 */
package app.custommap

interface CarouselItemListener {
    fun onCarouselItemChanged(selectedCarouselItem: CustomMapCarouselItem)
}
