/*
 * Shows a paged, themed list of push notifications, connecting a NotificationsViewModel to a
 * data-bound swipe list, a toolbar, an overflow menu and a delete-all dialog. The view model is
 * created in onCreate. onCreateView then inflates the binding, registers observers and sets up the
 * recycler view and the toolbar. The menu provider is registered again for each new view lifecycle
 * owner, so the menu is rebuilt for every view, and its items are kept in nullable fields that the
 * tint helpers and the empty-state observer update. Row clicks and menu actions are passed to the
 * view model, and theme changes re-tint the menu and rebind every row.
 */
package com.zennetec.mobilesky.ui.push

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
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
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsChangeListener
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.mobilesky.ui.utils.ToolbarUtils
import com.zennetec.mobilesky.ui.utils.ViewUtils
import com.zennetec.mobilesky.utils.SnackbarHelper
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.utils.EndlessScrollListener
import app.resources2.AlertDialogFactory
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.ViewIds
import dagger.android.support.DaggerFragment
import app.binding2.SwipeListBinding
import environment.EnvironmentLauncherOwner
import app.snackbar2.DrawableRes
import javax.inject.Inject
import javax.inject.Provider
import app.locale.LocaleStringFormatter
import app.notifications2.ListItem
import app.notifications2.NotificationAdapter
import app.notifications2.NotificationsViewModel
import app.notifications2.PushNotificationClickListener
import app.ui.util.ColorUtils2
import app.ui.util.DialogUtils
import app.model.setButtonTextColors
import app.model.ThemeColors

class PushNotificationsListFragment : DaggerFragment(), PushNotificationClickListener,
    MenuProvider, TabsChangeListener {

  @Inject
  lateinit var mViewModelFactory: ViewModelProvider.Factory
  @Inject
  internal lateinit var adapter: NotificationAdapter
  @Inject
  lateinit var appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>
  @Inject
  lateinit var themeColorsLiveData: LiveData<ThemeColors>
  @Inject
  lateinit var themeColors: Provider<ThemeColors>
  @Inject
  lateinit var environmentManagementLauncherProvider: EnvironmentLauncherOwner
  @Inject
  lateinit var themedAlertDialog: AlertDialogFactory

  private lateinit var viewModel: NotificationsViewModel
  private lateinit var binding: SwipeListBinding
  private lateinit var endlessRecyclerViewScrollListener: EndlessScrollListener

  /**
   * Set in onCreateMenu and null until the menu is built, so every helper that touches these items
   * uses safe calls.
   */
  private var moreMenuItem: MenuItem? = null
  private var markAllReadMenuItem: MenuItem? = null
  private var deleteAllMenuItem: MenuItem? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The view lifecycle LiveData emits a new owner each time a view is created, and null after
    // the view is destroyed. Tying addMenuProvider to that owner removes the provider when that
    // view is destroyed, so each view gets its own registration.
    viewLifecycleOwnerLiveData.observe(this) { owner ->
      registerMenuProvider(context, owner)
    }
  }

  private fun registerMenuProvider(context: Context, owner: LifecycleOwner?) {
    // Skips a null owner, and does nothing for a host that is not a ComponentActivity, which
    // leaves the screen without this menu.
    if (owner != null && context is ComponentActivity) {
      context.addMenuProvider(this, owner)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Scoped to the fragment through the injected factory. It must exist before onCreateView hands
    // it to the binding.
    initViewModel()
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
        inflater, ResourceIds.fragment_push_notifications_list,
        container, false
    )
    binding.setListViewModel(viewModel)
    // Observers are registered before setupRecyclerView assigns endlessRecyclerViewScrollListener.
    // This works because observers bound to viewLifecycleOwner only receive values once that owner
    // is started, which happens after onCreateView returns.
    setupObservers()
    binding.setLifecycleOwner(viewLifecycleOwner)
    setupRecyclerView()
    setupToolbar()
    appseeAnalyticsTracker.get()
        ?.setScreenName(AppseeAnalyticsTracker.ScreenOrigin.PUSH_NOTIFICATIONS.screenString)

    return binding.root
  }

  private fun setupToolbar() {
    (activity as AppCompatActivity).run {
      setSupportActionBar(binding.toolbarBinding.toolbar)
      binding.toolbarBinding.toolbar.setTitle(R.string.common_notifications_title)
      // Re-evaluates the home button every time the badge flag changes.
      viewModel.pendingBadgeVisible.observe(
          viewLifecycleOwner
      ) { visible -> updateHomeNavigation(visible) }

    }
  }

  /**
   * Picks one of three states. If the fragment can navigate back, a back arrow is shown and the
   * badge is ignored. Otherwise the switch-instance icon is shown when the badge is visible. In
   * every other case the home button is hidden. For example, canNavigateBack false with
   * isShowingBadge true shows the switch icon. Both icons are tinted with screenHeaderTextColor.
   */
  private fun updateHomeNavigation(isShowingBadge: Boolean) {
    val activity = requireActivity() as AppCompatActivity
    activity.supportActionBar?.run {
      if (NavigationHelper.canNavigateBack(this@PushNotificationsListFragment)) {
        setDisplayHomeAsUpEnabled(true)
        setHomeAsUpIndicator(
            ColorUtils2.getTintedDrawable(
                context, DrawableRes.ic_arrow_back, viewModel.themeColors.get().screenHeaderTextColor
            )
        )

        // The notifications title is inserted as the parameter of the back-button accessibility
        // string.
        setHomeActionContentDescription(
            LocaleStringFormatter.getStringFromResources(
                resources, R.string.common_accessibility_parameter_back_button,
                resources.getString(R.string.common_notifications_title)
            )
        )
      } else if (isShowingBadge) {
        setDisplayHomeAsUpEnabled(true)
        setHomeAsUpIndicator(
            ColorUtils2.getTintedDrawable(
                context,
                DrawableIds.ic_switch_instance,
                viewModel.themeColors.get().screenHeaderTextColor
            )
        )
        setHomeActionContentDescription(R.string.common_cross_instance_change_title)
      } else {
        setDisplayHomeAsUpEnabled(false)
      }
    }
  }

  private fun setupRecyclerView() {
    adapter.apply { setClickListener(this@PushNotificationsListFragment) }
    binding.recyclerView.apply {
      adapter = this@PushNotificationsListFragment.adapter
      val layoutManager = LinearLayoutManager(this@PushNotificationsListFragment.context)
      setLayoutManager(layoutManager)
      binding.refreshLayout.setOnRefreshListener {
        refreshNotifications()
      }
      // Both callback arguments are ignored; each trigger asks the view model for the next page.
      endlessRecyclerViewScrollListener = EndlessScrollListener(
          layoutManager
      ) { _, _ ->
        viewModel.loadNotifications()
      }

      addOnScrollListener(endlessRecyclerViewScrollListener)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Guards teardown in case binding was never assigned. Clearing the adapter detaches the
    // injected adapter, which lives as long as the fragment, from a recycler view that is being
    // discarded.
    if (::binding.isInitialized) {
      binding.recyclerView.adapter = null
      binding.unbind()
    }
  }
  private fun setupObservers() {
    viewModel.notificationItems.observe(viewLifecycleOwner, ::onNotificationsUpdated)

    viewModel.errorMessages.observe(viewLifecycleOwner, ::showError)

    // A true empty state hides the more menu. If the menu does not exist yet, onCreateMenu reads
    // the same value through isOfflineModeEnabled.
    viewModel.emptyState.observe(viewLifecycleOwner) { isEmpty ->
      updateMoreMenuVisibility(isEmpty)
    }

    themeColorsLiveData.observe(viewLifecycleOwner) { themeColors ->
      onThemeColorsChanged(themeColors)
    }
  }

  /**
   * The item is visible only when the flag is false. The call evaluates to null when the item has
   * not been created.
   */
  private fun updateMoreMenuVisibility(isOfflineModeEnabled: Boolean) =
    moreMenuItem?.setVisible(!isOfflineModeEnabled)



  private fun onThemeColorsChanged(themeColors: ThemeColors) {
    // The binding receives the LiveData itself rather than the value passed in.
    // notifyDataSetChanged then rebinds all rows.
    binding.setResult(themeColorsLiveData)
    tintMoreIcon()
    tintDeleteAllIcon()
    tintMarkAllReadIcon()
    adapter.notifyDataSetChanged()
  }

  private fun onNotificationsUpdated(notifications: List<ListItem>) {
    // Captured before submitList, because applying the new list can move the visible position.
    val isFirstItemVisible = endlessRecyclerViewScrollListener.isAtFirstItem
    adapter.submitList(
        notifications
    ) {
      // Runs only after the adapter has committed the new list.
      scrollToTopIfNeeded(isFirstItemVisible)
    }
  }

  /**
   * Keeps the list pinned to the top if the user was already there. checkLoadMore then lets the
   * listener reconsider loading another page from position 0.
   */
  private fun scrollToTopIfNeeded(isFirstItemVisible: Boolean) {
    if (isFirstItemVisible) {
      binding.recyclerView.scrollToPosition(0)
      endlessRecyclerViewScrollListener.checkLoadMore()
    }
  }


  /**
   * The navigation source computed for this fragment is passed along with the request id.
   */
  override fun onItemClicked(requestId: String) {
    viewModel.openNotification(
        requestId,
        NavigationHelper.navigationSource(this)
    )
  }

  override fun onReadToggleClicked(requestId: String) {
    viewModel.changeNotification(requestId)
  }

  private fun refreshNotifications() {
    viewModel.refreshNotifications()
    // Resets the paging state so that endless scrolling starts again after a refresh.
    endlessRecyclerViewScrollListener.resetState()
  }

  private fun initViewModel() {
    viewModel = ViewModelProvider(
        this, mViewModelFactory
    )[NotificationsViewModel::class.java]
  }

  override fun onDeleteClicked(requestId: String) {
    viewModel.dismissNotification(requestId)
  }



  /**
   * Builds the menu in code: a "more" sub-menu at order 1 that holds mark-all-read (order 2) and
   * delete-all (order 3). Icons are first tinted from the themeColors provider, and then again by
   * the tint helpers. Those helpers read themeColorsLiveData and do nothing until it has a value.
   */
  override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

    val moreMenu = menu.addSubMenu(
        0, ViewIds.menu_more, 1, com.zennetec.mobilesky.R.string.instance_screen_more_menu
    )

    menu.findItem(ViewIds.menu_more).apply {
      setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

      val iconColor = themeColors.get().screenHeaderTextColor
      setIconTintList(ColorStateList.valueOf(iconColor))
    }

    moreMenu.setIcon(DrawableIds.ic_more)

    moreMenu.add(
        0, ViewIds.menu_mark_all_read, 2, com.zennetec.mobilesky.R.string.notifications_mark_all_read
    )?.apply {
      setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
      setIcon(DrawableIds.ic_mark_all_read)
      setIconTintList(ColorStateList.valueOf(themeColors.get().dialogTitleColor))
    }

    moreMenu.add(
        0, ViewIds.menu_delete_all, 3, com.zennetec.mobilesky.R.string.notifications_delete_all
    )?.apply {
      setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
      setIcon(DrawableIds.ic_delete)
      setIconTintList(ColorStateList.valueOf(themeColors.get().deleteActionColor))
    }

    menu.findItem(ViewIds.menu_more)?.apply {
      moreMenuItem = this
      tintMoreIcon()
      // Hidden when emptyState is true; a missing value counts as false.
      isVisible = !isOfflineModeEnabled()
    }

    menu.findItem(ViewIds.menu_mark_all_read)?.apply {
      markAllReadMenuItem = this
      // The content description is copied before tintMarkAllReadIcon replaces the title with a
      // span.
      contentDescription = title
      tintMarkAllReadIcon()
    }

    menu.findItem(ViewIds.menu_delete_all)?.apply {
      deleteAllMenuItem = this
      contentDescription = title
      tintDeleteAllIcon()
    }
  }

  private fun tintMoreIcon() {
    // Does nothing until themeColorsLiveData holds a value.
    themeColorsLiveData.value?.run {
      val iconColor = screenHeaderTextColor
      moreMenuItem?.icon?.setTint(iconColor)
    }
  }

  private fun isOfflineModeEnabled(): Boolean =
    viewModel.emptyState.value ?: false

  private fun tintMarkAllReadIcon() {
    themeColorsLiveData.value?.run {
      val iconColor = dialogTitleColor
      markAllReadMenuItem?.run {
        icon?.setTint(iconColor)

        val title = title
        // A ForegroundColorSpan covering the whole title, from 0 to its length, gives the text the
        // same colour as the icon.
        val spannableStringBuilder = SpannableString(title)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(iconColor),
            0,
            spannableStringBuilder.length,
            0
        )

        this.title = spannableStringBuilder
      }
    }
  }

  private fun tintDeleteAllIcon() {
    themeColorsLiveData.value?.run {
      val iconColor = deleteActionColor
      deleteAllMenuItem?.run {
        icon?.setTint(iconColor)

        val title = title
        // Same approach as mark-all-read, but using deleteActionColor.
        val spannableStringBuilder = SpannableString(title)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(iconColor),
            0,
            spannableStringBuilder.length,
            0
        )

        this.title = spannableStringBuilder
      }
    }
  }

  /**
   * Returns true for the two bulk actions. Home returns false even after it has been handled.
   */
  override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
    ViewIds.menu_mark_all_read -> {
      markAllAsRead()
      true
    }
    ViewIds.menu_delete_all -> {
      showDeleteAllConfirmation()
      true
    }
    // Goes back when back navigation is possible. Otherwise it launches the standard instance list
    // in environment management.
    android.R.id.home -> {
      if (NavigationHelper.canNavigateBack(this)) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
      } else {
        environmentManagementLauncherProvider.environmentManagementLauncher
            .launch(EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true))
      }
      false
    }
    else -> false
  }

  private fun markAllAsRead() {
    // Mark all as read is handled by the view model's enableNotifications.
    viewModel.enableNotifications()
  }

  private fun showDeleteAllConfirmation() {
    // Check if we're in offline mode before showing the dialog
    if (viewModel.isOffline) {
      // Only show the error message if we're in offline mode
      showError(getString(com.zennetec.mobilesky.R.string.push_notification_err_offline_mode_notification_operation))
      return
    }

    // No dialog is shown when the fragment has no context. The buttons are attached after create()
    // but before the dialog is shown.
    context?.run {
      val builder = themedAlertDialog.newBuilder(this)
      val alert = builder.create()
      alert.setMessage(
          getString(com.zennetec.mobilesky.R.string.alerts_delete_all_notifications_alert)
      )
      alert.setButton(
          AlertDialog.BUTTON_NEGATIVE,
          getString(R.string.common_cancel)
      ) { dialog: DialogInterface, _: Int ->
        onDeleteAllCancelled(dialog)
      }
      alert.setButton(
          AlertDialog.BUTTON_POSITIVE,
          getString(R.string.common_delete)
      ) { _, _ ->
        onDeleteAllConfirmed()
      }
      alert.addRtlSupport()
      DialogUtils.showDialog(
          alert
      )
      // Called after the dialog is shown, because an AlertDialog's buttons are only available once
      // it is shown.
      setButtonTextColors(alert, themeColors.get())
    }
  }

  /**
   * The theme value can be null here; it is passed to the snackbar helper unchanged.
   */
  private fun showError(errorMessage: String) {
    val snackbar = SnackbarHelper.createErrorSnackbar(
        errorMessage, themeColorsLiveData.value
    )
    snackbar.show(binding.root)
  }

  private fun onDeleteAllConfirmed() {
    viewModel.clearAllNotifications()
  }

  private fun onDeleteAllCancelled(dialog: DialogInterface) {
    dialog.dismiss()
  }

  override fun onTabsSelectionChanged() {
    // Reapplies toolbar styling when the tab selection changes.
    ToolbarUtils.refreshToolbar(
        binding.toolbarBinding.toolbar,
        context
    )
  }

  override fun onTabsRefreshed() {
    NavigationHelper.handleTabsRefreshed(this)
  }

  companion object Companion {
    /**
     * Creates the fragment without arguments.
     */
    fun create(): PushNotificationsListFragment {
      return PushNotificationsListFragment()
    }
  }
}
