package app.session

import app.access.AccessStateRepository
import app.auth.zerotrust.AppRefreshHandler
import app.auth.zerotrust.BannerTypeResolver
import app.impersonation.ImpersonationViewModel
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.sdk.RestClient

/**
 * Provides the zero-trust session's dependencies: the access state of the active instance, the
 * banner chooser that reads it and the handler that refreshes the instance after an access change.
 */
object SessionModule {

  fun provideSessionToken(sdkSession: RestClient): AccessStateRepository =
    sdkSession.environment.accessStateRepository

  fun provideBannerTypeResolver(
    accessStateRepository: AccessStateRepository,
    appRefreshHandler: AppRefreshHandler,
  ): BannerTypeResolver = BannerTypeResolver(accessStateRepository, appRefreshHandler)

  fun provideAppRefreshHandler(
    impersonationViewModel: ImpersonationViewModel,
    sdkSession: RestClient,
    environmentRepository: EnvironmentRepository,
  ): AppRefreshHandler = AppRefreshHandler(impersonationViewModel, sdkSession, environmentRepository)
}
