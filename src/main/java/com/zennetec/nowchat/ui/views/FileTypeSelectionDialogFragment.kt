/*
 * Shows a full-width dialog pinned to the bottom of the screen that offers camera, photo library
 * or file attachment. Each option passes its FileTypeSelection value to the fragment-scoped
 * FileTypeSelectionViewModel and then dismisses the dialog. Tapping selectionParent dismisses the
 * dialog without reporting any choice. The view model is created in onCreate, and the binding is
 * inflated in onCreateView and then wired in onViewCreated, so that order must hold.
 */
package com.zennetec.nowchat.ui.views

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.DialogFileTypeSelectionBinding
import com.zennetec.nowchat.ui.models.FileTypeSelection
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel
import dagger.android.support.DaggerDialogFragment

class FileTypeSelectionDialogFragment : DaggerDialogFragment() {
    private lateinit var binding: DialogFileTypeSelectionBinding
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: FileTypeSelectionViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built. onCreate runs early enough for this.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)

        // viewModelFactory must already be assigned here. Scoping the provider to this fragment
        // keeps the same view model across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FileTypeSelectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root view
        // itself.
        binding = DialogFileTypeSelectionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Pin the dialog to the bottom of the screen at full width
        dialog?.let {
            val window = it.window
            val windowParams = window?.attributes
            windowParams?.gravity = Gravity.BOTTOM
            windowParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.window?.attributes = windowParams
            it.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.selectionParent.setOnClickListener {
            this.dismiss()
        }

        binding.openCamera.setOnClickListener {
            // The choice reaches the view model before dismiss. Each of the three options follows
            // this pattern.
            viewModel.onTextClick(FileTypeSelection.OPEN_CAMERA)
            this.dismiss()
        }

        binding.openLibrary.setOnClickListener {
            viewModel.onTextClick(FileTypeSelection.OPEN_LIBRARY)
            this.dismiss()
        }

        binding.attachFile.setOnClickListener {
            viewModel.onTextClick(FileTypeSelection.ATTACH_FILE)
            this.dismiss()
        }
    }
}
