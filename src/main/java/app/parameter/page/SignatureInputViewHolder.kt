/*
 * Shows a page's first visible input as a signature field that takes either a drawing or typed
 * text and sends the result to the parameter view model. bindPage must run first, because the
 * clear and submit helpers read the input it stores and return early without it. A stored value
 * ending in .png is restored as a drawing, and any other non-empty value counts as typed text and
 * is submitted again. Drawings are saved, read back by path through the file store and sent
 * Base64-encoded.
 */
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

internal class SignatureInputViewHolder(
    private val binding: BaseInputBinding,
    private val actionsHandler: ParameterView?,
    private val themeColors: ThemeColors,
    private val isDark: LiveData<Boolean>,
    private val fileVault: FileStore,
    private val parameterViewModel: ParameterViewModel?
) : InputViewHolder(binding.root) {
    /**
     * Set by bindPage; clearSignature and submitSignature do nothing while it is null.
     */
    private var currentInput: Input? = null

    init {
        binding.setViewModel(themeColors)
    }

    fun bindPage(pageWithData: PageWithData) {
        // Precondition: the page has at least one visible input, since first() throws on an empty
        // list.
        val input = pageWithData.page.getAllVisibleInputs().first()
        currentInput = input
        binding.input = input
        binding.setLoading(isDark)
        binding.signature.setFileVault(fileVault)
        binding.setLoading(isDark)
        // A string value from the page wins; otherwise it falls back to a bitmap path kept in the
        // view model under the input name.
        val currentValue = pageWithData.values[input.name] as? String ?: parameterViewModel?.signatureBitmapPaths?.get(input.name)
        // For mandatory inputs, the spoken label marks the field as required.
        binding.label.contentDescription = if (input.mandatory) {
            LocaleStringFormatter.getStringFromResources(
                binding.root.context.resources,
                StringIds.authAccessibilityRequiredField,
                input.displayLabel
            )
        } else {
            input.displayLabel
        }
        binding.signature.setSignatureColor(themeColors.dialogTitleColor)
        // The listener gets whether the drawing is empty: while a drawing exists, the text field
        // is hidden, and the clear button state follows whether a signature exists.
        binding.signature.setSignatureViewListener { containSignature ->
            if (!containSignature) {
                binding.footer.visibility = View.GONE
            } else {
                binding.footer.visibility = View.VISIBLE
            }
            binding.clearButton.setClearButtonState( !containSignature, themeColors)
        }

        // Once the view reports the drawing finished, it is submitted at once, with no separate
        // confirm step.
        binding.signature.setSignatureFinishedViewListener { isFinished ->
            if (isFinished) {
                submitSignature()
            }
        }

        binding.icon.setOnClickListener {
            actionsHandler?.showInputEditor(input)
        }

        binding.container.background?.apply {
            DrawableCompat.setTint(this, themeColors.dialogTitleColor)
            DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
        }

        // Clearing resets the button, the stored value, the drawing, the cached path and the text.
        binding.clearButton.setOnClickListener {
            binding.clearButton.setClearButtonState( false, themeColors)
            clearSignature()
        }

        if (!currentValue.isNullOrEmpty()) {
            // This is a case-sensitive check: a value ending in .png is an image path, and
            // anything else is typed text.
            if (currentValue.endsWith(".png", false)) {
                binding.signature.setSignature(currentValue)
                binding.footer.visibility = View.GONE
            } else {
                binding.signature.clear()
                binding.footer.visibility = View.VISIBLE
                binding.footer.setText(currentValue)
                binding.clearButton.setClearButtonState( true, themeColors)
                // Sends the restored text again so the view model holds a TEXT signature for it.
                submitSignature()
            }
        } else {
            binding.signature.clear()
            binding.footer.text = null
            binding.clearButton.setClearButtonState( false, themeColors)
            binding.footer.visibility = View.VISIBLE
        }
    }

    private fun clearSignature() {
        val input = currentInput ?: return
        parameterViewModel?.setInputValue2(input, null)
        binding.signature.clear()
        // Removing the cached path keeps the next bindPage from falling back to the cleared
        // drawing.
        parameterViewModel?.signatureBitmapPaths?.remove(binding.input?.name)
        binding.footer.text = null
    }

    private fun encodeFileToBase64(path: String): String {
        // Reads the whole file into memory; use closes the stream even if reading fails.
        val stream = fileVault.openReader(path)
        return Base64.encodeToString(stream.use { it.readBytes() }, Base64.DEFAULT)
    }

    private fun submitSignature() {
        val input = currentInput ?: return
        // Typed text takes priority: when present, it is sent as a TEXT signature and any drawing
        // is ignored.
        if (!binding.footer.text.isNullOrEmpty()) {
            val text = binding.footer.text.toString()

            parameterViewModel?.setSignatureValue(
                input, SignInputForm(
                    text, SignType.TEXT
                ), text
            )
            return
        }
        if (!binding.signature.isEmpty) {
            binding.signature.apply {
                // save hands back the written file path, which is Base64-encoded for the IMAGE
                // form and also passed on unchanged.
                this.save {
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
