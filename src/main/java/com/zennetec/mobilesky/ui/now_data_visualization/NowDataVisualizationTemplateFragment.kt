/*
 * Shows one data visualization as a document screen. onAttach creates the view model and starts
 * the document load. Each template emission in onViewCreated has the view model resolve the
 * visualization id and chart source. It then observes the visualization, placing the matching
 * chart screen in the child container, and observes the chart entries, filling the card list above
 * it. Selecting an entry runs the header action built for it, and the container id survives
 * recreation through the saved state.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.ChartColumnConfig
import app.chart.VisualizationEntryListener
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.mobilesky.ui.documents.FavorableDocumentFragment
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.data_visualization.DataVisualizationTemplateModel
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import javax.inject.Inject
import javax.inject.Provider

/**
 * Document screen of a data visualization template: loads the document like the chart template
 * does, reads the visualization id of the document from the template metadata and shows the
 * visualization in the chart screen of its type (bar, line kinds, pie kinds).
 */
class NowDataVisualizationTemplateFragment : FavorableDocumentFragment(), VisualizationEntryListener {

    /**
     * The tracker itself is fetched only when an action is confirmed.
     */
    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>

    private lateinit var visualizationViewModel: NowDataVisualizationViewModel
    /**
     * NO_ID until onCreateView gives the frame its id; showChart and onSaveInstanceState read it
     * afterwards.
     */
    private var containerId = View.NO_ID

    override fun getViewModel(): NowDataVisualizationViewModel = visualizationViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment, and the load starts before any view exists;
        // onViewCreated picks up the result through the template live data.
        visualizationViewModel = ViewModelProvider(this, viewModelFactory)[NowDataVisualizationViewModel::class.java]
        visualizationViewModel.loadDocumentWithFavorite(
            documentId2,
            @Suppress("UNCHECKED_CAST") (documentParams as List<ParamValue<*>>?),
            null,
            documentContext,
            previousDocumentId2,
            true,
            favoriteId
        )
        visualizationViewModel.refreshDocument()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        // The id must stay the same when the view is recreated, so the restored chart screen
        // finds its container again.
        frame.id = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
            ?: View.generateViewId()
        containerId = frame.id
        // The selected entry's card above the chart; tapped, it opens what the header button redirects to.
        cards = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }
        chartAdapter = ChartAdapter2(this, getThemeColorsProvider().get(), false, false)
        cards.adapter = chartAdapter
        // The cards list takes its content height and the chart frame fills the height left below
        // it.
        return android.widget.LinearLayout(inflater.context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(cards, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private lateinit var chartAdapter: ChartAdapter2
    private lateinit var cards: RecyclerView

    override fun onEntrySelected(visualization: Visualization?, entryInfo: ChartColumnConfig?) {
        // The action is built from the visualization and the selected entry, then run with no
        // extra param values.
        visualizationViewModel.onActionClickedWithParams(visualizationViewModel.buildChartHeaderAction(visualization, entryInfo), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        visualizationViewModel.getTemplateLiveData().observe(viewLifecycleOwner) {
            // These two calls run first so that visualizationLiveData exists when it is observed;
            // if it is still null, nothing is observed.
            visualizationViewModel.loadVisualizationId()
            visualizationViewModel.attachChartSource()
            visualizationViewModel.visualizationLiveData?.observe(viewLifecycleOwner) { visualization ->
                visualization?.let { showChart(it.visualizationId, it.type) }
                visualization?.let { chartAdapter.setVisualization(it) }
            }
            // Navigation counts as present only for a data visualization template with a header
            // button; any other template, or no button, gives false.
            chartAdapter.setNavigationExists((visualizationViewModel.templateModel as? DataVisualizationTemplateModel)?.chartHeaderButton != null)
            // The accessibility flag counts as on only when its value is true, so a missing flag
            // or a null value means off.
            visualizationViewModel.chartEntriesLiveData.observe(viewLifecycleOwner) { entries ->
                chartAdapter.updateData(entries, visualizationViewModel.getChartCheckedCategories(), cards, visualizationViewModel.getAccessibilityFlag()?.value == true)
            }
        }
    }

    private fun showChart(visualizationId: String, type: VisualizationType) {
        // The tag joins id and type, e.g. "abc/PIE". The same pair arriving again finds the
        // existing child and returns, while a new id or type replaces the chart.
        val tag = "$visualizationId/$type"
        if (childFragmentManager.findFragmentByTag(tag) != null) {
            return
        }
        // VERTICAL_BAR gets the bar chart and PIE or DONUT the pie chart; every other type falls
        // to the line chart, which also takes the show-latest setting.
        val chart: Fragment = when (type) {
            VisualizationType.VERTICAL_BAR -> NowBarChartFragment.newInstance(visualizationId)
            VisualizationType.PIE, VisualizationType.DONUT -> NowPieChartFragment.newInstance(visualizationId)
            else -> NowLineChartFragment.newInstance(visualizationId, visualizationViewModel.isShowLatest)
        }
        // commitAllowingStateLoss does not throw after the state is saved, but the change may then
        // be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(containerId, chart, tag)
            .commitAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreateView reads this back to give the recreated frame the same id.
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun shouldPopOnBack(): Boolean = false

    override fun getDestinationUrl(filePath: String?): UrlModel? = null

    /**
     * The title can be read before onAttach creates the view model, so it stays empty until then,
     * and also when the name is null.
     */
    override val title: String
        get() = if (::visualizationViewModel.isInitialized) visualizationViewModel.dataVisualizationName.orEmpty() else ""

    override fun onActionConfirmed(actionMetaId: String, actionMetaName: String, writebackActionName: String) {
        // The offline flag is taken at confirmation time, and the screen type is always reported
        // as the chart template.
        appseeAnalyticsTracker.get()?.trackActionConfirmation(
            actionMetaId,
            actionMetaName,
            writebackActionName,
            visualizationViewModel.getOfflineTracker().isOffline(),
            AppseeAnalyticsTracker.ScreenType.CHART_TEMPLATE
        )
    }

    companion object {
        private const val KEY_CONTAINER_ID = "visualization_container_id"
        private const val ARG_DOCUMENT_PARAMS = "DOCUMENT_PARAMS"

        /** Same arguments as the chart template. */
        @JvmStatic
        fun create(
            documentId: String?,
            params: List<ParamValue<*>?>?,
            requestContext: String?,
            previousDocumentId: String?,
            favoriteId: String?
        ): NowDataVisualizationTemplateFragment = newInstance(Bundle().apply {
            putString("DOCUMENT_ID", documentId)
            putString("FAVORITE_ID", favoriteId)
            // The params are stored as one parcelable that ParamValue.wrapParcelList builds from
            // the list.
            putParcelable(ARG_DOCUMENT_PARAMS, ParamValue.wrapParcelList(params))
            putString("DOCUMENT_CONTEXT", requestContext)
            putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
        })

        @JvmStatic
        fun newInstance(args: Bundle): NowDataVisualizationTemplateFragment =
            NowDataVisualizationTemplateFragment().apply { safeArguments = args }
    }
}
