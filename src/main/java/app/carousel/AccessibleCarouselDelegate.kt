package app.carousel

import android.os.Bundle
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import zenmetix.ViewProvider

/**
 * Delegate that ignores scrolling backward while the first visible item already holds accessibility focus.
 *
 */
class AccessibleCarouselDelegate(private val recyclerView: RecyclerView) :
    RecyclerViewAccessibilityDelegate(recyclerView) {

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // Only a backward scroll with LTR direction and an accessibility-focused first visible
        // view is swallowed. Any missing link in the chain, such as another layout manager, no
        // holder or a holder that is not a ViewProvider, yields null and falls through to the
        // default handling.
        if (
            action == AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD &&
            (
                (recyclerView.layoutManager as? LinearLayoutManager)
                    ?.takeIf { it.layoutDirection == View.LAYOUT_DIRECTION_LTR }
                    ?.findFirstVisibleItemPosition()
                    ?.let(recyclerView::findViewHolderForAdapterPosition) as? ViewProvider
                )
                ?.getView()
                ?.isAccessibilityFocused == true
        ) {
            // In a left-to-right layout, when the first visible item is already focused, return false
            // to keep the focus the same. Otherwise fall through to the default implementation.
            return false
        }
        // Every other action, including forward scrolls and RTL layouts, keeps the stock
        // RecyclerView behaviour.
        return super.performAccessibilityAction(host, action, args)
    }
}
