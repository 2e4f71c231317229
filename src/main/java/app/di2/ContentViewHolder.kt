/*
 * Base row holder: subclasses render in bind and may release state in recycle.
 */
package app.di2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind()

    open fun recycle() {
    }
}
