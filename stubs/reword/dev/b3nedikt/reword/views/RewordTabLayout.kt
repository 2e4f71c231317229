// Stand-in for the Reword library (dev.b3nedikt.reword), written from this project's callers:
// a Material TabLayout whose tabs declared by RewordTabItem take their text from the (possibly
// replaced) string resource instead of the text read at inflation.
package dev.b3nedikt.reword.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class RewordTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    override fun addView(child: View) {
        super.addView(child)
        reword(child)
    }

    override fun addView(child: View, index: Int) {
        super.addView(child, index)
        reword(child)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, params)
        reword(child)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        reword(child)
    }

    private fun reword(child: View) {
        val id = (child as? RewordTabItem)?.textResourceId ?: return
        if (id == -1 || id == 0 || tabCount == 0) return
        val text = try {
            resources.getText(id)
        } catch (e: android.content.res.Resources.NotFoundException) {
            return
        }
        getTabAt(tabCount - 1)?.text = text
    }
}
