package app.paging

import androidx.recyclerview.widget.RecyclerView

/** Asked to start dragging a ranking row when the user touches its drag handle. */
interface ParameterPagingListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
