/*
 * Adapts a list of transaction details into rows of a search-form layout, each showing path, SQL
 * count and formatted duration. Rows are clickable only when the detail carries transaction
 * information or is a web transaction, and a click hands the item to the listener. DiffUtil
 * matches rows by transaction id and rebinds them only when the items are unequal.
 */
package com.zennetec.mobilesky.ui.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.performance.TransactionDetail
import com.zennetec.sdk.ApiVersion
import app.binding2.SearchFormBinding
import app.locale.LocaleStringFormatter
import app.model.ThemeColors

class TransactionDetailAdapter(
    private val transactionSelectedListener: TransactionSelectedListener,
    private val apiVersion: ApiVersion,
    private val themeColorsLiveData: LiveData<ThemeColors>
) : ListAdapter<TransactionDetail, TransactionDetailAdapter.TransactionViewHolder>(TransactionDiffCallback) {
    interface TransactionSelectedListener {
        fun onTransactionSelected(transactionDetail: TransactionDetail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = SearchFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every created row gets the same theme LiveData, set once per holder rather than on each
        // bind.
        binding.setData(themeColorsLiveData)
        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transactionDetail = getItem(position)
        holder.binding.setTitle(transactionDetail.path)
        val transactionInformation = transactionDetail.transactionInformation
        // Any null among information, metrics or SQL count gives "--"; a count of 12 shows as
        // "12".
        holder.binding.setCaption(transactionInformation?.transactionMetrics?.sqlCount?.toString() ?: "--")
        holder.binding.setSubtitle(LocaleStringFormatter.getStringFromResources(holder.itemView.getResources(), R.string.performance_time_duration_milliseconds, transactionDetail.duration))

        // For example, a non-web detail with null transaction information gets no listener, so
        // tapping it does nothing.
        if (transactionDetail.transactionInformation != null || transactionDetail.isWebTransaction) {
            holder.itemView.setOnClickListener { transactionSelectedListener.onTransactionSelected(transactionDetail) }
        } else {
            // Recycled views must not keep the listener of a previous item
            holder.itemView.setOnClickListener(null)
        }
    }

    class TransactionViewHolder(val binding: SearchFormBinding) : RecyclerView.ViewHolder(binding.root)
    object TransactionDiffCallback : DiffUtil.ItemCallback<TransactionDetail>() {
        override fun areItemsTheSame(oldItem: TransactionDetail, newItem: TransactionDetail): Boolean {
            // Identity is the transaction id, so an updated entry with the same id is treated as a
            // change, not a removal plus insert.
            return oldItem.transactionId == newItem.transactionId
        }

        override fun areContentsTheSame(oldItem: TransactionDetail, newItem: TransactionDetail): Boolean {
            return oldItem == newItem
        }
    }
}
