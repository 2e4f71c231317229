/*
 * Hosts FacetDetailContent in a Dagger-injected fragment that gets its view model factory and
 * theme colors by injection. In onCreate it installs a back-stack listener on the activity's
 * fragment manager. In onCreateView it builds a ComposeView themed from the injected LiveData.
 * onViewCreated sets setBlockedForAccessibility to true and registers a Back handler, and
 * onDestroyView sets it back to false. The "facet_nav_source" argument decides whether applying
 * also commits pending selections.
 */
package com.zennetec.mobilesky.ui.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.model.ThemeColors
import app.search.filter.FilterViewModel
import theme.NowThemeLiveData
import zenmetix.installBackStackListener
import zenmetix.setBlockedForAccessibility
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Fragment that displays the detail screen for a single multiple-select facet.
 * Pops itself on Back or after applying the selection.
 */
class MultipleSelectFacetDetailFragment : DaggerFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var themeColors: LiveData<ThemeColors>
    /**
     * activityViewModels scopes the instance to the hosting activity, so selections written here
     * outlive this fragment after it is popped.
     */
    private val viewModel: FilterViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().supportFragmentManager.installBackStackListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle. A recreated view starts a fresh
            // composition, which resets the local selection state.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NowThemeLiveData(themeData = themeColors) {
                    FacetDetailContent(
                        viewModel = viewModel,
                        requireActivity = requireActivity(),
                        hasFilterListSource = hasFilterListSource(),
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Reverses the true setting made in onViewCreated before the view is torn down.
        setBlockedForAccessibility(disable = false)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBlockedForAccessibility(disable = true)
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed. It is enabled from the start, and Back pops the fragment just like the
        // screen's onBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        )
    }

    /**
     * Returns true only for that exact argument value. Missing arguments or a missing key give
     * false, so Apply also calls applyPendingSelections.
     */
    private fun hasFilterListSource(): Boolean =
        arguments?.getString("facet_nav_source") == "from_filter_list"
}
