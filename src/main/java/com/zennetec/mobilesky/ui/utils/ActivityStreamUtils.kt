/*
 * Renders one page of a PDFBox document into an RGB bitmap; building an instance first initialises
 * the PDFBox Android resource loader with the application context, so rendering needs an instance.
 */
package com.zennetec.mobilesky.ui.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.IOException

public class ActivityStreamUtils @javax.inject.Inject constructor(context: Context) {

    init {
        com.tom_roush.pdfbox.android.PDFBoxResourceLoader.init(context.applicationContext)
    }

    @Throws(IOException::class)
    fun renderPage(
        context: Context,
        document: com.tom_roush.pdfbox.pdmodel.PDDocument,
        pageNumber: Int,
    ): Bitmap {
        // Render the page at half of the display density
        val dpi = context.resources.displayMetrics.densityDpi
        // Example: a densityDpi of 213 gives 106.5 dpi, kept as a Float rather than truncated.
        val zoom = dpi.toFloat() / 2
        return com.tom_roush.pdfbox.rendering.PDFRenderer(document).renderImageWithDPI(pageNumber, zoom, com.tom_roush.pdfbox.rendering.ImageType.RGB)
    }
}
