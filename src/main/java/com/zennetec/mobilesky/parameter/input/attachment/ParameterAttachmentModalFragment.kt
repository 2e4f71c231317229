/*
 * Shows the attachments of the current parameter section in a full-screen dialog with no title.
 * onCreateDialog builds the window. onCreateView inflates the banner list layout, wires the close
 * button and picks a view model from the parent fragment. onViewCreated observes that view model's
 * attachments and builds the list adapter. The attachments map is keyed by section id, taken from
 * the parameter view model when there is one and otherwise from the OblaNex view model, and the
 * close icon and the back key both go through closeDialog.
 */
package com.zennetec.mobilesky.parameter.input.attachment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.oblanex.bridge.OblaNexAttachmentsBridge
import app.binding2.BannerListBindingBase
import app.injection.attachment.AttachmentListAdapter
import app.injection.attachment.AttachmentViewModel2
import app.injection.attachment.AttachmentViewModelAdapter
import app.model.ThemeColors
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.ai_lens.OblaNexFragment
import com.zennetec.mobilesky.ui.ai_lens.OblaNexViewModel
import com.zennetec.sdk.utils.ViewUtils
import com.zennetec.storage.FileStore
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import javax.inject.Provider

class ParameterAttachmentModalFragment : DaggerDialogFragment() {

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themeColors: Provider<ThemeColors>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fileVault: FileStore

    lateinit var binding: BannerListBindingBase
    /**
     * At most one of these two is set, chosen by the parent fragment type in initViewModel.
     */
    private var parameterViewModel: ParameterViewModel? = null
    private var oblaNexViewModel: OblaNexViewModel? = null

    /**
     * Assigned only in initViewModel; read by the observer and by the adapter built in
     * onViewCreated.
     */
    lateinit var viewModelAdapter: AttachmentViewModel2

    private lateinit var parameterAttachmentModalAdapter: AttachmentListAdapter

    private fun bindCloseButton() {
        binding.header.closeIcon.setOnClickListener {
            closeDialog()
        }
        ViewUtils.show(binding.header.closeButton)
    }

    private fun closeDialog() {
        // Lets the parameter view model react before dismissal; under OblaNexFragment this call
        // does nothing because parameterViewModel stays null.
        parameterViewModel?.handleBackPress()
        dismiss()
    }

    private fun observeViewModel() {
        viewModelAdapter.attachments.observe(viewLifecycleOwner) { attachmentMap ->
            val sectionId = parameterViewModel?.getCurrentSectionId() ?: oblaNexViewModel?.getCurrentSectionId()

            // A section id absent from the map submits null instead of a list.
            parameterAttachmentModalAdapter.submitList(attachmentMap[sectionId]?.toList())

        }
    }

    /**
     * Under OblaNexFragment the view model is scoped to the activity; otherwise it comes from the
     * parent fragment's store. With no parent fragment viewModelAdapter stays unset, and later
     * access throws.
     */
    private fun initViewModel() {
        parentFragment?.let { parentFragment ->
            if (parentFragment is OblaNexFragment) {
                // The activity scope shares this instance with OblaNexFragment.
                oblaNexViewModel =  ViewModelProvider(requireActivity(), viewModelFactory)
                    .get(OblaNexViewModel::class.java)

                    oblaNexViewModel?.let {
                        viewModelAdapter = OblaNexAttachmentsBridge(it)
                    }
                } else {
                parentFragment.viewModelStore?.let { viewModelStore ->
                    parameterViewModel =
                        ViewModelProvider(viewModelStore, viewModelFactory)
                            .get(ParameterViewModel::class.java)
                    parameterViewModel?.let {
                        viewModelAdapter = AttachmentViewModelAdapter(it)
                    }
                }
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Full-screen dialog without a title and with a transparent background

        val view = RelativeLayout(activity)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog: Dialog = object : Dialog(requireActivity(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                // Back press closes the dialog the same way as the close button
                closeDialog()
            }
        }
        // Window features must be requested before setContentView, so this call comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(view)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Makes the window itself fill the screen in both directions.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BannerListBindingBase.inflate(inflater, container, false)
        binding.theme = themeColorsLiveData
        // Needed so the layout follows updates of the theme LiveData.
        binding.lifecycleOwner = viewLifecycleOwner

        // Both steps need binding, so they run after inflate; initViewModel must finish before
        // onViewCreated reads viewModelAdapter.
        bindCloseButton()
        initViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the adapter exists; the callback uses it, which works because LiveData
        // delivers only once the view lifecycle is started, after onViewCreated returns.
        observeViewModel()

        // The list receives the same viewModelAdapter that feeds the observer.
        parameterAttachmentModalAdapter = AttachmentListAdapter(fileVault, viewModelAdapter, themeColors)

        binding.attachmentList.adapter = parameterAttachmentModalAdapter
    }

    companion object {
        /**
         * Takes no arguments; the view model is found later through the parent fragment.
         */
        fun newInstance(): ParameterAttachmentModalFragment {
            return ParameterAttachmentModalFragment()
        }
    }
}
