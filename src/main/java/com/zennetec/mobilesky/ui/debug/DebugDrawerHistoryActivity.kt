/*
 * onCreate applies the device window policy, then shows a single RecyclerView whose
 * TraceHistoryAdapter receives the repository's completed traces, this activity as selection
 * listener and the theme colours. A selected trace is handed to the next screen by its id only.
 */
package com.zennetec.mobilesky.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeColors
import app.model.ThemedActivityHelper
import com.zennetec.nowviews.baseactivity.BaseDaggerActivity
import com.zennetec.sdk.DeviceCapabilities
import javax.inject.Inject
import talronor.DebugTrace
import talronor.DebugTraceRepository

/**
 * Debug drawer: the history of the completed performance traces (TraceHistoryAdapter). Selecting
 * a trace opens its transactions in [DebugDrawerTraceActivity].
 */
class DebugDrawerHistoryActivity : BaseDaggerActivity(), TraceHistoryAdapter.OnTraceSelectedListener {

    @Inject
    lateinit var debugTraceRepository: DebugTraceRepository

    @Inject
    lateinit var deviceCapabilities: DeviceCapabilities

    /** The theme colours of the rows. */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themedActivityHelper: ThemedActivityHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceCapabilities.applyWindowPolicy(window)
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = TraceHistoryAdapter(debugTraceRepository.completedTraces(), this, themeColorsLiveData)
        setContentView(recyclerView)
    }

    override fun onTraceSelected(debugDrawerTrace: DebugTrace) {
        // Only the trace's id is passed on; DebugDrawerTraceActivity receives no trace object.
        DebugDrawerTraceActivity.start(this, debugDrawerTrace.getId())
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DebugDrawerHistoryActivity::class.java))
        }
    }
}
