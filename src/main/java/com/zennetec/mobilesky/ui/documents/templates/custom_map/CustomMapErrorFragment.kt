/*
 * Inflates the custom map error layout through data binding and passes it the theme colours via
 * setSummary. The binding is released when the view is destroyed, since the fragment can outlive
 * its view.
 */
package com.zennetec.mobilesky.ui.documents.templates.custom_map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.binding2.ProfileCardBinding
import app.model.ThemeColors
import app.resources2.ResourceIds
import app.toolbar.DocumentHelper
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import javax.inject.Inject

/**
 * Shown in place of a custom map that could not be loaded (fragment_custom_map_error), painted in
 * the theme colours.
 */
class CustomMapErrorFragment : SafeArgsDaggerFragment() {

    @Inject
    lateinit var documentHelper: DocumentHelper

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    private var binding: ProfileCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ProfileCardBinding =
            DataBindingUtil.inflate(inflater, ResourceIds.fragment_custom_map_error, container, false)
        this.binding = binding
        binding.setSummary(themeColorsLiveData)
        // Without this owner the binding would not observe the colours LiveData. Using the view's
        // owner ends observation with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Unbinding and dropping the reference leave the fragment holding no destroyed views.
     */
    override fun onDestroyView() {
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }
}
