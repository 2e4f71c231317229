/*
 * Shows a modal map picker for the parameter input that is currently selected, and must be hosted
 * inside a parent fragment. onCreateView runs four steps in a fixed order. It takes both view
 * models from the parent's store, inflates the map binding and wires it to the map view model and
 * theme colours, fills the header, and then asks the map view model to build the map session for
 * the selected input. Tapping the header submits the map selections and goes back. On destroy, the
 * selected input is sent back to the map view model.
 */
package com.zennetec.mobilesky.parameter.input.custom_map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.binding2.MapBinding2
import app.custommap.CustomMapViewBinderFactory
import app.custommap.CustomMapViewModel
import app.custommap.MapListenerFactory
import app.custommap.ParameterCustomMapManager
import app.model.ThemeColors
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.DrawableRes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import dagger.android.support.DaggerFragment
import app.barcode.di.ViewModelFactory2
import javax.inject.Inject

class ParameterCustomMapModalFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    private lateinit var parameterViewModel: ParameterViewModel
    private lateinit var parameterCustomMapViewModel: CustomMapViewModel
    private lateinit var binding: MapBinding2
    private lateinit var mapSession: ParameterCustomMapManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order matters because the binding needs both view models, and the header and map
        // session need the binding.
        initViewModel()
        inflateBinding(inflater, container)
        bindViews()
        initMapSession()

        return binding.root
    }

    private fun initViewModel() {
        // Using the parent's store shares these view models with the parent fragment. With no
        // parent, both fields stay unset and the next step throws.
        parentFragment?.viewModelStore?.let {
            parameterViewModel = ViewModelProvider(it, viewModelFactory).get(
                ParameterViewModel::class.java
            )

            parameterCustomMapViewModel = ViewModelProvider(it, viewModelFactory).get(
                CustomMapViewModel::class.java
            )
        }
    }

    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = MapBinding2.inflate(inflater, container, false)
        binding.setViewModel(parameterCustomMapViewModel)
        binding.setData(themeColorsLiveData)
        // Ties LiveData updates in the layout to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun bindViews() {
        binding.header.setSubtitle(parameterViewModel.getSelectedInput()?.label)
        binding.header.iconView.setImageResource(DrawableRes.modalHeaderIcon)
        binding.header.container.setOnClickListener {
            // Submits first, then closes the modal through the activity's back dispatcher.
            parameterViewModel.submitCustomMapSelections()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun initMapSession() {
        // Without a selected input, no map session is built.
        val selectedInput: Input = parameterViewModel.getSelectedInput() ?: return
        mapSession = parameterCustomMapViewModel.createBinding(
            binding,
            parameterViewModel,
            selectedInput,
            MapListenerFactory(),
            CustomMapViewBinderFactory()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the view is gone and sends the still-selected input, if there is one, back to
        // the map view model.
        parameterViewModel.getSelectedInput()?.apply {
            parameterCustomMapViewModel.onInputSelected(this)
        }
    }

    companion object {
        private val TAG: String = ParameterCustomMapModalFragment::class.java.simpleName

        fun newInstance(): ParameterCustomMapModalFragment {
            return ParameterCustomMapModalFragment()
        }

        fun getTag() = TAG
    }
}
