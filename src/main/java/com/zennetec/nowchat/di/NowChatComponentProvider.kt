package com.zennetec.nowchat.di

import android.app.Application
import app.amb.AmbDependencies
import app.network.AmbClientProvider
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLogging

/**
 * Builds the chat's injection graph and its realtime (AMB) client for one chat instance; NowChat
 * asks for it once, on first use.
 */
interface NowChatComponentProvider {
    fun provideComponent(
        application: Application,
        baseUrl: String,
        disableServerBranding: Boolean,
        logger: NowChatLogging,
        nowChat: NowChat,
        callbacks: AmbDependencies
    ): Pair<NowChatComponent, AmbClientProvider>
}
