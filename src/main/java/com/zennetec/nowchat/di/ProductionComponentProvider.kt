package com.zennetec.nowchat.di

import android.app.Application
import app.amb.AmbDependencies
import app.network.AmbClientProvider
import com.zennetec.amb.AMBClient
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLogging
import com.zennetec.sdk.RestClient

/**
 * The app's [NowChatComponentProvider]: the chat's realtime client comes from the SDK graph
 * (one per chat base URL and callbacks), and the chat graph is the generated DaggerNowChatComponent.
 */
class ProductionComponentProvider : NowChatComponentProvider {
    override fun provideComponent(
        application: Application,
        baseUrl: String,
        disableServerBranding: Boolean,
        logger: NowChatLogging,
        nowChat: NowChat,
        callbacks: AmbDependencies
    ): Pair<NowChatComponent, AmbClientProvider> {
        val client = RestClient.getInstance().component.ambClient(baseUrl, callbacks)
        val ambProvider = object : AmbClientProvider {
            override fun getClient(): AMBClient = client
        }
        val component = DaggerNowChatComponent.builder()
            .ambComponent(ambProvider)
            .application(application)
            .baseUrl(baseUrl)
            .disableServerBranding(disableServerBranding)
            .logger(logger)
            .nowChat(nowChat)
            .build()
        return Pair(component, ambProvider)
    }
}
