/*
 * Runs after each view is inflated through the interceptor chain. It reads the contentDescription
 * attribute's resource id from the view's layout attributes and sets the resolved text as the
 * view's content description. Results that have no view or no attributes pass through unchanged.
 */
package app.locale

import android.util.AttributeSet
import android.view.View
import dev.b3nedikt.reword.util.AttributeResourceReader
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

/**
 * An inflation interceptor that sets content descriptions declared in layout attributes
 * on the inflated views.
 */
object ContentDescriptionInterceptor : Interceptor {
    private fun applyContentDescriptions(view: View, attrs: AttributeSet?): View {
        // Entries whose id is -1 are skipped, so a view without this attribute keeps its existing
        // description.
        AttributeResourceReader.readResourceIds(attrs, setOf("contentDescription")).forEach { (_, value) ->
            (value as Number).toInt().takeIf { it != -1 }?.run {
                view.contentDescription = view.resources.getText(this)
            }
        }
        return view
    }

    private fun applyContentDescriptionSafely(view: View?, attrs: AttributeSet?): View? {
        return if (view != null && attrs != null) {
            applyContentDescriptions(view, attrs)
        } else view
    }

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        return chain.proceed(chain.request()).apply {
            applyContentDescriptionSafely(view, attrs)
        }
    }
}
