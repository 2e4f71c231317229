/*
 * Lists the converted scripts held by JsMetricsViewModel and lets the user clear them.
 * onCreateView inflates the data-bound layout with the theme colours and makes its toolbar the
 * activity's action bar. onViewCreated obtains the view model, attaches the private adapter and
 * wires the clear button. Two observers then push data into the adapter, the theme colours and the
 * metrics list, and each one causes a full redraw of the rows.
 */
package com.zennetec.mobilesky.ui.debug

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.debug.AccessibilityHelper
import app.injection.debug.JsMetricsViewModel
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.databinding.FragmentJsMetricsBinding
import com.zennetec.mobilesky.databinding.JsMetricItemBinding
import dagger.android.support.DaggerFragment
import jsmetrics.JsMetricsConvertedObject
import javax.inject.Inject

/**
 * The JS metrics of the debug drawer: the scripts the JS environment converted, each with its
 * duration and result, and a button that clears them.
 */
class JsMetricsFragment : DaggerFragment() {

    /** The debug settings. */
    @Inject
    lateinit var accessibilityHelper: AccessibilityHelper

    /** Dark mode of the app. */
    @Inject
    lateinit var enabledState: LiveData<Boolean>

    /** The theme colours of the app. */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentJsMetricsBinding
    private lateinit var viewModel: JsMetricsViewModel
    /**
     * Held by the fragment rather than by the view, so a recreated view reattaches the same
     * adapter and the observers refill it.
     */
    private val adapter = JsMetricsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentJsMetricsBinding.inflate(inflater, container, false).apply {
            setThemeColors(themeColorsLiveData)
            // Uses the view's lifecycle, so bound LiveData stop updating once the view is
            // destroyed, even if the fragment lives on.
            setLifecycleOwner(viewLifecycleOwner)
        }
        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(binding.toolbar)
            // Reached only with an AppCompatActivity host, which gets the toolbar as its action
            // bar with the up arrow; any other host skips the toolbar setup.
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its metrics outlive view recreation but
        // not the fragment.
        viewModel = ViewModelProvider(this, viewModelFactory)[JsMetricsViewModel::class.java]

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The list is not emptied here; it changes only when the view model's metrics LiveData
        // emits a new list.
        binding.clearMetricsButton.setOnClickListener { viewModel.clearMetrics() }

        themeColorsLiveData.observe(viewLifecycleOwner) { adapter.updateThemeColors(it) }
        viewModel.metrics.observe(viewLifecycleOwner) { adapter.updateMetrics(it) }
    }

    /** The rows of the converted scripts. */
    private class JsMetricsAdapter : RecyclerView.Adapter<JsMetricsAdapter.MetricViewHolder>() {
        /**
         * A private copy: updateMetrics replaces its contents, so later changes to the caller's
         * list do not reach the rows.
         */
        private val metrics = mutableListOf<JsMetricsConvertedObject>()
        /**
         * Null until the first emission; rows bound before then keep the layout's own text
         * colours.
         */
        private var themeColors: ThemeColors? = null

        class MetricViewHolder(val binding: JsMetricItemBinding) : RecyclerView.ViewHolder(binding.root)

        @SuppressLint("NotifyDataSetChanged")
        fun updateMetrics(metrics: List<JsMetricsConvertedObject>) {
            this.metrics.clear()
            this.metrics.addAll(metrics)
            /**
             * The whole list is redrawn because no diff of the old and new metrics is made.
             */
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateThemeColors(themeColors: ThemeColors?) {
            this.themeColors = themeColors
            notifyDataSetChanged()
        }

        override fun getItemCount() = metrics.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MetricViewHolder(JsMetricItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: MetricViewHolder, position: Int) {
            val metric = metrics[position]
            val binding = holder.binding
            // The duration goes into a localized milliseconds string read from the item view's
            // resources.
            binding.durationText.text = LocaleStringFormatter.getStringFromResources(
                holder.itemView.resources,
                R.string.performance_time_duration_milliseconds, metric.duration
            )
            binding.inputText.text = metric.input
            binding.outputText.text = metric.output
            themeColors?.let {
                binding.durationText.setTextColor(it.accentColor)
                binding.inputText.setTextColor(it.bodyTextColor)
                binding.outputText.setTextColor(it.secondaryTextColor)
            }
        }
    }

    companion object {
        fun newInstance(): JsMetricsFragment {
            return JsMetricsFragment()
        }
    }
}
