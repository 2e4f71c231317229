/*
 * Shows one trace's transactions in a list built in code and swaps to a transaction's detail
 * screen inside the same container. onCreate makes a FrameLayout whose id survives recreation and
 * puts a RecyclerView in it. It then looks the trace up by the id extra, feeds the trace's live
 * details to the adapter and asks for the server-side information. A selected row, reported back
 * through TransactionSelectedListener, replaces the container's content with the detail fragment
 * on the back stack. The back-stack listener hides the list while any entry is on the back stack.
 */
package com.zennetec.mobilesky.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeColors
import app.model.ThemedActivityHelper
import com.zennetec.mobilesky.performance.TransactionDetail
import com.zennetec.nowviews.baseactivity.BaseDaggerActivity
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.DeviceCapabilities
import javax.inject.Inject
import talronor.DebugTraceRepository

/**
 * Debug drawer: the transactions of one performance trace (by trace id), with their server-side
 * information fetched on open; a transaction with that information opens its detail screen.
 */
class DebugDrawerTraceActivity : BaseDaggerActivity(), TransactionDetailAdapter.TransactionSelectedListener {

    @Inject
    lateinit var deviceCapabilities: DeviceCapabilities

    /** The theme colours of the rows. */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themedActivityHelper: ThemedActivityHelper

    @Inject
    lateinit var debugTraceRepository: DebugTraceRepository

    @Inject
    lateinit var apiVersion: ApiVersion

    /**
     * Id of the generated container. It is saved in onSaveInstanceState and is the target of every
     * detail-fragment transaction.
     */
    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceCapabilities.applyWindowPolicy(window)
        val container = FrameLayout(this)
        // A saved id is reused so that fragments restored by the fragment manager find their
        // container again. With no saved state, or a stored NO_ID, a fresh id is generated.
        container.id = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
            ?: View.generateViewId()
        containerId = container.id
        val adapter = TransactionDetailAdapter(this, apiVersion, themeColorsLiveData)
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        container.addView(recyclerView)
        setContentView(container)
        // The list gives way to a transaction's detail screen while that is shown.
        supportFragmentManager.addOnBackStackChangedListener {
            recyclerView.visibility = if (supportFragmentManager.backStackEntryCount == 0) View.VISIBLE else View.GONE
        }

        // A start without the extra asks for trace -1; when the repository has no such trace, the
        // screen closes at once.
        val trace = debugTraceRepository.getTrace(intent.getIntExtra(EXTRA_TRACE_ID, -1))
        if (trace == null) {
            finish()
            return
        }
        title = trace.getDisplayName()
        trace.getLiveDetails().observe(this) { details -> adapter.submitList(details) }
        // Called after the observer is attached, so details that the fetch updates reach the list.
        trace.fetchTransactionInformation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onTransactionSelected(transactionDetail: TransactionDetail) {
        // addToBackStack lets Back pop the detail and show the list again.
        supportFragmentManager.beginTransaction()
            .replace(containerId, DebugDrawerTransactionDetailFragment.newInstance(transactionDetail))
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val EXTRA_TRACE_ID = "debug_trace_id"
        private const val KEY_CONTAINER_ID = "container_id"

        @JvmStatic
        fun start(context: Context, traceId: Int) {
            context.startActivity(Intent(context, DebugDrawerTraceActivity::class.java).putExtra(EXTRA_TRACE_ID, traceId))
        }
    }
}
