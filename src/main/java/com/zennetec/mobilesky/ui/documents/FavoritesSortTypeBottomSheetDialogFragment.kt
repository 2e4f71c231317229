/*
 * Presents the favorites sort types in a bottom sheet and reports back to a SortTypeListener. That
 * listener is the parent fragment if it implements the interface, otherwise the hosting context.
 * Building the dialog fires onDismissed(false). A tap in the list is passed to the listener and
 * then closes the sheet, and closing fires onDismissed(true). Theming comes from the injected
 * ThemeColors and dark-mode LiveData, which the adapter also receives.
 */
package com.zennetec.mobilesky.ui.documents

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennetec.mobilesky.ui.documents.templates.form.BaseBottomSheetDialogFragment
import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel
import dagger.android.support.AndroidSupportInjection
import app.resources2.ResourceIds
import app.binding2.ListContentBinding
import app.model.ThemeColors
import javax.inject.Inject

class FavoritesSortTypeBottomSheetDialogFragment: BaseBottomSheetDialogFragment() {
    interface SortTypeListener {
        /**
         * Called when the sheet is dismissed.
         *
         * @param isDismissed true, if the sheet was indeed dismissed.
         *                    false, when simply prepared.
         */
        fun onDismissed(isDismissed: Boolean)
        fun onSortTypeSelected(sortType: FavoritesViewModel.SortType)
    }

    @Inject
    lateinit var themeColors: ThemeColors
    @Inject
    lateinit var isDark: LiveData<Boolean>
    private var listener: SortTypeListener? = null

    override fun onAttach(ctx: Context) {
        // Perform dependency injection
        AndroidSupportInjection.inject(this)

        super.onAttach(ctx)

        // Retrieve the SortTypeListener
        listener = if (parentFragment is SortTypeListener)
            parentFragment as SortTypeListener
        else
            ctx as? SortTypeListener
                ?: throw RuntimeException(SortTypeListener::class.java.simpleName + " not found!")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Notify listener the drawer is being dismissed
        listener?.onDismissed(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context
        // With no context there is nothing to build the sheet from, so the base dialog is returned
        // and the listener gets no onDismissed(false).
        if (context != null) {
            val dialog = BottomSheetDialog(context)
            // Only the LiveData's current value is passed here, which may be null if nothing has
            // been posted yet.
            super.applyDialogBackground(dialog, themeColors, isDark.value)

            val viewBinding = DataBindingUtil.inflate<ListContentBinding>(
                LayoutInflater.from(context),
                ResourceIds.favorites_sort_type_sheet,
                null,
                false
            )
            val adapter = createAdapter()
            viewBinding.recyclerView.adapter = adapter
            dialog.setContentView(viewBinding.root)
            configureBottomSheet(dialog)
            // Notify listener the drawer is being shown
            listener?.onDismissed(false)
            return dialog
        }
        return super.onCreateDialog(savedInstanceState)
    }

    private fun createAdapter(): FavoritesSortTypeAdapter {
        val adapter = FavoritesSortTypeAdapter(themeColors, isDark)
        adapter.setListener(object : SortTypeListener {
            // The inner listener handles only selection. The show and dismiss notices go straight
            // from this fragment to the outer listener.
            override fun onDismissed(isDismissed: Boolean) {}
            override fun onSortTypeSelected(sortType: FavoritesViewModel.SortType) {
                listener?.onSortTypeSelected(sortType)
                // Forwarding before dismissing means the outer listener receives
                // onSortTypeSelected before the onDismissed(true) that onDismiss sends.
                dismiss()
            }
        })
        return adapter
    }

    companion object FavoritesSortTypeFactory {
        private val TAG = FavoritesSortTypeBottomSheetDialogFragment::class.java.simpleName

        /**
         * Returns the simple class name, for use as the fragment tag when showing the sheet.
         */
        fun getTag(): String = TAG
        fun createFragment(): FavoritesSortTypeBottomSheetDialogFragment =
            FavoritesSortTypeBottomSheetDialogFragment()
    }
}
