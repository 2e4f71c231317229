/*
 * Builds the support contact entries the user sees (live agent, email, phone) and starts dialer,
 * email and browser intents for them. It also keeps the stored support queue's wait time and
 * availability current from an AMB channel. The init block subscribes to the session DAO, and each
 * emission calls subscribeToSupportQueueChannel, which subscribes again only when the channel name
 * changed or the old stream is gone. That method and disconnect share currentSubscriptionChannel
 * and subscriptionDisposable. The getters read the queue's active flag when their Single is
 * subscribed, and use false when there is no session or queue.
 */
package com.zennetec.nowchat.network

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.widget.Toast
import app.resources.StringIds
import com.zennetec.amb.AMBClient
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.models.SupportQueueResult
import com.zennetec.nowchat.repo.SessionInformationDao
import java.util.Locale
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable

@NowChatScope
class ContactSupportManager @Inject constructor(
    private val sessionInformationDao: SessionInformationDao,
    private val ambClient: AMBClient,
    private val brandSettingManager: BrandSettingManager,
    private val resources: Resources,
    private val context: Context) {

    companion object {
        private const val TAG = "SupportQueueManager"
    }

    /**
     * Handle to the live channel stream; a null or disposed value means there is no active
     * subscription.
     */
    var subscriptionDisposable: Disposable? = null
        private set
    /**
     * disconnect leaves this set, but a later subscribe call still starts a new stream because the
     * cleared disposable counts as disconnected.
     */
    private var currentSubscriptionChannel: String? = null

    init {
        // Every session change re-runs the subscription check, so a new queueAmbChannel switches
        // channels; an error is only logged and ends this stream.
        sessionInformationDao.getFlowable().subscribe({ subscribeToSupportQueueChannel() }, {
            NowChatLog.e("$TAG: Error fetching from SessionInformationDao")
        })
    }

    data class ContactOption(
        val primaryText: String?,
        val secondaryText: String?,
        val clickListener: (() -> Unit)? = null)

    data class LiveAgentContactOption(
        val enabled: Boolean,
        val primaryText: String?,
        val secondaryText: String?)

    /**
     * Nothing is written until the Completable is subscribed, and nothing changes when the stored
     * session has no supportQueue.
     */
    fun updateSupportQueue(supportQueue: SupportQueue): Completable {
        return Completable.fromAction {
            sessionInformationDao.applyUpdate {
                this.supportQueue?.averageWaitTime = supportQueue.averageWaitTime
                this.supportQueue?.active = supportQueue.active
            }
        }
    }

    /**
     * Same as the other overload, except agentsAvailable becomes the stored active flag.
     */
    fun updateSupportQueue(supportQueue: SupportQueueResult): Completable {
        return Completable.fromAction {
            sessionInformationDao.applyUpdate {
                this.supportQueue?.averageWaitTime = supportQueue.averageWaitTime
                this.supportQueue?.active = supportQueue.agentsAvailable
            }
        }
    }

    /**
     * When active, the entry shows the hours label and the stored wait time and gets a click
     * listener; otherwise it shows the no-agent text, no wait time and a null listener.
     */
    private fun getContactSupportOption(
        isVirtualAgentActive: Boolean,
        liveAgentStart: () -> Unit) : ContactOption {
        val line2 =
        if (isVirtualAgentActive)
            brandSettingManager.supportHoursLabel
        else
            resources.getString(R.string.snowchat_live_agent_no_agent_available)
        val line3 = if (isVirtualAgentActive) sessionInformationDao.get()?.supportQueue?.averageWaitTime else null
        val clickListener = if (isVirtualAgentActive) liveAgentStart else null
        return ContactOption(line2, line3, clickListener)
    }

    /**
     * Same choice as getContactSupportOption, but the availability is returned as an enabled flag
     * instead of a click listener.
     */
    private fun getRomeContactSupportOption(isAgentAvailable: Boolean) : LiveAgentContactOption {
        val line2 = if (isAgentAvailable) brandSettingManager.supportHoursLabel else resources.getString(R.string.snowchat_live_agent_no_agent_available)
        val line3 = if (isAgentAvailable) sessionInformationDao.get()?.supportQueue?.averageWaitTime else null
        return LiveAgentContactOption(isAgentAvailable, line2, line3)
    }

    private fun getSupportEmailOption(): ContactOption {
        val supportEmail = brandSettingManager.supportEmail
        val label = brandSettingManager.supportEmailLabel

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$supportEmail")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The listener is set only when the address is non-empty and some installed app resolves
        // the mailto intent; otherwise the entry has no action.
        val listener = if (!supportEmail.isNullOrEmpty() && intent.resolveActivity(context.packageManager) != null) {
            { context.startActivity(intent) }
        } else {
            null
        }

        return ContactOption(label, supportEmail, listener)
    }

    private fun getSupportPhoneOption(): ContactOption {
        val supportPhone = brandSettingManager.supportPhone
        // Keep only the digits for the dial intent
        val phoneNumeric = supportPhone?.replace("\\D+".toRegex(), "")
        val label = brandSettingManager.supportPhoneLabel

        val intent = Intent(Intent.ACTION_DIAL).apply {
            // For example, "1 (800) 555-0100" becomes "tel:18005550100"; a null number is never
            // dialled, because the listener below requires non-empty digits.
            data = Uri.parse("tel:$phoneNumeric")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        val listener = if (!phoneNumeric.isNullOrEmpty() && intent.resolveActivity(context.packageManager) != null) {
            { context.startActivity(intent) }
        } else {
            null
        }

        // The secondary text shows the number as configured, not the digits-only form.
        return ContactOption(label, supportPhone, listener)
    }

    private fun showNoAppAvailableErrorMessage() {
        Toast.makeText(context, resources.getString(StringIds.errNoAppForAction), Toast.LENGTH_SHORT).show()
    }

    fun callSupport(number: String) {
        // Formats using the country code of the device's default locale.
        val formattedNumber = PhoneNumberUtils.formatNumber(number, Locale.getDefault().country)
        val number = "tel:$formattedNumber"

        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse(number)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Checking for a handler first avoids starting an intent no app can take; when none
        // exists, the user gets a toast instead.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            NowChatLog.e("$TAG: unable to call customer support, no dialer app available")
            showNoAppAvailableErrorMessage()
        }

    }

    /**
     * Work runs on subscription and blocks that thread until the server unsubscribe finishes; if
     * no channel was recorded, nothing happens.
     */
    fun disconnect() : Completable {
        return Completable.fromCallable {
            currentSubscriptionChannel?.let { channel ->
                NowChatLog.i("NowChat: Disconnecting from amb support chat channel $channel")
                try {
                    ambClient.unsubscribe(channel).blockingAwait()

                    NowChatLog.d("ContactSupportManager: Channel $channel unsubscribed")
                } catch (t: Throwable) {
                    NowChatLog.e("ContactSupportManager: Unable to unsubscribe from $channel: $t")
                }

                // The local stream is disposed even if the server unsubscribe failed, because the
                // catch above swallows the error.
                subscriptionDisposable?.dispose()
                subscriptionDisposable = null
                channel
            }
        }
    }

    /**
     * The active flag is read once per subscription, and the list order is fixed: live agent,
     * email, phone.
     */
    fun getContactOptions(liveAgentStart: () -> Unit): Single<List<ContactOption>> {
        return Single.fromCallable {
            sessionInformationDao.get()?.supportQueue?.active ?: false
        }.map { isVirtualAgentActive ->
            mutableListOf<ContactOption>().apply {
                add(getContactSupportOption(isVirtualAgentActive, liveAgentStart))
                add(getSupportEmailOption())
                add(getSupportPhoneOption())
            }
        }
    }

    fun getLiveAgentContactOption(): Single<LiveAgentContactOption> {
        return Single.fromCallable {
            sessionInformationDao.get()?.supportQueue?.active ?: false
        }.map { isVirtualAgentActive ->
            getRomeContactSupportOption(isVirtualAgentActive)
        }
    }

    /**
     * The new-task flag lets a non-activity context start the activity.
     */
    fun openUrl(url: String) = context.run {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    fun sendEmailToSupport(emailAddress: String) {
        val email = "mailto:$emailAddress"

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(email)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Same handler check and toast fallback as callSupport.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            NowChatLog.e("$TAG: unable to send customer support email, no email app available")
            showNoAppAvailableErrorMessage()
        }

    }

    /**
     * Returns without changes when there is no stored queue or the queue has no channel name.
     */
    fun subscribeToSupportQueueChannel() {
        val supportQueue = sessionInformationDao.getSupportQueue() ?: return
        val channelName = supportQueue.queueAmbChannel ?: return
        val disposable = subscriptionDisposable
        // A missing disposable counts as disconnected, so the first call always subscribes.
        val disconnected = disposable?.isDisposed ?: true

        // Skips only when the channel is unchanged and its stream is still live.
        if (currentSubscriptionChannel == channelName && !disconnected) {
            NowChatLog.d("$TAG: Already subscribed to support queue channel $channelName")
            return
        }

        // The old disposable is disposed before being replaced, so only one stream keeps writing
        // updates.
        disposable?.dispose()
        currentSubscriptionChannel = channelName
        NowChatLog.i("$TAG: Starting to listen and subscribe to support queue channel")
        subscriptionDisposable = ambClient.observeChannel(channelName)
            .doOnSubscribe {
                // The server-side subscribe is sent when the observer attaches, so messages are
                // already being observed when it takes effect.
                ambClient.subscribeChannel(channelName)
            }
            .subscribe({ ambMessage ->
                NowChatLog.d("$TAG: Support queue message received: $ambMessage")

                // Updates are written to the queue captured when subscribing
                sessionInformationDao.applyUpdate {
                    (ambMessage.message.data?.get("averageWaitTime") as? String)
                        ?.let {
                            // Only string values are applied; a missing key or a value of another
                            // type leaves the wait time unchanged.
                            supportQueue.averageWaitTime = it
                        }

                    (ambMessage.message.data?.get("active") as? Boolean)
                        ?.let {
                            // Only Boolean values change the active flag; anything else is
                            // ignored.
                            supportQueue.active = it
                        }
                }

            }, { error ->
                NowChatLog.e("$TAG: Error receiving support queue message: $error")
            })
    }
}
