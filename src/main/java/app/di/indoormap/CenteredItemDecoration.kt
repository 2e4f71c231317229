package app.di.indoormap

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * CenteredItemDecoration adds horizontal offsets before the first and after the last item so that
 * they can be centered in the RecyclerView.
 */
class CenteredItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Only the first and last items get offsets; a single item gets only the left one, because
     * position 0 matches first.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // This reads the declared layout width, which is negative for match_parent or wrap_content
        // rather than a measured width.
        val itemWidth = view.layoutParams.width
        val containerWidth = parent.width
        // Half of the leftover width, e.g. container 1000 and item 400 give 300 on each end.
        val totalSpacing = (containerWidth - itemWidth) / 2

        when (position) {
            0 -> outRect.left = totalSpacing
            state.itemCount - 1 -> outRect.right = totalSpacing
        }
    }
}
