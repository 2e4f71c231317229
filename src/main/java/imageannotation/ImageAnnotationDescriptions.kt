package imageannotation

import android.content.Context
import android.graphics.Color
import com.zennetec.mobilesky.R

/**
 * Utility object that provides spoken (content description) text for image annotation colors
 * and brush weights, based on their selected values.
 *
 * Usage:
 * - Use [colorDescription] to retrieve the spoken text for a given color integer.
 * - Use [weightDescription] to retrieve the spoken text for a given brush stroke size.
 *
 * Example:
 * ```
 * val colorDescriptionText = ImageAnnotationDescriptions.colorDescription(Color.BLUE, context)
 * val weightDescriptionText = ImageAnnotationDescriptions.weightDescription(16f, context)
 * ```
 */
class ImageAnnotationDescriptions {

    /** Companion object containing helper functions for generating localized accessibility text. */
    companion object {

        /**
         * Returns a spoken description of the given color used in image annotation.
         *
         * @param colorInt The integer value of the selected color.
         * @param context The context used to access localized string resources.
         * @return A localized string describing the selected color, or a default string if unknown.
         */
        fun colorDescription(colorInt: Int?, context: Context): String {
            // The map is rebuilt on every call, so each string resource is read again. Keys are
            // the parsed ARGB ints, so a match needs the exact same value including full alpha.
            val colorMap: Map<Int, String> = mapOf(
                Color.parseColor("#FE3838") to context.getString(R.string.image_annotation_red_color_content_description),
                Color.parseColor("#FEC400") to context.getString(R.string.image_annotation_yellow_color_content_description),
                Color.parseColor("#00E676") to context.getString(R.string.image_annotation_green_color_content_description),
                Color.parseColor("#00AFFE") to context.getString(R.string.image_annotation_blue_color_content_description),
                Color.parseColor("#D500FA") to context.getString(R.string.image_annotation_purple_color_content_description),
                Color.parseColor("#FFFFFF") to context.getString(R.string.image_annotation_white_color_content_description),
                Color.parseColor("#000000") to context.getString(R.string.image_annotation_black_color_content_description)
            )
            // A null colorInt, or any color not in the map, falls back to the unknown-color
            // description instead of throwing.
            return colorMap[colorInt]
                ?: context.getString(R.string.image_annotation_unknown_color_content_description)
        }

        /**
         * Returns a spoken description of the given brush weight for accessibility.
         *
         * @param brushSize The brush size value of the weight.
         * @param context The context used to access localized string resources.
         * @return The spoken string that represents the weight of the brush.
         */
        fun weightDescription(brushSize: Float?, context: Context): String {
            // Keys are exact Float values: 16f matches, but 16.0001f or 15f does not, and there is
            // no nearest-weight rounding.
            val weightMap = mapOf(
                4f to context.getString(R.string.image_annotation_very_light_weight_content_description),
                8f to context.getString(R.string.image_annotation_light_weight_content_description),
                16f to context.getString(R.string.image_annotation_medium_weight_content_description),
                24f to context.getString(R.string.image_annotation_heavy_weight_content_description),
                40f to context.getString(R.string.image_annotation_very_heavy_weight_content_description),
            )
            // A null or unlisted brushSize gives the unknown-weight description, for example 12f.
            return weightMap[brushSize]
                ?: context.getString(R.string.image_annotation_unknown_weight_content_description)
        }
    }
}
