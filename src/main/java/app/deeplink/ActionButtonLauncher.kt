/*
 * Turns an action button press into a destination screen. launchAction packs the button id into a
 * JSON object, base64url-encodes it and hands it to launchRedirect. launchRedirect asks the rest
 * client for the launch button and maps the reply through DestinationFactory. Both are deferred,
 * so nothing runs until the Single is subscribed.
 */
package app.deeplink

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.base64UrlEncode
import com.zennetec.sdk.RestClient
import javax.inject.Inject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import io.reactivex.rxjava3.core.Single

class ActionButtonLauncher @Inject constructor(private val restClient: RestClient?) {

    fun launchAction(actionId: String, table: String?, recordId: String?): Single<DestinationScreen> {
        return Single.defer {
            val request = buildJsonObject {
                put("ButtonId", actionId)
                // Table and record are sent only as a pair; if either is null, both are left out.
                if (table != null && recordId != null) {
                    put("TableName", table)
                    put("RecordId", recordId)
                }
            }.toString().base64UrlEncode()

            launchRedirect(request)
        }
    }

    fun launchRedirect(redirectPayload: String): Single<DestinationScreen> {
        return Single.defer {
            // A missing rest client gives an error Single rather than a thrown exception.
            if (restClient == null) {
                Single.error(Throwable("Null rest client when attempting to call deep link launch button!"))
            } else {
                restClient.fetchLaunchButton(redirectPayload)
                    .map(DestinationFactory::createActionButtonDestination)
            }
        }
    }

}
