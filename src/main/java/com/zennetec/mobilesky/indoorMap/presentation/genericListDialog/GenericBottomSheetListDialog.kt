/*
 * Shows a list in a bottom sheet with the toolbar hidden, using a RecyclerView with a vertical
 * LinearLayoutManager. The caller's init lambda, passed to Context.show, sets themeColorsLiveData
 * and itemAdapter on a new instance before it is shown. onCreateView then inflates the binding and
 * wires both fields into the views, so they must be set before the view is created.
 */
package com.zennetec.mobilesky.indoorMap.presentation.genericListDialog

import android.content.Context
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding2.FragmentListBinding
import app.model.ThemeColors

class GenericBottomSheetListDialog : BottomSheetDialogFragment() {
    /**
     * Both lateinit fields are read once in setUpViews, so an init lambda that skips either one
     * makes view creation throw UninitializedPropertyAccessException.
     */
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    lateinit var itemAdapter: ListAdapter<*, *>

    private var binding: FragmentListBinding? = null
    /**
     * Throws if called before onCreateView assigns binding.
     */
    private fun getBinding() = binding!!

    private fun setUpViews() = with(getBinding()) {
        setItemState(themeColorsLiveData)
        // The safe-call operators skip this step when the layout binding has no toolbar.
        toolbar?.root?.visibility = View.GONE
        with(recyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = itemAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is assigned first because setUpViews reaches the views through getBinding,
        // which throws while binding is null.
        binding = FragmentListBinding.inflate(inflater, container, false)
        setUpViews()
        return getBinding().root
    }

    companion object {
        /**
         * apply runs the caller's configuration on the fresh instance before show, so the fields
         * are set by the time the view is created.
         */
        private fun showFragment(
            fragmentManager: FragmentManager,
            init: GenericBottomSheetListDialog.() -> Unit
        ) =
            GenericBottomSheetListDialog().apply(init).show(
                fragmentManager, "GenericBottomSheetListDialog"
            )

        /**
         * This is declared as a Context extension inside the companion, so callers must have it in
         * scope. It accepts only an AppCompatActivity, because that supplies the
         * supportFragmentManager; any other Context throws IllegalStateException.
         */
        fun Context.show(init: GenericBottomSheetListDialog.() -> Unit) {
            if (this is AppCompatActivity) {
                showFragment(this.supportFragmentManager, init)
            } else {
                throw IllegalStateException("Can't create list screen dialog from non Activity or Fragment context")
            }
        }
    }
}
