/*
 * Item animator that applies change updates with zero duration and rebinds the existing view
 * holder rather than swapping holders.
 */
package com.zennetec.mobilesky.ui.search

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class InstantChangeAnimator : DefaultItemAnimator() {
    init {
        changeDuration = 0L
    }

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
