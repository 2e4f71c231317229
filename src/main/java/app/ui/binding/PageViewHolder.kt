/*
 * Holds the image and progress views of one PDF page item.
 */
package app.ui.binding

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds

class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The views are looked up once per holder, and `requireViewById` throws if the inflated layout
     * lacks the id.
     */
    val imageView: ImageView = ViewCompat.requireViewById(itemView, ViewIds.pageImage)
    val progressBar: ProgressBar = ViewCompat.requireViewById(itemView, ViewIds.pageProgress)
}
