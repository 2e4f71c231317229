/*
 * Dagger module that binds PushService.Factory as the PushServiceFactory and supplies a plain
 * Moshi instance.
 */
package app.push

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides

@Module
class PushModule {
    @Provides
    fun providePushService(
        commonPushServiceFactory: PushService.Factory
    ): PushServiceFactory {
        return commonPushServiceFactory
    }

    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder().build()

    companion object Default
}
