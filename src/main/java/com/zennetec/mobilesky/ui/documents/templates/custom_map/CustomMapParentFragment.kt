/*
 * newInstance packs the document arguments into a bundle. onViewCreated reads them back and, on
 * first creation, asks CustomMapViewModel to load the document. The map and the floor spinner
 * follow each other both ways, and both use the same lowest-elevation-first order. Clicking a
 * polygon reloads the document with a "place" parameter. A template naming a coordinate is
 * rendered into the details frame by CustomMapViewModel2. Tabs are shown on attach and hidden on
 * detach, but the hide happens only while the activity is at least CREATED.
 */
package com.zennetec.mobilesky.ui.documents.templates.custom_map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import javax.inject.Provider
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import app.resources2.ViewIds
import com.dalrorix.sdk.MPIMapView
import com.dalrorix.sdk.listeners.MPIMapViewListener
import com.dalrorix.sdk.models.MPIBlueDotPositionUpdate
import com.dalrorix.sdk.models.MPIBlueDotStateChange
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIState
import com.dalrorix.sdk.web.MPIOptions
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import app.indoormap2.PerformanceTraceTracker
import app.model.ThemeColors
import app.tabs.TabEvent
import app.tabs.TabEventHandler
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import org.parceler.Parcels
import javax.inject.Inject

/**
 * Parent screen of a custom map document: holds the document's arguments and the custom map content:
 * the venue's map view and its floor picker. The document's view model ([CustomMapViewModel]) loads
 * the document and downloads its venue; the map view shows the venue's first floor, and a floor
 * picked shows that floor. While attached it shows the activity's tabs (hidden again on detach),
 * times the custom map load from creation until its view exists, and paints its container in the
 * theme's background colour.
 */
class CustomMapParentFragment : SafeArgsDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColors: Provider<ThemeColors>

    @Inject
    internal lateinit var customMapFragmentLifecycleEventHandler: TabEventHandler

    @Inject
    lateinit var customMapPerformanceTracker: PerformanceTraceTracker

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        customMapFragmentLifecycleEventHandler.handleEvent(TabEvent.Show(requireActivity()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The trace starts here and stops in onViewCreated, so it spans fragment creation up to
        // the moment its view exists.
        customMapPerformanceTracker.startTrace()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            // The children use fixed ids from ViewIds so that findViewById in onViewCreated can
            // find them.
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            addView(Spinner(context).apply { id = ViewIds.map_spinner }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            // A height of 0 with weight 1 lets the map fill whatever space the spinner and the
            // details frame leave.
            addView(MPIMapView(context).apply { id = ViewIds.mapView }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            // The frame starts hidden; its visibility is set from the result of renderMobileView.
            addView(FrameLayout(context).apply { id = ViewIds.cardContent; visibility = View.GONE }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customMapPerformanceTracker.stopTrace()
        themeColorsLiveData.observe(viewLifecycleOwner) { view.setBackgroundColor(it.dialogBackgroundColor) }
        val mapView = view.findViewById<MPIMapView>(ViewIds.mapView)
        val floors = view.findViewById<Spinner>(ViewIds.map_spinner)
        val details = view.findViewById<FrameLayout>(ViewIds.cardContent)
        val viewModel = ViewModelProvider(this, viewModelFactory)[CustomMapViewModel::class.java]
        val page = ViewModelProvider(this, viewModelFactory)[CustomMapViewModel2::class.java]
        // The listener goes on before the venue is shown, so onDataLoaded can fill the spinner.
        mapView.setListener(FloorListener(viewModel, floors) { polygon -> pickPlace(viewModel, polygon) })
        viewModel.templateLiveData.observe(viewLifecycleOwner) { template ->
            // A place picked: its details show, on its floor.
            if (template.groups?.getOrNull(0)?.items?.getOrNull(0)?.coordinateId.isNullOrEmpty()) return@observe
            details.isVisible = page.renderMobileView(context, details, themeColors, template)
            val floor = viewModel.getCurrentPolygon()?.map
            // The map is switched only when the polygon's floor differs from the one shown. The
            // completion callback does nothing.
            if (floor != null && floor.id != mapView.currentMap?.id) mapView.setMap(floor.id) {}
        }
        floors.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, row: View?, position: Int, id: Long) {
                // Rows were filled in this same elevation order. With elevations 2, 0 and 1, row 0
                // is the elevation-0 floor. Nothing happens before the venue data is loaded.
                val map = mapView.venueData?.maps?.sortedBy { it.elevation }?.getOrNull(position) ?: return
                // The setSelection call in onMapChanged also fires this callback. Because the ids
                // then match, no second setMap follows and the two do not loop.
                if (map.id != mapView.currentMap?.id) mapView.setMap(map.id) {}
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The callback given to showVenue sets the view model's state to Error.
        viewModel.getVenueResponseLiveData().observe(viewLifecycleOwner) { venue ->
            mapView.showVenue(venue, MPIOptions.ShowVenue()) { viewModel.updateState(CustomMapState.Error) }
        }
        // The load is requested only when savedInstanceState is null.
        if (savedInstanceState == null) {
            val arguments = safeArguments
            viewModel.loadDocument(
                arguments.getString("BUNDLE_KEY_DOCUMENT_ID"),
                ParamValue.unwrapParcelList(arguments.getParcelable("BUNDLE_KEY_DOCUMENT_PARAMS")) as List<ParamValue<*>>?,
                Parcels.unwrap<ParameterData?>(arguments.getParcelable("BUNDLE_KEY_PARAMETER_DATA")),
                arguments.getString("BUNDLE_KEY_DOCUMENT_CONTEXT"),
                null,
            )
        }
    }

    /** A place picked on the map: the document is asked again for that place ("place" parameter). */
    private fun pickPlace(viewModel: CustomMapViewModel, polygon: MPINavigatable.MPIPolygon) {
        // A polygon without an externalId is ignored.
        val place = polygon.externalId ?: return
        val arguments = safeArguments
        // Any existing "place" value is dropped before the new one is appended, so at most one
        // remains. For example, [a, place=X] plus a click on Y gives [a, place=Y]; missing params
        // give [place=Y].
        val params = (ParamValue.unwrapParcelList(arguments.getParcelable("BUNDLE_KEY_DOCUMENT_PARAMS")) as List<ParamValue<*>>?)
            .orEmpty().filter { it.id != "place" } + StringParamValue("place", place)
        // Every argument except the parameters matches the first load in onViewCreated.
        viewModel.loadDocument(
            arguments.getString("BUNDLE_KEY_DOCUMENT_ID"),
            params,
            Parcels.unwrap<ParameterData?>(arguments.getParcelable("BUNDLE_KEY_PARAMETER_DATA")),
            arguments.getString("BUNDLE_KEY_DOCUMENT_CONTEXT"),
            null,
        )
    }

    /**
     * The venue's floors, lowest first, fill the floor picker; the floor shown is the one picked. A
     * place clicked goes to [onPlaceClicked].
     */
    private class FloorListener(
        private val viewModel: CustomMapViewModel,
        private val floors: Spinner,
        private val onPlaceClicked: (MPINavigatable.MPIPolygon) -> Unit,
    ) : MPIMapViewListener {
        override fun onDataLoaded(data: MPIData) {
            // Rows are map names sorted by elevation, the same order onItemSelected relies on.
            floors.adapter = ArrayAdapter(floors.context, android.R.layout.simple_spinner_dropdown_item, data.maps.sortedBy { it.elevation }.map { it.name })
        }

        override fun onMapChanged(map: MPIMap) {
            viewModel.postMap(map)
            // The row is matched by name, and the first match wins when names repeat. With no
            // adapter yet, or no row of that name, the spinner is left as it is.
            val position = (0 until (floors.adapter?.count ?: 0)).firstOrNull { floors.adapter.getItem(it) == map.name } ?: return
            // The selection is changed only when it differs, which avoids a redundant selection
            // callback.
            if (floors.selectedItemPosition != position) floors.setSelection(position)
        }

        /**
         * These callbacks are not used by this screen.
         */
        override fun onFirstMapLoaded() {}
        override fun onBlueDotPositionUpdate(update: MPIBlueDotPositionUpdate) {}
        override fun onBlueDotStateChange(stateChange: MPIBlueDotStateChange) {}
        override fun onNothingClicked() {}
        override fun onPolygonClicked(polygon: MPINavigatable.MPIPolygon) = onPlaceClicked(polygon)
        override fun onStateChanged(state: MPIState) {}
    }

    override fun onDetach() {
        // A tabs screen being destroyed has cleared its view models and shows no tabs to hide.
        activity?.takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) }
            ?.let { customMapFragmentLifecycleEventHandler.handleEvent(TabEvent.Hide(it)) }
        super.onDetach()
    }

    companion object {
        fun newInstance(
            documentId: String?,
            paramValues: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            documentContext: String?,
        ): Fragment {
            val fragment = CustomMapParentFragment()
            // The keys are the ones onViewCreated and pickPlace read back; null arguments are put
            // as given.
            fragment.safeArguments = Bundle().apply {
                putString("BUNDLE_KEY_DOCUMENT_ID", documentId)
                putParcelable("BUNDLE_KEY_DOCUMENT_PARAMS", ParamValue.wrapParcelList(paramValues))
                putParcelable("BUNDLE_KEY_PARAMETER_DATA", Parcels.wrap(parameterData))
                putString("BUNDLE_KEY_DOCUMENT_CONTEXT", documentContext)
            }
            return fragment
        }
    }
}
