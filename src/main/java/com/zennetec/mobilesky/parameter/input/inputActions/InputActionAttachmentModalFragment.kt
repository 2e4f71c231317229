package com.zennetec.mobilesky.parameter.input.inputActions

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.attachment.AttachmentCoordinator
import app.binding2.AttachmentModalBinding0
import app.model.ThemeColors
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties
import com.zennetec.mobilesky.parameter.ParameterViewModel
import dagger.android.support.DaggerDialogFragment
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The full-screen modal of an input's attachment action: the camera and gallery sources and the
 * input's attachments. It is opened by ParameterViewModel.showAttachmentAction for the input it
 * remembers (getLastInput) and closed through the view model's back handling.
 */
class InputActionAttachmentModalFragment : DaggerDialogFragment(), AttachmentCoordinator.AttachmentHost {

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: AttachmentModalBinding0

    private var parameterViewModel: ParameterViewModel? = null

    /**
     * The parameter view model comes from the parent fragment's store, so the modal works on the
     * same input and document as the screen below it.
     */
    private fun initViewModel() {
        parentFragment?.viewModelStore?.let {
            parameterViewModel = ViewModelProvider(it, viewModelFactory)[ParameterViewModel::class.java]
        }
    }

    private fun closeDialog() {
        parameterViewModel?.handleBackPress()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = RelativeLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Back closes the modal the same way as the toolbar's close button.
        return object : Dialog(requireActivity(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() = closeDialog()
        }.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AttachmentModalBinding0.inflate(inflater, container, false)
        binding.setLoadState(themeColorsLiveData)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.closeButton.setOnClickListener { closeDialog() }
        binding.actions.button.setOnClickListener { closeDialog() }
        initViewModel()
        // The camera (request code 102) and gallery (104) sources pick the files of the input's action.
        binding.cameraIcon.setOnClickListener { pick(102) }
        binding.galleryIcon.setOnClickListener { pick(104) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(parameterViewModel?.getLastInput()?.displayLabel)
    }

    private var capturedPath: String? = null

    private fun pick(requestCode: Int) {
        val session = parameterViewModel?.getSession() ?: return
        session.setFileChosenHandler(this)
        session.launchCollector(requestCode, AttachmentSelectionProperties(requestCode))
    }

    override fun getHostFragment(): WeakReference<Fragment> = WeakReference(this)

    /** The camera's destination file, which its result (request code 102) keeps. */
    override fun onFileChosen(fileName: String?) { capturedPath = fileName }

    override fun onFailure(failMessage: Int?) {
        failMessage?.let { parameterViewModel?.showErrorMessage(getString(it)) }
    }

    /** The picked or taken files are kept for the input's action; the modal names them. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        val uris = if (requestCode == 102) listOfNotNull(capturedPath?.let { Uri.fromFile(File(it)) })
            else data?.clipData?.let { clip -> (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri } } ?: listOfNotNull(data?.data)
        if (uris.isEmpty()) return
        parameterViewModel?.addInputActionAttachments(uris, requestCode == 102) { items ->
            binding.subtitle.text = items.joinToString(", ") { it.uri.lastPathSegment.orEmpty() }
        }
    }

    companion object {
        private const val TAG = "InputActionAttachmentModalFragment"

        fun tag(): String = TAG

        fun newInstance(): InputActionAttachmentModalFragment = InputActionAttachmentModalFragment()

        /**
         * A source icon of the modal (camera or gallery) is described by the source's name,
         * followed by the banner's text when one is shown.
         */
        @JvmStatic
        fun bindAttachmentSource(view: View, source: String?, bannerText: String?) {
            view.contentDescription = listOfNotNull(source, bannerText?.takeIf { it.isNotEmpty() }).joinToString(", ")
        }
    }
}
