/*
 * Shows a full-screen "see all" page of global search results by hosting a
 * GlobalSearchResultsFragment child and configuring it from this fragment's arguments.
 * newDestination packs the term, source id, search id, title and store app id into a Bundle under
 * the companion keys, and create attaches that Bundle as safe arguments; the private getters read
 * the same keys back. When the child with the results id attaches, it receives those values.
 * onCreateView inflates the themed layout and installs its toolbar as the action bar. A menu
 * provider, registered per view lifecycle, turns the toolbar's up arrow into a back press.
 */
package com.zennetec.mobilesky.ui.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import app.binding2.ItemBinding as FragmentGlobalSearchSeeAllBinding
import javax.inject.Inject
import app.model.ThemeColors
import app.resources2.ResourceIds
import app.resources2.ViewIds

class GlobalSearchResultsSeeAllFragment : SafeArgsDaggerFragment(), MenuProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    private var binding: FragmentGlobalSearchSeeAllBinding? = null
    private var resultsFragment: GlobalSearchResultsFragment? = null

    private val globalSearchId: String?
        get() = getSafeArguments().getString(KEY_GLOBAL_SEARCH_ID)

    private val selectedGlobalSearchSourceId: String?
        get() = getSafeArguments().getString(KEY_SELECTED_GLOBAL_SEARCH_SOURCE_ID)

    private val searchStoreAppId: String?
        get() = getSafeArguments().getString(KEY_SEARCH_STORE_APP_ID)

    private val globalSearchTerm: String?
        get() = getSafeArguments().getString(KEY_GLOBAL_SEARCH_TERM)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Observing the view lifecycle owner, rather than adding the provider once, re-registers
        // the provider for every new view; because it is bound to that owner, it is removed when
        // that view is destroyed. A null owner (no view) adds nothing.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            addMenuProviderIfNeeded(context, this, owner)
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Only the child with the results-fragment id is configured, and that child must be a
        // GlobalSearchResultsFragment or the cast throws. Each setter gets the matching argument,
        // which is null if the Bundle lacked that key.
        if (childFragment.id == ViewIds.globalSearchResultsFragment) {
            resultsFragment = (childFragment as GlobalSearchResultsFragment).apply {
                setSearchTerm(globalSearchTerm)
                setSearchSourceLabel(searchStoreAppId)
                setSourceFilterKey(selectedGlobalSearchSourceId)
                setAnalyticsQueryId(globalSearchId)
                setHasNavigated(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation goes through the generic ViewDataBinding type and is then cast to the layout's
        // binding class, so the layout id and the binding class must correspond.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            ResourceIds.fragmentGlobalSearchSeeAll,
            container,
            false
        ) as FragmentGlobalSearchSeeAllBinding
        // Stored before setupToolbar runs, because setupToolbar reads this field and does nothing
        // when it is null.
        this.binding = binding

        binding.setItem(themeColors)
        // Setting the lifecycle owner lets the layout observe the theme LiveData passed in above
        // and stop observing with the view.
        binding.lifecycleOwner = viewLifecycleOwner

        setupToolbar()
        return binding.root
    }

    private fun setupToolbar() {
        val binding = binding ?: return
        // The toolbar becomes the support action bar, with its up arrow, only when the host is an
        // AppCompatActivity; the title is applied in either case.
        val activity = this.activity as? AppCompatActivity
        if (activity != null) {
            activity.setSupportActionBar(binding.listView.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.listView.toolbar.title = title
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The home id is what the up arrow enabled in setupToolbar sends. Returning false for any
        // other item leaves it to other handlers.
        if (menuItem.itemId == android.R.id.home) {
            val activity = activity
            if (activity != null) {
                activity.onBackPressed()
                return true
            }
        }
        return false
    }

    private fun addMenuProviderIfNeeded(context: Context, menuProvider: MenuProvider, lifecycleOwner: LifecycleOwner?) {
        if (lifecycleOwner != null) {
            // Registration needs both a live view owner and a ComponentActivity host; otherwise
            // the fragment handles no menu items.
            if (context is ComponentActivity) {
                context.addMenuProvider(menuProvider, lifecycleOwner)
                return
            }
        }
    }

    private val title: String?
        get() = getSafeArguments().getString(KEY_TITLE)

    companion object {
        private const val KEY_GLOBAL_SEARCH_ID = "key_global_search_id"
        private const val KEY_SELECTED_GLOBAL_SEARCH_SOURCE_ID = "key_selected_global_search_source_id"
        private const val KEY_SEARCH_STORE_APP_ID = "key_search_store_app_id"
        private const val KEY_GLOBAL_SEARCH_TERM = "key_global_search_term"
        private const val KEY_TITLE = "key_title"

        // Keys written here must match the getters above. The selected source id is non-null here,
        // while the other four values may be null and are then read back as null.
        fun newDestination(
            globalSearchTerm: String?,
            selectedGlobalSearchSourceId: String,
            globalSearchId: String?,
            title: String?,
            globalSearchStoreAppId: String?
        ): DestinationScreen {
            val arguments = Bundle().apply {
                putString(KEY_GLOBAL_SEARCH_TERM, globalSearchTerm)
                putString(KEY_SELECTED_GLOBAL_SEARCH_SOURCE_ID, selectedGlobalSearchSourceId)
                putString(KEY_GLOBAL_SEARCH_ID, globalSearchId)
                putString(KEY_TITLE, title)
                putString(KEY_SEARCH_STORE_APP_ID, globalSearchStoreAppId)
            }
            return  DestinationFactory.createStaticDestination(
                DestinationScreen.StaticDestinationScreen.ScreenType.GLOBAL_SEARCH_SEE_ALL,
                arguments
            )
        }

        // Attaches the Bundle built by newDestination. It must be set before the fragment attaches
        // children or creates its view, since onAttachFragment and setupToolbar read it through
        // the getters.
        fun create(arguments: Bundle): GlobalSearchResultsSeeAllFragment {
            val fragment = GlobalSearchResultsSeeAllFragment()
            fragment.setSafeArguments(arguments)
            return fragment
        }
    }
}
