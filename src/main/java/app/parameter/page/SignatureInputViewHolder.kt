package app.parameter.page

import android.graphics.PorterDuff
import android.util.Base64
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import app.parameter2.ParameterView
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.models.general.signature.SignType
import com.zennetec.storage.FileStore
import app.binding2.BaseInputBinding
import app.locale.LocaleStringFormatter
import app.resources.StringIds
import app.model.ThemeColors
import views.setClearButtonState

/**
 * Binds a page whose first visible input is a signature, typed as text or drawn as an image.
 */
class SignatureInputViewHolder(
    private val binding: BaseInputBinding,
    private val actionsHandler: ParameterView?,
    private val themeColors: ThemeColors,
    private val isDark: LiveData<Boolean>,
    private val fileVault: FileStore,
    private val parameterViewModel: ParameterViewModel?
) : ServiceHolder(binding.root) {
    private var currentInput: Input? = null

    init {
        binding.themeColors = themeColors
    }

    fun bindPage(pageWithData: PageWithData) {
        // Throws if the page has no visible inputs.
        val input = pageWithData.page.allVisibleInputs.first()
        currentInput = input
        binding.input = input
        binding.isDarkModeLiveData = isDark
        binding.signatureView.setFileVault(fileVault)
        binding.isDarkModeLiveData = isDark
        // Falls back to the view model's stored bitmap path when the page holds no string value.
        val currentValue = pageWithData.values[input.name] as? String ?: parameterViewModel?.signatureBitmapPaths?.get(input.name)
        binding.labelView.contentDescription = if (input.mandatory) {
            LocaleStringFormatter.getStringFromResources(
                binding.root.context.resources,
                StringIds.instance.authAccessibilityRequiredField,
                input.displayLabel
            )
        } else {
            input.displayLabel
        }
        binding.signatureView.signatureColor = themeColors.dialogTitleColor
        // Once drawing is emptied, the text field is hidden and the clear button state follows
        // whether a signature exists.
        binding.signatureView.setSignatureViewListener { containSignature ->
            if (!containSignature) {
                binding.signatureInput.visibility = View.GONE
            }
            binding.clear.setClearButtonState( !containSignature, themeColors)
        }

        // A finished stroke sends the signature straight to the view model.
        binding.signatureView.setSignatureFinishedViewListener { isFinished ->
            if (isFinished) {
                submitSignature()
            }
        }

        binding.editButton.setOnClickListener {
            actionsHandler?.showInputEditor(input)
        }

        binding.editBackground.background?.apply {
            DrawableCompat.setTint(this, themeColors.dialogTitleColor)
            DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
        }

        binding.clear.setOnClickListener {
            binding.clear.setClearButtonState( false, themeColors)
            clearSignature()
        }

        // A stored value ending in ".png" is a drawn-signature file; any other non-empty value is
        // typed text and is submitted again.
        if (!currentValue.isNullOrEmpty()) {
            if (currentValue.endsWith(".png", false)) {
                binding.signatureView.signature = currentValue
                binding.signatureInput.visibility = View.GONE
            } else {
                binding.signatureView.clear()
                binding.signatureInput.visibility = View.VISIBLE
                binding.signatureInput.setText(currentValue)
                binding.clear.setClearButtonState( true, themeColors)
                submitSignature()
            }
        } else {
            // With no value, the view resets to an empty typed-signature state.
            binding.signatureView.clear()
            binding.signatureInput.text = null
            binding.clear.setClearButtonState( false, themeColors)
            binding.signatureInput.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing before a page has been bound.
     */
    private fun clearSignature() {
        val input = currentInput ?: return
        parameterViewModel?.setInputValue2(input, null)
        binding.signatureView.clear()
        // Also drops the cached bitmap path so a rebind will not restore the old drawing.
        parameterViewModel?.signatureBitmapPaths?.remove(binding.input?.name)
        binding.signatureInput.text = null
    }

    /**
     * Reads the whole file into memory before encoding it.
     */
    private fun encodeFileToBase64(path: String): String {
        val stream = fileVault.openReader(path)
        val bytess = Base64.encodeToString(stream.readBytes(), Base64.DEFAULT)
        return bytess
    }

    /**
     * Typed text takes priority over a drawing; only when the text is empty is the drawn image
     * exported.
     */
    private fun submitSignature() {
        val input = currentInput ?: return
        if (!binding.signatureInput.text.isNullOrEmpty()) {
            val text = binding.signatureInput.text.toString()

            parameterViewModel?.setSignatureValue(
                input, SignInputForm(
                    text, SignType.TEXT
                ), text
            )
            return
        }
        if (!binding.signatureView.isEmpty) {
            binding.signatureView.apply {
                // The exported path is assumed non-null here; a null path throws.
                this.exportSignature {
                    parameterViewModel?.setSignatureValue(
                        input,
                        SignInputForm(
                            encodeFileToBase64(it!!), SignType.IMAGE
                        ),
                        it
                    )
                }
            }
        }
    }
}
