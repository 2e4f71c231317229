/*
 * Collects a favourite title, either for a new favourite or for renaming one identified by its id.
 * The factory methods put the default text, an add flag and the optional id into the arguments;
 * onAttach injects dependencies and finds the listener; onCreateDialog builds the themed view. A
 * trimmed, non-empty title goes to onTitleSubmitted from either the keyboard action or the
 * positive button, and an empty one shows an error and leaves the dialog open.
 */
package com.zennetec.mobilesky.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import app.binding2.SearchEditBinding
import com.zennetec.mobilesky.R
import com.zennetec.nowchat.utilities.KeyboardUtils
import com.zennetec.nowchat.utilities.addRtlSupport
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.model.setButtonTextColors
import app.model.setDialogBackground
import app.model.ThemeColors
import app.resources2.AlertDialogFactory

class EditFavoriteTitleDialogFragment : AlertDialogFragment() {

    private fun getDefaultValue(): String? {
        return argumentsBundle.getString(Bundles.DEFAULT_VALUE)
    }

    private fun getFavoriteId(): String? {
        return argumentsBundle.getString(Bundles.FAVORITE_ID)
    }

    private fun isAddNew(): Boolean {
        return argumentsBundle.getBoolean(Bundles.IS_ADD_NEW)
    }

    private val argumentsBundle: Bundle
        get() = safeArguments

    /**
     * Set in onAttach; reading it before the fragment is attached throws.
     */
    lateinit var listener: FavoriteTitleListener

    @Inject
    internal lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    internal lateinit var themedAlertDialog: AlertDialogFactory

    companion object {

        @JvmStatic
        fun newAddInstance(defaultValue: String): EditFavoriteTitleDialogFragment {
            return EditFavoriteTitleDialogFragment().apply {
                safeArguments = bundleOf(
                        Bundles.DEFAULT_VALUE to defaultValue,
                        Bundles.IS_ADD_NEW to true
                )

                // Not cancelable, so back presses and outside touches do not close it; only the
                // buttons or a valid submission do.
                this.isCancelable = false
            }
        }

        fun newEditInstance(defaultValue: String, favoriteId: String): EditFavoriteTitleDialogFragment {
            return EditFavoriteTitleDialogFragment().apply {
                safeArguments = bundleOf(
                        Bundles.DEFAULT_VALUE to defaultValue,
                        Bundles.FAVORITE_ID to favoriteId,
                        Bundles.IS_ADD_NEW to false
                )

                this.isCancelable = false
            }
        }
    }

    override fun onAttach (context: Context) {
        // Injection runs before super.onAttach so the injected fields are ready before any later
        // lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onAttach (context)
        // A listening parent fragment takes precedence over a listening host context; with
        // neither, attaching fails with a RuntimeException naming the context class.
        listener = when {
            parentFragment is FavoriteTitleListener -> parentFragment as FavoriteTitleListener
            context is FavoriteTitleListener -> context
            else -> throw RuntimeException(context.javaClass.simpleName + " not found!")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val builder = themedAlertDialog.newBuilder(context)
        val dialogBinding = SearchEditBinding.inflate(layoutInflater)
        dialogBinding.setHeaderLiveData(themeColorsLiveData)
        dialogBinding.setSearchText(getDefaultValue())
        dialogBinding.doneText.setText(if (isAddNew()) com.zennetec.lang.R.string.common_save_item_name else R.string.list_form_edit_item_name)
        dialogBinding.searchEdit.requestFocus()
        dialogBinding.searchEdit.setOnEditorActionListener(TextView.OnEditorActionListener { view, i, _ ->
            if (i.and(EditorInfo.IME_MASK_ACTION) != EditorInfo.IME_ACTION_UNSPECIFIED) {
                val text = view.text.toString().trim().toString()

                // Whitespace-only input trims to empty, shows the mandatory-field error and
                // consumes the action without closing.
                if (text.isEmpty()) {
                    val errorMessage = getString(R.string.documents_err_mandatory_field)
                    dialogBinding.searchEdit.error = errorMessage
                    return@OnEditorActionListener true
                }

                listener.onTitleSubmitted(text, getFavoriteId())
                dismiss()
                return@OnEditorActionListener true
            }
            false
        })

        // Binding updates are deferred, so a fresh EditText is still empty here; executing them
        // fills in the default so the cursor can go to its end, e.g. a default of "Work" puts it
        // at 4.
        if (dialogBinding.searchEdit.text.toString().isEmpty()) {
            dialogBinding.executePendingBindings()
            dialogBinding.searchEdit.setSelection(getDefaultValue()?.length ?: 0)
        }

        // The empty click handler only creates the button; its real click handling is set in the
        // show listener below.
        builder.setView(dialogBinding.getRoot())
                .setPositiveButton(dialogBinding.getRoot().context.getString(com.zennetec.lang.R.string.common_save)) { _, _ -> }
                .setNegativeButton(dialogBinding.getRoot().context.getString(com.zennetec.lang.R.string.common_cancel)) { _, _ ->
                    KeyboardUtils.hideKeyboard(dialogBinding.searchEdit)
                    this@EditFavoriteTitleDialogFragment.dismiss()
                }

        val dialog = builder.create()

        dialog.addRtlSupport()

        // The dialog's buttons exist only once it is shown, so colours and the positive button's
        // handler are set here.
        dialog.setOnShowListener { dialogInterface ->
            setButtonTextColors(
                    dialogInterface as AlertDialog,
                    buttonColorProvider.get())

            setDialogBackground(
                    dialogInterface as AlertDialog,
                    buttonColorProvider.get())

            // The positive button is handled here so that an empty title keeps the dialog open
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val text = dialogBinding.searchEdit.text.toString().trim().toString()
                if (text.isEmpty()) {
                    val errorMessage = getString(R.string.documents_err_mandatory_field)
                    dialogBinding.searchEdit.error = errorMessage
                    return@setOnClickListener
                }

                listener.onTitleSubmitted(text, getFavoriteId())
                // Unlike the keyboard path, this path hides the keyboard before dismissing.
                KeyboardUtils.hideKeyboard(dialogBinding.searchEdit)
                this.dismiss()
            }
        }

        return dialog
    }

    override fun onResume () {
        super.onResume()

        // Runs on every resume so the keyboard is requested again after returning to the screen.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    interface FavoriteTitleListener {
        fun onTitleSubmitted(favoriteTitle: String, favoriteId: String?)
    }

    private object Bundles {
        const val DEFAULT_VALUE = "DEFAULT_VALUE"
        const val IS_ADD_NEW = "IS_ADD_NEW"
        const val FAVORITE_ID = "FAVORITE_ID"
    }
}
