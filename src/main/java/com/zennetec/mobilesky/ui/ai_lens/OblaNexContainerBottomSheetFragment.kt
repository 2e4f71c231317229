/*
 * Shows the AI lens as a non-cancellable, fixed bottom sheet at nearly full height, embedding
 * OblaNexFragment as a child and passing on its outcome. newInstance packs the configuration,
 * inputs, screen id and record context into safeArguments, and onCreateView forwards that bundle
 * unchanged to the child. The sheet is set up in two places: the show listener handles dragging,
 * hiding, collapse and the themed rounded background, and onStart handles height and expanded
 * state. The activity-scoped OblaNexViewModel emits events that drive the sheet: completion posts
 * a fragment result to the parent manager and clears view model state before dismissing.
 */
package com.zennetec.mobilesky.ui.ai_lens

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding2.OblaNexContainerBinding
import app.model.ThemeColors
import com.zennetec.mobilesky.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.JsonElement
import com.zennetec.mobilesky.ui.documents.templates.form.DaggerBaseBottomSheetDialogFragment
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Bottom sheet hosting OblaNexFragment; it hands the lens result to the parent fragment manager,
 * and is closed only by view model events because it cannot be cancelled.
 */
class OblaNexContainerBottomSheetFragment: DaggerBaseBottomSheetDialogFragment() {

    companion object {
        /**
         * The record context is stored as its JSON text through toString, and the inputs are
         * copied into an ArrayList because putStringArrayList takes only that type; whoever reads
         * the bundle must use these same literal keys.
         */
        fun newInstance(oblaNexConfiguration: OblaNexConfiguration, inputs: List<String>, inputFormScreenId: String, recordContext: JsonElement): OblaNexContainerBottomSheetFragment {
            val fragment = OblaNexContainerBottomSheetFragment()
            val args = Bundle().apply {
                putParcelable("AI_LENS_CONFIGURATION_KEY", oblaNexConfiguration)
                putString("AI_LENS_RECORD_CONTEXT_KEY", recordContext.toString())
                putStringArrayList("AI_LENS_INPUTS_KEY", ArrayList(inputs))
                putString("AI_LENS_INPUT_FORM_SCREEN_ID_KEY", inputFormScreenId)
            }
            fragment.safeArguments = args
            return fragment
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var themeColors: ThemeColors
    @Inject lateinit var isDark: LiveData<Boolean>
    private lateinit var binding: OblaNexContainerBinding

    /**
     * Lazy, so requireActivity and the injected factory are first used on access; reading it
     * before attachment or injection throws.
     */
    val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(OblaNexViewModel::class.java)
    }

    /**
     * Set a result for the associated fragment and dismiss the AI Lens container fragment.
     *
     * @param response The response string from the AI Lens invocation.
     * @param lensAttachmentIds The list of attachment IDs created during the AI Lens invocation, if any.
     * @param ignoreUiRules Whether the UI rules for the element invoking the LENS should be ignored upon completion.
     */
    private fun setResultAndDismiss(response: String, lensAttachmentIds: List<String>, ignoreUiRules: Boolean) {
        // These keys and the request key below are the contract with any listener registered on
        // the parent fragment manager for that key.
        val result = bundleOf(
            "AI_LENS_RESPONSE_KEY" to response,
            "AI_LENS_ATTACHMENT_IDS_KEY" to lensAttachmentIds,
            "AI_LENS_IGNORE_UI_RULES_KEY" to ignoreUiRules
        )
        parentFragmentManager.setFragmentResult("AI_LENS_IFS_REQUEST_KEY", result)
        // State is cleared before dismissing because the view model is scoped to the activity and
        // outlives this sheet.
        viewModel.clearState()
        dismiss()
    }

    private fun configureBottomSheet(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Looks up the Material sheet container by its library id; if it is not found, nothing is
        // configured.
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            // Dragging and hiding are off and collapse is skipped, so the user cannot swipe the
            // sheet down or away.
            behavior.setDraggable(false)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setSkipCollapsed(true)
            behavior.setHideable(false)

            // isDark is read once per show; a null value counts as light, and a theme change while
            // the sheet is open does not repaint it.
            val color = if(isDark.value == true) themeColors.dialogBackgroundColor else themeColors.themeColorLowerAltG
            context?.let {
                // Only the top corners are rounded, both by the lower_a dimension; this is skipped
                // if the fragment has no context.
                val background = MaterialShapeDrawable(
                    ShapeAppearanceModel.builder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, it.resources.getDimension(R.dimen.lower_a))
                        .setTopRightCorner(CornerFamily.ROUNDED, it.resources.getDimension(R.dimen.lower_a))
                        .build()
                )
                background.setFillColor(ColorStateList.valueOf(color))
                sheet.background = background
            }
        }
    }

    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())

        // Runs each time the dialog is shown, receiving the dialog itself as the DialogInterface.
        dialog.setOnShowListener {
            configureBottomSheet(it)
        }
        // Back presses and touches outside the sheet do not cancel it.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OblaNexContainerBinding.inflate(inflater, container, false)
        // A new child is created each time the view is built, and replace swaps out any earlier
        // one in the container; commit is asynchronous, so the child is added after this returns.
        val lensFragment: SafeArgsDaggerFragment = OblaNexFragment()
        // The child gets exactly the bundle that newInstance built.
        lensFragment.safeArguments = safeArguments
        childFragmentManager.beginTransaction()
            .replace(R.id.oblaNexFragmentContainer, lensFragment)
            .commit()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The safe cast and null checks make this step do nothing if the dialog or sheet view is
        // missing.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheet = bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val displayMetrics = resources.displayMetrics
        // For example, heightPixels 2000 gives a sheet height of 1900, and 2001 gives 1900.95,
        // which toInt truncates to 1900.
        val screenHeight = displayMetrics.heightPixels

        // Sheet takes 95% of the screen height and opens fully expanded
        bottomSheet?.layoutParams?.height = (screenHeight * 0.95).toInt()
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            // The sheet is expanded on every start, independent of the show listener.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { event ->
                when(event) {
                    is OblaNexViewModel.OblaNexEvent.OblaNexCompleted -> {
                        setResultAndDismiss(event.response, event.lensAttachmentIds, event.ignoreUiRules)
                    }
                    is OblaNexViewModel.OblaNexEvent.OblaNexDismissed -> {
                        // Unlike completion, this closes without setting a fragment result or
                        // clearing view model state.
                        dismiss()
                    }
                    else -> {}
                }
            }
        }
    }
}
