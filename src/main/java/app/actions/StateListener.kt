package app.actions

import com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter

/**
 * Listener interface for state change notifications.
 */
interface StateListener {
    /**
     * Called with the banner state that is now in effect, passed as the new value rather than as a
     * change from the previous one.
     */
    fun onStateChanged(newState: OfflineBannerPresenter.BannerState)
}
