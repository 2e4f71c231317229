package com.zennetec.nowchat.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides

/** Networking of the chat: the JSON (Moshi) setup shared by the REST calls, AMB and the database. */
@Module
class NetModule {
    companion object {
        /**
         * A builder of the chat's Moshi: generated adapters are found through @JsonClass, other
         * Kotlin classes are read reflectively.
         */
        val moshiBuilder: Moshi.Builder
            get() = Moshi.Builder().addLast(KotlinJsonAdapterFactory())

        @Provides
        @JvmStatic
        fun getMoshi(): Moshi = moshiBuilder.build()
    }
}
