/*
 * Supplies RewordTabLayout instances wherever TabLayout is requested, keyed by TabLayout's simple
 * class name.
 */
package app.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import dev.b3nedikt.reword.views.RewordTabLayout

object TabLayoutFactory: ViewFactory<TabLayout> {

    /**
     * toString turns a nullable simpleName into a non-null String.
     */
    private val tabLayoutTag = TabLayout::class.simpleName.toString()

    override fun getViewName(): String = tabLayoutTag

    override fun createView(context: Context, attrs: AttributeSet?): TabLayout {
        return RewordTabLayout(context, attrs)
    }
}
