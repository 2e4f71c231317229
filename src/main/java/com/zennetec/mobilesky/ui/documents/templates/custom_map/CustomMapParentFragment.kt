package com.zennetec.mobilesky.ui.documents.templates.custom_map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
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
 * Parent screen of a custom map document: holds the document's arguments and the container the
 * custom map content goes in. While attached it shows the activity's tabs (hidden again on detach),
 * times the custom map load from creation until its view exists, and paints its container in the
 * theme's background colour.
 */
class CustomMapParentFragment : SafeArgsDaggerFragment() {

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
        customMapPerformanceTracker.startTrace()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customMapPerformanceTracker.stopTrace()
        themeColorsLiveData.observe(viewLifecycleOwner) { view.setBackgroundColor(it.dialogBackgroundColor) }
    }

    override fun onDetach() {
        activity?.let { customMapFragmentLifecycleEventHandler.handleEvent(TabEvent.Hide(it)) }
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
