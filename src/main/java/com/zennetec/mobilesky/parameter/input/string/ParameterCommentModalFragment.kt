/*
 * A full-screen dialog for editing a comment value held by the parent fragment's
 * ParameterViewModel. onCreateView gets ParameterViewModel and CommentLengthViewModel from the
 * parent fragment's store, so the dialog and its parent share those instances, and these must
 * exist before onViewCreated runs setupCommentInput and observeViewModel. Each edit goes to
 * CommentLengthViewModel, and its validLength and exceededMaxChars LiveData then drive the save
 * state, the warning banner and the counter colour. Save writes the text through
 * setCurrentAuxInputValue and then closes. The back button, hardware back and save all close
 * through closeDialog, which hands control to handleBackPress.
 */
package com.zennetec.mobilesky.parameter.input.string

import app.snackbar2.AccessibilityHelpers
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.MenuType
import com.zennetec.sdk.utils.AccessibilityUtils
import app.binding2.ParameterModalBaseBinding
import app.input.DialogFactory
import app.locale.LocaleStringFormatter
import javax.inject.Inject
import app.model.ThemeColors
import app.ui.util.ViewUtils
import app.di.parameters.CommentLengthViewModel

class ParameterCommentModalFragment : SafeArgsDaggerDialogFragment() {
    companion object {
        fun create() = ParameterCommentModalFragment()
    }

    /**
     * Read only as its current value when the exceeded state changes, so if it has no value yet
     * the counter keeps its existing colour.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var parameterDialogHelper: DialogFactory

    lateinit var binding: ParameterModalBaseBinding

    lateinit var parameterViewModel: ParameterViewModel

    /**
     * Scoped to the parent fragment, so its exceeded flag outlives this dialog unless closeDialog
     * resets it.
     */
    private lateinit var commentViewModel: CommentLengthViewModel

    /**
     * Forcing LTR keeps the counter such as "12 / 4000" in that order in right-to-left locales,
     * while view-end alignment still follows the layout direction.
     */
    private fun setIndicatorDirection() {
        binding.indicator.apply {
            textDirection = View.TEXT_DIRECTION_LTR
            textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        }
    }

    private fun setupClickListeners() {
        binding.headerBinding.backButton.setOnClickListener { closeDialog() }
        binding.headerBinding.saveButton.setOnClickListener {
            // Stores the raw text with no length check here, because whether the save button acts
            // is left to the binding's actionEnabled flag.
            parameterViewModel.setCurrentAuxInputValue(binding.commentInput.text.toString())
            closeDialog()
        }
    }

    private fun observeViewModel() {
        // Post button clickable state
        commentViewModel.validLength.observe(viewLifecycleOwner, ::updatePostComment)
        // Character limit warning state
        commentViewModel.exceededMaxChars.observe(viewLifecycleOwner, ::updateExceededCommentMaximumChars)
    }

    @SuppressLint("SetTextI18n")
    private fun setupCommentInput() {
        // With no comment input, the function returns early, so no text watcher is attached and
        // the counter stays unset.
        val input = parameterViewModel.getCommentInput() ?: return
        binding.input = input
        // Picks the first non-null action whose type is "InputAction" and whose attribute type
        // matches the comment menu type case-insensitively, so "Comment" and "COMMENT" both match.
        val action = input.parameterActions?.firstOrNull {
            it?.type == "InputAction" &&
                    it?.attributes?.type.equals(MenuType.COMMENT.value, ignoreCase = true)
        }
        val currentValue = action?.localValue ?: ""
        // Seeding the aux value means closing without saving leaves it at the stored comment,
        // since closeDialog writes nothing.
        parameterViewModel.setCurrentAuxInputValue(currentValue)
        // The watcher is attached only after setText, so the initial text never reaches it, and
        // the length checks for the stored value have to be made by hand here and on the exceeded
        // line below.
        commentViewModel.checkLength(currentValue)
        binding.commentInput.setText(currentValue)
        binding.indicator.text = "${currentValue.length} / 4000"
        setIndicatorDirection()
        // Strictly greater than 4000: exactly 4000 characters is not flagged, but 4001 is.
        commentViewModel.setExceededMaxChars(currentValue.length > 4000)
        binding.commentInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    commentViewModel.checkLength(it.toString())
                    commentViewModel.setExceededMaxChars(it.length > 4000)
                    binding.indicator.text = "${it.length} / 4000"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //do nothing
            }
        })
        with(AccessibilityUtils) {
            // The length is read inside the lambda, not captured beforehand, so the spoken limit
            // reflects the text at the moment the lambda runs.
            binding.indicator.setAccessibilityNodeInfo {
                contentDescription = LocaleStringFormatter.getStringFromResources(
                    resources,
                    R.string.parameter_screen_characters_limit_used_message,
                    binding.commentInput.text?.length ?: 0,
                    4000
                )
            }
        }
    }


    /**
     * The dialog is not dismissed here directly; the exceeded flag is cleared so the shared view
     * model does not reopen with a stale warning.
     */
    private fun closeDialog() {
        parameterViewModel.handleBackPress()
        commentViewModel.setExceededMaxChars(false)
    }

    /**
     * A null value is treated as false, which hides the banner.
     */
    private fun updateExceededCommentMaximumChars(isUpdateExceeded: Boolean?) {
        binding.exceededBanner.visibility = if (isUpdateExceeded == true) View.VISIBLE else View.GONE
        themeColorsLiveData.value?.let {
            binding.indicator.setTextColor(
                if (isUpdateExceeded == true) it.errorTextColor else it.defaultTextColor
            )
        }
    }

    private fun updatePostComment(isClickable: Boolean?) {
        binding.actionEnabled = isClickable == true
    }

    private fun initViewModel() {
        // If there is no parent fragment, both view models stay uninitialised and later use
        // throws, so the dialog must be shown as a child fragment.
        parentFragment?.viewModelStore?.let {
            parameterViewModel = ViewModelProvider(it, viewModelFactory)[ParameterViewModel::class.java]
            commentViewModel = ViewModelProvider(it, viewModelFactory)[CommentLengthViewModel::class.java]
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = RelativeLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Overrides the default back behaviour, which would cancel the dialog, so that hardware
        // back follows the same path as the back button.
        return object : Dialog(requireActivity(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() =
                closeDialog()
        }.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            // A transparent window background, a full-screen layout and adjust-resize let the
            // keyboard shrink the content instead of covering the input.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ParameterModalBaseBinding.inflate(inflater, container, false)
        binding.bannerState = themeColorsLiveData
        binding.title = getString(com.zennetec.lang.R.string.common_title_comment)
        initViewModel()
        setupClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCommentInput()
        observeViewModel()

        // The keyboard opens automatically only when no accessibility services are running.
        if (AccessibilityHelpers.hasNoAccessibilityServices(requireContext())) {
            ViewUtils.showSoftKeyboard(binding.commentInput)
        }
    }

}
