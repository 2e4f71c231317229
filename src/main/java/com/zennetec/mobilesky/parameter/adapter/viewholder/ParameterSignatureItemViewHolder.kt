/*
 * Binds a signature input row in a parameter form. When the view model has no bitmap path recorded
 * under the input's name and the value is a SignInputForm, handleSignature stores it. Image
 * signatures are Base64-decoded and written as a timestamped PNG through the FileStore, and the
 * file name becomes the input value. Text signatures are stored as they are. The rest of bindInput
 * fills data binding variables, the shared footer form, hint visibility and accessibility labels.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bind as bindInputForm
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.models.general.signature.SignType
import com.zennetec.sdk.utils.gone
import com.zennetec.sdk.utils.AccessibilityUtils.setClickActionLabel
import com.zennetec.sdk.utils.visible
import com.zennetec.storage.FileStore
import app.binding2.ParameterFormBinding
import app.input.DialogFactory
import app.parameter.page.InputValue
import app.locale.LocaleStringFormatter
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.resources.StringIds
import app.model.ThemeColors

class ParameterSignatureItemViewHolder(
    private val binding: ParameterFormBinding,
    private val isDarkLiveData: LiveData<Boolean>,
    private val viewModel: ParameterViewModel,
    private val parameterDialogHelper: DialogFactory,
    private val currentPositionInRecyclerView: Int
) : ParameterInputViewHolder(binding) {

    private fun handleSignature(
        input: Input,
        signInputForm: SignInputForm,
        fileVault: FileStore?,
        parameterViewModel: ParameterViewModel?
    ) {
        // Sign types other than IMAGE and TEXT are left unrecorded; the view model used here is
        // nullable, and when it is null nothing is stored.
        when (signInputForm.signatureType) {
            SignType.IMAGE -> {
                val imagePath = saveSignatureImage(fileVault, signInputForm)
                parameterViewModel?.setInputValue(input, imagePath)
            }
            SignType.TEXT -> {
                parameterViewModel?.setInputValue(input, signInputForm.signatureValue)
            }
            else -> {}
        }
    }

    private fun saveSignatureImage(
        fileVault: FileStore?,
        signInputForm: SignInputForm
    ): String {
        // Locale.US keeps the digits ASCII on any device; the name is 14 timestamp digits plus
        // ".png", 18 characters, with one-second resolution.
        val imagePath = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date()) + ".png"
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        val decodedString =  Base64.decode(signInputForm.signatureValue, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

        // saving the decoded bitmap as a PNG file
        val stream: FileOutputStream? = fileVault?.openOutputStream(imagePath)
        // When there is no FileStore or no stream, nothing is written, yet the name is still
        // returned and stored as the input value.
        stream?.let {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            decodedByte.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.close()
        }

        // Returns only the generated file name, which is relative to the FileStore rather than a
        // full path.
        return imagePath
    }

    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        binding.setData(themeColorsLiveData)
        binding.setLoading(isDarkLiveData)
        binding.setVisible(viewModel.hasScreenInputActions(
            inputValue.inputElement.parameterActions
        ))
        val input: Input = inputValue.inputElement
        binding.setInput(input)
        // Expanded only when the input is alone on its page and has a non-blank category.
        binding.setExpanded(isInputAloneInPage && !input.category.isNullOrBlank())

        val value: Any? = inputValue.value
        // Storing happens only when no path is recorded under this input's name; the FileStore and
        // view model passed in are taken from the binding, not from the constructor.
        if (viewModel.signatureBitmapPaths[input.name] == null
            && value is SignInputForm
        ) {
            handleSignature(input, value, binding.storage, binding.option)
        }
        bindInputForm(
            binding.footer,
            inputValue.inputElement, input.label,
            viewModel, parameterDialogHelper,
            currentPositionInRecyclerView
        )
        val readOnly: Boolean = input.readOnly
        val tvTextualSignature: TextView = binding.subtitleView

        // Read-only inputs, a null placeholder and a whitespace-only placeholder all give a blank
        // hint, which hides the subtitle.
        val textualSignatureHint = if (readOnly) "" else input.placeholder ?: ""
        if (textualSignatureHint.isBlank()) {
            tvTextualSignature.gone()
        } else {
            tvTextualSignature.visible()
        }

        // Must follow bindInputForm, because the selected state copies the footer row's visibility
        // as that call leaves it.
        binding.setSelected(binding.footer.rowLayout.isVisible)

        // Mandatory inputs get a localized "required" phrase built around displayLabel; optional
        // ones read just the label.
        binding.captionView.contentDescription = if (input.mandatory) {
                    LocaleStringFormatter.getStringFromResources(
                        binding.root.resources,
                        StringIds.authAccessibilityRequiredField, input.displayLabel
                    )
                } else {
                    input.displayLabel
                }
        binding.executePendingBindings()
        // Sets the spoken label for the row's click action after the bindings are flushed.
        val description = binding.root.resources.getString(R.string.parameter_screen_double_tap_sign_action)
        setClickActionLabel(binding.rootLayout, description)
    }
}
