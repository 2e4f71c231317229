/*
 * Chooses which welcome or access banner to show from the access state, then stores that state for
 * the next comparison. getBannerType reads the live state and compares it with the previously
 * stored one. The invoke operator takes the state and the token update reason instead. For any
 * reason other than a new token, it also starts an app refresh through AppRefreshHandler before
 * picking a banner.
 */
package app.auth.zerotrust

import com.zennetec.sdk.auth.BravoTecReason
import logging.Logger
import com.zennetec.sdk.auth.AuthUpdateReason as SessionAccessTokenType
import app.auth.tokenaccess.TokenAccessHandler
import app.access.AccessState
import app.access.AccessStateRepository

class BannerTypeResolver(
    private val accessStateRepository: AccessStateRepository,
    private val accessChanged: AppRefreshHandler
) {

    fun getBannerType(): BravoTecReason.BannerType {
        val accessState = accessStateRepository.accessStateLiveData().value
        Logger.debug("#ZTA#getBannerType#accessState = $accessState")
        val previousState = accessStateRepository.previousAccessState()

        val bannerType = when {
            accessState is AccessState.Relegated -> BravoTecReason.BannerType.WELCOME_BANNER_WITH_RELEGATED_ACCESS
            accessState is AccessState.FullAccess -> {
                // Full access gets the full-access welcome only when the stored previous state was
                // Relegated. Because the current state is stored afterwards, a second call with
                // unchanged full access yields the plain WELCOME_BANNER.
                if (previousState is AccessState.Relegated) {
                    BravoTecReason.BannerType.WELCOME_BANNER_WITH_FULL_ACCESS
                } else {
                    BravoTecReason.BannerType.WELCOME_BANNER
                }

            }
            else -> BravoTecReason.BannerType.WELCOME_BANNER
        }

        accessStateRepository.storeAccessState(accessState)

        Logger.debug("#ZTA#getBannerType#bannerType = $bannerType")

        return bannerType
    }

    operator fun invoke(
        accessState: AccessState,
        sessionAccessTokenType: SessionAccessTokenType,
        zeroTrustManagerListener: TokenAccessHandler.IntentProvider?
    ): BravoTecReason.BannerType {

        val bannerType = when (sessionAccessTokenType) {
            SessionAccessTokenType.NEW_TOKEN -> when (accessState) {
                is AccessState.NoAccess, is AccessState.FullAccess -> BravoTecReason.BannerType.WELCOME_BANNER

                else -> BravoTecReason.BannerType.WELCOME_BANNER_WITH_RELEGATED_ACCESS
            }

            else -> {
                // The refresh runs before the banner is chosen. NoAccess maps to FULL_ACCESS, the
                // same as FullAccess.
                accessChanged.refreshInstance(zeroTrustManagerListener)
                when (accessState) {
                    is AccessState.NoAccess, is AccessState.FullAccess -> BravoTecReason.BannerType.FULL_ACCESS

                    else -> BravoTecReason.BannerType.RELEGATED
                }
            }
        }

        accessStateRepository.recordAccessState(accessState)
        accessStateRepository.storeAccessState(accessState)

        Logger.debug("#ZTA#invoke#bannerType = $bannerType")

        return bannerType
    }

}
