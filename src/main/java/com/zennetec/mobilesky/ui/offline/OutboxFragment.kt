/*
 * Shows the offline outbox: OutboxViewModel supplies the pending OutboxItems and their count, and
 * the injected OutboxAdapter renders them in a divided list under a themed toolbar. The toolbar
 * gets a "sync outbox" action only while the pending count is above zero. Pressing it runs
 * OfflineSyncFlow.performSync with this fragment as listener. Results come back through
 * getSyncStates from OutboxSyncManager, and onSyncItemSelected turns each one into a count
 * snackbar, a connection-error snackbar or a retry dialog. The menu provider is registered again
 * for every view lifecycle, watched from attach to detach. Theme colours from an injected LiveData
 * tint the divider, the menu title and the navigation icon, and outboxCount and optionsMenu are
 * shared between the menu callbacks and the theme observer.
 */
package com.zennetec.mobilesky.ui.offline

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.mobilesky.parameter.ParameterTemplateContainerFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.params.ParamsActivity
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.DeviceHelper
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.DeviceCapabilities
import com.zennetec.sdk.offline.OutboxItem
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import app.actions.AlertSnackbars
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.OfflineModeManager
import app.resources2.ViewIds
import app.binding2.ParameterModalBinding3 as FragmentOutboxBinding
import app.ui.util.ColorUtils2
import logging.RxErrorLogger
import javax.inject.Inject
import app.livedata.SingleEventLiveData2
import logging.Logger
import metadata.MetadataRepository
import offline2.OfflineSyncFlow
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.snackbar2.StatusLevel
import app.model.ThemeColors
import app.model.ThemedActivityHelper
import com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity

/**
 * One object serves as the sync dialog listener, as the handler for the adapter's row actions and
 * as the host activity's menu provider.
 */
class OutboxFragment : SafeArgsDaggerFragment(), SyncDialog.SyncDialogListener, OutboxAdapter.OutboxActionListener, MenuProvider {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var deviceCapabilities: DeviceCapabilities

    @Inject
    lateinit var themedActivityHelper: ThemedActivityHelper

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var offlineDataStore: OfflineModeManager

    @Inject
    lateinit var outboxSyncManager: OutboxSyncManager

    @Inject
    lateinit var networkHelper: DeviceHelper

    @Inject
    lateinit var outboxActionAdapter: OutboxAdapter

    @Inject
    lateinit var onGoOnline: OfflineSyncFlow

    @Inject
    lateinit var offlineSnackbarBuilder: OfflineSnackbarController

    @Inject
    lateinit var metadataRepository: MetadataRepository

    /**
     * Non-null only between onCreateView and onDestroyView; setupToolbar and onCreateMenu return
     * early while it is null.
     */
    private var binding: FragmentOutboxBinding? = null
    private lateinit var viewModel: OutboxViewModel

    /**
     * Last pending count seen from viewModel.pendingCount; onCreateMenu reads it to decide whether
     * the sync item is added.
     */
    private var outboxCount = 0
    /**
     * Kept so a theme change can re-tint the sync item's title; it is set only on menu creations
     * that added that item.
     */
    private var optionsMenu: Menu? = null
    private val disposables = CompositeDisposable()

    /**
     * Registers this fragment as a menu provider bound to each new view lifecycle owner, so
     * androidx removes the menu when that view is destroyed; the null emitted after a view is
     * destroyed is ignored.
     */
    private val lifecycleOwnerObserver: (LifecycleOwner?) -> Unit = { owner ->
        if (owner != null && activity != null) {
            (activity as ComponentActivity).addMenuProvider(this, owner)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Observed forever rather than against a lifecycle, so the removal in onDetach is what
        // ends the registration.
        viewLifecycleOwnerLiveData.observeForever(lifecycleOwnerObserver)
    }

    override fun onDetach() {
        super.onDetach()
        viewLifecycleOwnerLiveData.removeObserver(lifecycleOwnerObserver)
    }

    /**
     * The snackbar goes into the activity's snackbarContainer view and is styled with the current
     * theme, which may still be null.
     */
    private fun showConnectionError(appCompatActivity: AppCompatActivity?) {
        val theme = themeColorsLiveData.value
        CustomSnackbar
            .makeFromResId(
                com.zennetec.lang.R.string.common_internet_service_not_detected,
                StatusLevel.ERROR,
                theme
            ).setAction(
                com.zennetec.lang.R.string.common_dismiss
            ) { snackbar: Snackbar -> onDismissSnackbar(snackbar) }
            .show(appCompatActivity?.findViewById(ViewIds.snackbarContainer))
    }

    private fun onDismissSnackbar(snackbar: Snackbar?) {
    }

    private fun onCloseSnackbar(snackbar: Snackbar?) {
    }

    /**
     * The elvis return skips the snackbar entirely when the activity has no snackbarContainer
     * view.
     */
    private fun showOutboxSnackbar(outboxItems: Int, appCompatActivity: AppCompatActivity) {
        offlineSnackbarBuilder.showOutboxCount(
            outboxItems,
            appCompatActivity.findViewById(ViewIds.snackbarContainer) ?: return
        )
    }

    /**
     * Success is ignored and errors only reach RxErrorLogger, so a failed start leaves the screen
     * unchanged.
     */
    override fun onSyncStarted() {
        val requireActivity = requireActivity()
        onGoOnline.performSync(
            requireActivity,
            this,
            OfflineSyncFlow.SyncTriggerMethod.AutomaticTrigger
        ).subscribe(
            { doNothing() },
            Consumer { error: Throwable? -> RxErrorLogger.log(error) })
    }

    override fun onSyncCancelled() {
    }

    override fun onSyncCompleted() {
    }

    /**
     * Asks the view model to refresh once the sync dialog is dismissed, so the list and count
     * observers receive its reloaded data.
     */
    override fun onDismiss() {
        viewModel.refresh()
    }

    override fun onShowActivity(appCompatActivity: AppCompatActivity?) {
        CustomSnackbar
            .makeFromResId(
                R.string.offline_sync_successful,
                StatusLevel.SUCCESS,
                themeColorsLiveData.value
            )
            .setAction(
                com.zennetec.lang.R.string.common_action_close
            ) { snackbar: Snackbar -> onCloseSnackbar(snackbar) }
            .show(appCompatActivity?.findViewById(ViewIds.snackbarContainer))
    }

    override fun onAlertsLoaded(appCompatActivity: AppCompatActivity?, alerts: List<AlertModel>) {
        AlertSnackbars.createAlertSnackbar(
            appCompatActivity,
            alerts,
            themeColorsLiveData.value
        )?.show(appCompatActivity?.findViewById(ViewIds.snackbarContainer))
    }

    /**
     * Both values of goOfflineAfterSync start a sync here; the menu's sync button passes false and
     * StaleCacheDialogFragment passes true.
     */
    override fun onConnectivityChanged(goOfflineAfterSync: Boolean) {
        onSyncStarted()
    }

    private fun doNothing() {
    }

    private fun setupToolbar() {
        // Local copy of the nullable field, so the rest of the method works with a non-null
        // binding.
        val binding = binding ?: return

        val activity = activity as AppCompatActivity?
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbarBinding.toolbar)
            binding.toolbarBinding.toolbar.setTitle(R.string.settings_outbox)
            val supportActionBar = activity.supportActionBar
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    /**
     * Counts pending items on the IO scheduler and shows the snackbar on the main thread; on error
     * a count of zero is shown instead.
     */
    private fun loadOutboxCount(appCompatActivity: AppCompatActivity) {
        outboxSyncManager.getPendingCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ numOutboxItem: Int ->
                OutboxFragment.showOutboxCount(
                    this@OutboxFragment,
                    numOutboxItem,
                    appCompatActivity
                )
            }) {
                OutboxFragment.showOutboxCount(this@OutboxFragment, 0, appCompatActivity)
            }
    }

    /**
     * Exposes OutboxSyncManager's sync results to the dialog side of the SyncDialogListener
     * contract.
     */
    override fun getSyncStates(): SingleEventLiveData2<SyncResult?> {
        return outboxSyncManager.syncResult
    }

    override fun onSyncItemSelected(appCompatActivity: AppCompatActivity?, syncResult: SyncResult) {
        if (appCompatActivity == null) {
            return
        }

        // ERROR reloads the count snackbar. REQUEST_FAILED with no connection shows the connection
        // snackbar, and with a connection it offers the retry dialog. Any other status is only
        // logged.
        when (syncResult.status) {
            SyncResult.Status.ERROR -> loadOutboxCount(appCompatActivity)
            SyncResult.Status.REQUEST_FAILED -> if (!networkHelper.isConnected(appCompatActivity)) {
                showConnectionError(appCompatActivity)
            } else {
                showSyncFailedDialog(appCompatActivity)
            }

            else -> Logger.error("Sync failed")
        }
    }

    /**
     * Shown on the activity's fragment manager under the tag "dialog", with this fragment
     * receiving its button callbacks.
     */
    private fun showSyncFailedDialog(activity: AppCompatActivity) {
        OfflineSyncFailedDialog(
            this,
            activity.application.resources.getString(R.string.alerts_offline_sync_failed),
            getString(R.string.alerts_upload_error),
            getString(R.string.alerts_try_again),
            getString(com.zennetec.lang.R.string.common_cancel)
        ).show(requireActivity().supportFragmentManager, "dialog")
    }


    /**
     * Runs on each menu creation and after every invalidateOptionsMenu. Example: with outboxCount
     * 3 the sync item is added, always shown and tinted, and optionsMenu is stored. With 0 the
     * item is left out.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Check if binding is null here, nothing to insert in the menu if binding is null.
        val binding = binding ?: return

        if (outboxCount > 0) {
            // Group 0, order 1, so the item's position depends on other items the activity adds to
            // the same menu.
            val syncOutbox = menu.add(0, ViewIds.syncOutbox, 1, R.string.settings_sync_outbox)
            syncOutbox?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // tintMenuTitle colours only item 0, so this tints the sync item only when it is first
            // in the menu.
            tintMenuTitle(menu, themeColorsLiveData.value)

            optionsMenu = menu
        }

        // Theme the toolbar navigation icon colour
        val navigationIcon = binding.toolbarBinding.toolbar.navigationIcon
        // LiveData delivers its current value on observe, so the icon is tinted at once and again
        // on each theme change while the view lives.
        themeColorsLiveData.observe(viewLifecycleOwner, Observer { theme: ThemeColors -> OutboxFragment.tintNavigationIcon(navigationIcon, theme) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before the binding below receives it as its model; the injected factory
        // decides how it is built.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[OutboxViewModel::class.java]
        // Row actions from the adapter arrive in onResolveClicked and onDeleteClicked.
        outboxActionAdapter.setActionListener(this)
        deviceCapabilities.applyToWindow(requireActivity().window)
        // Declared outside the apply block so the theme observer registered later can re-tint the
        // same decoration.
        val divider: DividerItemDecoration
        val binding =
            (DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.fragmentOutbox,
                container,
                false
            ) as FragmentOutboxBinding).apply {
                this@OutboxFragment.binding = this
                this.setParameterModel(viewModel)
                this.setValueLiveData(themeColorsLiveData)
                // Lets the binding's expressions observe the view model's and theme's LiveData for
                // as long as the view exists.
                this.setLifecycleOwner(viewLifecycleOwner)

                listView.adapter = outboxActionAdapter
                val linearLayoutManager = LinearLayoutManager(requireActivity())
                listView.layoutManager = linearLayoutManager

                // Add line separator
                divider = DividerItemDecoration(
                    requireActivity(),
                    linearLayoutManager.orientation
                )
                val dividerDrawable = AppCompatResources.getDrawable(
                    root.context,
                    DrawableIds.lineDivider
                )
                // If a theme is already loaded the divider is tinted before the first draw;
                // otherwise it keeps the drawable's own colour until applyThemeToList runs.
                dividerDrawable?.let {
                    val value = themeColorsLiveData.value
                    if (value != null) {
                        it.setTint(value.themeColorLowerAltV)
                    }
                    divider.setDrawable(it)
                }

                listView.addItemDecoration(divider)
            }

        // Each emission replaces the adapter's list.
        viewModel.outboxItems.observe(viewLifecycleOwner, Observer { items: List<OutboxItem?>? -> OutboxFragment.submitOutboxList(this@OutboxFragment, items) })

        setupToolbar()

        // A changed count rebuilds the menu through onOutboxCountChanged, which adds or drops the
        // sync item.
        viewModel.pendingCount.observe(viewLifecycleOwner, Observer { outboxItems: Int? -> OutboxFragment.onOutboxCountChanged(this@OutboxFragment, outboxItems) })

        themeColorsLiveData.observe(viewLifecycleOwner, Observer { theme: ThemeColors -> OutboxFragment.applyThemeToList(this@OutboxFragment, divider, theme) })

        // Keeps this fragment instance, with its injected fields and outboxCount, across
        // configuration changes.
        retainInstance = true

        return binding.root
    }

    /**
     * Dropping the binding makes later menu and toolbar callbacks for this instance return early
     * instead of touching a dead view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding?.unbind()
        binding = null
    }

    /**
     * Home goes back through the activity's dispatcher and the sync item starts a sync. Returning
     * false lets other menu providers handle any other item.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        if (itemId == android.R.id.home) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return true
        } else if (itemId == ViewIds.syncOutbox) {
            // Sync now button was pressed from the ActionBar
            onConnectivityChanged(false)
            return true
        } else {
            return false
        }
    }

    /**
     * Only write-back action entities can be resolved. Entries with parameter metadata open a
     * parameter screen. Entries with only a param value list open ParamsActivity, and anything
     * else is logged.
     */
    override fun onResolveClicked(item: OutboxItem) {
        if (item !is OfflineWriteBackActionEntity) {
            return
        }
        if (item.parameterMetaData != null) {
            // Example: a null actionId, or a style lookup that returns null, falls back to MODAL
            // and opens ParameterActivity.
            val presentationStyle = item.actionId?.let { actionId ->
                metadataRepository.findPresentationStyle(actionId)
            } ?: PresentationStyle.MODAL

            if (presentationStyle == PresentationStyle.MODAL) {
                val context = requireContext()
                val intent = ParameterActivity.createOutboxIntent(context, item)
                startActivity(intent)
            } else {
                // Non-modal styles are pushed onto the activity's screen stack; when no stack
                // manager is found only a warning is logged.
                val screen = ParameterTemplateContainerFragment.createForOutbox(item, presentationStyle)
                NavigationHelper.getScreenStackManager(this)?.push(screen)
                    ?: Logger.warn("The activity does not implement FragmentStackManagerProvider, therefore, it can't open the destination screen")
            }
        } else if (item.paramValueList != null) {
            startActivity(ParamsActivity.createOutboxIntent(requireContext(), item))
        } else {
            Logger.warn("Unrecognizable OfflineWriteBackActionEntity, don't know which activity to start as a result")
        }
    }

    override fun onDeleteClicked(item: OutboxItem) {
        viewModel.retryItem(item)
    }

    companion object {
        /**
         * Static destination used to navigate to this screen.
         */
        fun outboxDestination(): DestinationScreen = DestinationFactory.createStaticDestination(
            DestinationScreen.StaticDestinationScreen.ScreenType.OUTBOX
        )

        /**
         * Colours the whole title of item 0 with the theme's header text colour, or with white
         * when no theme is loaded yet; an empty menu is left alone.
         */
        private fun tintMenuTitle(menu: Menu?, value: ThemeColors?) {
            if (menu != null && menu.size() > 0) {
                val item = menu.getItem(0)
                if (item != null) {
                    val spannableString = SpannableString(item.title)
                    val textColor = if (value != null) value.screenHeaderTextColor else Color.WHITE
                    spannableString.setSpan(
                        ForegroundColorSpan(textColor),
                        0,
                        spannableString.length,
                        0
                    )
                    item.title = spannableString
                }
            }
        }

        private fun tintNavigationIcon(navigationIcon: Drawable?, value: ThemeColors) {
            if (navigationIcon != null) {
                navigationIcon.setTint(value.screenHeaderTextColor)
            }
        }

        private fun showOutboxCount(
            fragment: OutboxFragment,
            outboxItems: Int,
            appCompatActivity: AppCompatActivity
        ) {
            fragment.showOutboxSnackbar(outboxItems, appCompatActivity)
        }

        /**
         * A null count counts as 0. Example: stored 0 and new 2 stores 2 and invalidates the menu
         * so the sync item appears. A repeated 2 does nothing.
         */
        private fun onOutboxCountChanged(fragment: OutboxFragment, numOutboxItems: Int?) {
            val numOutboxItems1 = numOutboxItems ?: 0

            if (numOutboxItems1 != fragment.outboxCount) {
                fragment.outboxCount = numOutboxItems1
                fragment.requireActivity().invalidateOptionsMenu()
            }
        }

        private fun submitOutboxList(fragment: OutboxFragment, items: List<OutboxItem?>?) {
            fragment.outboxActionAdapter.submitList(items)
        }

        /**
         * Runs on every theme change: it re-tints the remembered menu title and the divider, then
         * rebinds every row through notifyDataSetChanged.
         */
        private fun applyThemeToList(
            fragment: OutboxFragment,
            divider: DividerItemDecoration,
            themeColors: ThemeColors
        ) {
            OutboxFragment.tintMenuTitle(fragment.optionsMenu, themeColors)

            val drawable = divider.drawable
            if (drawable != null) {
                // The tinted result replaces the divider's drawable.
                divider.setDrawable(ColorUtils2.tintDrawable(drawable, themeColors.themeColorLowerAltV))
            }

            fragment.outboxActionAdapter.notifyDataSetChanged()
        }
    }
}
