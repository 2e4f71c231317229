package com.zennetec.mobilesky.parameter.input.signature

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.binding2.ParameterNameSignatureBinding
import app.model.ThemeColors
import app.resources2.StyleIds
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.parameter.ParameterTemplateFragment
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.storage.FileStore
import app.barcode.di.ViewModelFactory2 as ViewModelFactory
import javax.inject.Inject
import ui.signature.CredentialsViewModel

class ParameterNameSignatureBottomSheetFragment : StaticBottomSheetDialogFragment() {

    @Inject
    lateinit var themeColors: ThemeColors

    @Inject
    lateinit var storage: FileStore

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var parameterViewModel: ParameterViewModel
    private lateinit var signatureViewModel: CredentialsViewModel

    private lateinit var binding: ParameterNameSignatureBinding

    companion object {
        private const val TAG = "ParameterNameSignatureBottomSheetFragment"
        private const val INPUT_ARGUMENT_KEY = "input_key"

        /**
         * Creates a new [ParameterNameSignatureBottomSheetFragment].
         * @param input An optional report template parameter input associated with this request.
         * @return A new [ParameterNameSignatureBottomSheetFragment] instance.
         */
        fun newInstance(
            input: Input?
        ): ParameterNameSignatureBottomSheetFragment =
            ParameterNameSignatureBottomSheetFragment().apply {
                safeArguments = Bundle().apply {
                    // A null input is stored as-is, and the input getter then returns null.
                    putParcelable(INPUT_ARGUMENT_KEY, input)
                }
            }

        /**
         * Shows this dialog.
         * @param fragmentManager The [FragmentManager] responsible for adding the dialog to the
         * activity's fragment backstack.
         * @param input An optional report template parameter input associated with this request.
         */
        fun show(
            fragmentManager: FragmentManager,
            input: Input? = null
        ) {
            // TAG identifies the dialog in the fragment manager.
            newInstance(input).show(
                fragmentManager,
                TAG
            )
        }
    }

    private val input: Input?
        get() = safeArguments.getParcelable(INPUT_ARGUMENT_KEY)

    private fun setupListeners() = with(binding) {
        nameInput.setOnEditorActionListener { _, actionId: Int, _: KeyEvent? ->
            handleEditorAction(actionId)
        }
        // Here binding is the clicked View, shadowing the outer binding.
        cancelButton.setOnClickListener { binding -> onCancelClick(binding) }
        closeButton.setOnClickListener { binding -> onCloseClick(binding) }
    }

    /**
     * Handle the actions performed on the name signature [EditText] of the fragment.
     * @param actionId The IME action ID.
     * @return Always `false`, so the system also handles the action.
     */
    private fun handleEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit()
        }
        // Returning false also lets the system run its default handling after submit() has already
        // been called.
        return false
    }

    /**
     * Dismisses the dialog when the cancel button is clicked.
     * @param view This is the view that was clicked.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Dismisses the dialog when the close button is clicked.
     * @param view This is the view that was clicked.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Submits the entered name to the view models and dismisses the dialog.
     */
    fun submit() = with(binding) {
        val name = nameInput.text.toString()
        // Copies the argument into a local so the null check smart-casts. The property re-reads
        // the arguments on every access.
        val input = input
        if (input != null) {
            parameterViewModel.setInputValue2(
                input = input,
                value = name
            )
            // With an input, credentials are also set only when the parent is one of the two
            // signature hosts.
            if (parentFragment is SingleSignatureBottomSheetFragment ||
                parentFragment is ParameterTemplateFragment
            ) {
                signatureViewModel.setCredentials(name)
            }
        } else if (parentFragment !is SingleSignatureBottomSheetFragment &&
            parentFragment !is ParameterTemplateFragment
        ) {
            signatureViewModel.setCredentials(name)
        }
        // The dialog closes after every submit, whether or not any view model was updated.
        dismiss()
    }

    /**
     * Called when a fragment is first attached to its context. This method is part of the fragment lifecycle
     * @param context The context the fragment is attached to.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as SkyNowApp).getAppComponent().injectParameterNameSignatureSheet(this)
        // The view models are scoped to the fragment that opened the signature flow. A
        // SingleSignatureBottomSheetFragment parent is used directly; a ParameterTemplateFragment
        // parent defers to its own parent, so both dialogs share that owner's ParameterViewModel.
        val caller = (parentFragment as? SingleSignatureBottomSheetFragment)
            ?: (parentFragment as? ParameterTemplateFragment)?.parentFragment
        // parameterViewModel is set only when a caller was found here. submit() with a non-null
        // input relies on this having happened.
        caller?.let { signatureParent ->
            parameterViewModel = ViewModelProvider(
                signatureParent,
                viewModelFactory
            ).get(
                ParameterViewModel::class.java
            )
        }
        (caller ?: parentFragment)?.let { signatureParent ->
            signatureViewModel = ViewModelProvider(
                signatureParent,
                viewModelFactory
            ).get(
                CredentialsViewModel::class.java
            )
        }
    }

    /**
     * Initializes the fragment's dialog with the specified style resource and returns it.
     * @param savedInstanceState A Bundle instance that contains the fragment's saved instance state
     * @return The initialized Dialog instance
     */
    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, or it won't be
        // applied.
        setStyle(
            STYLE_NO_TITLE,
            StyleIds.bottomSheetStyle
        )
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Creates and returns the view hierarchy associated with the fragment.
     * @param inflater The LayoutInflater instance to use for inflating XML layouts
     * @param container The parent view that this fragment's UI should be attached to
     * @param savedInstanceState A Bundle instance that contains the fragment's saved instance state
     * @return The root View instance associated with the fragment's view hierarchy
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ParameterNameSignatureBinding.inflate(
            inflater,
            container,
            false
        )
        binding.setThemeColors(themeColors)
        // Listeners read binding, so they are attached only after inflation.
        setupListeners()
        return binding.root
    }
}
