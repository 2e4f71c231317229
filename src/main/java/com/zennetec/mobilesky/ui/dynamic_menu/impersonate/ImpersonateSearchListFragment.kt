package com.zennetec.mobilesky.ui.dynamic_menu.impersonate

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.FragmentImpersonateListUsersBinding
import app.impersonate.UserItemBinder
import app.impersonate.UsersAdapter
import app.impersonate.UsersListViewModel
import logging.Logger
import app.model.ThemeColors
import app.snackbar2.IntegerRes
import app.resources2.ResourceIds
import searchview.QueryTextListener
import app.snackbar2.StatusLevel
import telemetry.Telemetry
import app.ui.util.ViewUtils
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import javax.inject.Inject

/**
 * Screen that displays a list of users that the current logged in user can impersonate.
 */
class ImpersonateSearchListFragment : SafeArgsDaggerFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var serviceNow: RestClient
    @Inject
    lateinit var firebaseLogger: Telemetry
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject
    lateinit var viewHolderBinder: UserItemBinder

    private val initialFilter = ""
    private lateinit var viewModel: UsersListViewModel
    private lateinit var impersonateListAdapter: UsersAdapter
    private var binding: FragmentImpersonateListUsersBinding? = null
    private var usersLiveData: LiveData<PagedList<UsersItem>>? = null
    private var debounceTimer: CountDownTimer? = null

    companion object {
        fun destination(): DestinationScreen {
            return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.IMPERSONATE_LIST, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Get the view model, get theme colors and create databinding object
        viewModel = ViewModelProvider(this, viewModelFactory)[UsersListViewModel::class.java]
        binding = DataBindingUtil.inflate<FragmentImpersonateListUsersBinding>(
            inflater, ResourceIds.fragment_impersonate_list_users, container, false
        ).apply {
            // assign specific elements from theme colors to bindings
            listData = themeColorsLiveData

            // The search listeners are wired while inflating, before the list adapter exists.
            setupSearchView(this)
        }
        return binding?.root
    }

    /**
     * Clean up the view binding when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        debounceTimer?.cancel()
        binding?.unbind()
        // Cleared so later callbacks see null and skip view work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the binding created in onCreateView; returns early if it is null.
        setupRecyclerView()
        // Called after setupRecyclerView because the load callback submits to the adapter, which
        // must already exist.
        filterUsers()

        // Observed with the view lifecycle so results are not delivered after onDestroyView.
        viewModel.impersonationResult.observe(viewLifecycleOwner) { result ->
            onImpersonationResult(result)
        }
    }

    private fun onImpersonationResult(result: Result<*>) {
        // The result can arrive after the view is gone; without a binding there is no root to show
        // the snackbar on, so nothing is shown.
        val currentBinding = binding ?: return
        if (result.isSuccess) {
            firebaseLogger.logEvent("Impersonation completed")
            // On success the session is logged out with the impersonation reason instead of
            // updating this screen.
            serviceNow.logoutWithReason(BravoTecReason.Impersonation)
            return
        }
        com.zennetec.mobilesky.utils.CustomSnackbar
            .make(
                R.string.environments_impersonate_error,
                StatusLevel.ERROR,
                themeColorsLiveData.value
            )
            .show(currentBinding.root)
    }

    private fun setupSearchView(searchBinding: FragmentImpersonateListUsersBinding) {
        searchBinding.searchView.apply {
            // Clearing the regular logo listener leaves only the hard listener below, so a logo
            // tap always hides the keyboard and opens settings.
            setOnLogoClickListener(null)
            setHardOnLogoClickListener { view ->
                onLogoClicked(view)
            }
            setOnQueryTextListener(object : QueryTextListener {
                override fun onQueryTextSubmit(query: CharSequence): Boolean {
                    // Submit loads immediately (no debounce) and then drops focus from the query
                    // field.
                    filterUsers(query.toString(), false)
                    searchBinding.searchView.clearQueryFocus()
                    return true
                }

                override fun onQueryTextChange(query: CharSequence) {
                    // Debounce the entry to only make a backend call after delay
                    filterUsers(query.toString(), true)
                }
            })
        }
    }

    /**
     * onLogoClicked is called when the logo on the search screen is clicked; it hides the keyboard and opens the settings screen.
     */
    private fun onLogoClicked(
        @Suppress(
            "UNUSED_PARAMETER"
        ) view: View
    ) {
        activity?.let { ViewUtils.hideSoftKeyboard(it) }
        navigateToSettings()
    }

    /**
     * Loads the users matching [filter] into the list, after the debounce delay when [isQueryChangeDebounce] is set.
     */
    fun filterUsers(filter: String = initialFilter, isQueryChangeDebounce: Boolean = false) {
        // If the call is being made but it is from typing in the filter box, then
        // delay the call to the data source in order to prevent sending so many calls
        val delayTime = if (isQueryChangeDebounce) {
            // Typing waits for the configured delay; each keystroke restarts it, so only the pause
            // after the last change triggers a load.
            resources.getInteger(IntegerRes.search_debounce_delay).toLong()
        } else {
            0L
        }

        // Clear any existing timer waiting to run and create a new one
        debounceTimer?.cancel()
        // A delay of 0 still goes through a timer, so a submit or initial load also cancels any
        // pending typed query and runs after it is discarded; the last request wins.
        debounceTimer = object : CountDownTimer(delayTime, delayTime) {
            // Interval equals the total delay, so ticks carry no work; only onFinish matters.
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // Clear any existing observers of the paged list
                usersLiveData?.removeObservers(viewLifecycleOwner)

                // Load the users for the filter text and show them in the list
                val users = viewModel.loadUsers(filter)
                users.observe(viewLifecycleOwner) { usersList ->
                    impersonateListAdapter.submitList(usersList)
                }

                // Kept so the next filter run can detach these observers before attaching new
                // ones.
                usersLiveData = users
            }
        }.start()
    }

    private fun setupRecyclerView() {
        val currentBinding = binding ?: return
        val linearLayoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        currentBinding.recyclerView.layoutManager = linearLayoutManager

        impersonateListAdapter = UsersAdapter(viewHolderBinder) { item ->
            handleImpersonateListItemSelected(item)
        }

        currentBinding.recyclerView.adapter = impersonateListAdapter
    }

    private fun handleImpersonateListItemSelected(item: UsersItem) {
        // Items without an id are ignored and start no impersonation.
        item.id?.let { viewModel.impersonate(it) }
    }

    private fun navigateToSettings() {
        val fm = NavigationHelper.getScreenStackManager(this)
        if (fm != null) {
            // Without a screen stack manager, settings is not opened and only a log entry is
            // written.
            fm.push(SettingsFragment.getDestination())
        } else {
            Logger.log("fragment stack manager is null when opening attempting to open ImpseronizationSearchList fragment")
        }
    }
}
