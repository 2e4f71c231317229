/*
 * Shows a custom map screen whose layout is inflated through data binding, with a horizontal
 * carousel fed by the injected adapter inside the bottom sheet toolbar. The bottom sheet
 * controller is bound to that toolbar with the fragment as its listener, so sheet state changes
 * come back through onBottomSheetStateChanged. The binding exists only between onCreateView and
 * onDestroyView, and every later access is null-safe.
 */
package com.zennetec.mobilesky.ui.documents.templates.custom_map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MapBinding
import app.custommap.CarouselAdapter
import app.di.customMap.BottomSheetController
import app.di.customMap.BottomSheetListener
import app.di.customMap.BottomSheetState
import app.indoormap2.FloorAccessibilityUpdater
import app.resources2.AlertDialogFactory
import app.resources2.ResourceIds
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import javax.inject.Inject

/**
 * Custom map template (fragment_custom_map_template): the map with its bottom sheet, managed by
 * [bottomSheetManager], whose carousel lists the map's items through [customMapAdapter].
 */
class CustomMapTemplateFragment : SafeArgsDaggerFragment(), BottomSheetListener {

    @Inject
    lateinit var bottomSheetManager: BottomSheetController

    @Inject
    lateinit var customMapAccessibility: FloorAccessibilityUpdater

    @Inject
    lateinit var customMapAdapter: CarouselAdapter

    @Inject
    lateinit var sessionStore: AlertDialogFactory

    /**
     * Kept nullable so a sheet callback arriving after the view is destroyed changes nothing.
     */
    private var binding: MapBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: MapBinding =
            DataBindingUtil.inflate(inflater, ResourceIds.fragment_custom_map_template, container, false)
        // Stored before the controller is bound, so a state callback fired during binding already
        // finds the recycler.
        this.binding = binding
        // Uses the view lifecycle, so bound LiveData stops updating once the view is gone while
        // the fragment remains.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.toolbar.recycler.adapter = customMapAdapter
        bottomSheetManager.bind(context, binding.toolbar, this)
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        return binding.root
    }

    override fun onBottomSheetStateChanged(state: BottomSheetState) {
        // A collapsed sheet hides the carousel from accessibility, an open one exposes it.
        binding?.toolbar?.recycler?.importantForAccessibility =
            if (state == BottomSheetState.StateCollapsed) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            else View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }

    override fun onDestroyView() {
        // Detaching the adapter first stops the fragment-held adapter from keeping the destroyed
        // recycler.
        binding?.toolbar?.recycler?.adapter = null
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }
}
