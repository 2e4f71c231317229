package com.zennetec.nowchat.di

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.picasso.Cache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.amb.BayeuxClientProvider
import com.zennetec.nowchat.amb.OkHttpBayeuxClient
import com.zennetec.nowchat.network.PlatformService
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.repo.AuthTokenRepo
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zennetec.nowchat.ui.models.FeedbackState
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/** Networking of the chat: the JSON (Moshi) setup shared by the REST calls, AMB and the database. */
@Module
class NetModule {
    companion object {
        /**
         * A builder of the chat's Moshi: generated adapters are found through @JsonClass, the feedback
         * state of a stored message by its kind, other Kotlin classes are read reflectively.
         */
        val moshiBuilder: Moshi.Builder
            get() = Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(FeedbackState::class.java, "feedbackState")
                        .withSubtype(FeedbackState.FeedbackDisabled::class.java, "disabled")
                        .withSubtype(FeedbackState.FeedbackSingle::class.java, "single")
                        .withSubtype(FeedbackState.FeedbackMultiple::class.java, "multiple")
                )
                .addLast(KotlinJsonAdapterFactory())

        @Provides
        @JvmStatic
        fun getMoshi(): Moshi = moshiBuilder.build()

        /**
         * The authorization header of the host's current token ("Bearer" for OAuth tokens,
         * "Basic" for basic auth); null when there is no token.
         */
        @Provides
        @JvmStatic
        fun getAuthorizationHeader(authTokenRepo: AuthTokenRepo): String? =
            authTokenRepo.authToken?.let { token ->
                when (token.tokenType) {
                    AuthToken.TokenType.Basic -> "Basic ${token.accessToken}"
                    else -> "Bearer ${token.accessToken}"
                }
            }

        /** The TLS / cleartext connection specs the host allows. */
        @Provides
        @JvmStatic
        fun provideConnectionSpec(nowChat: Provider<NowChat>): List<ConnectionSpec> =
            nowChat.get().nowChatCallback.provideConnectionSpec()

        @Provides
        @JvmStatic
        fun getOkHttpClient(okHttpClientProvider: OkHttpClientProvider): OkHttpClient =
            okHttpClientProvider.client

        /** REST calls to the instance at [baseUrl]: JSON through Moshi, Rx 3 call results. */
        @Provides
        @JvmStatic
        fun getRetrofit(moshi: Moshi, baseUrl: String, okHttpClient: OkHttpClient): Retrofit =
            Retrofit.Builder()
                .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()

        @Provides
        @JvmStatic
        fun getPlatformService(retrofit: Retrofit): PlatformService =
            retrofit.create(PlatformService::class.java)

        /** The AMB (Bayeux) client of the instance; null when its AMB URL is not valid. */
        @Provides
        @JvmStatic
        fun getBayeuxClient(clientProvider: BayeuxClientProvider): OkHttpBayeuxClient? = clientProvider.get()

        /** The AMB channel of the session; null before a session has started. */
        @Provides
        @JvmStatic
        fun provideChannelId(startSessionInformation: StartSessionInformation?): String? =
            startSessionInformation?.channelId

        /** The auxiliary AMB channel of the session, if it has one. */
        @Provides
        @JvmStatic
        fun provideAuxiluaryChannelId(startSessionInformation: StartSessionInformation?): String? =
            startSessionInformation?.auxiliaryChannelId

        /** Picasso loading through the chat's HTTP client (authorized), with the shared cache. */
        @Provides
        @JvmStatic
        fun provideConfiguredPicasso(context: Context, okHttpClient: OkHttpClient, cache: Cache): Picasso =
            Picasso.Builder(context)
                .downloader(OkHttp3Downloader(okHttpClient))
                .memoryCache(cache)
                .build()
    }
}
