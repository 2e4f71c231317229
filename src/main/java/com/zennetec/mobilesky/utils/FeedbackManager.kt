/*
 * Decides when to ask the user for app feedback and shows the related dialogs.
 * shouldShowFeedbackPrompt first checks isSupportedApp and whether the app came from the Play
 * Store, then advances a countdown stored in AppPreferences. showFeedbackPrompt shows the dialog
 * and sets that countdown to -1, so later checks return false. Positive feedback opens a Play
 * Store page through DeepLinkLauncher, and negative feedback shows an error dialog. The installer
 * check is cached in memory for the manager's lifetime.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dialogs.AppFeedbackDialogFragment
import com.zennetec.mobilesky.ui.dialogs.ErrorDialogFragment
import app.data.DeepLinkLauncher
import javax.inject.Inject

class FeedbackManager @Inject constructor(
    private val appPreferenceManager: AppPreferences,
    private val mobileAppDeepLinkUtil: DeepLinkLauncher
) {

    /**
     * Filled only when a context was given; a null context returns false without caching, so a
     * later call can still do the check.
     */
    private var playInstallerCache: Boolean? = null

    private val feedbackCount: Int
        get() = appPreferenceManager.countDownForFeedbackPrompt

    private fun isInstalledFromPlayStore(context: Context?): Boolean {
        if (playInstallerCache != null) {
            return playInstallerCache!!
        }

        if (context != null) {
            // The installer package name is compared with a string resource holding the Play Store
            // installer name.
            val isPlayStoreValue = context.packageManager.getInstallerPackageName(context.packageName) ==
                context.getString(R.string.google_play_installer_package_name)
            playInstallerCache = isPlayStoreValue
            return isPlayStoreValue
        }
        return false
    }

    private fun showAppFeedbackDialog(activity: FragmentActivity) {
        AppFeedbackDialogFragment.create(activity)
            .show(activity.supportFragmentManager, "AppFeedbackDialogFragment")
    }

    private fun openRequestorApp(activity: FragmentActivity) {
        mobileAppDeepLinkUtil.openPlayStore(activity, "com.zennetec.b2b.sampleclient.requestor")
    }

    fun showFeedbackPrompt(activity: FragmentActivity?) {
        activity?.let {
            showAppFeedbackDialog(activity = it)
            // A negative count fails the 0..2 range in shouldShowFeedbackPrompt, so the prompt
            // never shows again.
            appPreferenceManager.countDownForFeedbackPrompt = -1
        }
    }

    fun showNegativeFeedbackError(activity: FragmentActivity) {
        val dialog = ErrorDialogFragment.newInstance(
            activity.getString(R.string.settings_app_negative_feedback_selected_text),
            activity.getString(R.string.settings_okay_feedback_button)
        )
        dialog.show(activity.supportFragmentManager, "ERROR")
    }

    fun onPositiveFeedback(activity: FragmentActivity) {
        openRequestorApp(activity)
    }

    fun shouldShowFeedbackPrompt(context: Context?): Boolean {
        return if (isSupportedApp() && isInstalledFromPlayStore(context)) {
            val count = feedbackCount
            // From 0, the first call writes 1, the second writes 2, and the third returns true;
            // the count stays 2 until showFeedbackPrompt runs. Values below 0 or above 2 are left
            // unchanged and return false.
            if (count == 2) {
                true
            } else {
                if (count >= 0 && count < 2) {
                    appPreferenceManager.countDownForFeedbackPrompt = count + 1
                }
                false
            }
        } else {
            false
        }
    }

    /**
     * Compares fixed string literals, so the result does not depend on runtime state.
     */
    fun isSupportedApp() = "com.zennetec.b2b.sampleclient.requestor" == "com.zennetec.requestor" ||
            "com.zennetec.b2b.sampleclient.requestor" == "com.zennetec.fulfiller"

    companion object {
        const val DEFAULT_PADDING = 8
    }
}
