/*
 * An editor for the selected string Input held by the parent fragment's ParameterViewModel. Every
 * text change is pushed to setCurrentInputValue and also updates the delete-all button's
 * visibility. Typed text survives recreation under the "user_input" key: onSaveInstanceState
 * writes it, onCreateView reads it into userInput, and setupInputField in onViewCreated prefers
 * that value over the one stored in the view model.
 */
package com.zennetec.mobilesky.parameter.input.string

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import dagger.android.support.DaggerFragment
import app.binding2.OfflineSettingsBinding
import app.input.DialogFactory
import javax.inject.Inject
import app.model.ThemeColors
import app.ui.util.DialogUtils

class ParameterStringModalFragment : DaggerFragment() {
    companion object {
        fun create() = ParameterStringModalFragment()
    }
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var parameterDialogHelper: DialogFactory
    lateinit var binding: OfflineSettingsBinding
    /**
     * Holds only text restored from saved state, and it takes priority over the view model value.
     */
    private var userInput: String? = null
    lateinit var viewModel: ParameterViewModel

    private fun clearInput(input: Input) {
        binding.titleField.setText("")
        updateDeleteVisibility(input, "")
    }

    private fun setupClickListeners() {
        binding.headerBinding.backButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun setupInputField() {
        val input = viewModel.getSelectedInput() ?: return
        // Fall back to no length limit if maxLength is missing or not a number
        val maxLength = input.attributes?.maxLength?.toIntOrNull() ?: Int.MAX_VALUE
        binding.setInput(input)
        // Priority is restored text first, then the stored value, then an empty string.
        val savedInput = userInput ?: viewModel.getInputValue(input)?.toString() ?: ""
        binding.titleField.apply {
            // The filter is appended to any existing filters and also applies to setText, so a
            // value longer than the limit is cut: with maxLength 5, "abcdefg" becomes "abcde".
            filters += (InputFilter.LengthFilter(maxLength))
            setText(savedInput)
            // The value is read back from the field rather than taken from savedInput, so the view
            // model receives the text as cut by the filter.
            viewModel.setCurrentInputValue(text.toString())
            updateDeleteVisibility(input, text.toString())
            // A read-only input shows no hint.
            hint = if (input.readOnly) "" else input.placeholder
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    val inputText = binding.titleField.text.toString()
                    viewModel.setCurrentInputValue(inputText)
                    updateDeleteVisibility(input, inputText)
                }
            })
        }
        binding.actionButton.setOnClickListener {
            // The confirmation is skipped only on an explicit false, so missing attributes or a
            // null flag still show the dialog.
            if (input.attributes?.confirmDeletion == false) return@setOnClickListener clearInput(input)
            DialogUtils.show(parameterDialogHelper.deleteAllDialog(
                binding.root.context,
                { dialog -> dialog.dismiss() },
                { dialog ->
                    dialog.dismiss()
                    // Clearing the field fires the watcher, which sets the view model value to an
                    // empty string.
                    clearInput(input)
                }
            ))
        }
    }

    private fun updateDeleteVisibility(input: Input?, newValue: String?) {
        if (input == null) return
        // Visible only when showDeleteAll is true and the text is not blank, so "   " hides it.
        binding.actionButton.visibility = if (input.attributes?.showDeleteAll == true && !newValue.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    private fun initViewModel() {
        // With no parent fragment, viewModel stays uninitialised and setupInputField throws.
        parentFragment?.viewModelStore?.let {
            viewModel = ViewModelProvider(it, viewModelFactory)[ParameterViewModel::class.java]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OfflineSettingsBinding.inflate(inflater, container, false)
        binding.setBannerState(themeColorsLiveData)
        setupClickListeners()
        initViewModel()

        if (savedInstanceState != null) {
            // Only a non-null saved string replaces userInput.
            savedInstanceState.getString("user_input")?.let {
                userInput = it
            }
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The binding is read only while a view exists, since without one it may be uninitialised
        // or belong to a destroyed view.
        if (view != null) {
            outState.putString("user_input", binding.titleField.text.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputField()
    }
}
