/*
 * Shows one transaction passed in through the fragment's arguments, with a data-bound header, a
 * colored timeline of its phases and a list from TransactionPerformanceAdapter. onCreateView
 * inflates the layout and fills a color map from the injected theme colors. When an argument is
 * present, it wraps that argument in TransactionPerformance and hands the wrapper to applyColors,
 * setupTimeline and setupRecyclerView in that order. The color map is state shared by these three
 * methods: they read it with getValue, so it must be filled before any of them runs.
 */
package com.zennetec.mobilesky.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.mobilesky.performance.TransactionDetail
import com.zennetec.mobilesky.ui.core.views.TimelineView
import com.zennetec.mobilesky.utils.DividerItemDecoration2
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.ApiVersion
import app.binding2.TimelineBinding
import talronor.TransactionPerformance
import debugtools.TransactionPerformanceAdapter
import javax.inject.Inject
import org.parceler.Parcels
import app.resources2.ResourceIdTableTwo
import app.resources2.ResourceIds
import app.resources2.ThemeAttrs
import app.model.ThemeColors

class DebugDrawerTransactionDetailFragment: SafeArgsDaggerFragment() {
    @Inject
    lateinit var apiVersion: ApiVersion

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    private var binding : TimelineBinding? = null
    /**
     * Always holds the three COLOR_KEY entries once onCreateView has run, so getValue never misses
     * a key. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var colorMap: Map<String, Int>

    /**
     * Reads the bundle again on each access and yields null when newInstance did not set the key.
     */
    private val transactionDetail: TransactionDetail? get() = safeArguments.getParcelable(BUNDLE_KEY_TRANSACTION_DETAIL)

    /**
     * Uses the same color for each phase as setupTimeline: network for the header, server for the
     * line and web for the dot.
     */
    private fun applyColors(transactionDetailWrapper: TransactionPerformance) {
        binding?.run {
            setTimelineItem(transactionDetailWrapper)
            setHeaderColor(colorMap.getValue(COLOR_KEY_NETWORK))
            setLineColor(colorMap.getValue(COLOR_KEY_SERVER))
            setDotColor(colorMap.getValue(COLOR_KEY_WEB))
        }
    }

    private fun setupRecyclerView(transactionDetailWrapper: TransactionPerformance) {
        binding?.run {
            val transactionsDetailsAdapter = TransactionPerformanceAdapter(transactionDetailWrapper, apiVersion, themeColorsLiveData)
            recyclerView.adapter = transactionsDetailsAdapter
            val layoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager
            val dividerDecoration = DividerItemDecoration2(resources.getDrawable(ResourceIdTableTwo.listDivider), layoutManager.orientation)

            // Tints the divider with the theme value only as it stands at setup time. If the
            // LiveData is still empty, the divider keeps its drawable's own color.
            themeColorsLiveData.value?.let { dividerDecoration.setDividerTint(it) }

            recyclerView.addItemDecoration(dividerDecoration)
        }
    }

    /**
     * Adds a section only for each phase time that is non-null, in network, server, client order.
     * For example, latency 120, response 300 and no client time give two sections, 120f and 300f,
     * so the bar shows only the phases that were measured.
     */
    private fun setupTimeline(transactionDetailWrapper: TransactionPerformance) {
        binding?.run {
            val timelineView = timelineView
            val sections = ArrayList<TimelineView.TimelineViewSection>()

            transactionDetailWrapper.networkLatency?.let {
                sections.add(TimelineView.TimelineViewSection(colorMap.getValue(COLOR_KEY_NETWORK), it.toFloat()))
            }
            transactionDetailWrapper.getResponseTime()?.let {
                sections.add(TimelineView.TimelineViewSection(colorMap.getValue(COLOR_KEY_SERVER), it.toFloat()))
            }
            transactionDetailWrapper.getClientTime()?.let {
                sections.add(TimelineView.TimelineViewSection(colorMap.getValue(COLOR_KEY_WEB), it.toFloat()))
            }

            timelineView.setTimelineViewSections(sections)

            val animation = AnimationUtils.loadAnimation(context?.applicationContext, ThemeAttrs.backgroundAttr)

            binding?.timelineView?.startAnimation(animation)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The view is inflated without attaching it, since the fragment system adds the returned
        // root to the container. If inflation yields null, control falls through to the final
        // return null.
        DataBindingUtil.inflate<TimelineBinding>(inflater, ResourceIds.fragmentTransactionDetail, container, false)?.let {
            binding = it.apply {
                setEntries(themeColorsLiveData)
                // A missing theme value falls back to -0x00000001 for that color, so the map is
                // complete even before the LiveData emits.
                colorMap = mapOf<String, Int>(
                    COLOR_KEY_NETWORK to (themeColorsLiveData.value?.networkColor ?: -0x00000001),
                    COLOR_KEY_SERVER to (themeColorsLiveData.value?.serverColor ?: -0x00000001),
                    COLOR_KEY_WEB to (themeColorsLiveData.value?.webColor ?: -0x00000001),
                )
            }

            // With no argument, the inflated but unpopulated root is returned and the three setup
            // methods are skipped.
            transactionDetail?.also { transactionDetailData ->

                val transactionDetailWrapper = TransactionPerformance(resources, transactionDetailData, apiVersion)

                applyColors(transactionDetailWrapper)
                setupTimeline(transactionDetailWrapper)
                setupRecyclerView(transactionDetailWrapper)
            } ?: run {
                return binding?.getRoot()
            }

            return binding?.getRoot()
        }

        return null
    }

    companion object {
        /** The detail screen of one transaction of a trace. */
        fun newInstance(transactionDetail: TransactionDetail): DebugDrawerTransactionDetailFragment =
            DebugDrawerTransactionDetailFragment().apply {
                safeArguments = Bundle().apply { putParcelable(BUNDLE_KEY_TRANSACTION_DETAIL, transactionDetail) }
            }

        private const val BUNDLE_KEY_TRANSACTION_DETAIL = "transaction_detail_extra"
        private const val COLOR_KEY_NETWORK = "color_key_network"
        private const val COLOR_KEY_SERVER = "color_key_server"
        private const val COLOR_KEY_WEB = "color_key_web"
    }
}
