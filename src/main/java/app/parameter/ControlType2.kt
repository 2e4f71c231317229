/*
 * Sealed set of two control kinds, slider and text, whose toString gives the display labels
 * "Slider" and "Text".
 */
package app.parameter

sealed class ControlType2 {
    /**
     * Slider
     */
    data object SliderType : ControlType2() {
        override fun toString(): String {
            return "Slider"
        }
    }

    /**
     * Text
     */
    data object TextType2 : ControlType2() {
        override fun toString(): String {
            return "Text"
        }
    }
}
