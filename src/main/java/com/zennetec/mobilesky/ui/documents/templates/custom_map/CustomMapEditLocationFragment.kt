/*
 * Shows the location-editing layout of a custom map. onCreateView inflates it through data
 * binding, gives the binding the theme colours and a fragment-scoped CustomMapViewModel, and puts
 * the injected floor adapter on its list. onDestroyView undoes these steps, so the binding is held
 * only while the view exists.
 */
package com.zennetec.mobilesky.ui.documents.templates.custom_map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.CustomMapBinding
import app.custommap.FloorSwitcherAdapter
import app.model.ThemeColors
import app.permissions.PermissionDelegate
import app.resources2.AlertDialogFactory
import app.resources2.ResourceIds
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import javax.inject.Inject

/**
 * Custom map screen where a location is picked on the map (fragment_custom_map_edit_location): the
 * map, its floors listed by [floorSwitcherAdapter], and a back button that leaves the screen. Painted in the
 * theme colours.
 */
class CustomMapEditLocationFragment : SafeArgsDaggerFragment() {

    @Inject
    lateinit var floorSwitcherAdapter: FloorSwitcherAdapter

    @Inject
    lateinit var permissions: PermissionDelegate

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var alertDialogFactory: AlertDialogFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: CustomMapBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding: CustomMapBinding =
            DataBindingUtil.inflate(inflater, ResourceIds.fragment_custom_map_edit_location, container, false)
        this.binding = binding
        binding.setItem(themeColorsLiveData)
        // The view model is scoped to this fragment, so a recreated view gets the same instance as
        // long as the fragment lives.
        binding.setMapState(ViewModelProvider(this, viewModelFactory)[CustomMapViewModel::class.java])
        // Without a lifecycle owner the layout would not observe the theme LiveData. Using the
        // view's owner stops that observation when the view goes.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = floorSwitcherAdapter
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        return binding.root
    }

    override fun onDestroyView() {
        // The injected adapter can outlive the view, so it is detached first to keep it from
        // holding the destroyed list.
        binding?.recyclerView?.adapter = null
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }
}
