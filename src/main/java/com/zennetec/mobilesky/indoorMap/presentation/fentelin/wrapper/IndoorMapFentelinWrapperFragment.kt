/*
 * Hosts the indoor map screen: it reads the document arguments packed by newInstance and sends
 * them to FentelinMapViewModel as an Initialize event. It then reacts to the ViewModel's
 * WrapperState flow. A Success hands the loaded template and document data to MapFragmentLoader,
 * which places the map fragment in a container resolved from the activity. An Error, or a failure
 * to resolve or load, switches the layout to its error view. The ViewModel must be assigned in
 * onCreate before onResume collects, and the binding must exist before a state arrives. Attach and
 * detach are reported to the bottom navigation controller.
 */
package com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import bottomnav.BottomNavVisibilityEvent
import bottomnav.BottomNavVisibilityController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Job
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import app.binding2.LoadingBinding2
import indoor.map.activity.ActivityContainerResolver
import indoormap.MapFragmentLoader
import app.model.ThemeColors
import app.tracing.FentelinMetric
import app.tracing.FentelinTracer
import app.barcode.di.ViewModelFactory2

class IndoorMapFentelinWrapperFragment : SafeArgsDaggerFragment() {

  @javax.inject.Inject
  lateinit var viewModelFactory: ViewModelFactory2

  @javax.inject.Inject
  lateinit var indoorMapFentelinConductor: MapFragmentLoader

  @javax.inject.Inject
  lateinit var bottomNavVisibilityHelper: BottomNavVisibilityController

  @javax.inject.Inject
  lateinit var indoorMapFentelinPerformanceTracker: FentelinTracer

  @javax.inject.Inject
  lateinit var themeColorsLiveData: LiveData<ThemeColors>

  @javax.inject.Inject
  lateinit var fentelinFragmentContainerProvider: ActivityContainerResolver

  private lateinit var binding: LoadingBinding2

  private lateinit var indoorMapFentelinWrapperViewModel: FentelinMapViewModel

  /**
   * Holds the state collection started in onResume; it stays null until the first resume and is
   * never reset, so each fragment instance collects at most once.
   */
  private var stateJob: Job? = null

  private fun fetchDocument(
    customMapTemplateModel: CustomMapTemplateModel,
    documentId: String,
    documentContext: String,
    documentParams: List<ParamValue<*>>?,
    parameterData: ParameterData?
  ) {
    // resolveContainer yields a Result, and mapCatching turns an exception thrown by
    // loadMapFragment into a failure too, so a missing container and a failed load both reach
    // onFailure; the load runs on the parent fragment manager under this fragment's tag.
    fentelinFragmentContainerProvider.resolveContainer(requireActivity()).mapCatching { containerId ->
      indoorMapFentelinConductor.loadMapFragment(
        parentFragmentManager,
        customMapTemplateModel,
        documentId,
        documentParams,
        parameterData,
        documentContext,
        containerId,
        tag,
      )
    }.onFailure {

      // No container was found or the map fragment could not be loaded.
      showError()
    }
  }

  /**
   * Hides the loading indicator, shows the header view and makes the footer button perform back
   * navigation, so the user can leave the screen.
   */
  private fun showError() {
    binding.loadingIndicator.visibility = View.INVISIBLE
    binding.headerView.root.visibility = View.VISIBLE
    binding.footerView.button.setOnClickListener {
      activity?.onBackPressedDispatcher?.onBackPressed()
    }
  }

  /**
   * Called from onCreateView, so the layout starts with the loading indicator shown and the header
   * view hidden until a state changes it.
   */
  private fun showContent() {
    binding.loadingIndicator.visibility = View.VISIBLE
    binding.headerView.root.visibility = View.INVISIBLE
  }

  private fun initViewModel() {
    indoorMapFentelinWrapperViewModel =
      ViewModelProvider(this, viewModelFactory)[FentelinMapViewModel::class.java]
    val documentId = safeArguments.getString(BUNDLE_KEY_DOCUMENT_ID)
    // Reverses the ParamValue.wrapParcelList call in newInstance; the cast drops the nullable
    // element type used there.
    val documentParams = ParamValue.unwrapParcelList(safeArguments.getParcelable(BUNDLE_KEY_DOCUMENT_PARAMS))
      as List<ParamValue<*>>?
    val parameterData =
        org.parceler.Parcels.unwrap<ParameterData?>(safeArguments.getParcelable(BUNDLE_KEY_DOCUMENT_PARAMETER_DATA))
    val documentContext = safeArguments.getString(BUNDLE_KEY_DOCUMENT_CONTEXT)
    // The arguments are passed as read, nulls included; results come back only through getState.
    indoorMapFentelinWrapperViewModel.dispatch(
      WrapperEvent.Initialize(documentId, documentContext, documentParams, parameterData)
    )
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    bottomNavVisibilityHelper.updateVisibility(
      requireActivity(), BottomNavVisibilityEvent.WrapperFragmentAttached
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Only a fresh creation starts the load metric and dispatches Initialize; after recreation
    // from saved state the ViewModel is fetched again without a new Initialize, so the load is not
    // requested twice.
    if (savedInstanceState == null) {
      indoorMapFentelinPerformanceTracker.start(FentelinMetric.FENTELIN_LOAD)
      initViewModel()
    } else {
      indoorMapFentelinWrapperViewModel =
        ViewModelProvider(this, viewModelFactory)[FentelinMapViewModel::class.java]
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = LoadingBinding2.inflate(inflater, container, false)
    binding.setStateData(themeColorsLiveData)
    showContent()

    return binding.root
  }

  override fun onDetach() {
    super.onDetach()
    bottomNavVisibilityHelper.updateVisibility(
      requireActivity(), BottomNavVisibilityEvent.WrapperFragmentDetached
    )
  }

  override fun onResume() {
    super.onResume()
    // The collection is started once, on the first resume, so later resumes do not collect a
    // Success again.
    if (stateJob == null) stateJob = lifecycleScope.launchWhenResumed {
      // Idle and Loading leave the screen unchanged, Success starts the map fragment load, and the
      // remaining case, Error, ends the metrics and shows the error view.
      indoorMapFentelinWrapperViewModel.getState().collect { state ->
        if (state is WrapperState.Idle) {
          return@collect // If the state is idle, do nothing
        }
        if (state is WrapperState.Loading) {
          return@collect // If the state is loading, do nothing
        }
        if (state is WrapperState.Success) {
          val customMapTemplateModel = state.customMapTemplateModel
          val documentId = state.documentId
          val documentContext = state.documentContext
          val documentParams = state.documentParams
          val parameterData = state.parameterData
          fetchDocument(
            customMapTemplateModel,
            documentId,
            documentContext,
            documentParams,
            parameterData
          )
        } else {
          // Loading the document failed, show the error view.
          indoorMapFentelinPerformanceTracker.stop(FentelinMetric.FENTELIN_LOAD)
          indoorMapFentelinPerformanceTracker.stop(FentelinMetric.FENTELIN_SCREEN_LOAD)
          showError()
        }
      }
    }
  }

  companion object {
    /**
     * These keys are shared by newInstance and initViewModel, so both sides must use the same key
     * for each value.
     */
    private const val BUNDLE_KEY_DOCUMENT_ID = "BUNDLE_KEY_DOCUMENT_ID"
    private const val BUNDLE_KEY_DOCUMENT_PARAMS = "BUNDLE_KEY_DOCUMENT_PARAMS"
    private const val BUNDLE_KEY_DOCUMENT_CONTEXT = "BUNDLE_KEY_DOCUMENT_CONTEXT"
    private const val BUNDLE_KEY_DOCUMENT_PARAMETER_DATA = "BUNDLE_KEY_DOCUMENT_PARAMETER_DATA"

    /**
     * Stores the id and context as strings, the parameter list through ParamValue.wrapParcelList
     * and ParameterData through Parceler; any of them may be null.
     */
    fun newInstance(
      documentId: String?,
      paramValues: List<ParamValue<*>?>?,
      parameterData: ParameterData?,
      documentContext: String?
    ): Fragment {
      val indoorFentelinFragment = IndoorMapFentelinWrapperFragment()
      val arguments = Bundle()
      arguments.putString(BUNDLE_KEY_DOCUMENT_ID, documentId)
      arguments.putParcelable(BUNDLE_KEY_DOCUMENT_PARAMS, ParamValue.wrapParcelList(paramValues))
      arguments.putString(BUNDLE_KEY_DOCUMENT_CONTEXT, documentContext)
      arguments.putParcelable(BUNDLE_KEY_DOCUMENT_PARAMETER_DATA, org.parceler.Parcels.wrap(parameterData))
      indoorFentelinFragment.setSafeArguments(arguments)
      return indoorFentelinFragment
    }
  }
}
