package com.zennetec.mobilesky.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import app.model.ThemeColors
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import presenter.DebugPresenter

/**
 * Debug screen of the realtime (AMB) client, opened from the debug settings (AMB_DEBUG screen).
 * The presenter is set through [setDebugPresenter] and the theme colours through [themeColors] when
 * the screen is injected.
 */
class AMBDebugFragment : SafeArgsDaggerFragment() {

    @JvmField
    var themeColors: ThemeColors? = null

    private var presenter: DebugPresenter? = null

    fun setDebugPresenter(debugPresenter: DebugPresenter) {
        presenter = debugPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return ScrollView(context).apply {
            addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL })
            themeColors?.let { setBackgroundColor(it.backgroundColor) }
        }
    }
}
