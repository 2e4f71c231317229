/*
 * Shows the instance upgrade snackbar for one activity and keeps it from stacking. A refresh event
 * shows it unless one is already on screen. That is tracked through a weak reference, which the
 * snackbar's own shown and dismissed callbacks set and clear. The shown flag is written to saved
 * state and read back in observeUpgradeActions, which shows the bar again after re-creation.
 */
package app.lifecycle.callbacks

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.model.ThemeColorsLiveData
import app.refresh.RefreshController
import app.snackbar2.IdRes
import app.ui.util.ObservableUtil
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.SnackbarHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference

class UpgradeSnackbarPresenter(private val activity: Activity,
                               private val instanceUpgradeActionsManager: RefreshController,
                               private val themeColorsLiveData: ThemeColorsLiveData) {
    /**
     * The reference is weak so the presenter does not keep a snackbar alive. Null means no
     * snackbar is known to be shown.
     */
    private var snackbarRef: WeakReference<Snackbar?> = WeakReference(null)

    @SuppressLint("CheckResult")
    fun observeUpgradeActions(savedInstanceState: Bundle?) {
        // Only an AppCompatActivity subscribes to refresh events. Other activities can still get
        // the snackbar back from saved state.
        if (activity is AppCompatActivity) {
            ObservableUtil.bindToLifecycle(activity, instanceUpgradeActionsManager.refreshEvents)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = { onUpgradeActionsChanged() })
        }
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_UPGRADE_SNACK_BAR)) {
            showUpgradeSnackbar()
        }
    }

    fun saveSnackbarState(outState: Bundle) {
        val bar = snackbarRef.get()
        outState.putBoolean(KEY_UPGRADE_SNACK_BAR, bar?.isShown ?: false)
    }

    private fun onUpgradeActionsChanged() {
        // if the upgrade snack bar is already shown, don't show it again
        val bar = snackbarRef.get()
        // A reference cleared by onDismissed and one cleared by garbage collection both count as
        // not shown.
        if (bar == null || !bar.isShown) showUpgradeSnackbar()
    }

    private fun showUpgradeSnackbar() {
        val builder = SnackbarHelper.createRetrySnackbar(
                activity.getString(R.string.environments_instance_upgrade_alert),
                themeColorsLiveData.value, instanceUpgradeActionsManager)
        // If the helper returns null, nothing is shown and no callback is added. The anchor falls
        // back from SNACKBAR_ROOT to the content view when the activity lacks that id.
        builder?.show(activity.findViewById<View?>(IdRes.SNACKBAR_ROOT)
                ?: activity.findViewById<View>(android.R.id.content))?.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                snackbarRef = WeakReference(null)
            }

            override fun onShown(sb: Snackbar?) {
                super.onShown(sb)
                snackbarRef = WeakReference(sb)
            }
        })
    }

    companion object {
        private const val KEY_UPGRADE_SNACK_BAR = "showing_deep_refresh_snack_bar"
    }
}
