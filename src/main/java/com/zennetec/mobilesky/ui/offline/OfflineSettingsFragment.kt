/*
 * Offline-mode settings screen that turns the view model's LiveData (sync state, cache
 * availability, offline readiness, download failure, blocked state and pending outbox count) into
 * visibility, alpha, clickability and accessibility hints on the bound views. Taps pass through
 * click listeners to ordered checks (downloading, connectivity, pending outbox items, cache
 * state), which either show a snackbar or dialog, start a sync, or call the view model or the
 * offline mode manager. The fragment also serves as the sync dialog listener and reports sync
 * results with snackbars or dialogs. The binding exists only between onCreateView and
 * onDestroyView, so every helper goes through binding?.let and does nothing outside that window.
 * Menu provider registration follows viewLifecycleOwnerLiveData, which is observed from onAttach
 * to onDetach.
 */
package com.zennetec.mobilesky.ui.offline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zennetec.lang.R
import com.zennetec.mobilesky.R as MobileskyR
import com.zennetec.mobilesky.databinding.FragmentOfflineSettingsBinding
import com.zennetec.mobilesky.ui.dialogs.CustomThemeProperties
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.DeviceHelper as NetworkHelper
import com.zennetec.mobilesky.utils.PickerThemeHelper.RippleHelper as RippleBinder
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.DeviceCapabilities
import com.zennetec.sdk.offline.OfflineSyncState
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import com.zennetec.sdk.utils.markAccessibilityDisabled
import com.zennetec.sdk.utils.markAccessibilityDisabledWithRole
import com.zennetec.sdk.utils.markAccessibilityEnabled
import com.zennetec.sdk.utils.markAccessibilityEnabledWithRole
import com.zennetec.sdk.utils.setAccessibilityClickLabel
import com.zennetec.sdk.utils.setAccessibilityRole
import app.actions.AlertSnackbars
import app.push2.AlertRepository
import logging.RxErrorLogger
import app.livedata.SingleEventLiveData2
import app.locale.LocaleStringFormatter
import logging.Logger
import app.model.ThemeColors
import offline2.OfflineSyncFlow
import app.resources2.AlertDialogFactory
import app.resources2.OfflineModeManager
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.snackbar2.StatusLevel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The overrides near the end are the SyncDialog.SyncDialogListener callbacks. The dialog fragments
 * built here receive this fragment as their controller.
 */
class OfflineSettingsFragment:
    SafeArgsDaggerFragment(),
    SyncDialog.SyncDialogListener,
    MenuProvider
{

    // Assigned in onCreateView. Because it is lateinit, any use before the first view is created
    // throws UninitializedPropertyAccessException.
    private lateinit var viewModel: OfflineCacheViewModel

    // Used with ViewModelProvider(this, ...), so the view model is scoped to this fragment and the
    // same instance comes back on every view recreation.
    @javax.inject.Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Bound to the layout's itemState variable and observed in onPrepareMenu. Snackbars read its
    // current value, which is null until the first emission.
    @javax.inject.Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    // Only passed to the layout's loading binding variable.
    @javax.inject.Inject
    lateinit var isDark: LiveData<Boolean>

    // Applied to the host activity's window each time the view is created.
    @javax.inject.Inject
    lateinit var securityPolicy: DeviceCapabilities

    // Only receives goOffline(true, false), once a download is requested with a cache that is
    // neither missing nor stale.
    @javax.inject.Inject
    lateinit var offlineModeTracker: OfflineModeManager

    // A Provider whose get() runs on each use, so server flags are read at the moment of the tap
    // or view creation.
    @javax.inject.Inject
    lateinit var serverPropertiesRepo: javax.inject.Provider<ServerPropertiesPreferences>

    // Gates cache updates: without internet, a message is shown instead.
    @javax.inject.Inject
    lateinit var connectivityHelper: NetworkConnectivityMonitor

    // Supplies the pending-count stream used after a sync error and the shared sync result
    // LiveData.
    @javax.inject.Inject lateinit var outboxSyncManager: OutboxSyncManager

    @javax.inject.Inject lateinit var alertsRepo: javax.inject.Provider<AlertRepository>

    // Its isConnected(host) decides between the no-network dialog or snackbar and the other paths.
    @javax.inject.Inject lateinit var networkHelper: NetworkHelper

    // Runs the sync flow in onSyncStarted.
    @javax.inject.Inject lateinit var onGoOnline: OfflineSyncFlow

    // Builds the no-network alert shown when the offline switch is tapped during a download with
    // no connection.
    @javax.inject.Inject lateinit var themedAlertDialog: AlertDialogFactory

    // Non-null only between onCreateView and onDestroyView. Callbacks that arrive outside that
    // window find null and do nothing.
    private var binding: FragmentOfflineSettingsBinding? = null

    // Holds the sync subscription from onSyncStarted. It is cleared in onDestroyView, and clear()
    // (not dispose()) keeps the composite usable for a recreated view.
    private val disposables = CompositeDisposable()

    // Registers the fragment as menu provider once a view lifecycle owner is available
    private val viewLifecycleObserver : (LifecycleOwner?) -> Unit = {
        addMenuProviderLifecycle(this, it)
    }

    // Kept as a field so onDetach can remove the very same Observer instance that onAttach
    // registered.
    private val viewLifecycleOwnerObserver: Observer<LifecycleOwner?> = Observer(viewLifecycleObserver)

    // Maps each sync state to button states. In the Running states, the offline text is hidden and
    // Clear Cache is dimmed; the Cancel button is fully enabled while awaiting cache generation
    // but only shown dimmed while processing. In Stopped, Failed and Idle, the text returns, Clear
    // Cache is restored and Cancel is hidden.
    private fun handleStatus(status: OfflineSyncState) {
        binding?.let {
            when (status) {
                is OfflineSyncState.Running.AwaitingCacheGeneration -> {
                    it.offlineTextView.visibility = View.GONE
                    disableClearCache()
                    // This sets cancelDownload, not clearCache, to visible, opaque and clickable.
                    enableClearCacheButton()
                }
                is OfflineSyncState.Running.Processing -> {
                    it.offlineTextView.visibility = View.GONE
                    disableClearCache()
                    // This shows cancelDownload at 0.25 alpha and not clickable.
                    enableCancelDownload()
                    // Dims the offline switch row while processing. setSwitchClickable brings it
                    // back to 1.0 the next time offlineReady emits true.
                    it.tertiaryText.alpha = 0.25f
                    it.tertiarySwitch.alpha = 0.25f
                }
                OfflineSyncState.Stopped -> {
                    it.offlineTextView.visibility = View.VISIBLE
                    // This restores clearCache: opaque, clickable, and visible unless offline is
                    // blocked. The Cancel button is hidden on the next line.
                    disableCancelDownload()
                    it.cancelDownload.visibility = View.GONE
                    // Stopped is the only state that refreshes the footer cache text here.
                    updateCacheDescription()
                }
                is OfflineSyncState.Failed -> {
                    it.offlineTextView.visibility = View.VISIBLE
                    disableCancelDownload()
                    it.cancelDownload.visibility = View.GONE
                }
                OfflineSyncState.Idle -> {
                    it.offlineTextView.visibility = View.VISIBLE
                    disableCancelDownload()
                    it.cancelDownload.visibility = View.GONE
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // observeForever spans attach to detach, because viewLifecycleOwnerLiveData emits a new
        // owner for each created view and null when the view is destroyed. Each non-null owner
        // registers the menu provider again.
        viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this, viewModelFactory).get(OfflineCacheViewModel::class.java)

        securityPolicy.applyTo(requireActivity().window)

        /**Inflate the fragment settings view*/
        val rootView = FragmentOfflineSettingsBinding.inflate(inflater, container, false).also {
                it.viewModel = viewModel
                it.itemState = themeColorsLiveData
                it.loading = isDark
                it.lifecycleOwner = viewLifecycleOwner
            }.also { binding = it }

        // Every observer uses viewLifecycleOwner, so all are removed in onDestroyView and
        // registered again on the next onCreateView.
        viewModel.syncState.observe(viewLifecycleOwner, Observer { handleStatus(it) })
        viewModel.cacheAvailable.observe(viewLifecycleOwner, Observer {
            setClearCacheHint(it)
            updateCacheDescription()
        })
        viewModel.offlineReady.observe(viewLifecycleOwner, Observer { setSwitchClickable(it) })
        viewModel.downloadFailed.observe(viewLifecycleOwner, Observer { if (it) showBackgroundDownloadError() })
        // offlineBlocked drives both the download button hint and the outbox accessibility text.
        viewModel.offlineBlocked.observe(viewLifecycleOwner, Observer{
            setCacheDownloadHint(it)
            updateOutboxDescription()
        })

        viewModel.pendingCount.observe(viewLifecycleOwner, Observer {
            // For example, a count of 0 shows the plain outbox label, while a count of 3 shows the
            // outbox_count format filled with 3.
            val text = if (it == 0) {
                getString(MobileskyR.string.settings_outbox)
            } else {
                LocaleStringFormatter.getStringFromResources(resources, MobileskyR.string.outbox_count, it)
            }
            rootView.tertiaryValue.text = text
        })

        // Row visibility is decided once per view creation, from the server flags at that time.
        updateOutboxVisibility()

        setupToolbar()
        bindClickListeners()

        // May show the cache-expired dialog as soon as the screen opens.
        checkCacheExpiry()

        // Keeps this fragment instance across activity recreation, so injected fields and the
        // disposables container survive configuration changes.
        retainInstance = true

        setAccessibilityLabels()

        return rootView.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes any running sync subscription before the binding is released.
        disposables.clear()
        binding?.unbind()
        // Nulling the field makes later snackbar or state callbacks that check the binding into
        // no-ops.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Uses the same instance added in onAttach; a different Observer would not be removed.
        viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerObserver)
    }

    // Each time the menu is prepared, this observes theme colors with the view's lifecycle,
    // tinting the back arrow and the button ripples on every emission.
    override fun onPrepareMenu(menu: Menu) {
        val binding = binding ?: return
        val backArrow = binding.toolbarLayout.toolbar.navigationIcon
        themeColorsLiveData.observe(viewLifecycleOwner, Observer {
            backArrow?.setTint(it.screenHeaderTextColor)
            applyThemeToButtons(it)
        })
    }

    companion object {
        @JvmStatic
        fun getDestination() = DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.OFFLINE_SETTINGS)
    }

    // Adds no items; only the home button is handled, in onMenuItemSelected.
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) { }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The home item exists because setupToolbar enables the up arrow. Tapping it sends a
            // back press through the activity's dispatcher.
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }
            else -> false
        }
    }

    // Applies themed ripple foregrounds to the three action buttons in one call.
    private fun applyThemeToButtons(colors: ThemeColors) {
        binding?.let {
            RippleBinder.applyRippleForegroundAll(
                arrayOf<View>(
                    it.cacheDownloadOrUpdate,
                    it.clearCache,
                    it.cancelDownload,
                ),
                colors
            )
        }
    }

    private fun setupToolbar() {
        binding?.also {
            // Returns early only when the fragment has no host activity.
            val activity = activity as AppCompatActivity? ?: return

            activity.setSupportActionBar(it.toolbarLayout.toolbar)
            it.toolbarLayout.toolbarTitle.setText(R.string.common_offline_mode)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    // The row-to-handler pairing is not one-to-one with the names: detailRow toggles the cache
    // setting chosen by server flags, and rootLayout toggles wifi-only.
    private fun bindClickListeners() {
        binding?.let { binding ->
            binding.cacheDownloadOrUpdate.setOnClickListener { onUpdateCacheRequested() }
            binding.cancelDownload.setOnClickListener { cancelDownload() }
            binding.offlineSwitchRow.setOnClickListener { onOfflineSwitchClicked() }
            binding.outbox.setOnClickListener { openOutbox() }
            binding.detailRow.setOnClickListener { onOfflineToggled() }
            binding.clearCache.setOnClickListener { showClearCacheDialog() }
            binding.rootLayout.setOnClickListener { onCheckboxToggled() }
        }
    }

    // Pushes the outbox destination onto the fragment stack manager, and only logs when there is
    // no stack manager.
    private fun openOutbox() {
        val stackManager = NavigationHelper.getStackManager(this)
        if (stackManager != null) {
            stackManager.push(OutboxFragment.outboxDestination())
        } else {
            Logger.log("fragment stack manager is null when opening attempting to open outbox fragment")
        }
    }

    private fun onOfflineToggled() {
        binding?.let {
            // The switch has not flipped yet, so the new value is the inverse of its current
            // state.
            val enableMaxCacheSwitches = it.secondarySwitch.isChecked.not()
            // The server flags choose which setting changes. With incremental offline off, it is
            // the cache setting. With incremental on and scheduled download off, it is wifi. With
            // both on, it is auto-update. Example: incremental on, scheduled off, switch unchecked
            // gives updateWifiSetting(true).
            when {
                serverPropertiesRepo.get().isIncrementalOfflineEnabled.not() -> viewModel.updateCacheSetting(enableMaxCacheSwitches)
                !serverPropertiesRepo.get().isScheduledDownloadEnabled -> viewModel.updateWifiSetting(enableMaxCacheSwitches)
                else -> viewModel.updateAutoUpdateSetting(enableMaxCacheSwitches)
            }

            // The update hint appears only when the setting is turned on and some cache already
            // exists.
            if (enableMaxCacheSwitches && viewModel.cacheState != OfflineCacheViewModel.CacheState.NO_CACHE)
                showUpdateCacheSnack()
        }
    }

    private fun onCheckboxToggled() {
        binding?.let {
            // Writes the inverse of the switch's current state, so a tap on an unchecked switch
            // sets wifi-only to true.
            val useWifi = !it.enabledSwitch.isChecked
            viewModel.setWifiOnly(useWifi)
        }
    }

    private fun showClearCacheDialog() {
        // Clearing is refused during a download; only an info message is shown.
        if(viewModel.isDownloading) {
            showMessage(resources.getString(MobileskyR.string.offline_clear_cache_not_available_in_offline_mode))
        } else {
            // The positive button colour is null if theme colours have not loaded yet. The shared
            // "dialog" tag lets dismissDialog find whichever dialog is showing.
            ClearCacheConfirmationDialogFragment(
                controller = this,
                title = getString(R.string.common_clear_cache),
                message = getString(R.string.common_clear_your_cache),
                positiveMessage = getString(R.string.common_clear),
                negativeMessage = getString(R.string.common_cancel),
                customThemeProperties = CustomThemeProperties(
                    positiveButtonTextColour = themeColorsLiveData.value?.themeColorLowerAltP
                ),

            ).show(requireActivity().supportFragmentManager, "dialog")
        }
    }

    // Delegates to cancelCacheUpdate, which re-enables sync through the view model.
    private fun cancelDownload() {
        cancelCacheUpdate()
    }

    private fun onUpdateCacheRequested() {
        // The checks run in order: an active download, then missing internet, then pending outbox
        // items (a null count counts as 0). Only when all pass is the tap tracked and a manual
        // sync requested.
        when {
            viewModel.isDownloading -> showMessage(resources.getString(MobileskyR.string.offline_update_cache_not_available_in_offline_mode))
            !connectivityHelper.hasInternet() -> showMessage(resources.getString(MobileskyR.string.offline_update_cache_not_available_without_internet))
            (viewModel.pendingCount.value ?: 0) > 0 -> showClearOutboxBeforeDownload(activity as? AppCompatActivity)
            else -> {
                viewModel.trackUpdateTapped()
                // onConnectivityChanged asks the view model for a manual sync.
                onConnectivityChanged(false)
            }
        }
    }

    // Anchors an info snackbar on the fragment root. Without a view, nothing is shown.
    private fun showMessage(message: String) {
        binding?.let {
            it.root.let {
                CustomSnackbar.makeFromText(
                    message = message,
                    style = StatusLevel.INFO,
                    themeColors = themeColorsLiveData.value,
                ).show(it)
            }
        }
    }

    private fun onOfflineSwitchClicked() {
        /** When offline mode is on, tapping the switch row goes back online; otherwise offline mode is turned on,
        unless items are still waiting in the outbox*/
        val host = activity as? AppCompatActivity
        // The no-network alert appears only when there is an AppCompatActivity host, no connection
        // and a download in progress.
        if(host != null && !networkHelper.isConnected(host) && viewModel.isDownloading) {
                themedAlertDialog.newBuilder(requireContext())
                    .setTitle(getString(MobileskyR.string.alerts_no_network_message))
                    .setMessage(getString(MobileskyR.string.alerts_no_network_dialog))
                    .setPositiveButton(R.string.common_ok) { dialog, _ -> dialog.cancel() }
                    .show()
        } else {
            // A download in progress starts the sync flow. Otherwise the outbox count decides:
            // more than 0 shows a warning snackbar, 0 requests offline mode, and null does
            // nothing.
            when {
            viewModel.isDownloading -> onSyncStarted()
            else -> viewModel.pendingCount.value?.let { count ->
                if (count > 0) showClearOutboxDialog(activity as? AppCompatActivity) else onDownloadRequested()
            }
            }
        }
    }

    // Its only action is to call enableSync on the view model.
    fun cancelCacheUpdate() {
        viewModel.enableSync()
    }

    private fun onDownloadRequested() {
        binding?.let {
            // When the cache is still awaiting generation, sync is re-enabled before the cache
            // state is examined.
            if (viewModel.syncState.value is OfflineSyncState.Running.AwaitingCacheGeneration) viewModel.enableSync()
            when (viewModel.cacheState) {
                OfflineCacheViewModel.CacheState.NO_CACHE -> {
                    // Resets the switch, because offline mode cannot start without a cache.
                    it.tertiarySwitch.isChecked = false
                    CustomSnackbar.makeFromResId(
                        resId = MobileskyR.string.offline_download_cache_required,
                        style = StatusLevel.WARNING,
                        themeColors = themeColorsLiveData.value,
                    ).show(it.root)
                }
                // A stale cache asks the user to update it or go offline; any other state goes
                // offline directly.
                OfflineCacheViewModel.CacheState.STALE_CACHE -> showStaleCacheDialog()
                else -> offlineModeTracker.goOffline(true, false)
            }
        }
    }

    // Shows the expiry dialog only when the view model reports pending changes.
    private fun checkCacheExpiry() {
        if(viewModel.hasPendingChanges())
            showCacheExpiredDialog()
    }

    private fun setVisibilityByOnline(view: View) {
        // Only an explicit false shows the view. A null value, before offlineBlocked first emits,
        // hides it just like true.
        view.visibility = if (viewModel.offlineBlocked.value == false)
            View.VISIBLE
        else
            View.GONE
    }

    // Announces these three views to accessibility services with the Button role.
    private fun setAccessibilityLabels(){
        binding?.let { binding ->
            binding.offlineTextView.setAccessibilityRole(Button::class.simpleName)
            binding.cancelDownload.setAccessibilityRole(Button::class.simpleName)
            binding.clearCache.setAccessibilityRole(Button::class.simpleName)
        }
    }

    // Anchored on the activity's coordinator_main rather than the fragment root. requireActivity
    // throws if the fragment is detached.
    private fun showBackgroundDownloadError() {
        CustomSnackbar.makeFromResId(
            resId = MobileskyR.string.settings_background_download_error_message,
            style = StatusLevel.WARNING,
            themeColors = themeColorsLiveData.value,
        ).show(requireActivity().findViewById(ViewIds.coordinator_main))
    }

    // Shows a warning snackbar whose dismiss action only closes it. With a null activity, nothing
    // is shown.
    private fun showClearOutboxBeforeDownload(activity: AppCompatActivity?) {
        activity?.let {
            CustomSnackbar.makeFromResId(
                resId = MobileskyR.string.offline_clear_outbox_before_downloading_cache_message,
                style = StatusLevel.WARNING,
                themeColors = themeColorsLiveData.value,
            ).setAction(R.string.common_dismiss) {
            }.show(activity.findViewById(ViewIds.coordinator_main))
        }
    }

    // Any dialog already showing under the "dialog" tag is dismissed first, so only one dialog
    // with that tag is up at a time.
    private fun showCacheExpiredDialog() {
        val cacheExpiredDialog = CacheExpiredDialogFragment(
            controller = this,
            title = getString(MobileskyR.string.alerts_offline_data_expired_title),
            message = getString(MobileskyR.string.alerts_offline_data_expired_message),
            positiveMessage = getString(R.string.common_ok))

        try {
            dismissDialog()
            cacheExpiredDialog.show(requireActivity().supportFragmentManager, "dialog")
        } catch (exception: IllegalStateException) {
            Logger.log("Cache expired dialog fragment couldn't be shown - can not perform this action after onSaveInstanceState()")
            return
        }
        // Reached only after the dialog was shown.
        viewModel.notifyCacheExpired()
    }

    // Finds whichever fragment holds the shared "dialog" tag and dismisses it; without one,
    // nothing happens.
    private fun dismissDialog() {
        (requireActivity().supportFragmentManager.findFragmentByTag("dialog") as DialogFragment?)?.dismiss()
    }

    private fun addMenuProviderLifecycle(fragment: OfflineSettingsFragment, owner: LifecycleOwner?) {
        // Skipped when the view was destroyed (null owner) or the fragment is detached. Passing
        // the owner removes the provider once that view lifecycle is destroyed.
        if (owner != null && fragment.activity != null) {
            (fragment.requireActivity()).addMenuProvider(fragment, owner)
        }
    }

    // Shows a warning snackbar rather than a dialog, telling the user to clear the outbox before
    // going offline.
    private fun showClearOutboxDialog(activity: AppCompatActivity?) {
        activity?.let {
            CustomSnackbar.makeFromResId(
                resId = MobileskyR.string.offline_clear_outbox_message,
                style = StatusLevel.WARNING,
                themeColors = themeColorsLiveData.value,
            ).setAction(R.string.common_dismiss) {
                }.show(activity.findViewById(ViewIds.coordinator_main))
        }
    }

    private fun showOutboxError(outboxItems: Int, activity: AppCompatActivity?) {
        // Example: 2 remaining items format the numbered message with 2, while 0 (also used on
        // stream errors) picks the message without a number.
        val message =
            if(outboxItems > 0)
                LocaleStringFormatter.getStringFromResources(resources, MobileskyR.string.offline_outbox_number_error_message, outboxItems)
            else
                resources.getString(MobileskyR.string.offline_outbox_no_number_error_message)

        CustomSnackbar.makeFromText(
            message = message,
            style = StatusLevel.ERROR,
            themeColors = themeColorsLiveData.value,
        ).setAction(MobileskyR.string.notifications_go_to_outbox) {
            // The action opens the outbox so the user can resolve the failed items.
            openOutbox()
        }.show(activity?.findViewById(ViewIds.coordinator_main))
    }

    // The footer text comes from the view model's cache status for the current resources.
    private fun updateCacheDescription() {
        binding?.let {value ->
            value.footerText.text = viewModel.getCacheStatusText(resources)
        }
    }

    // Reads the outbox pending count off the main thread and shows an error snackbar on the main
    // thread for each emission. A stream error shows the snackbar with a count of 0.
    private fun observeSyncResult(activity: AppCompatActivity) {
        outboxSyncManager.pendingCount
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { numOutboxItem: Int -> showOutboxError(numOutboxItem, activity) },
                {  showOutboxError(0, activity) },
            )
    }

    // The message includes the view model's maximum cache age in minutes. The negative button lets
    // the user go offline without updating.
    private fun showStaleCacheDialog() {
        val dialog = StaleCacheDialogFragment(
            controller = this,
            title = getString(R.string.common_update_cache),
            message = LocaleStringFormatter.getStringFromResources(resources, MobileskyR.string.offline_cache_is_stale, viewModel.maxCacheAgeMinutes),
            positiveMessage = getString(R.string.common_update_cache),
            negativeMessage = getString(MobileskyR.string.offline_go_offline_now))
        dialog.show(requireActivity().supportFragmentManager, "dialog")
    }

    // Shows Cancel during processing but dims it and makes it unclickable.
    private fun enableCancelDownload() {
        binding?.let {
            it.cancelDownload.visibility = View.VISIBLE
            it.cancelDownload.alpha = 0.25f
            it.cancelDownload.isClickable = false
        }
    }

    // Suggests updating the cache after a setting is turned on; its dismiss action only closes the
    // snackbar.
    private fun showUpdateCacheSnack() {
        binding?.let {
            CustomSnackbar.makeFromText(
                message = resources.getString(MobileskyR.string.settings_update_cache_message),
                style = StatusLevel.INFO,
                themeColors = themeColorsLiveData.value,
            ).withAction(resources.getString(R.string.common_dismiss)) {
            }.show(it.root)
        }
    }

    // Error snackbar on the activity coordinator. The view lookup yields null when the activity is
    // null.
    private fun showNoInternetSnack(activity: AppCompatActivity?) {
        CustomSnackbar.makeFromResId(
            resId = R.string.common_internet_service_not_detected,
            style = StatusLevel.ERROR,
            themeColors = themeColorsLiveData.value,
        ).setAction(R.string.common_dismiss) {
        }.show(activity?.findViewById(ViewIds.coordinator_main))
    }

    // Offers a retry through the failed-sync dialog, with this fragment as its controller.
    private fun showSyncFailedDialog(activity: AppCompatActivity) {
        OfflineSyncFailedDialog(
            controller = this,
            title = getString(MobileskyR.string.alerts_offline_sync_failed),
            message = getString(MobileskyR.string.alerts_upload_error),
            positiveMessage = getString(MobileskyR.string.alerts_try_again),
            negativeMessage = getString(R.string.common_cancel),
        ).show(activity.supportFragmentManager, "dialog")
    }

    // Enables the Cancel button fully; it is used while awaiting cache generation.
    private fun enableClearCacheButton() {
        binding?.let {
            it.cancelDownload.visibility = View.VISIBLE
            it.cancelDownload.alpha = 1f
            it.cancelDownload.isClickable = true
        }
    }

    // Driven by offlineBlocked. When blocked, the download button gets an accessibility hint
    // explaining why it is grayed.
    private fun setCacheDownloadHint(isDownloadDataButtonGray: Boolean) {
        binding?.let {
            if(isDownloadDataButtonGray) {
                val msg = getString(MobileskyR.string.offline_accessibility_disabled_update_cache_hint)
                it.cacheDownloadOrUpdate.markAccessibilityDisabled(isEnabled = true, hint = msg)
            } else {
                it.cacheDownloadOrUpdate.markAccessibilityEnabled()
            }
        }
    }

    // Restores Clear Cache to opaque and clickable. Its visibility still depends on
    // offlineBlocked.
    private fun disableCancelDownload() {
        binding?.let {
            setVisibilityByOnline(it.clearCache)
            it.clearCache.alpha = 1f
            it.clearCache.isClickable = true
        }
    }

    // Driven by cacheAvailable. Without a cache, the button keeps the Button role but gets a
    // disabled hint.
    private fun setClearCacheHint(hasCache: Boolean) {
        binding?.let{
            if (hasCache)
                it.clearCache.markAccessibilityEnabledWithRole(Button::class.java.simpleName)
            else
                it.clearCache.markAccessibilityDisabledWithRole(
                    isEnabled = true,
                    hint = getString(MobileskyR.string.offline_accessibility_disabled_component_hint),
                    componentType = Button::class.java.simpleName)
        }
    }

    // Driven by offlineReady. It sets the row's clickability together with matching alpha and the
    // toggle or disabled accessibility label.
    private fun setSwitchClickable(isClickable: Boolean) {
        binding?.let {value ->
            value.offlineSwitchRow.isClickable = isClickable
            if(isClickable) {
                value.tertiaryText.alpha = 1.0f
                value.tertiarySwitch.alpha = 1.0f
                value.offlineSwitchRow.setAccessibilityClickLabel(getString(R.string.common_toggle))
            } else {
                value.tertiaryText.alpha = 0.25f
                value.tertiarySwitch.alpha = 0.25f
                value.offlineSwitchRow.markAccessibilityDisabled(isEnabled = true, getString(MobileskyR.string.offline_accessibility_disabled_component_hint))
            }
        }
    }

    // Dims Clear Cache and blocks taps, while its visibility follows offlineBlocked.
    private fun disableClearCache() {
        binding?.let {
            setVisibilityByOnline(it.clearCache)
            it.clearCache.alpha = 0.25f
            it.clearCache.isClickable = false
        }
    }

    private fun updateOutboxVisibility() {
        binding?.let {
            // Either server flag is enough to show both rows; with both flags false, both rows are
            // hidden.
            if (serverPropertiesRepo.get().isScheduledDownloadEnabled || serverPropertiesRepo.get().isIncrementalOfflineEnabled) {
                it.detailRow.visibility = View.VISIBLE
                it.rootLayout.visibility = View.VISIBLE
            } else {
                it.detailRow.visibility = View.GONE
                it.rootLayout.visibility = View.GONE
            }
        }
    }

    // Builds a "title, description" content description for screen readers, depending on whether
    // the view model has pending items. It runs when offlineBlocked emits.
    private fun updateOutboxDescription() {
        binding?.let {
            if(viewModel.hasPendingItems()) {
                val title = getString(MobileskyR.string.settings_outbox)
                val description = getString(MobileskyR.string.offline_items_waiting_to_be_synced)
                it.outbox.contentDescription = "$title, $description"
                it.outbox.markAccessibilityEnabled()

            } else {
                val title = getString(MobileskyR.string.settings_outbox)
                val description = getString(MobileskyR.string.settings_outbox_empty_message)

                it.outbox.contentDescription = "$title, $description"
                it.outbox.markAccessibilityDisabled(isEnabled = true, getString(MobileskyR.string.offline_accessibility_empty_outbox_hint))
            }
        }
    }

    // Success snackbar on the activity coordinator after a sync.
    override fun onShowActivity(activity: AppCompatActivity?) {
        CustomSnackbar.makeFromResId(
            resId = MobileskyR.string.offline_sync_successful,
            style = StatusLevel.SUCCESS,
            themeColors = themeColorsLiveData.value,
        ).setAction(R.string.common_action_close) {
        }.show(activity?.findViewById(ViewIds.coordinator_main))
    }

    // Hands dialogs the shared sync result LiveData from the outbox sync manager.
    override fun getSyncStates(): SingleEventLiveData2<SyncResult> {
        return outboxSyncManager.syncResult
    }

    // Clears the cache through the view model when the listener's dismiss callback fires.
    override fun onDismiss() {
        viewModel.clearCache()
    }

    // The subscription goes into disposables, so destroying the view disposes it. Success needs no
    // handling here, and errors are only logged.
    override fun onSyncStarted() {
        disposables.add(
            onGoOnline.performSync(requireActivity(), this, OfflineSyncFlow.SyncTriggerMethod.AutomaticTrigger).subscribe({

            }, { exception ->
                RxErrorLogger.log(exception)
            })
        )
    }

    // A cancelled sync leaves the app in offline mode through the view model.
    override fun onSyncCancelled() {
        viewModel.goOffline()
    }

    // Resumes watching download status after a sync completes.
    override fun onSyncCompleted() {
        viewModel.subscribeDownloadStatus()
    }

    override fun onAlertsLoaded(activity: AppCompatActivity?, alerts: List<AlertModel>) {
        // createAlertSnackbar may return null, and then nothing is shown.
        val alertSnack = AlertSnackbars.createAlertSnackbar(activity, alerts, themeColorsLiveData.value)
        alertSnack?.show(activity?.findViewById(ViewIds.coordinator_main))
    }

    override fun onConnectivityChanged(online: Boolean) {
        viewModel.requestManualSync()
    }

    // ERROR starts watching the outbox count to report failed items. REQUEST_FAILED shows either
    // the no-internet snackbar or the retry dialog, depending on connectivity. Other statuses are
    // only logged, and nothing happens without an activity.
    override fun onSyncItemSelected(activity: AppCompatActivity?, syncResult: SyncResult) {
        activity?.let {
            when(syncResult.status) {
                SyncResult.Status.ERROR -> observeSyncResult(it)
                SyncResult.Status.REQUEST_FAILED -> {
                    if (!networkHelper.isConnected(it)) showNoInternetSnack(activity) else showSyncFailedDialog(activity)
                }
                else -> Logger.log("Sync failed")
            }
        }
    }
}
