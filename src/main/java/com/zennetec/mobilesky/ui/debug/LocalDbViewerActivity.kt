/*
 * Starts an activity whose Compose content puts LocalDbViewer on a Surface painted with the
 * theme's background color. start opens it from any Context.
 */
package com.zennetec.mobilesky.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import app.injection.debug.LocalDbViewerViewModel

/**
 * Compose screen that hands the view model's tables to LocalDbViewer.
 */
class LocalDbViewerActivity : ComponentActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LocalDbViewerActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created lazily on first access and scoped to this activity, so the same view model and its
     * tables survive configuration changes.
     */
    private val viewModel: LocalDbViewerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Surface(color = MaterialTheme.colors.background) {
                LocalDbViewer(viewModel.tables)
            }
        }
    }
}
