/*
 * Feeds completed input groups to InputRowViewHolder rows, using ListAdapter's background diffing.
 * Each row gets an empty vertical container, and bindInputs hands the holder that group's inputs.
 * GroupDiffCallback decides whether an old and a new group are the same row and whether that row
 * must be rebound.
 */
package app.reports.parameters

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeColors
import app.parameter.page.InputValue
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanViewModel
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.InputRowViewHolder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * The "Review" list of the multi-group barcode sheet: one row per completed group, showing the
 * group's inputs. Row actions go to [listener], the sheet's view model.
 */
class MultiScanReviewAdapter(
    private val themeColors: ThemeColors
) : ListAdapter<List<InputValue<Input>>, InputRowViewHolder>(GroupDiffCallback) {

    /**
     * Read only in onCreateViewHolder, so holders created before this is assigned are handed null;
     * assign it before the first list is submitted.
     */
    var listener: BarcodeMultiScanViewModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputRowViewHolder {
        val container = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The container spans the list's width and wraps its height, so a row grows with however
        // many inputs its group holds.
        return InputRowViewHolder(container, listener, themeColors)
    }

    override fun onBindViewHolder(holder: InputRowViewHolder, position: Int) {
        holder.bindInputs(getItem(position))
    }

    /** Groups are compared entry by entry with [ParameterDiffCallback]. */
    private object GroupDiffCallback : DiffUtil.ItemCallback<List<InputValue<Input>>>() {
        /**
         * Example: [a, b] and [a, b, c] differ in size, so they are different rows even though the
         * first two entries match. Same-sized groups must match at every position.
         */
        override fun areItemsTheSame(oldItem: List<InputValue<Input>>, newItem: List<InputValue<Input>>): Boolean =
            oldItem.size == newItem.size &&
                oldItem.indices.all { ParameterDiffCallback.areItemsTheSame(oldItem[it], newItem[it]) }

        /**
         * Compares the InputValue entries in order with their equals, so a change at any position
         * rebinds the row.
         */
        override fun areContentsTheSame(oldItem: List<InputValue<Input>>, newItem: List<InputValue<Input>>): Boolean =
            oldItem == newItem
    }
}
