/*
 * Lists global search suggestions in a RecyclerView with dividers and forwards the user's choices
 * to the parent fragment. onCreateView gets a SearchSuggestionsViewModel scoped to this fragment,
 * inflates the list layout and watches theme colours. onViewCreated wires the view model's
 * suggestions and loading streams to the adapter and the refresh indicator, then binds the parent
 * as the query listener. A selected suggestion goes to onQueryFilled and a submitted one to
 * onQuerySubmitted. Dividers are rebuilt from the current theme during setup and on every theme
 * change.
 */
package com.zennetec.mobilesky.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.snackbar2.AccessibilityHelpers
import app.ui.util.ColorUtils2 as ColorUtils
import dagger.android.support.DaggerFragment
import app.binding2.RefreshableListBinding
import talronor.PerformanceTraceReporter
import app.globalsearch.GlobalSearchSuggestionAdapter
import app.globalsearch.GlobalSearchQueryListener as GlobalSearchSuggestionsChangedListener
import app.globalsearch.SearchSuggestionListener
import app.globalsearch.SearchSuggestionsViewModel
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel
import javax.inject.Inject
import app.model.ThemeColors
import app.resources2.DrawableIds
import app.resources2.ResourceIds

/**
 * The GlobalSearchSuggestionsFragment encapsulates views around displaying the global search suggestions.
 */
class GlobalSearchSuggestionsFragment @Inject constructor() : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var adapter: GlobalSearchSuggestionAdapter

    @Inject
    internal lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    internal lateinit var performanceTraceReporter: PerformanceTraceReporter

    lateinit var viewModel: SearchSuggestionsViewModel
    lateinit var binding: RefreshableListBinding
    lateinit var globalSearchSuggestionsChangedListener: GlobalSearchSuggestionsChangedListener
    var searchQuery: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment, so the view model and its loaded suggestions survive view
        // recreation for as long as the fragment itself lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchSuggestionsViewModel::class.java)
        binding = DataBindingUtil.inflate<RefreshableListBinding>(inflater,
            ResourceIds.fragmentGlobalSearchSuggestions,
            container,
            false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Each theme emission rebuilds the divider, including the current value delivered once the
        // view starts.
        themeColorsLiveData.observe(viewLifecycleOwner) {
            onThemeChanged(this, it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The parent fragment must implement the query listener interface, or this cast throws.
        // The adapter callbacks set in setupViews read this field, so it must be assigned before
        // any suggestion is selected or submitted.
        globalSearchSuggestionsChangedListener = parentFragment as GlobalSearchSuggestionsChangedListener
    }

    fun setupViews() {
        viewModel.suggestionsLiveData.observe(viewLifecycleOwner) {
            updateSuggestions(this, it)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            updateRefreshing(this, it)
        }
        adapter.setCallback(object : SearchSuggestionListener {

            override fun onSuggestionSelected(searchSuggestion: String) {
                globalSearchSuggestionsChangedListener.onQueryFilled(searchSuggestion)
            }

            override fun onSuggestionSubmitted(searchSuggestion: String) {
                globalSearchSuggestionsChangedListener.onQuerySubmitted(searchSuggestion)
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        AccessibilityHelpers.installAccessibilityDelegate(binding.recyclerView)
        updateDecoration()
        // Disabling the layout turns off the pull gesture only; the spinner is still shown and
        // hidden by loadingLiveData.
        binding.refreshLayout.isEnabled = false
    }

    private fun updateSuggestions(fragment: GlobalSearchSuggestionsFragment, pair: Pair<List<GlobalSearchSuggestionModel?>?, String?>?) {
        // Null entries in the list are dropped before submission. A null pair yields a null list
        // and a null string, and the second element is otherwise passed through as given.
        fragment.adapter.submitSuggestions(pair?.first?.filterNotNull(), pair?.second)
        // While the fragment is hidden, the adapter is also told that all data changed, which
        // forces a full rebind.
        if (fragment.isHidden) {
            fragment.adapter.notifyDataSetChanged()
        }
    }

    private fun updateRefreshing(fragment: GlobalSearchSuggestionsFragment, isRefreshing: Boolean) {
        val refreshLayout = binding.refreshLayout
        refreshLayout.isRefreshing = isRefreshing
    }

    private fun onThemeChanged(fragment: GlobalSearchSuggestionsFragment, hydrationThemeColors: ThemeColors) {
        updateDecoration()
    }

    private fun updateDecoration() {
        val itemDecorator = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Removing every existing decoration first keeps repeated calls from stacking dividers:
        // after the setup call and two theme changes, the list still has one divider, not three.
        while (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }
        val themeColors = themeColorsLiveData.value
        // Prefer a divider tinted with the theme colour; fall back to the plain drawable
        themeColors?.let {
            // The chain adds the decorator and returns only when both a theme value and a tinted
            // drawable exist. setDrawable yields Unit, which is non-null, so the outer let runs;
            // otherwise control falls through to the untinted drawable.
            ColorUtils.getTintedDrawable(context, DrawableIds.listDivider, it.dividerColor)?.let { drawable ->
                itemDecorator.setDrawable(drawable)
            }
        }?.let {
            binding.recyclerView.addItemDecoration(itemDecorator)
            return
        }
        // If this drawable is also missing, the decorator keeps its default divider.
        ResourcesCompat.getDrawable(resources, DrawableIds.listDivider, null)?.let { drawable ->
            itemDecorator.setDrawable(drawable)
        }
        binding.recyclerView.addItemDecoration(itemDecorator)
    }
}
