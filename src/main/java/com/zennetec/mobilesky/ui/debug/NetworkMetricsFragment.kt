/*
 * Shows a debug screen listing recorded HTTP calls from an injected history store, with a search
 * box and a row of template-type chips that narrow the list. Each input change adds or removes a
 * filter on the store and emits into a subject. A debounced subscription on that subject then
 * calls notifyRecords, and the store's records LiveData pushes the result into the adapter.
 * onCreateView inflates the binding and installs the toolbar before onViewCreated subscribes and
 * wires the listeners, and the adapter itself is built inside bindViews. Tapping a row opens a
 * detail screen through the navigator when one exists, otherwise through a fragment transaction.
 */
package com.zennetec.mobilesky.ui.debug

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.mobilesky.utils.ThemedDividerItemDecoration
import com.zennetec.sdk.OKHttpRecord
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import composables.FilterItemContainer
import androidx.compose.runtime.LaunchedEffect
import dagger.android.support.DaggerFragment
import com.zennetec.mobilesky.databinding.FragmentNetworkMetricsBinding
import com.zennetec.mobilesky.R as IconsR
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.reflect.KClass
import app.injection.debug.DebugPreferences
import rxutils.LifecycleObservables
import app.model.ThemeColors
import theme.NowThemeLiveData
import theme.color
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Acts as its own row-tap listener for the adapter and as the menu provider that handles the up
 * button.
 */
class NetworkMetricsFragment : DaggerFragment(), RestCallHistoryAdapter.OnRestCallSelectedListener, MenuProvider {

    /**
     * Theme colors drive the toolbar arrow tint, the list divider, the chips and the binding;
     * isDark is only handed to the binding here.
     */
    @Inject lateinit var themeColors: LiveData<ThemeColors>
    @Inject lateinit var isDark: LiveData<Boolean>
    @Inject lateinit var networkMetricsRepository: RestCallHistoryStore
    @Inject lateinit var debugPreferences: DebugPreferences

    private lateinit var binding: FragmentNetworkMetricsBinding
    private lateinit var restCallExplorerAdapter: RestCallHistoryAdapter

    /**
     * Carries no data: each emission only signals that the filter set changed.
     */
    private val requestSubject = PublishSubject.create<Any>()

    @SuppressLint("SetTextI18n")
    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun bindViews() {
        // The lambda ignores its argument and reads themeColors.value instead. It returns early
        // when the host is not an AppCompatActivity or has no action bar, and the arrow then keeps
        // its default look.
        themeColors.observe(viewLifecycleOwner) { _ ->
            val toolbar = activity as? AppCompatActivity ?: return@observe
            val actionBar = toolbar.supportActionBar ?: return@observe
            val upArrow = ResourcesCompat.getDrawable(
                binding.root.resources,
                IconsR.drawable.ic_arrow_back,
                null
            )
            themeColors.value?.apply {
                upArrow?.setTint(screenHeaderTextColor)
            }
            actionBar.setHomeAsUpIndicator(upArrow)
        }

        // LiveData delivers only once the view lifecycle is at least STARTED, so the adapter
        // created later in setupRecyclerDecoration exists before the first update arrives.
        networkMetricsRepository.getRecordsLiveData().observe(viewLifecycleOwner) { filteredMetrics ->
            restCallExplorerAdapter.updateRecords(filteredMetrics)
        }
        binding.clearSearchButton.setOnClickListener {
            // Setting the text fires afterTextChanged, which applies an empty query filter.
            binding.searchEditText.setText("")
        }

        binding.clearRecordsButton.setOnClickListener { networkMetricsRepository.clearRecords() }

        binding.searchEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    setFilter(
                        RestCallHistoryStore.RecordFilter.QueryFilter(
                            s?.toString() ?: ""
                        )
                    )
                }
            }
        )
        // Seeds the query filter with whatever the field holds at this point, or an empty string
        // when its text is null, so a query filter exists before the user types.
        setFilter(
            RestCallHistoryStore.RecordFilter.QueryFilter(binding.searchEditText.text?.toString() ?: "")
        )

        setupRecyclerDecoration()
        binding.filterComposeView.setContent {
            NowThemeLiveData(themeColors) { TemplateFilterView() }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun TemplateFilterView() {
        val templateTypes = TemplateType.values()
        // rememberSaveable restores the chip selection when the composition is recreated from
        // saved state.
        val selectedFilters = rememberSaveable { mutableStateOf<List<TemplateType>>(emptyList()) }
        LazyRow {
            items(templateTypes) { template ->
                FilterItemContainer {
                    val isSelected = selectedFilters.value.contains(template)
                    Box(modifier = Modifier.padding(8.dp)) {
                        FilterChip(
                            selected = isSelected,
                            onClick = {
                                selectedFilters.value = when {
                                    // Example: with [A] selected, tapping B gives [A, B], tapping
                                    // A then gives [B], and tapping the UNKNOWN chip, labelled
                                    // Clear, empties the list whatever was selected.
                                    template == TemplateType.UNKNOWN -> emptyList()
                                    isSelected -> selectedFilters.value.filter { it != template }
                                    else -> selectedFilters.value + template
                                }
                                onTemplatesSelected(selectedFilters.value)
                            },
                            border = BorderStroke(1.dp, color { listTitleTextColor }),
                            colors = ChipDefaults.filterChipColors(
                                backgroundColor = color { screenHeaderBackgroundColor },
                                selectedBackgroundColor = color { listTitleTextColor }
                            )
                        ) {
                            Text(
                                text = when (template) {
                                    TemplateType.UNKNOWN -> "Clear"
                                    else -> template.name
                                },
                                color = color {
                                    // Selected chips invert the colors: header-background text on
                                    // a list-title-colored fill.
                                    if (isSelected) screenHeaderBackgroundColor else listTitleTextColor
                                }
                            )
                        }
                    }
                }
            }
        }

        // The key is the remembered state holder, not its value, so this runs once each time the
        // view enters composition and reapplies a restored selection. Later changes reach the
        // store through onClick.
        LaunchedEffect(selectedFilters) {
            onTemplatesSelected(selectedFilters.value)
        }
    }

    @SuppressLint("RxJavaSubscribeWithoutOnErrorIssue", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every filter change pushes into requestSubject; the stream is bound to this fragment's
        // view lifecycle and waits for 500 ms before applyFilters runs, so a burst of keystrokes or
        // chip taps triggers one repository pass instead of one per event.
        LifecycleObservables.bindToLifecycle(viewLifecycleOwner, requestSubject)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Example: emissions at 0, 200 and 400 ms produce a single call at about 900 ms,
                // after 500 ms with no new emission.
                networkMetricsRepository.notifyRecords()
            }
        // Runs after the subscription exists, so the initial setFilter emission is seen; a
        // PublishSubject drops items sent while it has no subscriber.
        bindViews()
    }

    private fun setupAdapter() {
        // Passes this fragment as the selection listener, so row taps land in onRestCallSelected.
        restCallExplorerAdapter = RestCallHistoryAdapter(this, themeColors)
        binding.recyclerView.adapter = restCallExplorerAdapter
    }

    private fun setupRecyclerDecoration() {
        val layoutManager = LinearLayoutManager(requireContext())
        val dividerItemDecoration = ThemedDividerItemDecoration(
            resources.getDrawable(R.drawable.list_divider),
            layoutManager.orientation
        )
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            // The divider takes the theme colors once, from the value present at setup. A later
            // theme change does not recolor it, and a null value leaves its defaults.
            themeColors.value?.let { dividerItemDecoration.applyThemeColors(it) }
            addItemDecoration(dividerItemDecoration)
        }
        setupAdapter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment observes viewLifecycleOwnerLiveData, which emits an owner for each created
        // view and null after the view is destroyed. Passing that owner to addMenuProvider removes
        // the provider with the view, so recreated views do not stack providers.
        viewLifecycleOwnerLiveData.observe(this) {
            if (it != null && context is ComponentActivity) {
                context.addMenuProvider(this, it)
            }
        }
    }

    /**
     * Adds no items; the provider exists only to receive the home selection in onMenuItemSelected.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNetworkMetricsBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            themeColors = this@NetworkMetricsFragment.themeColors
            isDark = this@NetworkMetricsFragment.isDark
            // Binding expressions that read LiveData update through this owner.
            lifecycleOwner = viewLifecycleOwner
        }
        // Must precede bindViews, whose theme observer looks up the action bar installed here to
        // tint its up arrow.
        setupToolbar()
        return binding.root
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                // Navigate back
                activity?.onBackPressedDispatcher?.onBackPressed()
                // Returning true marks the home item as consumed; other items fall through to
                // other handlers.
                true
            }
            else -> false
        }
    }

    override fun onRestCallSelected(restCall: OKHttpRecord) {
        val screen = NetworkMetricsDetailsFragment.destinationScreen(restCall)
        val navigator = NavigationHelper.getNavigator(this)
        // Prefers the navigator when one is available. Otherwise it replaces the activity's whole
        // content area and adds a named back stack entry, so back returns to this list.
        if (navigator != null) {
            navigator.push(screen)
            return
        }
        requireActivity().supportFragmentManager.beginTransaction()
            .addToBackStack("NetworkMetricsDetailsFragment")
            .replace(android.R.id.content, NetworkMetricsDetailsFragment.newInstance(restCall))
            .commit()
    }

    private fun setFilter(filter: RestCallHistoryStore.RecordFilter) {
        // Wraps the single filter in a list for the store, then signals the debounced refresh.
        networkMetricsRepository.addFilters(listOf(filter))
        requestSubject.onNext(Any())
    }

    private fun setFilters(filters: List<RestCallHistoryStore.RecordFilter>) {
        networkMetricsRepository.addFilters(filters)
        requestSubject.onNext(Any())
    }

    // Replaces any previous template filter with one for the given templates
    private fun onTemplatesSelected(templates: List<TemplateType>) {
        // Removal and addition each emit, so one chip tap sends two signals; the 500 ms debounce
        // folds them into one notifyRecords call.
        removeFilters(RestCallHistoryStore.RecordFilter.TemplateTypeFilter::class)
        setFilters(listOf(RestCallHistoryStore.RecordFilter.TemplateTypeFilter(templates)))
    }

    private fun removeFilters(filterClass: KClass<RestCallHistoryStore.RecordFilter.TemplateTypeFilter>) {
        networkMetricsRepository.removeFilter(filterClass)
        requestSubject.onNext(Any())
    }

    companion object {
        fun newInstance(): NetworkMetricsFragment {
            return NetworkMetricsFragment()
        }

        fun getDestinationScreen(): DestinationScreen {
            // Gives menu-driven navigation a static NETWORK_METRICS destination for this screen.
            return DestinationFactory.createStaticDestination(
                DestinationScreen.StaticDestinationScreen.ScreenType.NETWORK_METRICS
            )
        }
    }
}
