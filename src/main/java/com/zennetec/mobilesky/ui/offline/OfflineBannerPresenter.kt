/*
 * Chooses which of four banner states a BannerMessageView shows from three flags: offline mode,
 * impersonation and mobile-hop. A MediatorLiveData merges the offline stream and the optional
 * impersonation stream into a triple, with the mobile-hop flag fixed at construction. A
 * distinct-until-changed wrapper of that triple is observed between attach and detach. A
 * MediatorLiveData only listens to its sources while it is observed, so updates flow only while a
 * view is attached.
 */
package com.zennetec.mobilesky.ui.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.zennetec.sdk.properties.UserPropertiesRepository
import app.impersonation.ImpersonationViewModel
import javax.inject.Inject
import app.resources2.OfflineModeManager

class OfflineBannerPresenter @Inject constructor(
    private var tracker: OfflineModeManager,
    private val impersonationRepository: ImpersonationViewModel?,
    private var userRepository: UserPropertiesRepository?,
    private val isMobileHop: Boolean,
    private val isReadWriteMode: Boolean,
    private val hopTaskNumber: String?,
) {
    /**
     * isVisible is false only for HiddenState; ImpersonationState carries the name to display.
     */
    sealed class BannerState(val isVisible: Boolean) {
        object HiddenState : BannerState(false)
        class ImpersonationState(val userDisplayName: String) : BannerState(true)
        object OfflineState : BannerState(true)
        object MobileHopState : BannerState(true)
    }

    private var bannerView: BannerMessageView? = null
    private var distinctStatus: LiveData<Triple<Boolean, Boolean, Boolean>>? = null
    private val mergedStatus = MediatorLiveData<Triple<Boolean, Boolean, Boolean>>()
    /**
     * Kept as one instance so detach removes exactly the observer that attach added.
     */
    private val statusObserver = Observer(::dispatchBannerState)

    init {
        impersonationRepository?.let {
            mergedStatus.addSource(it.isImpersonatingLiveData, ::combineWithImpersonation)
        }
        mergedStatus.addSource(tracker.getOfflineState(), ::combineWithOffline)
    }

    private fun combineWithImpersonation(isOn: Boolean) {
        // postValue delivers on the main thread later, and when several posts happen before
        // delivery only the last triple is seen.
        mergedStatus.postValue(Triple(tracker.isOffline, isOn, isMobileHop))
    }

    private fun combineWithOffline(isOn: Boolean) {
        // With no impersonation source, impersonation counts as false.
        mergedStatus.postValue(Triple(isOn, isImpersonating(), isMobileHop))
    }

    private fun isImpersonating(): Boolean =
        impersonationRepository?.isImpersonatingLiveData?.value ?: false

    private fun dispatchBannerState(pair: Triple<Boolean, Boolean, Boolean>) {
        updateBanner(pair.first, pair.second, pair.third)
    }

    private fun updateBanner(isOffline: Boolean, isImpersonating: Boolean, isMobileHop: Boolean) {
        // Priority is offline, then impersonation, then mobile-hop. Example: (true, true, true)
        // shows OfflineState and (false, false, true) shows MobileHopState.
        when {
            isOffline -> bannerView?.updateState(BannerState.OfflineState)
            isImpersonating -> {
                // A missing repository or user model gives an empty display name instead of
                // skipping this state.
                val displayName = userRepository?.buildUserModel()?.displayName ?: ""
                bannerView?.updateState(
                    BannerState.ImpersonationState(
                        displayName
                    )
                )
            }

            isMobileHop -> bannerView?.updateState(BannerState.MobileHopState)
            else -> bannerView?.updateState(BannerState.HiddenState)
        }
    }

    fun attach(bannerMessageView: BannerMessageView) {
        bannerView = bannerMessageView
        mergedStatus
            .distinctUntilChanged()
            .also { distinctStatus = it }
            .observeForever(statusObserver)
        // Renders at once from current values instead of waiting for the first merged emission.
        updateBanner(tracker.isOffline, isImpersonating(), isMobileHop)
    }

    fun detach() {
        // The observer is registered on the distinct-until-changed wrapper, not on mergedStatus
        distinctStatus?.removeObserver(statusObserver)
        distinctStatus = null
        bannerView = null
    }
}
