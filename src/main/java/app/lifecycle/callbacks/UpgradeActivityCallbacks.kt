/*
 * Gives each activity an UpgradeSnackbarPresenter, which shows the instance upgrade snackbar when
 * refresh events arrive and carries it across state saving and re-creation.
 */
package app.lifecycle.callbacks

import android.app.Activity
import android.os.Bundle
import app.model.ThemeColorsLiveData
import app.refresh.RefreshController
import javax.inject.Inject
import javax.inject.Provider

/**
 * Handles showing the instance upgrade snack bar for activities
 */
class UpgradeActivityCallbacks @Inject constructor(
        private val instanceUpgradeActionsManagerProvider: Provider<RefreshController>,
        private val themeColorsLiveData: ThemeColorsLiveData) : ScopedActivityCallbacks<UpgradeSnackbarPresenter>() {
    override fun createScope(activity: Activity): UpgradeSnackbarPresenter {
        // get() is called once per activity, so whether presenters share one RefreshController
        // depends on how the provider is bound.
        val instanceUpgradeActionsManager: RefreshController = instanceUpgradeActionsManagerProvider.get()
        return UpgradeSnackbarPresenter(activity, instanceUpgradeActionsManager, themeColorsLiveData)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // savedInstanceState is passed through so that a snackbar showing before re-creation is
        // shown again.
        getScope(activity)?.observeUpgradeActions(savedInstanceState)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        super.onActivitySaveInstanceState(activity, outState)
        getScope(activity)?.saveSnackbarState(outState)
    }
}
