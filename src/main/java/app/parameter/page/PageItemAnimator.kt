/*
 * Default item animator that hands the reuse decision for updated view holders to a reuse manager.
 */
package app.parameter.page

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import report.page.PageViewHolderReuseManager
import report.page.ViewHolderReuseDataProvider

internal class PageItemAnimator(
    private val viewHolderReuseDataProvider: ViewHolderReuseDataProvider,
    private val pageViewHolderReuseManager: PageViewHolderReuseManager
) : DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        // The holder passed in is not consulted; the answer depends only on the provider's current
        // reuse data.
        val isSameViewHolder = pageViewHolderReuseManager.canReusePage(
            viewHolderReuseDataProvider.reuseData
        )
        return isSameViewHolder
    }
}
