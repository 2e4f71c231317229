/*
 * Shows a chart document. On attach it gets its view model from the factory, loads the document
 * and refreshes it when no report is cached. onCreateView inflates the data-binding layout and
 * builds the ChartPresenter. onViewCreated observes the template title, chart report, loading flag
 * and zenmeTixState, and redraws through renderReport, which passes the listener, selected point,
 * categories, scales and highlight flag to the presenter before binding the report. The fragment
 * also tracks orientation so a reload can be skipped after rotation, saves the sparkline scales
 * when it stops in portrait, and adds a navigate menu item when the chart header button is shown.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.chart2.ChartDocumentViewModel
import app.chart2.ChartListener
import app.chart2.ChartPresenter
import app.chart2.ChartSelectedPoint
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.documents.FavorableDocumentFragment
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.chart.ChartTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.utils.DrawableUtils
import app.binding2.ChartLayoutBinding
import javax.inject.Inject
import javax.inject.Provider
import logging.Logger
import app.resources2.DrawableIds
import app.resources2.ResourceIdTableTwo
import app.resources2.ResourceIds
import app.model.ThemeColors
import app.ui.util.ViewUtils

class ChartTemplateFragment: FavorableDocumentFragment() {
    lateinit var presentation: ChartPresenter
    @get:JvmName("getChartViewModel")
    lateinit var viewModel: ChartDocumentViewModel
    override fun getViewModel(): ChartDocumentViewModel = viewModel
    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    private var isFreshState = true
    private var binding : ChartLayoutBinding? = null
    /**
     * The presenter calls back through this object: a selected point is kept in pendingRenderer so
     * later renders restore it, and a selected series runs the header action for that series.
     */
    private val presentationCallbacks = object : ChartListener {
        override fun isSelectionActive(): Boolean {
            return viewModel.hasHeaderRedirect()
        }
        override fun onSeriesSelected(chart: TimeSeriesReportModel, series: DataSeriesEntry) {
            openDataAction(series)
        }
        override fun onScroll(xAxisScrolled: Boolean) {}
        override fun onPointSelected(point: Entry?, highlight: Highlight?) {
            viewModel.pendingRenderer = ChartSelectedPoint(point, highlight)
        }
        override fun setLineVisible(category: ChartCategory, visible: Boolean) {
            viewModel.setCategoryVisible(category, visible)
        }
    }

    /**
     * Compared in onPause to detect a rotation between resume and pause; 0 matches
     * Configuration.ORIENTATION_UNDEFINED, so an unset value never counts.
     */
    private var resumedOrientation = 0
    private var configOrientation = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutResId = ResourceIds.chartTemplateLayout
        // The layout is inflated with attachToRoot false; if the binding is null, onCreateView
        // returns null.
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        binding?.let { bindings ->
            bindings.root.tag = UI_TAG
            bindings.viewModel = viewModel
            bindings.themeColors = themeColorsLiveData
            bindings.lifecycleOwner = viewLifecycleOwner
            bindings.progressBar.progress = 0
            // True only when there is no saved state, and handed to the presenter.
            isFreshState = savedInstanceState == null
            // Dark mode is read once from the current value and falls back to false when nothing
            // has been emitted yet.
            val isDarkMode = favoritesRepository.observeDarkTheme().value ?: false
            presentation = ChartPresenter(bindings, isFreshState, themeColorsLiveData, isDarkMode)
            return bindings.root
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun shouldPopOnBack(): Boolean {
        return false
    }

    fun usePopOnBack() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // added again for each new view.
        binding?.let { bindings ->
            viewModel.getTemplateLiveData().observe(viewLifecycleOwner, bindTitle(bindings))
            viewModel.getChartReportLiveData().observe(viewLifecycleOwner, ::renderChartModel)
            viewModel.loadingLiveData.observe(viewLifecycleOwner, updateOverlayVisibility(bindings))
            setupActionBar()

            // When zenmeTixState is null, accessibility changes trigger no re-render.
            viewModel.zenmeTixState?.observe(viewLifecycleOwner, renderCurrentReport())
            setupSwipeRefresh()
        }
    }

    private fun bindTitle(bindings: ChartLayoutBinding): (templateModel: TemplateModel) -> Unit {
        return { template ->
            bindings.toolbarLayout.titleText.text = template.getTitle()
            setHomeContentDescription(template.getTitle())
        }
    }

    private fun renderChartModel(chart: ChartReportModel) = run {
        // Uses the flag's current value, or false if it has none.
        val accessibilityEnabled = viewModel.zenmeTixState?.value ?: false
        renderReport(chart, accessibilityEnabled)
    }

    private fun renderReport(report: ChartReportModel, accessibilityEnabled: Boolean) {
        // Categories are updated only for time-series reports, and before getCategories is read
        // below.
        if (report is TimeSeriesReportModel) {
            viewModel.updateCategories(report)
        }
        // Every setter runs before bindReport so the bind sees the listener, restored point,
        // categories, scales and highlight setting.
        presentation.setChartListener(presentationCallbacks)
            .setSelectedPoint(viewModel.pendingRenderer)
            .setCategories(viewModel.getCategories())
            .setScales(viewModel.getSparklineStart(), viewModel.getSparklineX())
            .setHighlightEnabled(accessibilityEnabled)
            .bindReport(report, viewModel.performanceTraceRepository, viewLifecycleOwner)
    }

    private fun updateOverlayVisibility(bindings: ChartLayoutBinding): (loading: Boolean) -> Unit {
        return { loading ->
            if (loading) bindings.overlay?.visibility = View.GONE else {
                if (viewModel.isChartDataAvailable() && viewModel.isExpandableForOrientation(resources.configuration.orientation)) {
                    bindings.overlay?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupActionBar() {
        if (activity != null) {
            binding?.let {
                val container = it
                // The host activity is cast to AppCompatActivity so the binding's toolbar becomes
                // the support action bar.
                val appActivity = activity as AppCompatActivity
                appActivity.setSupportActionBar(container.toolbarLayout.toolbar)
                val actionBar = appActivity.supportActionBar
                if (actionBar != null) {
                    configureToolbar(actionBar, container.toolbarLayout.titleText)
                }
            }
        }
    }

    private fun renderCurrentReport(): (accessibilityEnabled: Boolean) -> Unit {
        return  { accessibilityEnabled ->
            val report = viewModel.chartReport
            // Nothing is drawn until a report has been cached in the view model.
            report?.let { renderReport(it, accessibilityEnabled) }
        }
    }

    private fun setupSwipeRefresh() {
        viewModel.offlineState.postValue(true)
        binding?.swipeRefresh?.setOnRefreshListener {
            // A pull to refresh sends the presenter to the view model and shows a network error
            // through showNetworkError when the connection check fails.
            viewModel.refreshWithConnectionCheck(presentation = presentation, onShowAlert = this::showNetworkError)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // On first attach the presenter does not exist yet, because it is built in onCreateView.
        // On a later attach it animates only when no report is cached.
        if (this::presentation.isInitialized) {
            presentation.setAnimate(viewModel.chartReport == null)
        }
        initViewModel()
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment, so a retained fragment keeps the same
        // instance and its cached report.
        viewModel = ViewModelProvider(this, viewModelFactory)[ChartDocumentViewModel::class.java]
        viewModel.loadDocumentWithFavorite(
            getDocumentId2(),
            documentParams,
            parameterData2,
            documentContext,
            previousDocumentId2,
            false,
            favoriteId
        )
        // A cached report skips the network refresh, for example after the fragment is attached
        // again.
        if (viewModel.chartReport == null) {
            viewModel.refreshDocument()
        }
        // Show a toast when the action is blocked by the MAM policy
        viewModel.errorEvents.removeObservers(this)
        viewModel.errorEvents.observe(this) { e ->
            if(e is IntentFactory.MAMBlockedException) {
                Toast.makeText(context, R.string.alerts_action_blocked_policy, Toast.LENGTH_LONG).show()
            }
        }
        // Keeps this fragment instance across configuration changes, together with its fields and
        // presenter.
        setRetainInstance(true)
    }

    override fun getDocumentParams(): List<ParamValue<*>> {
        // A missing or empty parcel falls back to an empty list.
        return ParamValue.unwrapParcelList(
            getSafeArguments().getParcelable(
                "DOCUMENT_PARAMS"
            )
        ) ?: ArrayList()
    }

    private fun openDataAction(dataSeries: DataSeriesEntry? = null) {
        // No header button means no action is performed.
        val header = viewModel.buildHeaderActionButton(dataSeries)
        header?.let {
            performAction(it.actionModel)
        }
    }

    override val title: String
        get() = AppseeAnalyticsTracker.ScreenType.CHART_TEMPLATE.value

    override fun getDestinationUrl(name: String?): UrlModel? {
        return null
    }

    override fun onPause() {
        super.onPause()

        // Orientation changed since the last resume
        if (resumedOrientation != configOrientation  && resumedOrientation != Configuration.ORIENTATION_UNDEFINED
            && configOrientation != Configuration.ORIENTATION_UNDEFINED) {
            // For example, resumed in portrait (1) and then configured to landscape (2) makes the
            // view model skip its next load.
            viewModel.setSkipNextLoad(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Records the orientation at resume, to compare in onPause against the last configuration
        // change.
        resumedOrientation = resources.configuration.orientation
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configOrientation = newConfig.orientation
    }

    override fun onStop() {
        super.onStop()

        // Sparkline scales are saved only in portrait, and only when both a report and its chart
        // view exist.
        if (!ViewUtils.isLandscape(context)) {
            val model = viewModel.chartReport
            if (model != null) {
                val chart = presentation.getChartView(model)
                val sparkStart = presentation.getSparklineScale(model)
                if (chart != null) {
                    viewModel.setSparkline(chart.scaleX, chart.scaleY, sparkStart)
                }
            }
        }
    }

    override fun onTabsRefreshed(){
        super.onTabsRefreshed()
        // Refreshes only when the template was flagged as refreshed, then clears the flag so the
        // next tab refresh does not repeat it.
        if (viewModel.isTemplateRefreshed()) {
            presentation.let {
                viewModel.refreshWithConnectionCheck(it, onShowAlert = this::showNetworkError)
                viewModel.setTemplateRefreshed(false)
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateMenu(menu, menuInflater)
        val model = viewModel.templateModel
        if (model is ChartTemplateModel) {
            val button: ActionButtonModel? = model.getChartHeaderButton()
            if (button != null && !button.isHidden()) {
                // Group 200 and id 1 identify this item in onMenuItemSelected; order 18 places it
                // among the other menu items.
                val item = menu.add(200, 1, 18, context?.getString(R.string.documents_action_navigate))
                // Without a context the item is added with no icon and no show-as-action setting.
                context?.let {
                    val icon = DrawableUtils.getTintedDrawable(
                        it,
                        DrawableIds.navigateIcon, ResourceIdTableTwo.iconTint
                    )
                    if (icon != null) {
                        item.icon = icon
                    }
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The header action runs with no series, and the result of the superclass call is returned
        // either way.
        if (menuItem.groupId == 200 && menuItem.itemId == 1) {
            openDataAction()
        }
        return super.onMenuItemSelected(menuItem)
    }

    override fun onActionConfirmed(functionId: String, functionName: String, acceptance: String) {
        // The tracker is fetched from its provider for each confirmation, along with the current
        // offline mode.
        appseeAnalyticsTracker.get()?.trackActionConfirmation(functionId, functionName, acceptance, viewModel.getOfflineTracker().isOfflineMode(), AppseeAnalyticsTracker.ScreenType.CHART_TEMPLATE)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.log("setUserVisibleHint: $isVisibleToUser")
    }

    companion object {
        const val UI_TAG = "ChartTemplateFragment"

        /**
         * Stores each value under the argument key that the base class and getDocumentParams read
         * back, with the parameters wrapped into one parcelable.
         */
        fun newInstance(
            documentId: String?,
            params: List<ParamValue<*>?>?,
            requestContext: String?,
            previousDocumentId: String?,
            favoriteId: String?
        ): ChartTemplateFragment {
            val fragment = ChartTemplateFragment()
            val args = Bundle()
            args.putString("DOCUMENT_ID", documentId)
            args.putString("FAVORITE_ID", favoriteId)
            args.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(params))
            args.putString("DOCUMENT_CONTEXT", requestContext)
            args.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
            fragment.safeArguments = args
            return fragment
        }

        fun fromArguments(args: Bundle?): Fragment {
            // Missing arguments become an empty bundle, so argument lookups find no values instead
            // of a null bundle.
            val fragmentArgs = args ?: Bundle()
            val fragment = ChartTemplateFragment()
            fragment.safeArguments = fragmentArgs
            return fragment
        }
    }

}
