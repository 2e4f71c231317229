/*
 * Shows a list in a bottom sheet stretched to full screen, under a toolbar with a title and
 * optional positive and negative buttons. Callers configure it through show(context, init), which
 * runs init on a new instance to set the lateinit fields, texts and callbacks before it is shown.
 * onCreateDialog registers a show listener because the sheet view exists only once the dialog is
 * displayed. When the dialog is shown, expandSheet resizes the sheet to match its parent, and
 * configureBottomSheet pins it expanded, snapping it back whenever a drag starts. Button taps go
 * through companion helpers to the stored callbacks, and the negative path dismisses first.
 */
package com.zennetec.mobilesky.indoorMap.presentation.genericListDialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding2.FragmentListBinding
import app.model.ThemeColors

class GenericFullScreenListDialog : BottomSheetDialogFragment() {

    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    /**
     * title is read in setUpViews, so leaving it unset makes view creation throw.
     */
    lateinit var title: String
    lateinit var itemAdapter: ListAdapter<*, *>

    /**
     * A null text hides the matching toolbar button.
     */
    private var positiveText: String? = null
    private var negativeText: String? = null

    /**
     * The defaults do nothing, so with no positive callback a positive tap leaves the dialog open.
     * A negative tap still dismisses it.
     */
    private var onPositiveClick: (Dialog?) -> Unit = Companion::onPositiveDefault
    private var onNegativeClick: (Dialog?) -> Unit = Companion::onNegativeDefault

    private var binding: FragmentListBinding? = null
    private fun getBinding() = binding!!

    private fun setUpDialog(dialog: BottomSheetDialog) {
        dialog.setOnShowListener { expandSheet(this, it) }
    }

    private fun setUpViews() = with(getBinding()) {
        setItemState(themeColorsLiveData)
        toolbar?.run {
            // Each tap hands this fragment to a companion helper, which reads the current callback
            // at tap time.
            primaryText.setOnClickListener { onPositiveClicked(this@GenericFullScreenListDialog, it) }
            secondaryText.setOnClickListener { onNegativeClicked(this@GenericFullScreenListDialog, it) }
            tertiaryText.text = title
            // INVISIBLE rather than GONE keeps the button's space in the toolbar layout.
            primaryText.visibility = if (positiveText == null) View.INVISIBLE else View.VISIBLE
            primaryText.text = positiveText
            secondaryText.visibility = if (negativeText == null) View.INVISIBLE else View.VISIBLE
            secondaryText.text = negativeText
        }
        with(recyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = itemAdapter
        }
    }

    /**
     * The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setUpDialog(this)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setUpViews, because getBinding throws while binding is
        // null.
        binding = FragmentListBinding.inflate(inflater, container, false)
        setUpViews()
        return getBinding().root
    }

    /**
     * The texts are read only once, in setUpViews, so calling these setters after the view exists
     * does not change the toolbar.
     */
    fun setNegativeText(text: String?) {
        this.negativeText = text
    }

    fun setPositiveText(text: String?) {
        this.positiveText = text
    }

    /**
     * The callbacks are looked up on each tap, so they can be replaced even after the dialog is
     * shown.
     */
    fun setOnPositiveClick(callback: (Dialog?) -> Unit) {
        this.onPositiveClick = callback
    }

    fun setOnNegativeClick(callback: (Dialog?) -> Unit) {
        this.onNegativeClick = callback
    }

    private fun configureBottomSheet(view: View) {
        val behavior = BottomSheetBehavior.from(view)
        // Opens fully expanded instead of at peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Keeps the sheet expanded whenever the user starts dragging it.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })
    }

    companion object {
        // Stretches the bottom sheet to full screen once the dialog is shown.
        private fun expandSheet(dialog: GenericFullScreenListDialog, it: DialogInterface) {
            // findViewById returns null when the sheet view is absent, and then nothing is resized
            // or configured.
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val layoutParams = sheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Reassigning layoutParams applies the new MATCH_PARENT size to the sheet view.
                sheet.layoutParams = layoutParams

                dialog.configureBottomSheet(sheet)
            }
        }

        /**
         * The positive path never dismisses. The callback receives the fragment's Dialog, which
         * may be null, and decides whether to close it.
         */
        private fun onPositiveClicked(dialog: GenericFullScreenListDialog, it: View) = dialog.onPositiveClick(
            dialog.dialog
        )

        private fun onPositiveDefault(it: Dialog?) = Unit

        private fun onNegativeClicked(dialog: GenericFullScreenListDialog, it: View) {
            // The dialog is dismissed before the callback runs, so the callback receives an
            // already dismissed Dialog, or null if there was none.
            dialog.dialog?.dismiss()
            dialog.onNegativeClick(dialog.dialog)
        }

        private fun onNegativeDefault(it: Dialog?) = Unit

        private fun showFragment(
            fragmentManager: FragmentManager,
            init: GenericFullScreenListDialog.() -> Unit
        ) =
            GenericFullScreenListDialog().apply(init).show(
                fragmentManager, "GenericFullScreenListDialog"
            )

        /**
         * Unlike the other list dialog, this is a plain function that takes the context as an
         * argument. Any context that is not an AppCompatActivity throws IllegalStateException.
         */
        fun show(context: Context, init: GenericFullScreenListDialog.() -> Unit) {
            if (context is AppCompatActivity) {
                showFragment(context.supportFragmentManager, init)
            } else {
                throw IllegalStateException("Can't create full screen dialog from non Activity or Fragment context")
            }
        }
    }
}
