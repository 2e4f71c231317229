/*
 * Shows a notification settings screen built from one RecyclerView: a master switch row, then,
 * once categories arrive, a text row and one row per category. The view model's state stream
 * drives the screen. observeState maps each NotificationSettingsState to calls that set the switch
 * flags in the inner adapter and the visibility of contentLayout and titleText. A second stream of
 * category selections pushes the channel preferences screen onto the ScreenStackManager. User
 * input flows back the other way: the switch calls setChannelEnabled and a row click calls
 * selectCategory. The binding is created in onCreateView and the adapter and subscriptions in
 * onViewCreated, and onDestroyView releases both the subscriptions and the binding.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.databinding.CategoryBinding
import com.zennetec.mobilesky.databinding.FragmentSettingsNotificationsBinding
import app.binding2.SwitchGroupBinding
import app.binding2.TextBinding
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesFragment
import com.zennetec.mobilesky.ui.utils.NavigationHelper.findScreenStackManager
import com.zennetec.mobilesky.utils.addTo
import com.zennetec.mobilesky.utils.observeOnMainMaybe
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.rest.responces.Category
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import logging.Logger
import app.snackbar2.DrawableRes
import app.model.ThemeColors

/**
 * Fragment class for displaying notification settings.
 *
 * This fragment is responsible for displaying the notification settings, including categories
 * and a master switch to enable or disable notifications. It also handles user interactions,
 * such as toggling the master switch and selecting specific categories.
 */
class SettingsNotificationsFragment : SafeArgsDaggerFragment(), MenuProvider {

    /**
     * Non-null only between onCreateView and onDestroyView; helpers copy it into a local and
     * return early when it is null, so state events that arrive while there is no view change
     * nothing.
     */
    var binding: FragmentSettingsNotificationsBinding? = null
        private set

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access, so viewModelFactory must already be injected by then; it is scoped
     * to this fragment, so the same instance outlives a recreated view.
     */
    private val viewModel: NotificationSettingsViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(NotificationSettingsViewModel::class.java)
    }
    /**
     * Holds both subscriptions made in observeState; onDestroyView clears it rather than disposing
     * it, so the next onViewCreated can add new ones.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned in setupList; a state method that reaches it before onViewCreated would hit an
     * uninitialized lateinit and throw.
     */
    lateinit var adapter: NotificationsAdapter

    /**
     * Updates the list of categories in the adapter.
     *
     * @param categories The list of categories to display.
     */
    private fun updateCategories(categories: List<Category>) {
        adapter.setCategories(categories)
    }

    /**
     * Sets up the RecyclerView for displaying the list of notification categories.
     */
    private fun setupList() {
        val binding = binding ?: return

        // Starts with no categories, so only the switch row (itemCount 1) shows until
        // CategoriesLoaded arrives.
        adapter = NotificationsAdapter(emptyList())
        binding.recyclerView.adapter = adapter

        // Subscribing only after the adapter exists matters because every state handler forwards
        // to it.
        observeState()
    }

    /**
     * Checks the master switch.
     */
    private fun checkSwitch() {
        adapter.checkSwitch()
    }

    /**
     * Disables the master switch.
     */
    private fun disableSwitch() {
        adapter.disableSwitch()
    }

    /**
     * Enables the master switch.
     */
    private fun enableSwitch() {
        adapter.enableSwitch()
    }

    /**
     * Hides the list of categories.
     */
    private fun hideCategories() {
        val binding = binding ?: return

        // The switch is enabled again, but its checked flag is left as it was.
        hideProgress()
        binding.titleText.visibility = View.INVISIBLE
        adapter.clearCategories()
        enableSwitch()
    }

    /**
     * Hides the progress bar.
     */
    private fun hideProgress() {
        val binding = binding ?: return

        binding.contentLayout.visibility = View.GONE
    }

    /**
     * Sets up the toolbar for the fragment.
     */
    private fun setupToolbar() {
        val binding = binding ?: return

        // Only an AppCompatActivity can host the toolbar as its support action bar; with any other
        // host the title and up button are not set.
        val activity = (activity as AppCompatActivity?)
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbarBinding.toolbar)
            binding.toolbarBinding.toolbarTitle.text =
                getString(LangR.string.common_notifications_title)

            val actionBar = activity.supportActionBar
            if (actionBar != null) {
                // Taps on this up button arrive in onMenuItemSelected as android.R.id.home.
                actionBar.setHomeAsUpIndicator(DrawableRes.drawableSecond)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
            }
        }
    }

    /**
     * Observes the state of the notification settings.
     */
    private fun observeState() {
        // map is used only for its side effects: each branch returns Unit and the result is
        // ignored. After an error is logged this subscription ends, so no further states reach it.
        viewModel.getStates().observeOnMainMaybe()
            .map {
                when (it) {
                    is NotificationSettingsState.ChannelEnabled -> {
                        Logger.debug("Show switch checked state")
                        showSwitchChecked()
                    }
                    is NotificationSettingsState.ChannelDisabled -> {
                        Logger.debug("Show switch not checked state")
                        showSwitchUnchecked()
                    }
                    is NotificationSettingsState.Loading -> {
                        Logger.debug("Show loading state")
                        showLoading()
                    }
                    is NotificationSettingsState.Idle -> {
                        Logger.debug("Show hide progress bar state")
                        hideProgress()
                    }
                    is NotificationSettingsState.CategoriesLoaded -> {
                        Logger.debug("Show categories")
                        showCategories(it.categories)
                    }
                    is NotificationSettingsState.CategoriesHidden -> {
                        Logger.debug("Hide categories")
                        hideCategories()
                    }
                    is NotificationSettingsState.Error -> {
                        Logger.debug("Show no network state")
                        showNoNetwork()
                    }
                    is NotificationSettingsState.Editable -> {
                        Logger.debug("Show switch enabled state")
                        enableSwitch()
                    }
                    is NotificationSettingsState.ReadOnly -> {
                        Logger.debug("Show switch disabled state")
                        disableSwitch()
                    }
                    else -> {}
                }
            }
            .subscribeBy(onError = { err ->
                Logger.error(err, "Couldn't get uiState ${err.message}")
            })
            .addTo(disposables)

        // The else branch returns from the map lambda, so any state other than CategorySelected
        // causes no navigation.
        viewModel.getCategorySelections().observeOnMainMaybe()
            .map {
                when (it) {
                    is NotificationSettingsState.CategorySelected ->
                        navigateToChannelPreferences(
                            it.categoryId,
                            it.categoryName
                        )
                    else -> return@map
                }
            }
            .subscribeBy(onError = { err ->
                Logger.error(err, "Failure while navigating ${err.message}")
            })
            .addTo(disposables)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // viewLifecycleOwnerLiveData emits the view's lifecycle owner each time a view is created
        // and null after it is destroyed, so the menu provider is registered once per view and
        // removed along with it.
        viewLifecycleOwnerLiveData.observe(this) {
            registerMenuProvider(context, this, it)
        }
    }

    /**
     * Registers this fragment as a menu provider if the context is a ComponentActivity.
     */
    private fun registerMenuProvider(
        context: Context,
        fragment: SettingsNotificationsFragment,
        lifecycleOwner: LifecycleOwner?
    ) {
        // A null owner (no view) or a context that is not a ComponentActivity skips registration.
        if (lifecycleOwner != null && context is ComponentActivity) {
            (context as ComponentActivity).addMenuProvider(fragment, lifecycleOwner)
        }
    }

    /**
     * Navigates to the channel preferences screen for a specific category.
     *
     * @param categoryId The ID of the category to navigate to.
     * @param categoryName The name of the category to navigate to.
     */
    private fun navigateToChannelPreferences(categoryId: String, categoryName: String) {
        // When no ScreenStackManager is found, the selection is dropped and nothing is pushed.
        val screenStackManager: ScreenStackManager? = findScreenStackManager(this@SettingsNotificationsFragment)
        if (screenStackManager != null) {
            // The category id and name travel as string extras under these two keys to
            // createDestination.
            val extras = Bundle().apply {
                putString("EXTRA_CATEGORY_ID", categoryId)
                putString("EXTRA_CATEGORY_NAME", categoryName)
            }
            screenStackManager.push(NotificationChannelPreferencesFragment.createDestination(extras))
        }
    }

    /**
     * Displays the list of categories.
     *
     * @param categories The list of notification categories to display.
     */
    private fun showCategories(categories: List<Category>) {
        // The switch is enabled and checked before the rows are filled, so loaded categories
        // always appear with an active master switch that is on.
        hideProgress()
        enableSwitch()
        checkSwitch()
        updateCategories(categories)
    }

    /**
     * Shows the loading state.
     */
    private fun showLoading() {
        val binding = binding ?: return

        disableSwitch()
        // contentLayout is the same view that hideProgress sets to GONE, so the Loading and Idle
        // states switch it on and off.
        binding.contentLayout.visibility = View.VISIBLE
        binding.titleText.visibility = View.INVISIBLE
    }

    /**
     * Shows the no network state.
     */
    private fun showNoNetwork() {
        val binding = binding ?: return

        hideProgress()
        // The switch is disabled and then isChecked is flipped from whatever value it holds, which
        // reverses the last switch position. titleText is shown here, while showLoading and
        // hideCategories hide it.
        disableSwitch()
        adapter.toggleSwitch()
        binding.titleText.visibility = View.VISIBLE
    }

    /**
     * Checks the master switch.
     */
    private fun showSwitchChecked() {
        adapter.checkSwitch()
    }

    /**
     * Unchecks the master switch.
     */
    private fun showSwitchUnchecked() {
        adapter.uncheckSwitch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but leaves the container usable for the next
        // view.
        disposables.clear()
        // unbind releases the data binding's observers; dropping the reference afterwards makes
        // later state events fall into the null checks.
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        setupToolbar()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with an inflater taken from the fragment's context rather than the one passed
        // in; attachToParent is false because the fragment manager attaches the returned root.
        binding = FragmentSettingsNotificationsBinding.inflate(LayoutInflater.from(context), container, false)

        // The theme colors LiveData and the view lifecycle owner let the layout's bindings follow
        // colour changes while the view lives.
        binding?.setResult(themeColors)
        binding?.setLifecycleOwner(viewLifecycleOwner)

        // Only a fresh creation requests the channel state; when the fragment is recreated from a
        // saved state, no new load is started here.
        if (savedInstanceState == null) {
            val channelName = getString(R.string.push_app_mobile_channel_name)
            viewModel.loadChannelState(channelName = channelName)
        }
        // binding was assigned a few lines above, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                // Up acts like the system back button; true marks the item handled, and false for
                // other ids leaves them to other menu providers.
                requireActivity().onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Adapter for the RecyclerView that displays the list of notification categories.
     *
     * @param categories The list of notification categories to display.
     */
    open inner class NotificationsAdapter(
        categories: List<Category>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Rows are laid out as follows: position 0 is the switch, position 1 is the text row, and
         * category i sits at position i + 2. The text row is the one counted by footerCount,
         * although it sits before the categories.
         */
        private val headerCount = 1
        private val footerCount = 1
        private var categories = categories
        /**
         * isChecked and isEnabled are the source of truth for the switch row; onBindViewHolder
         * copies them into the SwitchCompat.
         */
        private var isChecked = false
        private var isEnabled = false

        /**
         * Set in onAttachedToRecyclerView.
         */
        lateinit var recyclerView: RecyclerView

        /**
         * Sets the list of categories in the adapter.
         *
         * @param categories The list of categories to display.
         */
        fun setCategories(categories: List<Category>) {
            // removedCount must be read before categories is replaced. Example: going from 3
            // categories to 2, the old itemCount of 5 gives 4 removed rows, and the new itemCount
            // of 4 gives 3 inserted rows at position 1. Starting from an empty list, 0 rows are
            // removed.
            val removedCount = itemCount - headerCount
            this.categories = categories
            notifyItemRangeRemoved(headerCount, removedCount)
            notifyItemRangeInserted(
                headerCount,
                itemCount - headerCount
            )
        }

        /**
         * Checks the master switch.
         */
        fun checkSwitch() {
            val binding = binding ?: return
            // Notifies only when the flag actually changes; the other switch setters always rebind
            // row 0.
            if (!isChecked) {
                isChecked = true
                // post defers the rebind to the view's message queue, so it runs outside any
                // layout or scroll pass in progress, where RecyclerView rejects change
                // notifications.
                binding.recyclerView.post { notifyItemChanged(0) }
            }
        }

        /**
         * Disables the master switch.
         */
        fun disableSwitch() {
            val binding = binding ?: return
            isEnabled = false
            binding.recyclerView.post { notifyItemChanged(0) }
        }

        /**
         * Enables the master switch.
         */
        fun enableSwitch() {
            val binding = binding ?: return
            isEnabled = true
            binding.recyclerView.post { notifyItemChanged(0) }
        }

        /**
         * Clears the list of categories in the adapter.
         */
        fun clearCategories() {
            // Must be read before categories is emptied. Example: with 3 categories this removes 4
            // rows starting at position 1, leaving only the switch.
            val currentSize = itemCount - headerCount
            this.categories = emptyList()
            notifyItemRangeRemoved(
                headerCount,
                currentSize
            )
        }

        /**
         * Toggles the master switch.
         */
        fun toggleSwitch() {
            val binding = binding ?: return
            // Flips the flag from its current value, whichever call set it last.
            isChecked = !isChecked
            binding.recyclerView.post { notifyItemChanged(0) }
        }

        /**
         * Unchecks the master switch.
         */
        fun uncheckSwitch() {
            val binding = binding ?: return
            isChecked = false
            binding.recyclerView.post { notifyItemChanged(0) }
        }

        override fun getItemCount(): Int {
            // Without categories, neither the text row nor any category row exists, so itemCount
            // is 1. Otherwise it is 2 + n, for example 5 for 3 categories.
            if (categories.isEmpty()) {
                return headerCount
            }
            return headerCount + footerCount + categories.size
        }

        override fun getItemViewType(position: Int): Int {
            // Layout resource ids double as view types, so onCreateViewHolder can inflate viewType
            // directly.
            return when (position) {
                0 -> R.layout.switch_group
                1 -> R.layout.text
                else -> R.layout.notification_category_row
            }
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            this.recyclerView = recyclerView
            // With no item animator, the repeated notifyItemChanged(0) calls rebind the switch row
            // in place instead of running change animations.
            this.recyclerView.itemAnimator = null
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is CategoryViewHolder -> {
                    // Both offsets together skip the switch and text rows; for example, position 2
                    // maps to categories[0].
                    holder.titleView.text = categories[position - headerCount - footerCount].name
                }

                is SwitchViewHolder -> {
                    // A change made here still reaches the checked change listener, which ignores
                    // it because the view is not pressed.
                    if (holder.switchView.isChecked != isChecked) {
                        holder.switchView.isChecked = isChecked
                    }
                    holder.switchView.isEnabled = isEnabled
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // viewType is a layout id returned by getItemViewType.
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

            return if (viewType == R.layout.switch_group) {
                val binding = DataBindingUtil.bind<SwitchGroupBinding>(view)!!
                binding.setDataValue(themeColors)
                binding.setFlagData(isDark)
                binding.setLifecycleOwner(viewLifecycleOwner)

                val switchViewHolder = SwitchViewHolder(binding.root)
                switchViewHolder.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed) {
                        if (isChecked) {
                            checkSwitch()
                        } else {
                            uncheckSwitch()
                        }
                        // The switch stays disabled until a later state such as Editable or
                        // CategoriesLoaded enables it again, so it cannot be toggled a second time
                        // while the change is sent.
                        disableSwitch()
                        val channelName = getString(R.string.push_app_mobile_channel_name)
                        viewModel.setChannelEnabled(isChecked, channelName)
                    }
                }
                switchViewHolder
            } else if (viewType == R.layout.notification_category_row) {
                val binding = CategoryBinding.bind(view)
                binding.setThemeColors(themeColors)
                binding.setLifecycleOwner(viewLifecycleOwner)

                val categoryViewHolder = CategoryViewHolder(binding.root)
                categoryViewHolder.itemView.setOnClickListener {
                    // The position is read at click time, so the index stays right after list
                    // changes; for example, the row at adapter position 3 selects category index
                    // 1.
                    viewModel.selectCategory(position = categoryViewHolder.adapterPosition - headerCount - footerCount)
                }
                categoryViewHolder
            } else if (viewType == R.layout.text) {
                val binding = DataBindingUtil.bind<TextBinding>(view)!!
                binding.setItemLiveData(themeColors)
                binding.setLifecycleOwner(viewLifecycleOwner)
                // The text row has no per-position data, so onBindViewHolder leaves
                // EmptyViewHolder untouched.
                EmptyViewHolder(binding.root)
            } else {
                // Reached only for a viewType other than the three layouts that getItemViewType
                // returns.
                throw IllegalStateException("Invalid view type provided")
            }
        }

        /**
         * View holder for the master switch item.
         *
         * @param itemView The view to use as the item view.
         */
        inner class SwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The !! throws if the switch_group layout has no view with R.id.switchRes.
             */
            var switchView: SwitchCompat = itemView.findViewById<SwitchCompat>(R.id.switchRes)!!
                private set
        }

        /**
         * View holder for the text item shown between the switch and the categories.
         *
         * @param itemView The view to use as the item view.
         */
        inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        /**
         * View holder for the category item.
         *
         * @param itemView The view to use as the item view.
         */
        inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The !! throws if the category row layout has no view with R.id.title.
             */
            var titleView: TextView = itemView.findViewById<TextView>(R.id.title)!!
                private set
        }
    }

    companion object {

        /**
         * Returns the destination screen for this fragment.
         *
         * @return The destination screen for this fragment.
         */
        fun destinationScreen(): DestinationScreen {
            // A static destination with no arguments, identified only by its ScreenType.
            return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.SETTINGS_NOTIFICATION_PREFERENCES)
        }

        /**
         * Creates a new instance of this fragment, applying the given arguments if present.
         */
        fun newInstance(args: Bundle? = null): SettingsNotificationsFragment {
            return SettingsNotificationsFragment().apply {
                // When args is null, no safe arguments are set rather than an empty bundle.
                args?.let { setSafeArguments(it) }
            }
        }
    }
}
