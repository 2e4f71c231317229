/*
 * Supplies application-wide objects to Dagger: system services and resources taken from the
 * Application or Context, coroutine dispatchers and an Rx scheduler, repository implementations,
 * stored preferences, and values read from NowChat and ChatService. Providers marked @NowChatScope
 * yield one instance per scoped component. The rest run again on every injection, so values such
 * as the timestamp, auth token and NASS fields reflect the state at that moment. The string
 * constants at the top name the @Named qualifiers that keep apart bindings sharing one type, such
 * as the two dispatchers and the several Boolean and String values.
 */
package com.zennetec.nowchat.di

import android.app.Application
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.speech.SpeechRecognizer
import android.view.accessibility.AccessibilityManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.support.CookieStore
import app.support.OkHttpConfigurator

import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatCallback
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.helpers.RandomUUIDProvider
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.repo.AuthTokenRepo
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ChatRepoImpl
import com.zennetec.nowchat.repo.FileUploadActionRepo
import com.zennetec.nowchat.repo.FileUploadActionRepoImpl
import com.zennetec.nowchat.repo.TopicRepo
import com.zennetec.nowchat.repo.TopicRepoImpl
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider
import com.zennetec.nowchat.utilities.display.MobileDisplayOrientationProvider
import com.squareup.picasso.Cache
import com.squareup.picasso.LruCache

import dagger.Module
import dagger.Provides
import javax.inject.Named

import io.reactivex.rxjava3.core.Scheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Dagger dependency injection module that contains all injectable dependencies provided
 * at the application scope.
 */
@Module
object ApplicationModule {

    const val APPLICATION = "application"
    const val DEFAULT = "default"
    const val AMB = "amb"
    const val IO = "io"
    const val CURRENT_TIME = "current_time"
    const val NASS_CHANNEL_ID = "nass_channel_id"
    const val NASS_CHANNEL_TYPE = "nass_channel_type"
    const val NASS_LLM_MODE = "nass_llm_mode"
    const val NASS_CONVERSATION_ID = "nass_conversation_id"
    const val LLM_MODEL = "llm_model"

    @Provides
    @Named(
        ApplicationModule.APPLICATION
    )
    /**
     * Exposes the Application under the application qualifier, so callers can ask for a context
     * that outlives any activity.
     */
    fun provideApplicationContext(application: Application): Context = application

    @Provides
    @Named(
        ApplicationModule.DEFAULT
    )
    /**
     * Default suits CPU-bound work, and the IO dispatcher below suits blocking calls; both are
     * shared coroutine singletons, so neither provider needs a scope.
     */
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Named(
        ApplicationModule.IO
    )
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Scheduler that runs work on newly created threads.
     */
    @Provides
    @Named(
        ApplicationModule.AMB
    )
    @NowChatScope
    fun provideAmbScheduler(): Scheduler = Schedulers.newThread()

    /**
     * Unscoped, so each injection reads the clock afresh; for example, two objects built one
     * second apart receive values about 1000 apart.
     */
    @Provides
    @Named(ApplicationModule.CURRENT_TIME)
    fun provideCurrentMilliseconds(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Constructed directly rather than injected, and scoped so all consumers in the component
     * share one upload repository instance.
     */
    @NowChatScope
    @Provides
    fun providesFileUploadRepo(): FileUploadActionRepo {
        return FileUploadActionRepoImpl()
    }

    /**
     * Forwards the injected ChatRepoImpl without a scope here, so whether instances are shared
     * depends on how ChatRepoImpl itself is annotated.
     */
    @Provides
    fun bindChatRepo(chatRepoImpl: ChatRepoImpl): ChatRepo = chatRepoImpl

    @Provides
    fun bindTopicRepo(topicRepo: TopicRepoImpl): TopicRepo = topicRepo

    /**
     * Provides the AuthToken.
     */
    @Provides
    fun getAuthToken(authTokenRepo: AuthTokenRepo): AuthToken? = authTokenRepo.authToken

    @Provides
    fun provideResources(context: Context): Resources = context.resources

    /**
     * Fails fast with an IllegalStateException carrying the message below when the system returns
     * no clipboard service, rather than passing null along.
     */
    @NowChatScope
    @Provides
    fun provideClipboardManager(context: Context): ClipboardManager =
        checkNotNull(context.getSystemService(ClipboardManager::class.java)) { "No clipboard service" }

    /**
     * Looked up by service name and cast; unscoped, so each injection repeats the lookup.
     */
    @Provides
    fun provideAccessibilityManager(context: Context): AccessibilityManager =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)

    @Provides
    fun provideResConfiguration(resources: Resources): Configuration = resources.configuration

    @Provides
    fun provideConnetivityManager(application: Application): ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Wraps the Configuration current at injection time; both this provider and the Configuration
     * provider are unscoped, so each injection builds a new wrapper.
     */
    @Provides
    fun providesOrientationManager(configuration: Configuration): DisplayOrientationProvider =
        MobileDisplayOrientationProvider(configuration)

    /**
     * This and the next two providers hand out objects held by NowChat, scoped so one reference is
     * kept for the component's lifetime.
     */
    @NowChatScope
    @Provides
    fun provideNowChatCallback(nowChat: NowChat): NowChatCallback =
        nowChat.nowChatCallback

    @NowChatScope
    @Provides
    fun provideMamOkHttpClientBuilderSetter(nowChat: NowChat): OkHttpConfigurator =
        nowChat.mamOkHttpClientBuilderSetter

    @NowChatScope
    @Provides
    fun provideCookieDirector(nowChat: NowChat): CookieStore =
        nowChat.cookieDirector

    /**
     * Unqualified String binding, so any plain String injection receives this ID. The first call
     * on a fresh install stores a short UUID under deviceId, and later calls, even in new
     * components, read it back, so the value stays stable until app data is cleared. apply()
     * writes to disk asynchronously but updates the in-memory preferences at once.
     */
    @NowChatScope
    @Provides
    fun provideDeviceId(sharedPreferences: SharedPreferences, uuidProvider: RandomUUIDProvider): String {
        // Check if the device ID already exists in SharedPreferences
        var deviceId = sharedPreferences.getString("deviceId", null)
        if (deviceId == null) {
            // Generate a new UUID and save it
            deviceId = uuidProvider.getShortUUIDString()
            sharedPreferences.edit().putString("deviceId", deviceId).apply()
        }
        return deviceId
    }

    /**
     * Unscoped, so every injection creates a separate recognizer.
     */
    @Provides
    fun provideSpeechRecognizer(context: Context): SpeechRecognizer {
        return SpeechRecognizer.createSpeechRecognizer(context)
    }

    @NowChatScope
    @Provides
    fun provideContentResolver(application: Application): ContentResolver {
        return application.contentResolver
    }

    /**
     * JvmName fixes the JVM name of this internal function, which Kotlin would otherwise mangle
     * with a module suffix; private mode keeps the file readable only by this app.
     */
    @NowChatScope
    @Provides
    @JvmName("provideSharedPrefs")
    internal fun provideSharedPrefs(
        application: Application
    ): SharedPreferences {
        return application.getSharedPreferences("com.zennetec.nowchat_preferences", Context.MODE_PRIVATE)
    }

    @Provides
    fun provideIsDebugFlag(): Boolean {
    return false
}

    /**
     * Scoped so one Picasso memory cache, sized from the application context, is shared across the
     * component.
     */
    @NowChatScope
    @Provides
    fun providePicassoCache(application: Application): Cache =
        LruCache(application)

    @Provides
    fun provideLocalBroadcastManager(application: Application): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(application)

    @Provides
    fun providesAssetManager(application: Application): AssetManager = application.assets

    /**
     * Returns false both when no session information has arrived yet and when it reports a non-LLM
     * model.
     */
    @Named(LLM_MODEL)
    @Provides
    fun provideLlmMode(chatService: ChatService): Boolean {
        return chatService.startSessionInformation?.isLlmModel() ?: false
    }

    /**
     * The three NASS String providers are unscoped and nullable, so each injection sees NowChat's
     * current value, which may be null.
     */
    @Provides
    @Named(NASS_CHANNEL_ID)
    fun provideNassChannelId(nowChat: NowChat): String? = nowChat.nassChannelId

    @Provides
    @Named(NASS_CHANNEL_TYPE)
    fun provideNassChannelType(nowChat: NowChat): String? = nowChat.nassChannelType

    @Provides
    @Named(NASS_CONVERSATION_ID)
    fun providesNassConversationId(nowChat: NowChat): String? = nowChat.nassConversationId

    @Provides
    @Named(NASS_LLM_MODE)
    fun provideNassLlmMode(nowChat: NowChat): Boolean = nowChat.isNassLlmModeEnabled
}
