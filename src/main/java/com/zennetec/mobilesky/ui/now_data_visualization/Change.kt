/*
 * Describes a change in a value: a trend direction, a color, and an optional value and percent
 * text. Each direction pairs a string key with an optional drawable, and STEADY has no drawable.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import androidx.annotation.DrawableRes
import app.resources2.ResourceIdTableTwo
import java.util.NoSuchElementException

data class Change(
    val trend: TrendDirection,
    val color: Int,
    val value: String?,
    val percent: String?
) {
    companion object {}

    enum class TrendDirection(val parValue: String, @DrawableRes val drawableRes: Int?) {
        UP("up", ResourceIdTableTwo.trendUp),
        DOWN("down", ResourceIdTableTwo.trendDown),
        STEADY("steady", null)
        ;

        companion object {
            /**
             * Searches the directions in declaration order with an exact, case-sensitive
             * comparison of the key. It throws NoSuchElementException instead of returning null
             * when nothing matches.
             */
            fun findByParValue(parValue: String): TrendDirection {
                TrendDirection.values().forEach {
                    if (it.parValue == parValue)
                        return it
                }

                throw NoSuchElementException("Array contains no element matching the predicate.")
            }
        }
    }
}
