package com.zennetec.nowchat.di

import android.content.Context
import androidx.compose.ui.unit.Density
import com.zennetec.nowchat.NowChat
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit

/** Timing and screen values of the chat. */
@Module
object NowChatModule {

    /** The current time, read on each request. */
    @Provides
    fun provideCurrentTimeMillis(): Long = System.currentTimeMillis()

    /** The pause between two agent messages shown one after another. */
    @Provides
    fun provideMessageDelayInterval(nowChat: NowChat): Pair<Long, TimeUnit> =
        MESSAGE_DELAY_MILLIS to TimeUnit.MILLISECONDS

    /** The screen density, for sizes computed outside composition. */
    @Provides
    fun providesDensity(context: Context): Density = Density(context)

    private const val MESSAGE_DELAY_MILLIS = 1000L
}
