/*
 * Shows each page of a PDF document as a RecyclerView item and displays the rendered bitmap
 * through Glide. Each bind builds a render Single and keeps its Disposable in `renders`, keyed by
 * holder. A holder that is rebound, recycled or detached has its pending render cancelled, so a
 * stale page cannot land in a reused view. The item count is the document's page count, and the
 * adapter position is used directly as the page index.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import com.bumptech.glide.Glide
import com.zennetec.mobilesky.ui.utils.ActivityStreamUtils
import com.zennetec.mobilesky.utils.observeOnMainSingle
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.tom_roush.pdfbox.pdmodel.PDDocument
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

class PdfPageAdapter(private val pdDocument: PDDocument, private val pdfRenderer: ActivityStreamUtils) : RecyclerView.Adapter<PageViewHolder>() {

    private var layoutManager: RecyclerView.LayoutManager? = null
    private val renders = mutableMapOf<PageViewHolder, Disposable>()
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.progressBar.visibility = View.VISIBLE
        // `fromCallable` defers `renderPage` until subscription, so nothing is rendered until
        // `subscribeBy` below.
        val bitmapSingle = Single.fromCallable {
            val context = holder.imageView.context
            pdfRenderer.renderPage(context, pdDocument, position)
        }
        // This cancels a render still pending from the holder's earlier position; without it an
        // older page could arrive after the new one.
        renders.remove(holder)?.dispose()
        renders[holder] = bitmapSingle.observeOnMainSingle().subscribeBy(
            { Timber.e(it, "Couldn't get bitmap ${it.message}") },
            {
                // The spinner is hidden only on success, so after an error it stays visible.
                holder.progressBar.visibility = View.GONE
                Glide.with(holder.imageView).load(it)
                    .into(holder.imageView)
            })
    }

    override fun getItemCount(): Int = pdDocument.numberOfPages

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            ResourceIds.pdfPageItem, parent, false)
        return PageViewHolder(v)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        layoutManager = recyclerView.layoutManager
    }

    override fun onViewRecycled(holder: PageViewHolder) {
        super.onViewRecycled(holder)
        renders.remove(holder)?.dispose()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Disposes every outstanding render when the adapter leaves the RecyclerView, then clears
        // the map so no holders are retained.
        renders.values.forEach { it.dispose() }
        renders.clear()
    }
}
