/*
 * Declares the chat's Dagger component: inject fills NowChat's injected members, two accessors
 * expose the Application and the logger, and the Builder collects the AMB client provider,
 * application, base URL, branding flag, logger and NowChat before build().
 */
package com.zennetec.nowchat.di

import android.app.Application
import app.network.AmbClientProvider
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLogging

/**
 * The chat's injection graph, one per NowChat; DaggerNowChatComponent implements it.
 */
interface NowChatComponent {
    fun inject(nowChat: NowChat)

    fun provideApplication(): Application

    fun provideLogger(): NowChatLogging

    interface Builder {
        fun ambComponent(ambComponent: AmbClientProvider): Builder

        fun application(application: Application): Builder

        fun baseUrl(baseUrl: String): Builder

        fun disableServerBranding(disableServerBranding: Boolean): Builder

        fun logger(logger: NowChatLogging): Builder

        fun nowChat(nowChat: NowChat): Builder

        fun build(): NowChatComponent
    }
}
