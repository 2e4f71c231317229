/*
 * Shows a settings screen with one toggle for analytics consent. onCreateView inflates the
 * binding, wires in theme data and the view model, and fetches consent requirements unless the API
 * is legacy. When that fetch ends, with success or error, the screen sets the toggle, hides the
 * spinner and starts two Rx subscriptions. Each of those either reveals the settings or shows a
 * toast and goes back. Toggle changes call saveConsent only while the saving listener is attached.
 * refreshUi swaps in a no-op listener before setting the toggle from code. Rx results arrive on
 * the main thread, every view access returns early once binding is null, and onDestroyView
 * disposes everything.
 */
package com.zennetec.mobilesky.ui.analytics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.SnackbarHelper
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsManager
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.ConsentState
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo
import com.zennetec.sdk.properties.PropertyChangeEvent
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import app.binding2.AppseeSettingsScreenBinding
import app.resources2.ResourceIds
import app.model.ThemeColors
import app.barcode.di.ViewModelFactory2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Shows options for allowing and disabling Appsee functionality.
 */
class AppseeSettingsFragment : SafeArgsDaggerFragment(), MenuProvider {

    @javax.inject.Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Passed to the layout as flagData.
     */
    @javax.inject.Inject
    lateinit var isDark: LiveData<Boolean>

    @javax.inject.Inject
    lateinit var appseeTrackerProvider: javax.inject.Provider<AppseeAnalyticsTracker>

    @javax.inject.Inject
    lateinit var appseeConfig: RestClient

    /**
     * Checked on each fetch, and a legacy version skips the fetch entirely.
     */
    @javax.inject.Inject
    lateinit var apiVersionProvider: javax.inject.Provider<ApiVersion>

    @javax.inject.Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var viewModel: AnalyticsConsentViewModel

    /**
     * Stays null until the fetch succeeds, and on legacy APIs or errors it stays null for good.
     * updateToggle then falls back to the FULL-opt check.
     */
    private var consentRequirements: AppseeConsentRequirements? = null

    private var propertiesSubscription: Disposable? = null

    private var consentSubscription: Disposable? = null

    /**
     * Holds the single consent requirements fetch.
     */
    private var disposable: Disposable? = null

    /**
     * This is non-null only between onCreateView and onDestroyView, so late callbacks that check
     * it do nothing.
     */
    var binding: AppseeSettingsScreenBinding? = null
        private set

    companion object {
        /**
         * Builds the static dynamic-menu destination that opens this screen.
         */
        fun destination(): DestinationScreen {
            return DestinationFactory.createStaticDestination(
                DestinationScreen.StaticDestinationScreen.ScreenType.APPSEE_SETTINGS
            )
        }
    }


    private fun showUnknownError() {
        val externalBinding = binding ?: return
        SnackbarHelper.createErrorSnackbar(
            getString(R.string.analytics_screen_unknown_error), themeColorsLiveData.value
        ).showIn(
            externalBinding.root
        )
    }

    private fun onPropertiesUpdated(propertiesUpdatedEvent: PropertyChangeEvent<AnalyticsPropertiesRepo.AnalyticsPropertyKey>) {
        // Only the ANALYTICS_IS_ENABLED key triggers work, and an event that lists it twice
        // applies the state twice.
        for (change in propertiesUpdatedEvent.changedItems) {
            when (change.name) {
                "ANALYTICS_IS_ENABLED" -> applyAnalyticsState()
            }
        }
    }

    private fun applyAnalyticsState() {
        // The handler reads the tracker's current state instead of any value carried in the event.
        if (!appseeTrackerProvider.get().isAnalyticsEnabled()) {
            showDisabledAndExit()
        } else {
            showSettings()
        }
    }

    private fun applyConsentRequirements(appseeConsentRequirements: AppseeConsentRequirements) {
        // Consent stream emissions are not stored in consentRequirements, so updateToggle keeps
        // using the value from the fetch.
        if (appseeConsentRequirements.isTrackingDisabled()) {
            showDisabledAndExit()
        } else {
            showSettings()
        }
    }

    private fun setupToolbar(externalBinding: AppseeSettingsScreenBinding) {
        (activity as AppCompatActivity?)?.let { compatActivity ->
            compatActivity.setSupportActionBar(externalBinding.toolbarLayout.toolbar)
            // The up arrow sends the home item to onMenuItemSelected.
            compatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            externalBinding.toolbarLayout.toolbarTitle.contentDescription =
                compatActivity.getString(com.zennetec.lang.R.string.common_analytics)
            externalBinding.toolbarLayout.toolbarTitle.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    private fun showDisabledAndExit() {
        // When the fragment is not visible, nothing happens at all: no toast and no navigation.
        if (isVisible) {
            Toast.makeText(
                requireActivity(),
                R.string.analytics_screen_analytics_is_now_disabled,
                Toast.LENGTH_LONG
            ).show()
            // The screen is left through the activity's back dispatcher, so any registered back
            // callbacks still run.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun subscribeToUpdates() {
        // Work is subscribed on io and delivered on the main thread, so the handlers may touch
        // views.
        propertiesSubscription = appseeTrackerProvider.get().appseePropertiesObservable.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(this::onPropertiesUpdated, PropertiesErrorLogger)
        consentSubscription = appseeTrackerProvider.get().consentStream.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(this::applyConsentRequirements, ConsentRequirementsErrorLogger)
    }

    private fun showSettings() {
        // The placeholder is made INVISIBLE rather than GONE, so it keeps its layout space.
        val externalBinding = binding ?: return
        externalBinding.toggleSwitch.visibility = View.VISIBLE
        externalBinding.settingsLabel.visibility = View.VISIBLE
        externalBinding.settingsDescription.visibility = View.VISIBLE
        externalBinding.placeholderMessage.visibility = View.INVISIBLE
    }

    private fun updateToggle() {
        val externalBinding = binding ?: return

        val appseeTracker: AppseeAnalyticsManager = appseeTrackerProvider.get()
        // With analytics enabled, a NOTICE or NO_CONSENT_REQUIRED requirement, and a NO_OPT saved
        // opt, the toggle shows as on. Any other case falls through, so NO_OPT under a stricter or
        // null requirement shows as off.
        if (appseeTracker.isAnalyticsEnabled()) {
            if (consentRequirements?.trackingConsent === AppseeConsentRequirements.Consent.NOTICE || consentRequirements?.trackingConsent === AppseeConsentRequirements.Consent.NO_CONSENT_REQUIRED) {
                if (appseeTracker.getSavedOpt() === ConsentState.NO_OPT) {
                    externalBinding.toggleSwitch.isChecked = true
                    return
                }
            }
        }

        // Otherwise the toggle is on only when analytics is enabled and the saved opt is FULL, and
        // a disabled tracker always gives off.
        externalBinding.toggleSwitch.isChecked =
            appseeTracker.isAnalyticsEnabled() && appseeTracker.getSavedOpt() == ConsentState.FULL
    }

    private fun bindToggleListener() {
        val externalBinding = binding ?: return

        // When offline, the listener that is already attached stays. After refreshUi that is the
        // no-op one, so taps are not saved.
        if (viewModel.isOnline) {
            externalBinding.toggleSwitch.setOnCheckedChangeListener { button, isChecked ->
                onToggleChanged(
                    button, isChecked
                )
            }
        }
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment's viewModelStore. Each onCreateView replaces
        // its listener with one that captures the current fragment.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(
            AnalyticsConsentViewModel::class.java
        )
        viewModel.setConsentListener(object :
            AnalyticsConsentViewModel.ConsentUpdateListener {
            override fun onConsentChanged(isUserOptIn: Boolean) {
                // Once a view exists, this shows the error snackbar and then re-syncs the toggle
                // without triggering a save.
                if (view != null) {
                    showUnknownError()
                    refreshUi()
                }
            }

            override fun onConsentFailed() {
                // It returns before the view check when the binding has already been cleared.
                val externalBinding = binding ?: return
                if (view != null) {
                    SnackbarHelper.createWarningSnackbar(
                        getString(R.string.analytics_screen_analytics_disable),
                        themeColorsLiveData.value
                    ).showIn(
                        externalBinding.root
                    )
                    // After the warning, the screen is left through the back dispatcher.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        })
    }

    private fun onToggleChanged(button: CompoundButton, isChecked: Boolean) {
        // The checked state alone decides the saved consent, and the button argument is not used.
        viewModel.saveConsent(isChecked)
    }

    // Detaches the saving listener while the toggle state is set from code.
    private fun resetToggleListener() {
        val externalBinding = binding ?: return
        externalBinding.toggleSwitch.setOnCheckedChangeListener { button, isChecked ->
            onToggleNoOp(
                button, isChecked
            )
        }
    }

    private fun onToggleNoOp(button: CompoundButton, isChecked: Boolean) {}

    private fun startSubscriptions() {
        subscribeToUpdates()
    }

    private fun onConsentFetchFinished() {
        // Because this runs from doAfterTerminate, a failed fetch still sets the toggle, hides the
        // spinner and starts the subscriptions.
        updateToggle()
        bindToggleListener()
        val externalBinding = binding
        externalBinding?.loadingIndicator?.visibility = View.GONE
        startSubscriptions()
    }

    private fun fetchConsentRequirements() {
        // On legacy versions the spinner is never shown and the subscriptions never start, so the
        // toggle is set only by refreshUi.
        if (apiVersionProvider.get().isLegacy()) {
            return
        }

        // The spinner is shown when subscribing, and a success only stores the value. All UI
        // updates wait for termination.
        disposable = appseeTrackerProvider.get().consentRequirements.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).doOnSubscribe { _: Disposable ->
            binding?.loadingIndicator?.setVisibility(View.VISIBLE)
        }.doAfterTerminate { onConsentFetchFinished() }.subscribe(
            { c: AppseeConsentRequirements ->
                consentRequirements = c
            }, ConsentFetchErrorLogger
        )
    }

    private fun refreshUi() {
        // Detach, set, then reattach, so setting isChecked from code does not call saveConsent.
        resetToggleListener()
        updateToggle()
        bindToggleListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is observed with the fragment's own lifecycle, so it runs for every new view. Tying
        // the provider to the view's lifecycle owner removes it when that view is destroyed.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            if (viewLifecycleOwner != null) {
                if (context is ComponentActivity) {
                    context.addMenuProvider(this, viewLifecycleOwner)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val externalBinding = AppseeSettingsScreenBinding.inflate(
            inflater, container, false
        )
        if (externalBinding != null) {
            // The binding is assigned first because fetchConsentRequirements and later helpers
            // read the field, not the local.
            binding = externalBinding
            externalBinding.dataValue = themeColorsLiveData
            externalBinding.flagData = (isDark)
            externalBinding.lifecycleOwner = viewLifecycleOwner
            initViewModel()
            // initViewModel runs above, so the view model exists before it is bound to the layout.
            externalBinding.analytics = (viewModel)
            setupToolbar(externalBinding)
            fetchConsentRequirements()
            return externalBinding.root
        }
        return null
    }

    override fun onDestroyView() {
        // The subscriptions are disposed before the binding is cleared, so no Rx callback reaches
        // a cleared view.
        propertiesSubscription?.takeIf { !it.isDisposed }?.dispose()
        consentSubscription?.takeIf { !it.isDisposed }?.dispose()
        disposable?.takeIf { !it.isDisposed }?.dispose()
        super.onDestroyView()
        // unbind releases the binding's LiveData observers before the reference is dropped.
        binding?.unbind()
        binding = null
    }

    /**
     * No items are added, and the provider exists only to receive the home selection.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        }
        return false
    }

    override fun onResume() {
        // This runs on every resume and re-reads the tracker state. The first time, it runs before
        // the fetch has filled consentRequirements.
        refreshUi()
        super.onResume()
    }
}
