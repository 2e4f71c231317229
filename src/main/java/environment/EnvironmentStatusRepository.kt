/*
 * Tracks whether each known environment is logged in and how many notifications it has, and
 * publishes the result as a StateFlow of EnvironmentState lists. fetchStatuses merges the custom
 * and predefined environment lists and marks every one without an authorized account as
 * NotLoggedIn. For each accessible environment it then launches a coroutine that resolves a
 * session, the user and the badge count, emitting an interim LoggedIn state and then a final one.
 * Those updates go through emitStatus, which stores one state per URL in a shared map and
 * republishes the whole map. setCachedEnvironmentStatues instead writes straight to the flow and
 * leaves the map untouched.
 */
package environment

import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.auth.AccountAuthStore
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.mock.MockServerConfig
import com.zennetec.sdk.rest.models.general.UserDisplayName
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateBody
import kotlinx.coroutines.rx3.await
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

class EnvironmentStatusRepository @Inject constructor(
  private val accountManagerFacade: AccountAuthStore,
  private val serviceNow: RestClient,
  private val bravoTecRepository: BravoTecManager,
  private val environmentRepository: EnvironmentRepository,
  private val pushAppName: String,
  private val firebaseTokenProviderSingle: Single<String>,
) {
  /**
   * Starts empty, so collectors see an empty list until the first emit.
   */
  private val statusFlow = MutableStateFlow<List<EnvironmentState>>(emptyList())
  /**
   * Insertion-ordered, so replacing a URL's state keeps its position: if A then B are first
   * emitted as NotLoggedIn, a later LoggedIn for A still comes first.
   */
  private val statusByUrl: MutableMap<String, EnvironmentState> = LinkedHashMap()

  private suspend fun emitStatus(status: EnvironmentState): EnvironmentState {
    // The whole list is re-emitted on every change. Coroutines launched in fetchStatuses call this
    // concurrently on Dispatchers.IO, so access to the shared LinkedHashMap is synchronized.
    synchronized(statusByUrl) {
      // A null URL is stored under the empty-string key, so all URL-less environments share one
      // entry.
      statusByUrl[status.environmentModel.url.orEmpty()] = status
      // The values are copied under the lock, so a list already published is not changed by later
      // puts.
      statusFlow.value = statusByUrl.values.toList()
    }
    return status
  }

  /**
   * Returns null for any non-HTTP failure and carries the HTTP status for HttpException.
   * fetchStatuses treats both null and 401 as logged out; for example, a 401 becomes a response
   * with code 401 and count 0, which leads to NotLoggedIn.
   */
  private suspend fun fetchNotificationCount(environment: ChatSession): NotificationCountResponse? {
    return try {
      // The current-user call only serves as a session check, and an HttpException from it still
      // reaches the catch below. A 401 there therefore marks the environment logged out just as a
      // failed badge call would.
      return if (!environment.getAuthConfig().supportsBadgeCount()) {
        // Only the current user is resolved here, the count stays 0
        environment.getRestClient().getCurrentUser().await()
        NotificationCountResponse(
          notificationCount = 0,
          responseCode = HttpURLConnection.HTTP_OK
        )
      } else {
        // pushAppName from the constructor is passed here, and a null badgeCount in the result
        // becomes 0.
        NotificationCountResponse(
          // Asked of this environment's own API: the shared RestClient reaches only the active one.
          notificationCount = environment.getServiceGraphApi()
            .updateBadgeCountState2(pushAppName, BadgeCountStateBody(status = null, consume = false))
            .await().result.badgeCount ?: 0,
          responseCode = HttpURLConnection.HTTP_OK
        )
      }
    } catch (e: HttpException) {
      NotificationCountResponse(
        responseCode = e.code(),
        notificationCount = 0,
      )
    } catch (e: CancellationException) {
      // A cancelled request is rethrown so the caller stops with it.
      throw e
    } catch (e: Exception) {
      // Any other failure yields null, which the caller maps to NotLoggedIn.
      null
    }
  }

  /**
   * Resolves the user in three steps: first the in-memory impersonation pair (active environment
   * only), then the locally built user model, then a network request whose exceptions propagate to
   * the caller.
   */
  private suspend fun fetchUser(environment: ChatSession): UserDisplayName {
    // Check in memory value for instance switch
    val cachedImpersonatingUser = environment.getImpersonationViewModel().currentUser
    val cachedRealUser = environment.getImpersonationViewModel().originalUser
    val isCurrentEnv = isCurrentEnvironment(environment.getEnvironmentURL())

    // In memory value (for instance switch)
    if (isCurrentEnv && cachedImpersonatingUser != null && cachedRealUser != null) {
      // Equal values mean no impersonation is in effect, so the stored model is used instead. For
      // example, a current user X and an original user Y returns X.
      if (cachedImpersonatingUser != cachedRealUser) return cachedImpersonatingUser
    }

    val currentUser = environment.getPropertiesProvider().buildUserModel()
    if (!currentUser.isEmpty()) return currentUser

    return environment.getRestClient().getCurrentUser().await().userModel
  }

  private fun buildEnvironmentList(): List<EnvironmentModel> {
    val environmentState = environmentRepository.getEnvironmentState()
    val userEnvironments = environmentState.customEnvironments
    val prodEnvironments = environmentState.predefinedEnvironments
    // Custom environments come first and predefined ones follow, with no removal of duplicates;
    // this order drives the order of the NotLoggedIn emits.
    return userEnvironments + prodEnvironments
  }

  suspend fun fetchStatuses(fetchNotifications: Boolean = true) {
    withContext(Dispatchers.IO) {
      val environmentList = buildEnvironmentList()
      val accessibleEnvironments = getAccessibleEnvironments()

      // The subtraction compares models by equality, leaving only the environments that failed the
      // account check.
      val loggedOutEnvironments = (environmentList - accessibleEnvironments.toSet())
      loggedOutEnvironments.forEach { emitStatus(EnvironmentState.NotLoggedIn(it)) }

      // When this is false, accessible environments receive no new state and keep whatever entry
      // they already had.
      if (fetchNotifications) {
        // Each logged in environment is resolved in its own coroutine
        accessibleEnvironments.forEach { environmentModel ->
          launch {
            val isCurrentEnvironment = serviceNow.getEnvironment()?.getEnvironmentURL() == environmentModel.url

            val environment = if (isCurrentEnvironment) {
              serviceNow.getEnvironment()
            } else {
              // Any environment other than the active one gets a newly created session.
              serviceNow.createEnvironment(environmentModel, false, false, false)
            }

            if (environment == null) {
              emitStatus(EnvironmentState.NotLoggedIn(environmentModel))
              return@launch
            }

            // A failed user lookup does not stop the coroutine; the LoggedIn states below are then
            // emitted with a null user.
            val user = try {
              fetchUser(environment)
            } catch (e: Exception) {
              Timber.e(e, "Error fetching user for instance switch")
              null
            }

            // Emit default logged in state
            val previousState = synchronized(statusByUrl) { statusByUrl[environmentModel.url] }
            // Keeping the last count avoids a blank badge during the request. For example, a prior
            // LoggedIn with 5 is re-emitted with 5 and the in-progress flag set.
            val previousNotificationCount = if (previousState is EnvironmentState.LoggedIn) {
              previousState.notificationCount
            } else {
              null
            }

            emitStatus(
              EnvironmentState.LoggedIn(
                environmentModel,
                user,
                previousNotificationCount,
                notificationAPICallInProgress = true,
                isActiveEnvironment = isCurrentEnvironment
              )
            )

            // Fetch notifications n10
            if (!environment.isOnline()) {
              // An offline environment is emitted with a count of 0 and the coroutine ends here, so
              // the notification request below runs only when isOnline() is true.
              emitStatus(
                EnvironmentState.LoggedIn(
                  environmentModel,
                  user,
                  notificationCount = 0,
                  notificationAPICallInProgress = false,
                  isActiveEnvironment = isCurrentEnvironment
                )
              )
              return@launch
            }

            val notificationCount = fetchNotificationCount(environment)

            if (notificationCount == null) {
              emitStatus(EnvironmentState.NotLoggedIn(environmentModel))
              return@launch
            }

            // Other HTTP errors, such as 500, pass this check and end as LoggedIn with a count of
            // 0.
            if (notificationCount.responseCode == HttpsURLConnection.HTTP_UNAUTHORIZED) {
              // Unauthorized responses are treated as logged out
              emitStatus(EnvironmentState.NotLoggedIn(environmentModel))
              return@launch
            }

            // This is a safety check to see if the user is still logged in
            if (!isAccessibleEnvironment(environmentModel.url.orEmpty())) {
              emitStatus(EnvironmentState.NotLoggedIn(environmentModel))
              return@launch
            }

            emitStatus(
              EnvironmentState.LoggedIn(
                environmentModel,
                user,
                notificationCount = notificationCount.notificationCount,
                notificationAPICallInProgress = false,
                isActiveEnvironment = isCurrentEnvironment
              )
            )
          }
        }
      }
    }
  }

  /**
   * Returns null when there is no active session or its URL matches no entry in the merged list.
   */
  fun getCurrentEnvironment(): EnvironmentModel? {
    val environmentUrl = serviceNow.getEnvironment()?.getEnvironmentURL() ?: return null
    return buildEnvironmentList().find { it.url == environmentUrl }
  }


  /**
   * A null URL is checked as the empty string.
   */
  fun getAccessibleEnvironments() = buildEnvironmentList().filter { isAccessibleEnvironment(it.url.orEmpty()) }
  fun findEnvironmentByHash(hashedInstanceId: String) = environmentRepository.findEnvironmentByAlias(hashedInstanceId)

  val statuses: StateFlow<List<EnvironmentState>>
    get() = statusFlow

  fun isNotificationsEnabled(): Boolean = bravoTecRepository.syncBravoTecState()

  fun isCurrentEnvironment(environmentUrl: String): Boolean {
    return environmentUrl == serviceNow.getEnvironment()?.getEnvironmentURL()
  }

  /**
   * The hash is resolved to a URL first, and an unknown hash gives false.
   */
  fun isCurrentByHash(hashedInstanceId: String): Boolean {
    val environmentUrl = environmentRepository.getEnvironmentSecret(hashedInstanceId)
    return environmentUrl != null && isCurrentEnvironment(environmentUrl)
  }

  /**
   * Checked in order: a mock URL passes, then an active mock session, and otherwise the stored
   * account must be authorized. A missing account or a missing auth state counts as not
   * accessible.
   */
  fun isAccessibleEnvironment(environmentUrl: String): Boolean {
    if (MockServerConfig.isMockUrl(environmentUrl)) return true
    if (isCurrentEnvironment(environmentUrl)) {
      if (serviceNow.isMockEnvironment()) return true
    }
    val account = accountManagerFacade.findAccount(environmentUrl) ?: return false
    val userData = accountManagerFacade.getUserData(account).authState

    val isLoggedIn = userData?.isAuthorized ?: false
    return  isLoggedIn
  }

  fun isAccessibleByHash(hashedInstanceId: String): Boolean {
    val instanceUrl = environmentRepository.getEnvironmentSecret(hashedInstanceId)
    return instanceUrl != null && isAccessibleEnvironment(instanceUrl)
  }

  /**
   * Because statusByUrl is not updated, the next emitStatus republishes only the map's contents
   * and replaces these cached entries.
   */
  suspend fun setCachedEnvironmentStatues(cachedStatuses: List<EnvironmentState>) {
    withContext(Dispatchers.IO) {
      statusFlow.emit(cachedStatuses)
    }
  }
}
