/*
 * Shows recorded HTTP calls in a RecyclerView, one row per record with duration, URL and status
 * code, and reports a tapped row to the listener. Rows take their status colors from theme colors
 * held in a LiveData. A map from status code ranges to colors is built once, either at
 * construction or at the first bind when colors exist. updateRecords replaces the whole list and
 * redraws every row.
 */
package com.zennetec.mobilesky.ui.debug

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.R
import com.zennetec.sdk.OKHttpRecord
import databinding.RestCallItemBinding
import debug.RestCallViewHolder
import app.locale.LocaleStringFormatter
import app.model.ThemeColors

class RestCallHistoryAdapter(
    private val restCallHistorySelectedListener: OnRestCallSelectedListener,
    private val themeColorsLiveData: LiveData<ThemeColors>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnRestCallSelectedListener {
        fun onRestCallSelected(restCall: OKHttpRecord)
    }

    /**
     * The adapter's own copy, changed only by updateRecords.
     */
    private val records: MutableList<OKHttpRecord> = mutableListOf()
    /**
     * This is assigned at construction if theme colors were already present, otherwise at the
     * first bind of a row with colors available.
     */
    private lateinit var mapStatusCodeToColors: Map<List<Int>, Int>

    init {
        themeColorsLiveData.value?.let { mapStatusCodeToColors = statusColors(it) }
    }

    /**
     * Keys are explicit code lists and lookup uses contains, so 309 to 399 and codes outside all
     * three lists get no color. For example, 404 lies in the third list and gets errorColor.
     */
    private fun statusColors(colors: ThemeColors) = mapOf(
        (100..103).toList() to colors.infoColor,
        (200..308).toList() to colors.successColor,
        (400..511).toList() to colors.errorColor
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestCallViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RestCallItemBinding.inflate(inflater, parent, false)
        // The row layout gets the LiveData itself, so it can read theme colors on its own.
        binding.themeColors = themeColorsLiveData
        return RestCallViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateRecords(records: List<OKHttpRecord>) {
        // The records are copied in, so later changes to the caller's list leave the rows alone
        // until the next call.
        this.records.clear()
        this.records.addAll(records)
        notifyDataSetChanged()
    }

    override fun getItemCount() = records.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val record = records[position]
        // The cast holds because onCreateViewHolder only creates RestCallViewHolder.
        val restCallHolder: RestCallViewHolder = holder as RestCallViewHolder

        // A record with no time sets the duration to null, which clears a value left by a recycled
        // row.
        restCallHolder.binding.duration = record.time?.let {
            LocaleStringFormatter.getStringFromResources(
                restCallHolder.itemView.resources,
                R.string.performance_time_duration_milliseconds, it
            )
        }
        restCallHolder.binding.url = record.url
        restCallHolder.itemView.setOnClickListener { restCallHistorySelectedListener.onRestCallSelected(record) }

        val binding = restCallHolder.binding
        val response = record.response
        // With no response the code is null and the text reads "null".
        binding.statusCode = response?.code.toString()

        // No theme color return
        val colors = themeColorsLiveData.value ?: return
        // The map is built only once, so colors from a later theme change are not picked up here.
        if (!::mapStatusCodeToColors.isInitialized) mapStatusCodeToColors = statusColors(colors)

        // A null code is in no list, so a row without a response takes the uncolored branch.
        val statusColor = mapStatusCodeToColors
            .entries
            .firstOrNull { it.key.contains(response?.code) }
            ?.value

        // Unmatched codes clear the row's background, so a recycled row drops an earlier
        // status color.
        if (statusColor == null) {
            binding.statusCodeView.setTextColor(colors.negativeButtonTextColor)
            binding.statusCodeView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            binding.statusCodeView.setTextColor(Color.WHITE)
            binding.statusCodeView.setBackgroundColor(statusColor)
        }
    }
}
