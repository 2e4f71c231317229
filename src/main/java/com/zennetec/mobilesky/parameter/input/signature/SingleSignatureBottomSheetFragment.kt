/*
 * Shows a bottom sheet in which the user either draws a signature or enters one as text, then
 * writes the result into the parameter document held by ParameterViewModel. Arguments packed by
 * newInstance are read back through getters. onCreate feeds them to ParameterViewModel and binds
 * an ActionManager, whose callbacks later report the outcome and dismiss the sheet. Text
 * signatures arrive through CredentialsViewModel's LiveData and take priority over the drawing: a
 * non-blank text clears the drawn strokes. A drawing is saved to a file and Base64-encoded. On
 * submit, the value goes to setSignatureValue and then handleDocumentChange.
 */
package com.zennetec.mobilesky.parameter.input.signature

import app.alerts.AlertBodyFormatter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.util.ColorUtils2 as ColorUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment
import com.zennetec.mobilesky.ui.utils.WriteBackResultBuilder
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.SnackbarHelper
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.models.general.signature.SignType
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.utils.visible as showView
import com.zennetec.storage.FileStore
import app.binding2.SignatureSheetBinding
import javax.inject.Inject
import javax.inject.Provider
import java.io.FileNotFoundException
import logging.Logging as LoggerUtil
import app.snackbar.SnackbarAlertGrouper
import org.parceler.Parcels
import ui.signature.CredentialsViewModel
import app.model.ThemeColors
import views.visible

class SingleSignatureBottomSheetFragment : StaticBottomSheetDialogFragment(), ActionManager.ActionListener {


    /**
     * Assigned in onCreateView; every method that touches views depends on it, including the
     * LiveData callbacks registered in onCreate.
     */
    private lateinit var binding: SignatureSheetBinding

    @Inject
    lateinit var themeColorsProvider: Provider<ThemeColors>

    @Inject
    lateinit var fileVault: FileStore

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment through viewModelFactory, so it keeps the parameter state and saved
     * signature paths across configuration changes.
     */
    private lateinit var parameterViewModel: ParameterViewModel


    /**
     * Carries the typed (text) signature; setting it to null is how the text path is cancelled.
     */
    private lateinit var viewModel: CredentialsViewModel

    /**
     * Assigned only in loadParameterDocument, so submit, the response callbacks and the alert
     * snackbars all need that method to have run with a non-null activity and parameterDocumentId.
     */
    private lateinit var actionManager: ActionManager

    @Inject
    lateinit var messageManager: SnackbarAlertGrouper

    @Inject
    lateinit var alertTextProvider: AlertBodyFormatter


    /**
     * Each argument getter reads the arguments bundle on every access, so its keys must match the
     * ones written in newInstance exactly.
     */
    private val sourceDocumentId: String?
        get() = safeArguments.getString("document_id")


    /**
     * Written with Parcels.wrap in newInstance, so it must be read back with Parcels.unwrap rather
     * than as a plain Parcelable.
     */
    private val redirection: Redirection?
        get() = Parcels.unwrap<Redirection>(safeArguments.getParcelable<Parcelable>("action_model"))

    private val parameterDocumentId: String?
        get() = safeArguments.getString("parameter_document_id")

    private val parameterDocument: FullDocumentNetworkModel?
        get() = safeArguments.getParcelable("parameter_document")

    private val parameterData: ParameterData?
        get() = Parcels.unwrap<ParameterData>(safeArguments.getParcelable<Parcelable>("parameter_data"))

    private val previousDocumentId: String?
        get() = safeArguments.getString("parameter_previous_document_id")

    /**
     * Stored through ParamValue.wrapParcelList and unwrapped with the matching helper.
     */
    private val documentParamValues: List<ParamValue<*>>?
        get() = ParamValue.unwrapParcelList(
            safeArguments.getParcelable<Parcelable>(
                "parameter_document_params_value"
            )
        )


    private val parameterButtonId: String?
        get() = safeArguments.getString("parameter_button_id")



    private val selectedGroupId: String?
        get() = safeArguments.getString("selected_group_id")

    /**
     * Written as a list of ListParamFilterValue and read back here as general ParamValue items.
     */
    private val filterValues: List<ParamValue<*>>
        get() {

            val pL = safeArguments.getParcelable<Parcelable>("filter_values")
            return ParamValue.unwrapParcelList(pL)
        }

    /**
     * Non-null when built through newInstance, whose input parameter is non-nullable; the getter
     * is still nullable, so callers guard with let.
     */
    private val input: Input?
        get() = safeArguments.getParcelable<Input>("input_key")

    private val offlineDataSourceDocumentCacheKey: String?
        get() = safeArguments.getString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY")


    private val locationTracking: LocationTracking?
        get() = safeArguments.getParcelable<LocationTracking>("location_tracking")

    /**
     * Creates the ActionManager and registers it with ParameterViewModel under the parameter
     * document id. When there is no activity, nothing happens; when the id is missing, only a log
     * line is written.
     */
    private fun loadParameterDocument() {
        activity?.let {
            this.parameterDocumentId?.let { screenId ->
                actionManager = ActionManager(this, this.activity)
                parameterViewModel.bindActionManager(
                    screenId, actionManager
                )
            } ?: LoggerUtil.d("Null parameter document id." + " You might have called this function before initiating the ParameterViewModel")
        }
    }


    /**
     * Held as a field so the same instance can be passed to removeObserver after a submit.
     */
    private val templateObserver = Observer<ParameterTemplateModel> {
        onTemplateModelUpdated(it)
    }

    /**
     * The order matters here: the view models must exist before startParameterRedirection and
     * loadParameterDocument use them, and injection in onAttach must already have set
     * viewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parameterViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[ParameterViewModel::class.java]
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[CredentialsViewModel::class.java]

        // Only on first creation; after recreation the fragment-scoped ParameterViewModel already
        // holds the initialized state, so it is not initialized again.
        if (savedInstanceState == null) {
            startParameterRedirection()
        }
        loadParameterDocument()



        // Both observers use the fragment's lifecycle, so they only deliver once it is STARTED.
        // That is after onCreateView has assigned binding.
        parameterViewModel.getParameterTemplateLiveData().observe(this, templateObserver)

        viewModel.getCredentialsLiveData().observe(this) {
            onCredentialsApplied(it)
        }


    }

    /**
     * In landscape the sheet is stretched to the full window when shown; in portrait the default
     * bottom sheet sizing is kept.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Set fullscreen height when the dialog is shown
            setFullScreenOnShow(dialog)
        }
        return dialog
    }

    private fun setFullScreenOnShow(dialog: BottomSheetDialog) {
        dialog.setOnShowListener { thisDialog: DialogInterface ->
            expandDialogToFullScreen(
                thisDialog
            )
        }
    }

    /**
     * Only a non-blank text has an effect: it shows the text field with the value, enables submit
     * and the clear button, and wipes any drawn strokes. Null or blank leaves the views unchanged.
     */
    private fun onCredentialsApplied(it: String?) {
        if (!it.isNullOrBlank()) {
            binding.clearButton.visible(true, themeColorsProvider.get())
            updateSubmitButtonState(true, themeColorsProvider.get())
            binding.signatureView.clear()
            binding.tvSignatureCredentials.showView()
            binding.tvSignatureCredentials.setText(it)
        }
    }

    /**
     * Forwards the response to the ActionManager as an OK activity result built by
     * WriteBackResultBuilder, then shows any passive alerts, then closes the sheet.
     */
    override fun onResponseReceived(
        alertModels: MutableList<AlertModel>,
        shouldDismiss: Boolean,
        destinationScreen: DestinationScreen?,
        redirection: Redirection?,
        attachments: Map<String, AlertResponse.AttachmentResponse?>?,
        persistSnackbar: Boolean
    ) {
       actionManager.handleActivityResult(3334, Activity.RESULT_OK, WriteBackResultBuilder.buildResultIntent(alertModels, shouldDismiss, destinationScreen, redirection, persistSnackbar))
        showPassiveAlerts(alertModels, persistSnackbar)
        dismiss()
    }

    /**
     * Requires both the redirection and the parameter document id; if either is missing, the view
     * model is not initialized and the remaining arguments are ignored.
     */
    private fun startParameterRedirection() {
        if (redirection != null && parameterDocumentId != null) {
            parameterViewModel.initialize(
                redirection = redirection!!,
                parameterDocumentId = parameterDocumentId!!,
                isParameterizedDataItem = false,
                initialParameterData = parameterData,
                parameterDocument = parameterDocument,
                offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey,
                documentParamsValue = documentParamValues,
                buttonId = parameterButtonId,
                filterValues = filterValues,
                documentId = sourceDocumentId,
                selectedGroupId = selectedGroupId,
                locationTracking = locationTracking,
                presentationStyle = null,
                parameterDocumentRedirection = null,
            )
        }
    }

    /**
     * The signature stroke colour follows the theme's dialog title colour, and the bound input
     * comes from the view model's selected input at this point.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SignatureSheetBinding.inflate(inflater, container, false)

        binding.setThemeColors(themeColorsProvider.get())

        binding.signatureView.setSignatureColor(themeColorsProvider.get().dialogTitleColor)
        binding.setInput(parameterViewModel.getSelectedInput())
        setupViews()

        return binding.root
    }

    /**
     * The wiring order matters: the file store is set on the signature view before any saved
     * signature is restored into it, and the initial submit state depends on whether the input is
     * mandatory.
     */
    private fun setupViews() {

        // Current Date Button : Opens the signature dialog to take name as input from user.
        binding.currentDateButton.setOnClickListener {
            ParameterNameSignatureBottomSheetFragment.show(
                childFragmentManager,
                input
            )
        }

        // Close Button: Just closes the sign dialog.
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.signatureView.setFileVault(fileVault)

        // Restores a signature kept from an earlier showing, either a drawn image or typed text.
        if (parameterViewModel.signatureBitmapPaths.isNotEmpty()) {
            restoreSavedSignature()
        }

        binding.signatureView.setSignatureViewListener {
            ::updateClearButtonVisibility.invoke(it)
        }

        binding.clearButton.setOnClickListener {
            ::onClearClicked.invoke(it)
        }

        // The clear button starts hidden; the signature view listener and the credentials observer
        // show it later.
        binding.clearButton.visible(false, themeColorsProvider.get())

        // When mandatory is true, submit starts disabled; when it is false, submit is enabled;
        // when it is null, the button keeps its default look.
        val isSignatureMandatory = binding.input?.mandatory
        isSignatureMandatory?.let {
            updateSubmitButtonState(!it, themeColorsProvider.get())
        }

        binding.Button.button.text = getString(com.zennetec.lang.R.string.common_submit)
        binding.Button.button.setOnClickListener {
            ::onSubmitClicked.invoke(it)
        }


        // The placeholder of the argument input becomes the hint of the text field.
        binding.tvSignatureCredentials.hint = input?.placeholder
    }

    private fun onSubmitClicked(view: View) {
        submitTypedSignature()
    }

    private fun onClearClicked(it: View) {
        it.visible(false, themeColorsProvider.get())
        resetSignature()
    }

    /**
     * With isInputPresent false, the text path is reset: text hidden and cleared, credentials
     * nulled, submit enabled, and the clear button shown. With true, the text field is made
     * visible and the clear button hidden.
     */
    private fun updateClearButtonVisibility(isInputPresent: Boolean) {

        if (!isInputPresent) {

            updateSubmitButtonState(true, themeColorsProvider.get())
            binding.tvSignatureCredentials.isVisible = false
            binding.tvSignatureCredentials.text = null
            viewModel.setCredentials(null)
        } else {
            binding.tvSignatureCredentials.isVisible = true
        }
        binding.clearButton.visible(!isInputPresent, themeColorsProvider.get())
    }

    /**
     * When disabled, the button stops accepting clicks and is drawn with the positive colour at
     * 25% alpha, for both text and background tint. Otherwise the full positive colour is used for
     * both.
     */
    private fun updateSubmitButtonState(enable: Boolean, themeColors: ThemeColors) {
        binding.Button.button.isClickable = enable
        if (enable) {
            binding.Button.setColor(themeColors.positiveButtonTextColor)
           binding.Button.setBackgroundTintColor(themeColors.positiveButtonTextColor)
        } else {
            binding.Button.setColor(ColorUtils.applyAlpha(themeColors.positiveButtonTextColor, 0.25f))
            binding.Button.setBackgroundTintColor(
                ColorUtils.applyAlpha(themeColors.positiveButtonTextColor, 0.25f)
            )
        }

    }

    /**
     * Clears both signature forms. Submit goes back to its mandatory-based state, just as in
     * setupViews.
     */
    private fun resetSignature() {
        binding.signatureView.clear()
        val isSignatureMandatory = binding.input?.mandatory
        isSignatureMandatory?.let {
            updateSubmitButtonState(!it, themeColorsProvider.get())
        }
        binding.tvSignatureCredentials.text = null
        viewModel.setCredentials(null)
    }

    /**
     * The path handed over by the signature view is read through fileVault and Base64-encoded as
     * the IMAGE value, and the raw path is stored beside it. A non-null path is required.
     */
    private fun submitImageSignature(input: Input, base64File: String?) {
        parameterViewModel.setSignatureValue(input, SignInputForm(encodeFileToBase64(base64File!!), SignType.IMAGE), base64File)
        parameterViewModel.handleDocumentChange(actionManager, previousDocumentId)
    }

    /**
     * Reads the whole file into memory. Base64.DEFAULT inserts line breaks into the output, so the
     * encoded string is multi-line for larger files.
     */
    @Throws(FileNotFoundException::class)
    fun encodeFileToBase64(filePath: String): String {
        val bytes = fileVault.openReader(filePath).use { inputStream -> inputStream.readBytes() }
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * The text field decides the type. When it is empty, the drawn signature is saved and sent
     * asynchronously from the save callback as an image. Otherwise the typed text is sent directly
     * as a TEXT value.
     */
    private fun submitTypedSignature() {
         input?.let {
           if(binding.tvSignatureCredentials.text.isNullOrEmpty()){
                binding.signatureView.save { base64File ->
                    submitImageSignature(it, base64File)
                }
            } else {
                parameterViewModel.setSignatureValue(it, SignInputForm(binding.tvSignatureCredentials.text.toString(), SignType.TEXT), binding.tvSignatureCredentials.text)
                parameterViewModel.handleDocumentChange(actionManager, previousDocumentId)
            }

        // Runs only when input is non-null. It detaches the template observer, so template updates
        // after a submit no longer reset the button or the credentials.
        parameterViewModel.getParameterTemplateLiveData().removeObserver(templateObserver)
    }
    }

    /**
     * The saved value is keyed by the bound input's name. A value ending in .png is treated as a
     * drawn image path and loaded into the signature view; any other non-empty value is restored
     * as typed text.
     */
    private fun restoreSavedSignature() {
        try {
            val signature = parameterViewModel.signatureBitmapPaths.getValue(binding.input?.name)
            if (signature.isNotEmpty()) {
                if (signature.endsWith(".png")) {
                    // this will happen in case of image attachment
                    binding.signatureView.setSignature(signature)
                    binding.tvSignatureCredentials.isVisible = false
                    binding.tvSignatureCredentials.text = null
                } else {
                    viewModel.setCredentials(signature)
                    binding.tvSignatureCredentials.isVisible = true
                    binding.tvSignatureCredentials.text = signature
                }


            }
        } catch (ex: NoSuchElementException) {
            LoggerUtil.e(ex, "No signature for resume")
        }
    }

    /**
     * Only a String stored under the input's name in inputValues counts as the default text; any
     * other type is treated as null and leaves the text views unchanged.
     */
    private fun onTemplateModelUpdated(template: ParameterTemplateModel) {

        val value = template.parameterData.inputValues?.get(input?.name)

        val defaultValue: String? = if (value is String) value else null

        // Rebinds the input from the fragment arguments, replacing the view model's selected input
        // that was bound in onCreateView.
        binding.setInput(input)

        val isSignatureMandatory = binding.input?.mandatory

        // For example, if mandatory is true and nothing has been drawn, then !true || !true is
        // false, so submit is disabled; if mandatory is false, submit is always enabled.
        isSignatureMandatory?.let {
            // Submit is enabled when the input is optional or the signature view holds a
            // signature.
            updateSubmitButtonState(!it || !binding.signatureView.isEmpty, themeColorsProvider.get())
        }

        onCredentialsApplied(defaultValue)
    }

    /**
     * Cancelling, for example by tapping outside or pressing back, goes through dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as SkyNowApp).getAppComponent().injectSingleSignatureSheet(this)
    }

    /**
     * Alerts from the ActionManager are shown with the error-capable snackbar, and then the sheet
     * closes.
     */
    override fun onAlertsShown(
        alertModels: MutableList<AlertModel>,
        persistAlertOnScreen: Boolean,
        shouldDismissUserAction: Boolean
    ) {
        showAlertSnackbar(alertModels, persistAlertOnScreen)
        dismiss()
    }

    /**
     * The message is null when the fragment has no context. An empty or null message falls back to
     * a generic action error snackbar; otherwise the ActionManager builds the snackbar, and a
     * non-null result is required.
     */
    private fun showAlertSnackbar(alertModels: List<AlertModel>, persistAlertOnScreen: Boolean) {
        val message = if (context?.resources != null) {
            alertTextProvider.formatAlertBody(alertModels)
        } else {
            null
        }

        val style = if (message.isNullOrEmpty()) {
            SnackbarHelper.createErrorSnackbar(
                getString(R.string.parameter_screen_err_making_action),
                themeColorsProvider.get()
            )
        } else {
            actionManager.buildAlertSnackbar(
                alertModels, message, true,
                persistAlertOnScreen
            )
        }

        showCustomSnackbar(style!!)
    }

    /**
     * The snackbar is attached to this fragment's view, which may be null once the view is gone.
     */
    private fun showCustomSnackbar(style: CustomSnackbar) {
        messageManager.show(style, view)
    }
    /**
     * Unlike showAlertSnackbar there is no fallback: when the formatted message is empty or null,
     * nothing is shown.
     */
    private fun showPassiveAlerts(alertModels: List<AlertModel>, persistAlertOnScreen: Boolean) {
        val message = if (context?.resources != null) {
            alertTextProvider.formatAlertBody(alertModels)
        } else {
            null
        }

        val style = if (!message.isNullOrEmpty()) {
            actionManager.buildAlertSnackbar(
                alertModels, message, false,
                persistAlertOnScreen
            )!!
        } else {
            null
        }

        style
            ?.let {
                showCustomSnackbar(it)
            }
    }

    companion object FragmentFactory {
        /**
         * Finds the material bottom sheet container inside the dialog and sets both of its
         * dimensions to MATCH_PARENT. If the container is not found, the dialog is left as it is.
         */
        private fun expandDialogToFullScreen(thisDialog: DialogInterface) {
            val bottomSheetDialog = thisDialog as BottomSheetDialog

            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val layoutParams = it.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams
            }
        }

        /**
         * Packs every argument into the bundle under the keys the getters read. Redirection and
         * parameter data are wrapped with Parcels, and the two value lists are wrapped with
         * ParamValue.wrapParcelList.
         */
        @JvmStatic
        fun newInstance(
            redirection: Redirection,
            parameterDocumentId: String,
            parameterDocument: FullDocumentNetworkModel?,
            parameterData: ParameterData?,
            previousDocumentId: String?,
            documentParamValues: List<ParamValue<*>>?,
            buttonId: String?,
            documentId: String?,
            filterValues: List<ListParamFilterValue>?,
            selectedGroupId: String?,
            input: Input,
            locationTracking: LocationTracking?,
            offlineDataSourceDocumentCacheKey: String?
        ): SingleSignatureBottomSheetFragment {
            val fragment = SingleSignatureBottomSheetFragment()
            // Nullable values are stored as null entries, and the matching getters then return
            // null for them.
            fragment.safeArguments = Bundle().apply {
                putParcelable("action_model", Parcels.wrap(redirection))
                putString("parameter_document_id", parameterDocumentId)
                putParcelable("parameter_document", parameterDocument)
                putParcelable("parameter_document_params_value", ParamValue.wrapParcelList(
                    documentParamValues
                ))
                putParcelable("parameter_data", Parcels.wrap(parameterData))
                putString("parameter_previous_document_id", previousDocumentId)
                putString("parameter_button_id", buttonId)
                putString("document_id", documentId)
                putString("selected_group_id", selectedGroupId)
                putParcelable("filter_values", ParamValue.wrapParcelList(filterValues))
                putParcelable("input_key", input)
                putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey)
                putParcelable("location_tracking", locationTracking)
          }
            return fragment
        }
    }

}
