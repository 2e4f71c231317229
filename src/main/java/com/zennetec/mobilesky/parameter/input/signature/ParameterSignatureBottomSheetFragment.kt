/*
 * Shows a bottom sheet where the user either draws a signature or gets text credentials into a
 * text field, then hands the result to a ParameterViewModel shared with the parent fragment.
 * onAttach injects the dependencies and resolves both view models, so both exist before onCreate
 * observes credentials and before onCreateDialog and onCreateView read them. Drawing resets the
 * credentials, and non-blank credentials clear the drawing, so only one kind is active when Apply
 * is pressed. Apply submits a ".png" path as a Base64 image and any other value as text, and
 * dismiss, which cancelling also reaches, marks the flow for replacement.
 */
package com.zennetec.mobilesky.parameter.input.signature

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennetec.lang.R
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.models.general.signature.SignType
import com.zennetec.sdk.utils.ViewUtils
import com.zennetec.storage.FileStore
import ui.signature.CredentialsViewModel
import app.binding2.SignatureSheetBinding
import app.ui.util.ColorUtils2
import javax.inject.Inject
import logging.Logger
import app.resources2.ViewIds
import app.model.ThemeColors
import views.setClearVisibility

/**
 * Bottom sheet dialog for capturing signatures in flow parameters.
 */
class ParameterSignatureBottomSheetFragment : StaticBottomSheetDialogFragment() {
    /**
     * Injected fields are filled by the app component in onAttach and must not be read before it
     * runs.
     */
    @Inject lateinit var themeColors: ThemeColors
    @Inject lateinit var fileVault: FileStore
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment; its credentials LiveData feeds onCredentialsApplied.
     */
    private lateinit var viewModel: CredentialsViewModel
    /**
     * Needs a parent fragment: without one it stays unset and the first read throws.
     */
    private lateinit var parameterViewModel: ParameterViewModel

    private lateinit var binding: SignatureSheetBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as SkyNowApp).getAppComponent().injectParameterSignatureSheet(this)

        parentFragment?.let {
            // Using the parent's ViewModelStore gives this sheet the same ParameterViewModel
            // instance as the parent.
            val parentViewModelProvider = ViewModelProvider(it.viewModelStore, viewModelFactory)
            parameterViewModel = parentViewModelProvider.get(ParameterViewModel::class.java)
        }

        viewModel = ViewModelProvider(this, viewModelFactory).get(CredentialsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LiveData delivers only once the fragment is started, which is after onCreateView has set
        // binding.
        viewModel.getCredentialsLiveData().observe(this, ::onCredentialsApplied)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once the document is saved, the sheet closes as soon as it is shown, and landscape
        // expansion is skipped.
        if (parameterViewModel.isDocumentSaved()) {
            attachDismissOnShow(dialog)
            return dialog
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setupFullScreenOnShow(dialog)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SignatureSheetBinding.inflate(inflater, container, false)
        binding.setThemeColors(themeColors)
        // The selected input's name keys signatureBitmapPaths, and its mandatory flag sets the
        // Apply state.
        binding.setInput(parameterViewModel.getSelectedInput())

        setupViews()
        return binding.root
    }

    private fun onCredentialsApplied(credentials: String?) {
        // Null or blank credentials, as set by drawing or clearing, are ignored so the current
        // drawing stays.
        if (credentials.isNullOrBlank().not()) {
            updateApplyButtonState(true, themeColors)

            // Non-blank credentials replace any drawing, enable Apply and show the clear control.
            binding.signatureView.clear()
            setClearVisibility(binding.clear, true, themeColors)

            ViewUtils.show(binding.text)
            binding.text.setText(credentials)
        }
    }

    private fun setupViews() = with(binding) {
        nameButton.setOnClickListener { showNameDialog() }

        signatureView.setFileVault(fileVault)
        cancel.setOnClickListener { dismiss() }
        // Only runs if some signature was stored earlier; restoreSignature then looks up this
        // input's own entry.
        if (parameterViewModel.signatureBitmapPaths.isNotEmpty()) {
            restoreSignature()
        }
        signatureView.setSignatureColor(themeColors.dialogTitleColor)
        signatureView.setSignatureViewListener {
            onSignatureChanged(it)
        }

        clear.setOnClickListener { onClearClicked() }
        setClearVisibility(clear, false, themeColors)
        // A mandatory input starts with Apply disabled and an optional one with it enabled; if
        // input or mandatory is null the state is left untouched.
        input?.mandatory?.let {
            updateApplyButtonState(!it, themeColors)
        }

        applyButton.button.text = getString(R.string.common_apply)
        applyButton.button.setOnClickListener { applySignature() }
    }

    /**
     * Restores a previously saved signature to the UI if available.
     */
    private fun restoreSignature() {
        try {
            // getValue throws NoSuchElementException when this input's name has no entry, which
            // the catch below logs.
            val signaturePath = parameterViewModel.signatureBitmapPaths.getValue(binding.input?.name)
            if (signaturePath.isEmpty()) {
                return
            }

            // A path containing ".png" is a drawn image; any other value is treated as text
            // credentials and goes through the view model, so onCredentialsApplied fills the text
            // field.
            if (signaturePath.contains(".png")) {
                binding.signatureView.apply {
                    setSignature(signaturePath)
                }
                binding.text.visibility = View.GONE
                binding.text.text = null
            } else {
                viewModel.setCredentials(signaturePath)
            }
        } catch (e: NoSuchElementException) {
            Logger.error(e, "No signature for resume")
        }
    }

    private fun encodeSignature(signaturePath: String): String {
        val inputStream = fileVault.openReader(signaturePath)
        // use closes the stream even if reading fails; Base64.DEFAULT wraps the output into lines.
        val signImageBytes = inputStream.use { it.readBytes() }
        return Base64.encodeToString(signImageBytes, Base64.DEFAULT)
    }

    /**
     * Handles the submission of the signature input.
     */
    private fun submitSignature(signatureValue: String) {
        // The same ".png" test as restoreSignature chooses the type: "a/sig.png" becomes IMAGE
        // carrying the file bytes in Base64, while "Jane" becomes TEXT unchanged.
        if (signatureValue.contains(".png")) {
            parameterViewModel.currentInputValue = SignInputForm(encodeSignature(signatureValue), SignType.IMAGE)
        } else {
            parameterViewModel.currentInputValue = SignInputForm(signatureValue, SignType.TEXT)
        }
        // Receives the raw path or text, not the encoded form stored in currentInputValue.
        parameterViewModel.handleSignatureInput(parameterViewModel.getSelectedInput(), signatureValue)
        dismiss()
    }

    /**
     * Shows the dialog to enter the signer's name.
     */
    private fun showNameDialog() {
        ParameterNameSignatureBottomSheetFragment.show(childFragmentManager)
    }

    private fun onClearClicked() = with(binding) {
        setClearVisibility(clear, false, themeColors)
        clearSignature()
    }

    /**
     * Updates the UI based on whether a signature has been drawn or not.
     */
    private fun onSignatureChanged(isEmpty: Boolean) = with(binding) {
        // A non-empty drawing wins over text: the field is emptied and the credentials are reset
        // to null, which onCredentialsApplied ignores.
        if (!isEmpty) {
            updateApplyButtonState(true, themeColors)
            text.visibility = View.GONE
            text.text = null
            viewModel.setCredentials(null)
        }
        setClearVisibility(clear, !isEmpty, themeColors)
    }

    /**
     * Clears the entered or drawn signature.
     */
    private fun clearSignature() = with(binding) {
        signatureView.clear()
        text.text = null
        // Dropping the stored entry stops a reopened sheet from restoring this signature.
        parameterViewModel.signatureBitmapPaths.remove(input?.name)

        input?.mandatory?.let {
            updateApplyButtonState(!it, themeColors)
        }
        viewModel.setCredentials(null)
    }

    /**
     * Handles finalizing the signature when "Apply" is pressed.
     */
    private fun applySignature() = with(binding) {
        val enteredPassword = text.text
        // An empty text field means the choice is between the drawing and nothing at all.
        if (enteredPassword.isNullOrEmpty()) {
            if (signatureView.isEmpty()) {
                // With nothing drawn or typed, the last input is cleared and the sheet closes.
                parameterViewModel.clearLastInput()
                dismiss()
            } else {
                // save hands the saved path to submitSignature, which encodes it and closes the
                // sheet.
                signatureView.save { submitSignature(it) }
            }
            return@with
        }
        // Submits the view model's credentials rather than the field text; if they are null
        // nothing happens and the sheet stays open.
        viewModel.getCredentials()?.let(::submitSignature)
    }

    /**
     * Updates the apply button's state and color based on readiness.
     */
    private fun updateApplyButtonState(isReady: Boolean, colors: ThemeColors) {
        binding.applyButton.button.isEnabled = isReady
        // The disabled state uses the same colour at 25% alpha for both the text and the stroke.
        val color = if (isReady) {
            colors.positiveButtonTextColor
        } else {
            ColorUtils2.withAlpha(colors.positiveButtonTextColor, 0.25f)
        }
        binding.applyButton.setTextColor(color)
        binding.applyButton.setStrokeColor(color)
    }

    companion object {
        fun newInstance() = ParameterSignatureBottomSheetFragment()
    }

    /**
     * Sets up a listener to expand the dialog to full screen when it's shown.
     */
    private fun setupFullScreenOnShow(dialog: BottomSheetDialog) {
        dialog.setOnShowListener { dialogInterface ->
            expandToFullScreen(dialogInterface)
        }
    }

    /**
     * Expands the bottom sheet to occupy the full screen.
     */
    private fun expandToFullScreen(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(
            ViewIds.bottomSheet,
        )
        // If the container view is not found, the sheet keeps its default size.
        bottomSheet?.let {
            val layoutParams = it.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = layoutParams
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Routes cancelling through the overridden dismiss so the replace-flow flag is still set.
        dismiss()
    }

    override fun dismiss() {
        // Set before super.dismiss so the flag is already in place when the sheet goes away.
        parameterViewModel.setReplaceFlow(true)
        super.dismiss()
    }

    private fun attachDismissOnShow(dialog: BottomSheetDialog) {
        dialog.setOnShowListener { dismissOnShow(dialog, it) }
    }

    private fun dismissOnShow(dialog: BottomSheetDialog, thisDialog: DialogInterface) {
        val bottomSheetDialog = thisDialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(
            ViewIds.bottomSheet,
        )
        // Closes only once the bottom sheet container is present in the shown dialog.
        if (bottomSheet != null) {
            dismiss()
        }
    }
}
