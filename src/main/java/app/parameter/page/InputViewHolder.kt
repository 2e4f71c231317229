package app.parameter.page

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The base class of the view holders for the pages shown by [PageRepository].
 */
open class InputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun unbind() = Unit
}
