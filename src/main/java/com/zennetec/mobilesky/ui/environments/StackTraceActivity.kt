package com.zennetec.mobilesky.ui.environments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.binding2.TextLiveDataBinding
import app.model.ThemeColors
import app.model.ThemedActivityHelper
import app.resources2.ResourceIds
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.nowviews.lang.CustomLanguageBaseDaggerActivity
import com.zennetec.sdk.DeviceCapabilities
import javax.inject.Inject

/**
 * Shows the stack trace of a login error (opened from the detailed error dialog's stack trace
 * button) as plain text under a themed toolbar.
 */
class StackTraceActivity : CustomLanguageBaseDaggerActivity() {

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var intentFactory: IntentFactory

    /** Keeps the status bar in the theme colors while the screen is started. */
    @Inject
    lateinit var themedActivityHelper: ThemedActivityHelper

    @Inject
    lateinit var deviceCapabilities: DeviceCapabilities

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The trace can hold instance details, so the window follows the instance's screen
        // security policy.
        deviceCapabilities.applyToWindow(window)
        val binding = DataBindingUtil.setContentView<TextLiveDataBinding>(this, ResourceIds.activity_stack_trace)
        binding.lifecycleOwner = this
        binding.setCurrentData(themeColorsLiveData)
        binding.titleText.text = intent.getStringExtra(EXTRA_STACK_TRACE)
    }

    companion object {
        private const val EXTRA_STACK_TRACE = "extra_stack_trace"

        /** Opens the screen with [stackTrace], one element a line. */
        fun start(context: Context, stackTrace: Array<StackTraceElement>) {
            val intent = Intent(context, StackTraceActivity::class.java)
                .putExtra(EXTRA_STACK_TRACE, stackTrace.joinToString("\n"))
            context.startActivity(intent)
        }
    }
}
