/*
 * Lets the user rename an environment instance. newInstance stores the model in the arguments
 * through Parceler and keeps the callback in a field; onCreateDialog shows the current name as
 * title, the URL's authority as subtitle and an editable name, and Save calls the callback with a
 * copy of the model carrying the chosen name. Both buttons hide the keyboard and dismiss.
 */
package com.zennetec.mobilesky.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import app.binding2.DialogRenameInstanceBinding
import com.zennetec.mobilesky.R
import com.zennetec.nowchat.utilities.KeyboardUtils
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.sdk.auth.environments.EnvironmentModel
import dagger.android.support.AndroidSupportInjection
import java.net.URL
import javax.inject.Inject
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import org.parceler.Parcels
import app.resources2.AlertDialogFactory

class RenameInstanceDialogFragment : AlertDialogFragment() {

    companion object {

        fun newInstance(environmentModel: EnvironmentModel?, listener: (EnvironmentModel?) -> Unit): RenameInstanceDialogFragment {
            return RenameInstanceDialogFragment().apply {
                // Only the model goes into the arguments; the callback lives in a plain field, so
                // a fragment recreated by the system has no callback.
                safeArguments = bundleOf(
                        Bundles.ENVIRONMENT_MODEL to Parcels.wrap(environmentModel))

                attachListener(listener)
                // Not cancelable, so the dialog closes only through its buttons.
                this.isCancelable = false
            }
        }
    }

    private lateinit var listener: (EnvironmentModel?) -> Unit

    @Inject
    internal lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    internal lateinit var themedAlertDialog: AlertDialogFactory

    private fun getEnvironmentModel(): EnvironmentModel? {
        return Parcels.unwrap<EnvironmentModel?>(safeArguments.getParcelable(Bundles.ENVIRONMENT_MODEL))
    }

    private fun attachListener(listener: (EnvironmentModel?) -> Unit) {
        this.listener = listener
    }

    override fun onAttach (context: Context) {
        AndroidSupportInjection.inject(this)
        // Injection precedes super.onAttach so the theme and dialog factory fields are set before
        // onCreateDialog.
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dataModel = getEnvironmentModel()

        val builder = themedAlertDialog.newBuilder(context)
        val dialogBinding = DialogRenameInstanceBinding.inflate(layoutInflater)
        dialogBinding.setStateLiveData(themeColorsLiveData)
        dialogBinding.setEnvironment(dataModel)
        dialogBinding.titleText.text = LocaleStringFormatter.getStringFromContext(context, R.string.instance_screen_rename_environment_dialog, dataModel?.name)

        // The subtitle is the URL authority, host plus any port, e.g. host:8443; a URL string that
        // java.net.URL cannot parse throws MalformedURLException here.
        val host = if(dataModel?.url != null) URL(dataModel.url).authority else null
        dialogBinding.subtitleText.text = host
        dialogBinding.editText.setText(dataModel?.name)
        // The old name is also the hint, so it stays visible if the field is cleared.
        dialogBinding.editText.hint = dataModel?.name
        dialogBinding.editText.requestFocus()

        builder.setView(dialogBinding.getRoot())
                .setPositiveButton(dialogBinding.getRoot().context.getString(com.zennetec.lang.R.string.common_save)) { _, _ ->
                    val instanceName: String = if (dialogBinding.editText.text.toString().trim().toString().isNotEmpty() && dialogBinding.editText.text.toString() != dataModel?.name) {
                        // Accept the new name
                        dialogBinding.editText.text.toString().trim().toString()
                    } else {
                        // Keep the instance name
                        dataModel?.name ?: ""
                    }
                    // With a null model, or with no listener set after recreation, no listener is
                    // called, and the dialog still closes.
                    if (dataModel != null && ::listener.isInitialized) {
                        // Builds a new model with every field of the old one except the name.
                        listener.invoke(EnvironmentModel(
                                dataModel.id,
                                instanceName,
                                dataModel.url,
                                dataModel.type,
                                dataModel.minVersion,
                                dataModel.isForceLocalLogin,
                                dataModel.forceSsoId,
                                dataModel.emailSysId,
                                dataModel.isMobileHop,
                                dataModel.isReadWriteMode,
                                dataModel.hopTaskNumber))
                    }

                    // Runs whether or not the callback fired.
                    KeyboardUtils.hideKeyboard(dialogBinding.editText)
                    this.dismiss()
                }
                .setNegativeButton(dialogBinding.getRoot().context.getString(com.zennetec.lang.R.string.common_cancel)) { _, _ ->
                    KeyboardUtils.hideKeyboard(dialogBinding.editText)
                    this@RenameInstanceDialogFragment.dismiss()
                }

        val dialog = builder.create()

        dialog.addRtlSupport()

        return dialog
    }

    override fun onResume () {
        super.onResume()

        // Requested on every resume so the keyboard reappears when the user returns.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private object Bundles {
        const val ENVIRONMENT_MODEL = "environment_model"
    }
}
