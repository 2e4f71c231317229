package com.zennetec.mobilesky.ui.pin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.binding2.PinSettingsBinding
import app.model.ThemeColors
import app.model.ThemedActivityHelper
import app.resources2.ResourceIds
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import javax.inject.Inject

/**
 * Settings screen for the app PIN (the SECURITY screen of the settings list), on the
 * activity_security_settings layout: the switch (biometrics) is bound two-way to the view model;
 * the subtitle row turns the PIN off, or sets one up and turns it on; the title row changes the PIN
 * while one is set.
 */
class SecuritySettingsFragment : SafeArgsDaggerFragment() {

    @JvmField
    @Inject
    var themeColors: LiveData<ThemeColors>? = null

    @JvmField
    @Inject
    var themeController: ThemedActivityHelper? = null

    @JvmField
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null

    private lateinit var viewModel: PinSettingsViewModel
    private var binding: PinSettingsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory!!)[PinSettingsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: PinSettingsBinding =
            DataBindingUtil.inflate(inflater, ResourceIds.activity_security_settings, container, false)
        this.binding = binding
        binding.setStatusData(themeColors)
        binding.setPin(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbarView.toolbar.setTitle(com.zennetec.mobilesky.R.string.settings_security)
        binding.subtitleText.setOnClickListener {
            if (viewModel.isPinEnabled) {
                viewModel.disablePin()
            } else {
                CreatePinActivity.startFromFragment(this, CreatePinActivity.CreatePinMode.CREATE_NEW, REQUEST_CREATE_PIN)
            }
        }
        binding.titleText.setOnClickListener {
            if (viewModel.isPinEnabled) {
                CreatePinActivity.startFromFragment(this, CreatePinActivity.CreatePinMode.CHANGE_PIN, REQUEST_CHANGE_PIN)
            }
        }
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A PIN that was set up is turned on; a cancelled set-up leaves it off.
        if (requestCode == REQUEST_CREATE_PIN && resultCode == Activity.RESULT_OK) {
            viewModel.enablePin()
        }
    }

    override fun onDestroyView() {
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val REQUEST_CREATE_PIN = 7001
        private const val REQUEST_CHANGE_PIN = 7002

        @JvmStatic
        fun createDestinationScreen(): DestinationScreen =
            DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.SECURITY)
    }
}
