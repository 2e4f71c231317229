package app.push2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network2.ServiceGraphApi
import com.zennetec.nowchat.network.ResultResponse
import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest
import com.zennetec.sdk.rest.bodies.PostNotificationSettingsUpdateBody
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsChannelResponse
import com.zennetec.sdk.rest.responces.UpdateIndividualNotificationPreferenceResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * The user's notification settings on the instance: channels (on or off per user), categories
 * and their preferences. The last known state of each channel is kept by channel name.
 */
class NotificationSettingsDataSource @Inject constructor(
    private val serviceGraphApi: ServiceGraphApi,
) {
    private val channelSettings = MutableLiveData<Map<String, Boolean>>()

    fun getNotificationCategories(): Single<NotificationSettingsCategoriesResponse> =
        serviceGraphApi.getNotificationCategories()
            .map { it.result ?: NotificationSettingsCategoriesResponse(emptyList()) }

    fun getCategoryPreferences(categoryId: String): Single<ResultResponse<NotificationCategoryPreferencesResponse>> =
        serviceGraphApi.getNotificationCategoryPreferences(categoryId)

    fun getNotificationChannels(): Single<ResultResponse<NotificationSettingsChannelResponse>> =
        serviceGraphApi.getNotificationChannelPreferences()

    /** Whether the channel is on for the user; false when the instance has no such channel. */
    fun getChannelEnabled(channelName: String): Single<Boolean> =
        getNotificationChannels().map { response ->
            val channels = response.result?.channelList.orEmpty()
            val enabled = channels.firstOrNull { it.name == channelName }?.isActive ?: false
            channelSettings.postValue(channelSettings.value.orEmpty() + (channelName to enabled))
            enabled
        }

    /** Whether notifications are on for the user and the channel is on. */
    fun getChannelStatus(channelName: String): Single<Boolean> =
        getNotificationChannels().zipWith(getChannelEnabled(channelName)) { response, enabled ->
            (response.result?.isNotificationsEnabled ?: false) && enabled
        }

    fun getUserClient(): Single<UserClientModel> = serviceGraphApi.getUserClient2(null)

    internal fun updateIndividualPreference(
        request: NotificationSettingsUpdateIndividualRequest,
    ): Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> =
        serviceGraphApi.updateNotificationPreference(request)

    /**
     * Turns the channel over: isActive is its state as the channel list gave it (the settings
     * screen's switch passes the channel as read), and the instance is asked for the other state.
     */
    fun updateChannel(sysId: String?, isActive: Boolean): Completable =
        serviceGraphApi.updateNotificationChannel(PostNotificationSettingsUpdateBody(sysId, !isActive))

    /** The last known on/off state of each channel, by channel name. */
    fun getChannelSettings(): LiveData<Map<String, Boolean>> = channelSettings

    /** Reads the channel's state again from the instance; a failure goes to onError. */
    fun syncChannelState(channelName: String, onError: (Throwable) -> Unit) {
        getChannelEnabled(channelName)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, onError)
    }
}
