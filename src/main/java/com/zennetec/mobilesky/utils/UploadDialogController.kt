/*
 * Drives one UploadDialog fragment from a LiveData visibility flag. show and hide post values from
 * any thread, and attach ties an observer to the host activity. On each change the observer finds
 * the dialog by tag and shows or dismisses it. Changes reach a screen only after attach, and
 * detach removes the observer.
 */
package com.zennetec.mobilesky.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.model.ThemeColorsLiveData
import com.zennetec.nowviews.UploadDialog
import javax.inject.Inject

class UploadDialogController @Inject constructor(
    private val themeColorsLiveData: ThemeColorsLiveData
) {
    // Common dialog visible state
    private val dialogVisibility = MutableLiveData<Boolean>()

    fun hide() {
        dialogVisibility.postValue(false)
    }

    fun show() {
        dialogVisibility.postValue(true)
    }

    fun attach(host: ActionManager.ActionHost?) {
        val activity: AppCompatActivity =
            host?.activity as? AppCompatActivity ?: return
        // Clears observers left by an earlier attach on the same activity, so repeated calls don't
        // stack duplicate callbacks.
        dialogVisibility.removeObservers(activity)
        dialogVisibility.observe(activity) { show: Boolean ->
            updateDialog(activity, this@UploadDialogController, show)
        }
    }

    private fun updateDialog(
        activity: AppCompatActivity,
        dialogController: UploadDialogController,
        show: Boolean
    ) {
        val supportFragmentManager = activity.supportFragmentManager
        val fragment = supportFragmentManager.findFragmentByTag(UploadDialog.TAG)
        if (show) {
            // Either use existing or create new
            val uploadDialog =
                if (fragment is UploadDialog) fragment else UploadDialog.newInstance(null, false)
            uploadDialog.setThemeColors(dialogController.themeColorsLiveData)
            // Calls show only for a dialog that is not yet added, so an existing one is not added
            // a second time.
            if (!uploadDialog.isAdded) {
                uploadDialog.show(supportFragmentManager, UploadDialog.TAG)
            }
        } else {
            val uploadDialog = fragment as? UploadDialog
            uploadDialog?.dismiss()
        }
    }

    fun detach(host: ActionManager.ActionHost) {
        host.getLifecycleOwner()?.let { dialogVisibility.removeObservers(it) }
    }
}
