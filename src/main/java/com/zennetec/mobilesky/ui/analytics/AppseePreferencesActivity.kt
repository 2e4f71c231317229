/*
 * Shows a consent prompt whose two buttons record the user's analytics choice in the view model
 * and then close the screen. onCreate inflates the layout, gets the view model, binds the header
 * theme colors and builds the buttons from the view model's analyticsEnabled flag. It also swaps
 * in HTML consent text from the tracker when that text is not empty. A back-press callback
 * swallows the system back, so the screen closes only through a button or the toolbar home item.
 */
package com.zennetec.mobilesky.ui.analytics

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import app.analytics.consent.AnalyticsConsentViewModel as AppseePreferencesViewModel
import app.binding2.DetailHeaderBinding
import app.resources2.ResourceIds
import app.model.ThemeColors
import app.model.ThemedActivityHelper
import app.barcode.di.ViewModelFactory2

class AppseePreferencesActivity : PinPromptingDaggerActivity() {

    companion object {
        private fun createIntent(context: Context) =
            Intent(context, AppseePreferencesActivity::class.java)

        fun start(context: Context) = context.startActivity(createIntent(context))
    }

    @javax.inject.Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * The Provider gives a tracker only when get() is called, which here happens once per
     * bindPolicyText call.
     */
    @javax.inject.Inject
    lateinit var appseeTrackerProvider: javax.inject.Provider<AppseeAnalyticsTracker>

    @javax.inject.Inject
    lateinit var consentTracker: ThemedActivityHelper

    @javax.inject.Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var viewModel: AppseePreferencesViewModel

    lateinit var binding: DetailHeaderBinding

    private fun initViewModel() {
        // The view model comes from this activity's viewModelStore, so it outlives configuration
        // changes, while refreshState still runs on every onCreate.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(
            AppseePreferencesViewModel::class.java
        )
        viewModel.refreshState()
    }

    private fun ignoreBackPress(onBackPressedCallback: OnBackPressedCallback) {}


    private fun submitConsent(isUserConsented: Boolean) {
        // The choice is passed to the view model before finish(), so the screen closes right after
        // the call returns.
        viewModel.onConsentChanged(isUserConsented)
        finish()
    }

    private fun setupButtons() {
        // The flag is read once, so the buttons keep this layout even if the value changes later.
        // For example, true shows Deny and an Allow label, while false hides Deny and labels the
        // right button Acknowledge.
        val analyticsEnabled = viewModel.analyticsEnabled
        binding.leftButton.button.visibility = if (analyticsEnabled) View.VISIBLE else View.GONE
        binding.leftButton.button.text = resources.getText(R.string.common_deny)
        binding.rightButton.button.text = when (analyticsEnabled) {
            true -> resources.getText(com.zennetec.mobilesky.R.string.analytics_screen_allow)
            false -> resources.getText(R.string.common_acknowledge)
        }

        // The right button submits true in both modes, so Acknowledge records consent the same way
        // Allow does.
        binding.rightButton.button.setOnClickListener { onAllowClicked() }
        binding.leftButton.button.setOnClickListener { onDenyClicked() }
    }

    private fun onAllowClicked() = submitConsent(true)

    private fun onDenyClicked() = submitConsent(false)

    private fun bindPolicyText() {
        // When the text is empty, the layout's own subtitle is kept and the underlined title stays
        // visible.
        val html = appseeTrackerProvider.get().getConsentHelper().getConsentText()
        if (html.isNotEmpty()) {
            binding.subtitleView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            // LinkMovementMethod makes the links in the parsed HTML respond to taps.
            binding.subtitleView.movementMethod = LinkMovementMethod.getInstance()
            binding.titleView.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, ResourceIds.appseePreferencesLayout)
        // This must run before setupButtons, which reads viewModel.analyticsEnabled.
        initViewModel()
        binding.setHeaderLiveData(themeColorsLiveData)
        // OR-ing in the flag adds the underline and keeps the title's other paint flags.
        binding.titleView.paintFlags = binding.titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setupButtons()
        bindPolicyText()

        // Consumes back presses without leaving the screen.
        onBackPressedDispatcher.addCallback(
            this
        ) { ignoreBackPress(this) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity directly, so it is not caught by the callback that
        // swallows back presses.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
