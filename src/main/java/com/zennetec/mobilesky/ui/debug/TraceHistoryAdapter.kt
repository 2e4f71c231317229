/*
 * Binds a fixed list of debug traces to RecyclerView rows that show duration, transaction count
 * and display name, and sends a tapped trace to the listener. The adapter reads the caller's list
 * directly by index for both item count and positions. Each row binding gets the theme colors
 * LiveData when it is created.
 */
package com.zennetec.mobilesky.ui.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.R
import app.binding2.TraceItemBinding
import talronor.DebugTrace
import app.locale.LocaleStringFormatter
import app.model.ThemeColors

class TraceHistoryAdapter(
    private val debugTraceHistory: List<DebugTrace>,
    private val debugDrawerTraceSelectedListener: OnTraceSelectedListener,
    private val themeColorsLiveData: LiveData<ThemeColors>
): RecyclerView.Adapter<TraceHistoryAdapter.TraceViewHolder>() {
    interface OnTraceSelectedListener {
        fun onTraceSelected(debugDrawerTrace: DebugTrace)
    }

    class TraceViewHolder(val binding: TraceItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TraceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TraceItemBinding.inflate(inflater, parent, false)
        binding.themeColors = themeColorsLiveData
        return TraceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TraceViewHolder, position: Int) {
        val trace = debugTraceHistory[position]

        // With no duration the value on the binding is cleared, so a recycled row shows no
        // stale duration.
        holder.binding.duration = trace.getDuration()?.let {
            LocaleStringFormatter.getStringFromResources(
                holder.itemView.resources,
                R.string.performance_time_duration_milliseconds, it
            )
        }

        // The count is turned into text for the binding, so zero shows as "0".
        holder.binding.transactionCount = trace.getTransactionCount().toString()
        holder.binding.displayName = trace.getDisplayName()

        // The listener gets the trace bound at this position, so a recycled row reports its new
        // trace.
        holder.itemView.setOnClickListener { debugDrawerTraceSelectedListener.onTraceSelected(trace) }
    }

    override fun getItemCount() = debugTraceHistory.size
}
