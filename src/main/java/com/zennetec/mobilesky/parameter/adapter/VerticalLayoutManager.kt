package com.zennetec.mobilesky.parameter.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list whose own scrolling can be switched off, so a full-screen input can fill the
 * page and leave scrolling to its parent.
 */
class VerticalLayoutManager(context: Context, private val scrollEnabled: Boolean) :
    LinearLayoutManager(context, VERTICAL, false) {

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
