/*
 * Wires a toolbar's menu clicks through a throttling listener, or removes the listener when no
 * callback is given.
 */
package com.zennetec.nowchat.utilities

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zennetec.nowchat.utilities.toolbar.ThrottledOnMenuItemClick
import java.util.concurrent.TimeUnit

internal fun Toolbar.setThrottledMenuItemClick(
    throttleIntervalMillis: Long = TimeUnit.SECONDS.toMillis(1L),
    onThrottledClick: ((item: MenuItem?) -> Unit)? = null
) {
    // A null callback clears any listener already set.
    if (onThrottledClick == null) {
        setOnMenuItemClickListener(null)
    } else {
        setOnMenuItemClickListener(ThrottledOnMenuItemClick(throttleIntervalMillis, onThrottledClick))
    }
}
