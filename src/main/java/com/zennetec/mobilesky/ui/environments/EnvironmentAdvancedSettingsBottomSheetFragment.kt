/*
 * Edits an environment's hop settings in a bottom sheet and returns them as a fragment result
 * under one request key. The two show overloads choose the mode by the argument they set: a
 * Parceler-wrapped environment model, or a ready settings object. onCreate seeds the view model
 * once from that argument. The switches and the text field push every edit into the view model,
 * and onSave reads it back and posts the result under the key of the mode.
 */
package com.zennetec.mobilesky.ui.environments

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.barcode.di.ViewModelFactory2
import app.binding2.EnvironmentAdvancedSettingsBinding
import app.model.ThemeColors
import app.resources2.ResourceIds
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.nowviews.safeArgs.SafeArgsBottomSheetDialogFragment
import com.zennetec.sdk.auth.environments.EnvironmentModel
import org.parceler.Parcels

/**
 * Bottom sheet with an environment's mobile-hop settings: hop on or off, read-write mode and the
 * hop task number. The action button hands the changed environment back to the instance list as
 * the fragment result "environment_advanced_settings_request_key" ("resultKeyEnvironmentModel").
 */
class EnvironmentAdvancedSettingsBottomSheetFragment : SafeArgsBottomSheetDialogFragment() {

    /**
     * Both modes answer under REQUEST_KEY; a listener tells them apart by RESULT_KEY, which holds
     * a wrapped environment model, or SETTINGS_RESULT_KEY, which holds a bare settings object.
     */
    companion object Launcher {
        private const val TAG = "EnvironmentAdvancedSettingsBottomSheetFragment"
        private const val ARGUMENTS_KEY = "bundle_key_environment_model"
        private const val REQUEST_KEY = "environment_advanced_settings_request_key"
        private const val RESULT_KEY = "resultKeyEnvironmentModel"

        fun show(supportFragmentManager: FragmentManager, environmentModel: EnvironmentModel) {
            EnvironmentAdvancedSettingsBottomSheetFragment().apply {
                // The model is wrapped through Parceler because environmentModel reads it back
                // with Parcels.unwrap.
                safeArguments = bundleOf(ARGUMENTS_KEY to Parcels.wrap(environmentModel))
            }.show(supportFragmentManager, TAG)
        }

        /**
         * Opens the sheet for an instance that is not saved yet (the add-instance screen): it starts
         * from [settings] and hands the edited settings back as "resultKeyEnvironmentAdvancedSettings".
         */
        fun show(supportFragmentManager: FragmentManager, settings: EnvironmentAdvancedSettings) {
            EnvironmentAdvancedSettingsBottomSheetFragment().apply {
                safeArguments = bundleOf(SETTINGS_KEY to settings)
            }.show(supportFragmentManager, TAG)
        }

        private const val SETTINGS_KEY = "bundle_key_environment_advanced_settings"
        private const val SETTINGS_RESULT_KEY = "resultKeyEnvironmentAdvancedSettings"
    }

    @JvmField
    @javax.inject.Inject
    var viewModelFactory: ViewModelFactory2? = null

    @JvmField
    @javax.inject.Inject
    var themeColorsLiveData: LiveData<ThemeColors>? = null

    @JvmField
    @javax.inject.Inject
    var enabledLiveData: LiveData<Boolean>? = null

    private var binding: EnvironmentAdvancedSettingsBinding? = null
    private lateinit var viewModel: EnvironmentAdvancedSettingsViewModel

    /**
     * This is read only on the environment path, after onCreate or onSave found no settings
     * argument; with neither argument, checkNotNull throws IllegalStateException.
     */
    private val environmentModel: EnvironmentModel
        get() = checkNotNull(Parcels.unwrap<EnvironmentModel?>(safeArguments.getParcelable<Parcelable>(ARGUMENTS_KEY))) {
            "Cannot init this screen without EnvironmentModel. Did you create this Fragment using the show() call?"
        }

    /**
     * The fields are injected before super.onAttach, so they are set before onCreate builds the
     * view model with viewModelFactory.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as SkyNowApp).getAppComponent().injectEnvironmentAdvancedSettingsSheet(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory!!)[EnvironmentAdvancedSettingsViewModel::class.java]
        // The sheet starts from the stored settings; a recreated sheet keeps its edits.
        if (viewModel.getSettings().value == null) {
            // In settings mode the early return skips environmentModel, which would throw there
            // because no model argument exists.
            val settings = safeArguments.getParcelable<EnvironmentAdvancedSettings>(SETTINGS_KEY)
            if (settings != null) {
                viewModel.setSettings(settings)
                return
            }
            val environment = environmentModel
            // Example: a stored environment with hop on, read-write off and task number 12 starts
            // the sheet with those three values.
            viewModel.setSettings(
                EnvironmentAdvancedSettings(environment.isMobileHop, environment.isReadWriteMode, environment.hopTaskNumber)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: EnvironmentAdvancedSettingsBinding = DataBindingUtil.inflate(
            inflater, ResourceIds.fragment_environment_advanced_settings_bottom_sheet, container, false
        )
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setTheme(themeColorsLiveData)
        binding.setAdvancedEnabled(enabledLiveData)
        binding.setSettings(viewModel.getSettings())

        binding.mobileHopSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setMobileHop(isChecked) }
        binding.readWriteSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setReadWriteMode(isChecked) }
        // The text goes to the view model as a string, empty when the editable is null; any
        // parsing is left to the view model.
        binding.hopTaskInput.doAfterTextChanged { viewModel.setHopTaskNumber(it?.toString().orEmpty()) }
        binding.actionButton.setOnClickListener { onSave() }
        return binding.root
    }

    private fun onSave() {
        // With no settings in the view model, the tap does nothing and the sheet stays open.
        val settings = viewModel.getSettings().value ?: return
        if (safeArguments.containsKey(SETTINGS_KEY)) {
            // Settings mode hands back the edits as they are, without the hop rules applied below.
            setFragmentResult(REQUEST_KEY, bundleOf(SETTINGS_RESULT_KEY to settings))
            dismiss()
            return
        }
        // Read-write and the task number only count while the hop is on. Example: hop off,
        // read-write on and task 12 give false, false and null; hop on with the same values keeps
        // read-write on and task 12.
        val environment = environmentModel.copy(
            isMobileHop = settings.isMobileHop,
            isReadWriteMode = settings.isMobileHop && settings.isReadWriteMode,
            hopTaskNumber = if (settings.isMobileHop) settings.hopTaskNumber else null,
        )
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to Parcels.wrap(environment)))
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is unbound and dropped with the view, while the view model and its edits
        // live on with the fragment.
        binding?.unbind()
        binding = null
    }
}
