package com.zennetec.mobilesky.ui.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.IOException

public class ActivityStreamUtils @oy.a_2 constructor(context: Context) {

    init {
        uu.b.b(context.applicationContext)
    }

    @Throws(IOException::class)
    fun renderPage(
        context: Context,
        document: gv.d,
        pageNumber: Int,
    ): Bitmap {
        // Render the page at half of the display density
        val dpi = context.resources.displayMetrics.densityDpi
        // The zoom is half the density value, so a 440 dpi screen renders with a zoom of 220.
        val zoom = dpi.toFloat() / 2
        return ew.d(document).g(pageNumber, zoom, ew.c.RGB)
    }
}
