/*
 * Supplies the chat service's Dagger bindings. These are the Android context and a main-thread
 * Handler, session and branding data read from DAOs, session identifiers derived from that session
 * data, and a Moshi map adapter used to parse message templates from assets. It also supplies a
 * set of incoming-message handlers and a chat agent state repository. The includes list pulls in
 * InlineControlModule, so its control and transformer maps join the same graph. No method here
 * carries a scope, so Dagger calls each one again for every request.
 */
package com.zennetec.nowchat.di

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import com.zennetec.nowchat.network.BrandingSettings
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.SystemMessage
import com.zennetec.nowchat.network.handlers.AMBAckHandler
import com.zennetec.nowchat.network.handlers.ActionMessageHandler
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler
import com.zennetec.nowchat.network.handlers.RichControlHandler
import com.zennetec.nowchat.network.handlers.SetTopActionHandler
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler
import com.zennetec.nowchat.network.handlers.SystemErrorHandler
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler
import com.zennetec.nowchat.repo.BrandingSettingsDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.utilities.readFileToString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Provider

@Module(includes = [InlineControlModule::class])
object ChatServiceModule {
    /**
     * Returns the application context, which lives as long as the process, so a consumer that
     * keeps it does not keep an Activity alive.
     */
    @Provides
    fun providesContext(application: Application): Context = application.applicationContext

    /**
     * A new Handler is built per injection; anything posted to it runs on the main thread whatever
     * thread posts it.
     */
    @Provides
    fun provideMainThreadHandler(): Handler = Handler(Looper.getMainLooper())

    @Provides
    fun provideSessionStartMessage(sessionInfoDao: SessionInformationDao):
            StartSessionInformation? = sessionInfoDao.get()

    @Provides
    fun provideBrandingSettings(brandingSettingsDao: BrandingSettingsDao): BrandingSettings? =
        brandingSettingsDao.get()

    /**
     * Takes a Provider so the DAO is read when the ID is requested: each get() reruns
     * provideSessionStartMessage, and a missing stored session yields a null ID rather than an
     * exception.
     */
    @Provides
    @Named(SESSION_ID)
    fun provideSessionId(startSessionResponse: Provider<StartSessionInformation>): String? {
        return startSessionResponse.get()?.sessionId
    }

    /**
     * Also null-safe on the Provider itself, so a null provider, a null session or a null field
     * all give null.
     */
    @Provides
    @Named(GUEST_SESSION_ID)
    fun provideGuestSessionId(startSessionResponse: Provider<StartSessionInformation>?): String? {
        return startSessionResponse?.get()?.guestSessionIdentifier
    }

    @Provides
    @Named(CONSUMER_ACCOUNT_ID)
    fun provideConsumerAccountId(startSessionResponse: Provider<StartSessionInformation>?): String? {
        return startSessionResponse?.get()?.consumerAccountId
    }

    /**
     * Moshi's default object adapter turns JSON objects into maps, arrays into lists and every
     * number into Double, so code reading template values must cast accordingly.
     */
    @Provides
    fun provideMessageJsonAdapter(moshi: Moshi): JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            )
        )

    /**
     * Keeps only MessageType entries whose controlType is a SystemMessage, reads that message's
     * template asset and parses it; mapNotNull drops other types and templates that parse to JSON
     * null. For example, with three SystemMessage types where one template is null, the map has
     * two entries. Malformed JSON makes Moshi throw, failing the whole provision, and every
     * injection re-reads the assets.
     */
    @Provides
    fun provideMessageTemplateMap(
        assetManager: AssetManager,
        jsonAdapter: JsonAdapter<Map<String, Any>>
    ): Map<MessageType, Map<String, Any>> =
        MessageType.entries.mapNotNull { controlType ->
            (controlType.controlType as? SystemMessage)?.let {
                jsonAdapter.fromJson(
                    assetManager.readFileToString(it.templateFileName)
                )
            }?.let { map ->
                controlType to map
            }
        }.toMap()

    @Provides
    @IntoSet
    fun provideAMBReflectMessageHandler(ackHandler: AMBAckHandler): IncomingMessageHandler {
        return ackHandler
    }

    @Provides
    @IntoSet
    fun provideSetTopActionHandler(setTopActionHandler: SetTopActionHandler): IncomingMessageHandler {
        return setTopActionHandler
    }

    @Provides
    @IntoSet
    fun provideSystemErrorHandler(systemErrorHandler: SystemErrorHandler): IncomingMessageHandler {
        return systemErrorHandler
    }

    @Provides
    @IntoSet
    fun provideLiveAgentMessageHandler(liveAgentMessageHandler: LiveAgentMessageHandler): IncomingMessageHandler {
        return liveAgentMessageHandler
    }

    @Provides
    @IntoSet
    fun provideRichControlMessageHandler(richControlHandler: RichControlHandler): IncomingMessageHandler {
        return richControlHandler
    }

    @Provides
    @IntoSet
    fun provideStreamingMessageHandler(streamingMessageHandler: StreamingMessageHandler): IncomingMessageHandler {
        return streamingMessageHandler
    }

    @Provides
    @IntoSet
    fun provideAuxiliaryMessageHandler(auxiliaryMessageHandler: AuxiliaryMessageHandler): IncomingMessageHandler {
        return auxiliaryMessageHandler
    }

    @Provides
    @IntoSet
    fun provideActionMessageHandler(actionMessageHandler: ActionMessageHandler): IncomingMessageHandler {
        return actionMessageHandler
    }

    @Provides
    @IntoSet
    fun provideUnknownRichControlHandler(unknownRichControlHandler: UnknownRichControlHandler): IncomingMessageHandler {
        return unknownRichControlHandler
    }

    /**
     * Builds a new implementation per request, so separately injected consumers hold different
     * repository instances.
     */
    @Provides
    fun provideChatAgentStateRepository(): com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository =
        com.zennetec.nowchat.chatAgentState.ChatAgentStateRepositoryImpl()

    const val SESSION_ID = "sessionId"
    const val GUEST_SESSION_ID = "guestSessionId"
    const val CONSUMER_ACCOUNT_ID = "consumerAccountId"
}
