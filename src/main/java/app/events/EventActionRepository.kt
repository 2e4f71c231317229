/*
 * Turns button clicks and login results into optional EventResult values, each wrapped in a cold
 * Single. onButtonClick reads the button's JSON from the metadata store, parses its event map and
 * sends the first OnButtonClick event key through the REST client. fetchLoginResult picks the
 * OnLogin entry out of an event result array and hands it to the data adapter. In both, having
 * nothing to send or convert yields an empty Optional rather than an error.
 */
package app.events

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.mobilesky.utils.UploadDialogController
import com.zennetec.sdk.DataAdapter
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.events.Event
import com.zennetec.sdk.rest.models.events.EventResult
import com.zennetec.sdk.rest.models.events.getOnButtonClickEvents
import com.zennetec.sdk.rest.models.general.Redirection
import metadata.MetadataRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Provider
import java.util.Optional
import java.util.TimeZone

class EventActionRepository @Inject internal constructor(
    private val restClient: Provider<RestClient>,
    private val userTimeZone: TimeZone,
    private val metadataRepository: MetadataRepository,
    private val gson: Gson,
    private val dataAdapter: Provider<DataAdapter>) {

    /**
     * Loads the button's JSON from metadata, or an empty string when there is none
     */
    private fun loadButtonLabel(labelKey: String?): String = metadataRepository.getString(
        "Buttons",
        labelKey) ?: ""

    /**
     * Handle a button click by sending the button's first OnButtonClick event
     */
    fun onButtonClick(actionId: String,
                      requestContext: Redirection?,
                      actionLoaderManager: UploadDialogController): Single<Optional<EventResult>> {
        // fromCallable defers the metadata read until subscription. Gson parses an empty string to
        // null, so a button with no metadata falls through to an empty map.
        return Single.fromCallable { loadButtonLabel(actionId) }
            .map {
                gson.fromJson(it, ButtonMetadata::class.java)?.events ?: mapOf()
            }.flatMap { eventsMap ->
                val events = getOnButtonClickEvents(eventsMap)
                // Only the first OnButtonClick event is sent, and any later ones are ignored.
                val firstEntryConfirmation = events.firstOrNull()
                val key = firstEntryConfirmation?.key
                if (key != null) {
                    restClient.get()
                        ?.sendEvent(
                            key,
                            requestContext?.getRequestContext(),
                            userTimeZone
                        )
                        ?.map { Optional.of(it) }
                        ?.doOnSubscribe { actionLoaderManager.show() }
                        ?: Single.error<Optional<EventResult>>(IllegalStateException("No rest client provided"))
                } else
                    Single.just(Optional.empty<EventResult>())
            }
    }

    fun fetchLoginResult(eventResult: JsonElement?): Single<Optional<EventResult>> {
        if (eventResult != null && eventResult.isJsonArray) {
            val eventResultArray = eventResult.asJsonArray
            val loginResult =
                eventResultArray.find {
                    // The first element that is an object whose Type string matches the OnLogin
                    // backend name is the one used.
                    it.isJsonObject && it.asJsonObject["Type"].asString == Event.EventType.OnLogin.backendName
                }
            return if (loginResult != null) {
                dataAdapter.get()?.eventResults(loginResult)?.map { Optional.of(it) }
                    ?: Single.just(Optional.empty<EventResult>())
            } else {
                Single.just(Optional.empty<EventResult>())
            }
        } else {
            return Single.just(Optional.empty<EventResult>())
        }
    }
}
