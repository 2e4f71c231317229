/*
 * Shows the notification preferences of one category that the user can switch for a single
 * channel, and sends switch changes to NotificationChannelPreferencesViewModel. The view model
 * pushes Loading, Empty or ListReady states through an Rx stream that onViewCreated subscribes to.
 * handleUiState then shows the progress bar, the empty text or the list. Theme colors and
 * dark-mode LiveData are bound into the layout and into each row, and any theme change redraws the
 * list. The state subscription and the binding last from view creation until onDestroyView, which
 * clears both.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences

import android.annotation.SuppressLint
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.addTo
import com.zennetec.mobilesky.utils.observeOnMainMaybe
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.rest.responces.Preference
import databinding.FragmentNotificationPreferencesBinding
import app.binding2.SwitchRowBinding
import app.snackbar2.DrawableRes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Provider
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.model.ThemeColors
import timber.log.Timber
import app.notifications.NotificationAnalyticsTracker

class NotificationChannelPreferencesFragment : SafeArgsDaggerFragment(), MenuProvider {

    /**
     * Observed in onCreateView to redraw the rows, and passed both to the screen binding and to
     * each row binding.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themeColors: Provider<ThemeColors>

    /**
     * Passed to every row binding as its flag data.
     */
    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Called only when the user turns a switch off.
     */
    @Inject
    lateinit var notificationAppseeTracker: NotificationAnalyticsTracker

    /**
     * Set in onCreateView and nulled in onDestroyView. The show methods and applyActionBar return
     * early while it is null, so late state emissions do nothing.
     */
    private var binding: FragmentNotificationPreferencesBinding? = null

    /**
     * Holds the state subscription. It is cleared, not disposed, in onDestroyView, so a recreated
     * view can add a new subscription to it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Scoped to this fragment, so the same instance and its last state survive when the view is
     * destroyed and recreated.
     */
    private val viewModel: NotificationChannelPreferencesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(NotificationChannelPreferencesViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Waits for a view lifecycle owner so the menu provider is bound to the view's lifecycle
        // and removed with it. The null check skips the emission that follows view destruction.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner != null && context is ComponentActivity) {
                // fragment-provided app bar options
                context.addMenuProvider(this, owner)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNotificationPreferencesBinding.inflate(LayoutInflater.from(context), container, false)
        this.binding = binding

        // Any theme color change redraws every row so each one rebinds to the new colors.
        themeColorsLiveData.observe(viewLifecycleOwner) { themeColors ->
            binding.itemList.adapter?.notifyDataSetChanged()
        }
        binding.stateData = themeColorsLiveData
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Moves emissions to the main thread before handleUiState touches views. An error is only
        // logged, and it ends this subscription.
        viewModel.states.observeOnMainMaybe()
            .subscribeBy(
                onError = { error ->
                    Timber.e("Couldn't listen for ui state ${error.message}")
                },
                onNext = ::handleUiState
            )
            .addTo(disposables)

        // Loads only when there is no saved state, because a configuration change keeps the view
        // model and its last state. A missing EXTRA_CATEGORY_ID loads nothing.
        if (savedInstanceState == null) {
            safeArguments.getString("EXTRA_CATEGORY_ID")?.let { categoryId ->
                viewModel.loadCategory(categoryId, getString(R.string.push_app_mobile_channel_name))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start so the toolbar is installed again as the support action bar, with
        // the category name as its title.
        applyActionBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()

        binding?.unbind()
        binding = null
    }

    private fun applyActionBar() {
        binding?.let { binding ->
            val actSup = activity as AppCompatActivity? ?: return
            actSup.setSupportActionBar(binding.toolbarInclude.toolbar)

            val title = binding.toolbarInclude.title
            title.text = safeArguments.getString("EXTRA_CATEGORY_NAME")

            actSup.supportActionBar?.run {
                setHomeAsUpIndicator(DrawableRes.drawableSecond)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    private fun handleUiState(state: ChannelPreferencesState) {
        when (state) {
            ChannelPreferencesState.Empty -> showEmptyState()
            ChannelPreferencesState.Loading -> showLoading()
            is ChannelPreferencesState.ListReady -> showPreferences(state.list)
        }
    }

    private fun showLoading() {
        val binding = this.binding ?: return
        binding.progressBar.visibility = View.VISIBLE
        binding.titleText.visibility = View.INVISIBLE
        binding.itemList.visibility = View.INVISIBLE
    }

    private fun showEmptyState() {
        val binding = this.binding ?: return
        binding.progressBar.visibility = View.INVISIBLE
        binding.itemList.visibility = View.INVISIBLE
        binding.titleText.visibility = View.VISIBLE
    }

    /**
     * Hides the progress bar and empty text and shows the list, setting visibility only when it
     * differs.
     */
    private fun showPreferences(preferences: List<Preference>) {
        val binding = this.binding ?: return
        binding.progressBar.visibility = View.INVISIBLE
        binding.titleText.visibility = View.INVISIBLE

        if (binding.itemList.visibility != View.VISIBLE) {
            binding.itemList.visibility = View.VISIBLE
        }

        val adapter = binding.itemList.adapter

        // The adapter is built once, from the first list. Later ListReady states only call
        // notifyDataSetChanged on the adapter that is already attached.
        if (adapter == null) {
            binding.itemList.adapter = NotificationPreferenceAdapter(preferences)
        } else {
            (adapter as NotificationPreferenceAdapter).notifyDataSetChanged()
        }
    }

    /**
     * Adds no items. The provider is registered only so it can handle the toolbar's home button.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The home (up) button acts like back. Any other item returns false, so other handlers
        // still get it.
        return if (menuItem.itemId == android.R.id.home) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            true
        } else {
            false
        }
    }

    /**
     * Binds each row's title and switch from the list it was created with.
     */
    inner class NotificationPreferenceAdapter(
        private val preferences: List<Preference>
    ) : RecyclerView.Adapter<NotificationPreferenceAdapter.PreferenceViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceViewHolder {
            val binding = DataBindingUtil.inflate<SwitchRowBinding>(
                LayoutInflater.from(context),
                ResourceIds.switchRow,
                parent,
                false
            )
            val viewHolder = PreferenceViewHolder(binding.root)
            viewHolder.viewHolderBinding = binding

            // isPressed is true only for a user touch, so setting isChecked in onBindViewHolder
            // does not send a toggle back to the view model.
            viewHolder.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    if (!isChecked) {
                        notificationAppseeTracker.trackIndividualNotificationDisabled(
                            preferences[viewHolder.adapterPosition].name
                        )
                    }
                    // adapterPosition indexes the same filtered list that the view model cached in
                    // loadCategory, so both sides refer to the same preference.
                    viewModel.togglePreference(
                        checked = isChecked,
                        position = viewHolder.adapterPosition,
                        channelName = getString(R.string.push_app_mobile_channel_name)
                    )
                }
            }
            return viewHolder
        }

        override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
            // Hands the shared theme and dark-mode LiveData to the row binding for its colors.
            holder.viewHolderBinding.setDataValue(themeColorsLiveData)
            holder.viewHolderBinding.setFlagData(isDark)
            holder.titleView.text = preferences[position].name
            holder.switchView.isChecked = preferences[position].active
        }

        override fun getItemCount() = preferences.size

        inner class PreferenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The !! throws if the row layout lacks either view.
             */
            val titleView: TextView = itemView.findViewById<TextView>(ViewIds.preferenceTitle)!!
            val switchView: SwitchCompat = itemView.findViewById<SwitchCompat>(ViewIds.preferenceSwitch)!!
            /**
             * Assigned right after construction in onCreateViewHolder, before any bind.
             */
            lateinit var viewHolderBinding: SwitchRowBinding
        }
    }

    companion object {

        /**
         * Stores args as the safe arguments read later for EXTRA_CATEGORY_ID and
         * EXTRA_CATEGORY_NAME.
         */
        fun newInstance(args: Bundle): NotificationChannelPreferencesFragment {
            return NotificationChannelPreferencesFragment().apply {
                setSafeArguments(args)
            }
        }

        /**
         * Wraps args in a static destination of type NOTIFICATION_PREFERENCES.
         */
        fun createDestination(args: Bundle): DestinationScreen = DestinationFactory.createStaticDestination(
            DestinationScreen.StaticDestinationScreen.ScreenType.NOTIFICATION_PREFERENCES,
            args
        )
    }
}
