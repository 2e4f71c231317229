/*
 * Reads and changes the instance language through the REST client, turning its Rx results into
 * suspending calls with await. The current language is built locally from user properties and the
 * analytics tracker, with no request made.
 */
package app.language

import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.UserPropertiesRepository
import com.zennetec.sdk.rest.models.language.InstanceLanguageModel
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.rx3.await

internal class InstanceLanguageRepository @Inject constructor(
  private val restClient: RestClient,
  private val userRepository: UserPropertiesRepository,
  private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>
) {

  suspend fun fetchLanguages(): List<InstanceLanguageModel> {
    return restClient.getInstanceLanguages().await()
  }

  fun getCurrentLanguage(): InstanceLanguageModel {
    val languageCode = userRepository.instanceSessionLanguageCode
    // The tracker is resolved lazily through Provider.get() each time this runs.
    val languageLabel = appseeAnalyticsTracker.get().getLanguageCode()
    return InstanceLanguageModel(languageLabel, languageCode)
  }

  suspend fun updateInstanceLanguage(
    language: InstanceLanguageModel
  ) {
    // If the id is null, MissingLanguageIdException is thrown and no request is sent; otherwise
    // this suspends until the set call completes.
    language.id?.let { restClient.setInstanceLanguage(it).await() }
      ?: throw LanguageException.MissingLanguageIdException()
  }
}
