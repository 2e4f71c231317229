/*
 * Inflates the status-badge binding, ties it to the view lifecycle and hands it the injected
 * theme-colour LiveData. Dagger fills both injected fields before onCreateView runs.
 */
package com.zennetec.mobilesky.indoorMap.presentation.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import app.binding2.StatusBadgeBindingBase
import app.model.ThemeColors
import app.toolbar.DocumentHelper
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Full-screen error of the indoor map reservation (layout fragment_indoor_map_error), themed with
 * the injected theme colours.
 */
class IndoorMapErrorFragment : DaggerFragment() {
    @Inject
    lateinit var documentHelper: DocumentHelper

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false because the fragment manager adds the returned root to the container
        // itself.
        val binding = StatusBadgeBindingBase.inflate(inflater, container, false)
        // Uses the view lifecycle rather than the fragment's, so observation through the binding
        // ends when the view is destroyed, even while the fragment is kept on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewState(themeColorsLiveData)
        return binding.root
    }

    companion object {
        val TAG: String = IndoorMapErrorFragment::class.java.simpleName

        fun newInstance(): IndoorMapErrorFragment = IndoorMapErrorFragment()
    }
}
