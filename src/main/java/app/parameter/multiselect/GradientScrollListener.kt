package app.parameter.multiselect

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.sdk.utils.ViewUtils

/**
 * Handles showing and fading the gradient view at the top of the list.
 */
internal class GradientScrollListener() : RecyclerView.OnScrollListener() {
    /**
     * Both fields stay null until attach is called, and onScrolled does nothing until then.
     */
    private var gradientView: View? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Use this method to setup the gradient view.
     *
     * @param recyclerView The [RecyclerView] gradient will be part of
     * @param gradient The gradient [View] to show and fade.
     */
    fun attach(recyclerView: RecyclerView, gradient: View) {
        gradientView = gradient
        recyclerView.addOnScrollListener(this)
        // Layouts other than LinearLayoutManager leave this null, and the gradient is then never
        // updated.
        layoutManager = recyclerView.layoutManager as? LinearLayoutManager
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        layoutManager?.let { manager ->
            gradientView?.let {
                val viewHeight = ViewUtils.toDp(it.height)
                val position = manager.findFirstVisibleItemPosition()
                // Top of the first attached child; it is negative once the first item has scrolled
                // partly above the list.
                val firstItemTop = (manager.getChildAt(0)?.top ?: 0)

                // Shown once the first item starts to scroll off, or when a later item is first
                // visible.
                if ((position == 0 && firstItemTop < 0) || (position > 0)) {
                    it.visibility = View.VISIBLE
                    val visibleDp = ViewUtils.toDp(Math.abs(firstItemTop))
                    it.alpha =
                        if ((position == 0 && (visibleDp / viewHeight) >= 1) || (position > 0))
                            1f
                        else
                            visibleDp.toFloat() / viewHeight
                } else {
                    it.visibility = View.INVISIBLE
                }
            }
        }
    }
}
