package com.zennetec.nowchat.utilities

import android.content.res.Resources
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.core.MarkwonTheme
import app.ui.util.ViewUtils

/**
 * Plugin used to adjust the bullet point size in markdown
 */
class BulletPointSizePlugin(private val textSizeInPx: Float, private val resources: Resources) :
    AbstractMarkwonPlugin() {
    override fun configureTheme(builder: MarkwonTheme.Builder) {
        // The size is a tenth of the text size, converted as dp, e.g. 40 gives 4dp in pixels.
        builder.bulletWidth(ViewUtils.dpToPx(textSizeInPx / 10, resources))
    }
}
