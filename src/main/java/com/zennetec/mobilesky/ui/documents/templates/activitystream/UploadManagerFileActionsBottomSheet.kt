/*
 * Shows a bottom sheet of buttons for the file actions given to newInstance. The chosen action is
 * handed to the parent fragment along with the upload id and the image-only flag. The arguments
 * are stored in safeArguments and read again every time one of the properties is accessed. The
 * view's theme is bound to the injected ThemeColors LiveData. Only the buttons for the given
 * actions are shown; the others keep whatever visibility the layout gives them.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.zennetec.mobilesky.ui.documents.templates.form.DaggerBaseBottomSheetDialogFragment
import com.zennetec.sdk.utils.ViewUtils
import app.binding2.ButtonBarBinding2
import app.model.ThemeColors
import util.VersionCheck
import javax.inject.Inject
import java.util.ArrayList

class UploadManagerFileActionsBottomSheet: DaggerBaseBottomSheetDialogFragment() {

    companion object UploadManagerFactory {
        fun newInstance(fileUploadId: String, fileActions: ArrayList<FileAction>, hasOnlyImageSelection: Boolean): UploadManagerFileActionsBottomSheet {
            val bottomSheet = UploadManagerFileActionsBottomSheet()
            bottomSheet.safeArguments = Bundle().apply {
                putString("fileUploadId", fileUploadId)
                // FileAction's Parcelable support lets the list travel in the Bundle. A duplicate
                // action simply binds the same button twice.
                putParcelableArrayList("actions", fileActions)
                putBoolean("onlyImageSelection", hasOnlyImageSelection)
            }
            return bottomSheet
        }
    }

    private lateinit var binding: ButtonBarBinding2

    private lateinit var fileActionsDelegate: FileActionListener

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    private val actions: List<FileAction>
        get() = if (VersionCheck.isAtLeastTiramisu()) {
            // When VersionCheck reports Tiramisu or later, the class-typed overload is used. In
            // both branches a missing list becomes an empty list, so no button gets bound.
            safeArguments.getParcelableArrayList("actions", FileAction::class.java) ?: emptyList()
        } else {
            @Suppress("DEPRECATION")
            safeArguments.getParcelableArrayList("actions") ?: emptyList()
        }

    private val fileUploadId: String
        get() = safeArguments.getString("fileUploadId", "-1")

    private val isOnlyImageSelection: Boolean
        get() = safeArguments.getBoolean("onlyImageSelection", false)

    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        // There is no fallback to the activity here. A parent that is not a FileActionListener
        // makes check throw IllegalStateException, and a missing parent fails the same way.
        check(parentFragment is FileActionListener) {
            "ParentFragment $parentFragment must implement FileActionListener"
        }
        fileActionsDelegate = parentFragment as FileActionListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the base class building a BottomSheetDialog. configureBottomSheet is
        // applied to it before it is returned.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        super.configureBottomSheet(dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ButtonBarBinding2.inflate(inflater, container, false)
        binding.setViewData(themeColorsLiveData)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindActions()
    }

    private fun bindActions() {
        // Each action maps to a fixed button, from RETRY on the first to REMOVE on the fifth, so
        // the button order does not depend on the list order.
        for (action in actions) {
            when (action) {
                FileAction.REMOVE -> bindAction(binding.fifthButton, action)
                FileAction.REPLACE_FROM_CAMERA -> bindAction(binding.thirdButton, action)
                FileAction.REPLACE_FROM_FILE -> bindAction(binding.fourthButton, action)
                FileAction.REPLACE_FROM_GALLERY -> bindAction(binding.secondButton, action)
                FileAction.RETRY -> bindAction(binding.firstButton, action)
            }
        }
    }

    private fun bindAction(actionView: MaterialButton, action: FileAction) {
        ViewUtils.show(actionView)
        // Locale-based layout and text directions make the buttons follow right-to-left languages.
        actionView.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        actionView.textDirection = View.TEXT_DIRECTION_LOCALE
        actionView.setOnClickListener { onActionClicked(action, it) }
    }

    private fun onActionClicked(action: FileAction, inputView: View) {
        // The listener is told before the sheet closes, and the id and flag are read from the
        // arguments at the moment of the click.
        fileActionsDelegate.onFileActionSelected(fileUploadId, action, isOnlyImageSelection)
        if (isAdded) {
            // Only dismiss while the fragment is still added.
            dismiss()
        }
    }
}
