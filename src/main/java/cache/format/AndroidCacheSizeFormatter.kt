/*
 * Formats a cached data size as a localized label followed by a readable byte amount.
 */
package cache.format

import android.content.Context
import com.zennetec.mobilesky.R
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

class AndroidCacheSizeFormatter(private val context: Context) : CacheSizeFormatter {

    private fun formatBytes(size: Long): String {
        if (size <= 0) return "0 MB"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // Picks the unit by powers of 1024: for 1,500,000 bytes, 6.18 / 3.01 = 2.05, which
        // truncates to 2 and prints as 1.4 MB.
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return if (digitGroups in 0..4) {
            val decimalFormat = DecimalFormat("#,##0.#")
            decimalFormat.format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
        } else {
            // Sizes of 1024^5 bytes or more are printed as a raw byte count.
            val decimalFormat = DecimalFormat("#,##0.#")
            decimalFormat.format(size) + " B"
        }.run { if (this == "0") "$this MB" else this }
    }

    override fun formatSize(size: Long): String =
        context.getString(R.string.indoor_maps_navigation_cached_data_size) + " " + formatBytes(size)
}
