package com.zennetec.mobilesky.ui.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import theme.NowThemeLiveData
import zenmetix.installBackStackListener
import zenmetix.setBlockedForAccessibility
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.Facet
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.FacetOption
import app.search.filter.FilterViewModel
import app.search.filter.SingleSelectFacetDetailScreen
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import app.model.ThemeColors

class SingleSelectFacetDetailFragment : DaggerFragment() {
    
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    @Inject
    lateinit var themeColors: LiveData<ThemeColors>
    
    private val viewModel: FilterViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Keeps the composition alive across view detach and disposes it only when the view
        // lifecycle ends, matching the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            NowThemeLiveData(themeColors) {
                // Read the current facet once into a val so Kotlin can smart-cast it to non-null inside the if block.
                val facet: Facet? = viewModel.getSelectedFacetFlow().collectAsState().value
                if (facet != null) {
                    // Initial selection is the first option marked as selected
                    val selectedValue = remember {
                        mutableStateOf(
                            facet.options.orEmpty().firstOrNull { it.selected == true }?.value
                        )
                    }
                    
                    // Every exit path pops the back stack, so the screen closes after any select,
                    // clear or back action.
                    val onBack = { requireActivity().supportFragmentManager.popBackStack() }

                    val onOptionSelected = { option: FacetOption ->
                        selectedValue.value = option.value

                        facet.name?.let { name ->
                            val singleSelection = option.value?.takeIf { it.isNotEmpty() }?.let { listOf(it) }.orEmpty()
                            // The pending selection must be updated before applyPendingSelections
                            // runs, or the apply would use the old value.
                            viewModel.updateFacetSelection(name, singleSelection)
                        }

                        // If the detail screen was opened from the Filter list, defer selection until user presses Apply.
                        // Otherwise (opened directly from search facet list), apply immediately so queries update.
                        if (!checkFromFilterList()) {
                            viewModel.applyPendingSelections()
                        }

                        requireActivity().supportFragmentManager.popBackStack()
                    }

                    val onClear = {
                        selectedValue.value = null
                        // Only apply immediately when the detail was opened from the search FacetList.
                        facet.name?.let { name -> viewModel.updateFacetSelection(name, emptyList()) }
                        if (!checkFromFilterList()) {
                            viewModel.applyPendingSelections()
                        }

                        requireActivity().supportFragmentManager.popBackStack()
                    }

                    SingleSelectFacetDetailScreen(
                        facet = facet,
                        selectedValue = selectedValue.value,
                        onBack = onBack,
                        onOptionSelect = onOptionSelected,
                        onClear = onClear
                    )
                } else {
                    // No facet to show: leave the detail screen
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is installed on the activity's fragment manager, so it can react to pops
        // made by any of the callbacks below.
        requireActivity().supportFragmentManager.installBackStackListener()
    }

    override fun onDestroyView() {
        setBlockedForAccessibility(false)
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unblock in onDestroyView, so the blocked state lasts only while this
        // view exists.
        setBlockedForAccessibility(true)
        // Handle back press using standard OnBackPressedDispatcher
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
     * Checks if the detail screen was opened from the filter list (pending mode)
     * vs opened directly from search facet list (immediate mode).
     */
    private fun checkFromFilterList(): Boolean {
        // Returns false when arguments are absent or the key is missing, so the fragment falls
        // back to immediate mode and applies every change at once.
        return arguments?.getString("facet_nav_source") == "from_filter_list"
    }
}
