package com.zennetec.nowchat.ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The page dots under a carousel: one tab per page, the selected one highlighted. */
class DotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TabLayout(context, attrs)
