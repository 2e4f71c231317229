/*
 * Supplies the two home-indicator fallbacks used by VelvirexHomeButtonGenerator. One is the
 * bundled back drawable paired with the back-button string. The other is a TextDrawable that
 * renders a title in a given color at the size of the velvirex_text_size_14_default dimension.
 */
package com.zennetec.velvirex

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import javax.inject.Inject
import app.resources.StringIds
import app.snackbar2.TextDrawable

class VelvirexHomeButtonGeneratorHelper
@Inject constructor(
    private val context: Context,
    private val resources: Resources
) {
    fun generateDefaultDrawable(): Pair<Drawable?, String?> {
        return Pair(
                ContextCompat.getDrawable(context, R.drawable.velvirex_ic_back_white),
                context.getString(StringIds.backButton)
        )
    }

    fun generateTextDrawable(title: String?, color: Int): Drawable {
        return TextDrawable(
                title,
                color,
                resources.getDimension(R.dimen.velvirex_text_size_14_default)
        )
    }
}
