/*
 * Menu-item listener that runs its callback only when the previous click came at least the
 * interval earlier; the first click always passes because the stamp starts at zero.
 */
package com.zennetec.nowchat.utilities.toolbar

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

internal class ThrottledOnMenuItemClick(
    private val throttleIntervalMillis: Long,
    private val onThrottledClick: (item: MenuItem?) -> Unit
) : Toolbar.OnMenuItemClickListener {
    private var lastTimeClickedTimeStamp = 0L
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val lastTimeClickedTimeStampSnapshot = lastTimeClickedTimeStamp
        // The stamp updates even on dropped clicks, so taps 500 ms apart under a 1000 ms interval
        // are all dropped after the first.
        lastTimeClickedTimeStamp = System.currentTimeMillis()
        if (System.currentTimeMillis() - lastTimeClickedTimeStampSnapshot < throttleIntervalMillis) {
            return false
        }
        onThrottledClick(item)
        return true
    }
}
