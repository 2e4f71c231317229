/*
 * Supplies basic bindings: the Application as its Context, an unscoped main-thread Handler created
 * on each request, and a Callback object that overrides nothing.
 */
package app.di5

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import dagger.Module
import dagger.Provides
import service.Callback

@Module
class AppModule {

    @Provides
    fun provideContext(application: Application): Context {
        return application
    }

    @Provides
    fun provideHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    @Provides
    fun provideSyncScheduler(): Callback {
        return object : Callback {}
    }
}
