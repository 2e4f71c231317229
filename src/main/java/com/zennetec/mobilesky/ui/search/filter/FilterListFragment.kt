/*
 * Hosts the filter list in a ComposeView inside a Dagger-injected fragment that uses the
 * activity-scoped FilterViewModel. Tapping a facet records it in the view model and opens a
 * single-select or multiple-select detail fragment in place of the whole activity content, on the
 * back stack. While its view exists, the fragment marks itself blocked for accessibility.
 */
package com.zennetec.mobilesky.ui.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.model.ThemeColors
import app.search.filter.FilterViewModel
import theme.NowThemeLiveData
import zenmetix.installBackStackListener
import zenmetix.setBlockedForAccessibility
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.Facet
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class FilterListFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is scoped to the activity, so it outlives this fragment. viewModelFactory
     * must be injected before first access, which DaggerFragment does in onAttach.
     */
    internal val viewModel: FilterViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    internal fun handleFacetSelected(facet: Facet) {
        viewModel.selectFacet(facet)
        // The type is lowercased before matching, so "MULTIPLE_SELECT" also opens the
        // multiple-select screen. A null type or any other value opens the single-select screen.
        val destination =
            when (facet.type?.lowercase()) {
                "multiple_select",
                "sn_source",
                ->
                    MultipleSelectFacetDetailFragment()

                else -> SingleSelectFacetDetailFragment()
            }
        destination.arguments = bundleOf("facet_nav_source" to "from_filter_list")

        // Replacing android.R.id.content swaps out the whole activity content.
        // addToBackStack(null) lets a back press or popBackStack return here.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, destination)
            .addToBackStack(null)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().supportFragmentManager.installBackStackListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NowThemeLiveData(themeColors) {
                    FilterListContent(this@FilterListFragment).Content()
                }
            }
        }
    }

    override fun onDestroyView() {
        setBlockedForAccessibility(false)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setBlockedForAccessibility(true)
    }
}
