/*
 * Shows an unsaved-changes confirmation dialog in one of two modes, chosen by the `dialogType`
 * argument. The factory methods store that type together with a payload under `dialogInfo`. For
 * DYNAMIC the payload is a parcelable info object whose texts fill the dialog. For STATIC it is a
 * string inserted into a default resource message with fixed yes/no labels. `onAttach` makes sure
 * a listener exists. `onCreateDialog` builds the AlertDialog and tints the title and buttons from
 * the current theme colors. Each button reports its result and the dialog type back to the parent
 * fragment, or to the activity when the parent fragment does not listen.
 */
package com.zennetec.mobilesky.parameter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources2.ResourceIdTable
import com.zennetec.mobilesky.R
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UnsavedChangesConfirmationDialogInfo
import javax.inject.Inject

/**
 * A dialog that warns the user about unsaved changes.
 * The title, body and button labels come either from an [UnsavedChangesConfirmationDialogInfo] or from the default texts,
 * and the pressed button is reported to the parent fragment or activity implementing [UnsavedChangesListener].
 */
class UnsavedChangesDialogFragment : SafeArgsDaggerDialogFragment() {
    /**
     * Only the current `value` is read, and only while the dialog is being built; nothing observes
     * it, so a theme change does not restyle a dialog that is already showing.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    companion object {

        // The type is passed back with each result, so one listener can tell which kind of dialog
        // answered.
        enum class DialogType { DYNAMIC, STATIC }

        @JvmStatic
        fun createWithDialogInfo(
            unsavedChangesConfirmationDialogInfo: UnsavedChangesConfirmationDialogInfo,
        ): UnsavedChangesDialogFragment {
            return UnsavedChangesDialogFragment().apply {
                val bundle = Bundle()
                // The same `dialogInfo` key holds a Parcelable here and a String in the static
                // factory, so `onCreateDialog` must read it with the getter that matches
                // `dialogType`.
                bundle.putSerializable(
                    "dialogType",
                    DialogType.DYNAMIC
                )
                bundle.putParcelable(
                    "dialogInfo",
                    unsavedChangesConfirmationDialogInfo
                )
                setSafeArguments(bundle)
            }
        }

        @JvmStatic
        fun createWithStaticText(tabs: String): UnsavedChangesDialogFragment {
            return UnsavedChangesDialogFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("dialogType", DialogType.STATIC)
                bundle.putString("dialogInfo", tabs)
                setSafeArguments(bundle)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a listening parent fragment or activity no button could report a result, so the
        // dialog is dismissed as soon as it attaches.
        if (parentFragment !is UnsavedChangesListener && activity !is UnsavedChangesListener) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Any value other than DYNAMIC, including a missing argument, falls through to the static
        // branch.
        return when (safeArguments.getSerializable("dialogType")) {

            DialogType.DYNAMIC -> {

                val unsavedChangesConfirmationDialogInfo: UnsavedChangesConfirmationDialogInfo? =
                    safeArguments.getParcelable(
                        "dialogInfo"
                    )

                AlertDialog
                    .Builder(requireContext())
                    .setTitle(
                        SpannableString(unsavedChangesConfirmationDialogInfo?.title).apply {
                            // The span covers the whole text, from 0 to `length`, with no flags.
                            setSpan(
                                themeColorsLiveData.value?.dialogTitleColor?.let { ForegroundColorSpan(it) },
                                0,
                                length,
                                0
                            )
                        }
                    )
                    .setView(
                        context?.let { createBodyView(it, unsavedChangesConfirmationDialogInfo?.body) }
                    )
                    .setNegativeButton(
                        SpannableString(unsavedChangesConfirmationDialogInfo?.cancelButtonLabel).apply {
                            // The cancel label is tinted with the positive-button color, so both
                            // buttons share one color.
                            setSpan(
                                themeColorsLiveData.value?.positiveButtonTextColor?.let { ForegroundColorSpan(it) },
                                0,
                                length,
                                0
                            )
                        }
                    ) { _, _ ->
                        val listener = parentFragment as? UnsavedChangesListener
                            ?: activity as? UnsavedChangesListener
                        // The listener is resolved before `dismiss()`, with the parent fragment
                        // taking precedence over the activity; here the fragment is dismissed
                        // first and then notified.
                        dismiss()
                        listener?.onNegativeResult(
                            DialogType.DYNAMIC
                        )
                    }
                    .setPositiveButton(
                        SpannableString(unsavedChangesConfirmationDialogInfo?.confirmButtonLabel).apply {
                            setSpan(
                                themeColorsLiveData.value?.positiveButtonTextColor?.let { ForegroundColorSpan(it) },
                                0,
                                length,
                                0
                            )
                        }
                    ) { _, _ ->
                        val listener = parentFragment as? UnsavedChangesListener
                            ?: activity as? UnsavedChangesListener
                        dismiss()
                        listener?.onPositiveResult(
                            DialogType.DYNAMIC
                        )
                    }
                    .create()
            }

            else -> {
                // A missing string becomes "", so the formatter always receives a non-null
                // argument.
                val text = safeArguments.getString("dialogInfo").orEmpty()

                val staticText = LocaleStringFormatter.getStringFromResources(
                    resources,
                    R.string.parameter_screen_default_unsaved_changes_dialog_message,
                    text
                )

                // `apply` configures the builder in place, and `create()` then builds the dialog
                // from it.
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(
                        SpannableString(getString(R.string.alerts_default_unsaved_changes_title)).apply {
                            setSpan(
                                themeColorsLiveData.value?.dialogTitleColor?.let { ForegroundColorSpan(it) },
                                0,
                                length,
                                0
                            )
                        }
                    )
                    // The qualified `this@` is needed because inside `apply`, an unqualified
                    // `context` would resolve to the builder's own context.
                    setView(this@UnsavedChangesDialogFragment.context?.let { createBodyView(it, staticText) })
                    // Unlike the dynamic branch, the listener is notified first; `also` then
                    // dismisses the Dialog passed to the click handler, and it does so even when
                    // no listener is found.
                    setNegativeButton(
                        SpannableString(getString(com.zennetec.lang.R.string.common_no)).apply {
                            setSpan(
                                themeColorsLiveData.value?.positiveButtonTextColor?.let { ForegroundColorSpan(it) },
                                0,
                                length,
                                0
                            )
                        }
                    ) { dialog, _ ->
                        (parentFragment as? UnsavedChangesListener
                            ?: activity as? UnsavedChangesListener)?.onNegativeResult(
                            DialogType.STATIC
                        ).also { dialog.dismiss() }
                    }
                    setPositiveButton(SpannableString(getString(com.zennetec.lang.R.string.common_yes)).apply {
                        setSpan(
                            themeColorsLiveData.value?.positiveButtonTextColor?.let { ForegroundColorSpan(it) },
                            0,
                            length,
                            0
                        )
                    }) { dialog, _ ->
                        // A listening parent fragment gets onPositiveResult; the activity is only asked when there is none
                        ((parentFragment as? UnsavedChangesListener)?.onPositiveResult(
                            DialogType.STATIC
                        )
                            ?: (activity as? UnsavedChangesListener)?.onPositiveResult(DialogType.STATIC))
                            .also { dialog.dismiss() }
                    }
                }.create()
            }
        }
    }

    /**
     * Implemented by the parent fragment or the host activity; every button checks the parent
     * fragment first.
     */
    interface UnsavedChangesListener {
        fun onNegativeResult(dialogType: DialogType)
        fun onPositiveResult(dialogType: DialogType)
    }

    /**
     * A null `body` yields an empty text view, so the dialog still shows its title and buttons.
     */
    private fun createBodyView(context: Context, body: String?): View {
        return TextView(context).apply {
            text = body

            // The same pixel padding from `dialogContentPadding` is applied to all four sides.
            val padding = resources.getDimensionPixelSize(ResourceIdTable.dialogContentPadding)
            setPadding(padding, padding, padding, padding)
        }
    }
}
