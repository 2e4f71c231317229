/*
 * Shows a full-screen dialog where the user either draws a signature or receives typed credentials
 * from a bottom sheet, then stores the result as the selected parameter input. ParameterViewModel
 * is shared with the parent fragment, and its signatureBitmapPaths map, keyed by input name, lets
 * an earlier drawing path or text be restored when the dialog reopens. CredentialsViewModel
 * carries the typed text, and its LiveData drives onCredentialsApplied. Drawing a stroke sets
 * those credentials to null, so only one of the two forms is kept. Applying sends a drawn PNG as a
 * Base64 image value or typed text as a text value, then dismisses through handleBackPress.
 */
package com.zennetec.mobilesky.parameter.input.signature

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.lang.R
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.models.general.signature.SignType
import app.ui.util.ViewUtils
import com.zennetec.storage.FileStore
import app.binding2.BaseSignatureBinding
import views.setClearVisibility as tintClearButton
import app.model.ThemeColors
import timber.log.Timber
import javax.inject.Inject
import ui.signature.CredentialsViewModel

class ParameterSignatureModalFragment : SafeArgsDaggerDialogFragment() {

    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var fileVault: FileStore
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: CredentialsViewModel
    private lateinit var parameterViewModel: ParameterViewModel
    private lateinit var binding: BaseSignatureBinding

    companion object {
        fun create(): ParameterSignatureModalFragment = ParameterSignatureModalFragment()

        private const val GONE = android.view.View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // parameterViewModel is assigned only when a parent fragment exists, and onCreateView
        // reads it unconditionally, so the dialog has to be shown from a fragment whose
        // ViewModelStore holds ParameterViewModel.
        parentFragment?.viewModelStore?.let { parentViewModelStore ->
            parameterViewModel = ViewModelProvider(parentViewModelStore, viewModelFactory)[ParameterViewModel::class.java]
        }
        viewModel = ViewModelProvider(this, viewModelFactory)[CredentialsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is tied to this fragment's lifecycle and only delivers values once it is
        // started, which comes after onCreateView has set binding.
        viewModel.getCredentialsLiveData().observe(this, ::onCredentialsApplied)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireActivity(), theme) {
            @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
            override fun onBackPressed() = dismissSignature()
        }.apply {
            val view = RelativeLayout(activity)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // The no-title feature has to be requested before setContentView; the transparent
            // background and match-parent layout then make the window cover the whole screen.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // input is bound before setupViews because restoreSignature and clearSignature use
        // binding.input?.name as the map key.
        binding = BaseSignatureBinding.inflate(inflater, container, false).apply {
            input = parameterViewModel.getSelectedInput()
            themeColors = this@ParameterSignatureModalFragment.themeColorsLiveData
        }
        setupViews()
        setupCloseButton()
        return binding.root
    }

    private fun setupCloseButton() {
        binding.closeButtonBar.closeButton.setOnClickListener { dismissSignature() }
    }

    private fun setupViews() {
        with(binding) {
            openSheetButton.setOnClickListener {
                ParameterNameSignatureBottomSheetFragment.show(childFragmentManager)
            }
            signatureView.setFileVault(fileVault)
            // The check only asks whether the map has any entries, so restoreSignature can still
            // find nothing for this input and log it.
            if (parameterViewModel.signatureBitmapPaths.isNotEmpty())
                restoreSignature()
            container.background?.apply {
                themeColorsLiveData.value?.let { DrawableCompat.setTint(this, it.dialogTitleColor) }
                DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
            }
            themeColorsLiveData.value?.let { signatureView.setSignatureColor(it.dialogTitleColor) }
            // Once the pad holds a stroke, any typed credentials are hidden and cleared, so that
            // applySignature falls through to the drawing.
            signatureView.setSignatureViewListener { isEmpty ->
                if (!isEmpty) {
                    text.visibility = GONE
                    viewModel.setCredentials(null)
                    text.text = null
                }
                themeColorsLiveData.value?.let { colors -> tintClearButton(clear, !isEmpty, colors) }
            }
            clear.setOnClickListener {
                themeColorsLiveData.value?.let { tintClearButton(clear, false, it) }
                clearSignature()
            }
            applyBar.applyButton.text = getString(R.string.common_apply)
            applyBar.applyButton.setOnClickListener { applySignature() }
            // Set initial tint
            themeColorsLiveData.value?.let { tintClearButton(clear, false, it) }
        }
    }

    private fun onCredentialsApplied(credentials: String?) {
        // Null or blank values, such as the null set when a stroke is drawn, are ignored so that
        // they do not wipe the pad.
        if (credentials.isNullOrBlank()) return
        binding.signatureView.clear()
        themeColorsLiveData.value?.let { tintClearButton(binding.clear, true, it) }
        binding.text.visibility = View.VISIBLE
        ViewUtils.showSoftKeyboard(binding.text)
        binding.text.text = credentials
    }

    private fun clearSignature() {
        binding.signatureView.clear()
        // Removing this input's entry means the pad opens empty next time.
        parameterViewModel.signatureBitmapPaths.remove(binding.input?.name)
        binding.text.text = null
        binding.clear.isEnabled = false
    }

    private fun restoreSignature() {
        try {
            // getValue throws NoSuchElementException when this name has no entry, which the catch
            // below logs. A value ending in ".png" is treated as a file path in fileVault, and
            // anything else as typed text, which reaches the view through setCredentials and
            // onCredentialsApplied.
            val signatureValue = parameterViewModel.signatureBitmapPaths.getValue(binding.input?.name)
            if (signatureValue.isNotEmpty()) {
                if (signatureValue.endsWith(".png")) {
                    binding.signatureView.setSignature(signatureValue)
                    binding.text.visibility = GONE
                } else {
                    viewModel.setCredentials(signatureValue)
                }
            }
        } catch (e: NoSuchElementException) {
            Timber.e(e, "No signature for resume")
        }
    }

    private fun applySignature() {
        // Visible typed text takes precedence over a drawing. If the text is present but
        // getCredentials returns null, nothing is written and the dialog stays open.
        if (binding.text.text?.isNotEmpty() == true) {
            viewModel.getCredentials()?.let { writeSignature(it) }
        } else if (!binding.signatureView.isEmpty) {
            // The path of the saved file is handed to writeSignature from the save callback.
            binding.signatureView.save { path -> writeSignature(path) }
        } else {
            // With neither text nor a drawing, the last input is cleared before dismissing.
            parameterViewModel.clearLastInput()
            dismissSignature()
        }
    }

    private fun writeSignature(signatureValue: String) {
        // This uses the same ".png" suffix rule as restoreSignature. handleSignatureInput below
        // gets the unencoded path or text, while only the form value is Base64.
        if (signatureValue.endsWith(".png")) {
            parameterViewModel.setCurrentInputValue(SignInputForm(encodeSignature(signatureValue), SignType.IMAGE))
        } else {
            parameterViewModel.setCurrentInputValue(SignInputForm(signatureValue, SignType.TEXT))
        }
        parameterViewModel.handleSignatureInput(parameterViewModel.getSelectedInput(), signatureValue)
        dismissSignature()
    }

    private fun encodeSignature(signatureValue: String): String {
        // The whole file is read into memory. Base64.DEFAULT maps each 3 bytes to 4 characters and
        // inserts line breaks, so a 300-byte PNG becomes 400 characters plus newlines.
        val signatureBytes = fileVault.openReader(signatureValue).use { it.readBytes() }
        return Base64.encodeToString(signatureBytes, Base64.DEFAULT)
    }

    private fun dismissSignature() {
        // The parent is notified before dismiss() tears down the dialog.
        parameterViewModel.handleBackPress()
        dismiss()
    }
}
