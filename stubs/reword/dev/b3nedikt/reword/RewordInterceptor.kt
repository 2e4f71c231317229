// Stand-in for the Reword library (dev.b3nedikt.reword), which the registry does not serve.
// Written from this project's callers: a ViewPump interceptor that, after a view is inflated,
// sets its text and hint again from the resources its layout attributes name, so that strings
// replaced at run time (Restring) reach the screen.
package dev.b3nedikt.reword

import android.view.View
import android.widget.TextView
import dev.b3nedikt.reword.util.AttributeResourceReader
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

object RewordInterceptor : Interceptor {
    private val textAttributes = setOf("text", "hint", "contentDescription")

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view: View? = result.view
        if (view != null) {
            reword(view, AttributeResourceReader.readResourceIds(result.attrs, textAttributes))
        }
        return result
    }

    /** Applies the text resources in [resourceIds] (attribute name to id) to [view]. */
    @JvmStatic
    fun reword(view: View, resourceIds: Map<String, Int>) {
        val res = view.resources
        resourceIds.forEach { (name, id) ->
            if (id == -1 || id == 0) return@forEach
            val text = try {
                res.getText(id)
            } catch (e: android.content.res.Resources.NotFoundException) {
                return@forEach
            }
            when (name.substringAfter(':')) {
                "text" -> (view as? TextView)?.text = text
                "hint" -> (view as? TextView)?.hint = text
                "contentDescription" -> view.contentDescription = text
            }
        }
    }
}
