package app.reports.parameters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BannerScanBinding
import javax.inject.Inject

/**
 * Sets up the lists of the multi-group barcode sheet: the scan list and the review list get their
 * adapters, layout managers and the shared view pool. Review rows are removed through their own
 * delete action (InputRowViewHolder -> view model); [removeIndex] is taken for the callers' signature
 * and not called here.
 */
class MultiScanBottomSheet @Inject constructor() {

    fun bind(
        sheetBinding: BannerScanBinding,
        viewPool: RecyclerView.RecycledViewPool?,
        scanAdapter: MultiScanScanAdapter,
        reviewAdapter: MultiScanReviewAdapter,
        removeIndex: (Int) -> Unit,
    ) {
        val sheet = sheetBinding.toolbarBinding
        sheet.scanRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            viewPool?.let { setRecycledViewPool(it) }
            adapter = scanAdapter
        }
        sheet.reviewRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            viewPool?.let { setRecycledViewPool(it) }
            adapter = reviewAdapter
        }
    }
}
