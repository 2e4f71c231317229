/*
 * Supplies networking objects: a new-thread scheduler, the system connectivity manager, and a
 * Moshi instance with Kotlin reflection adapters. The OkHttp builder and socket factory come from
 * the AMB dependency callbacks.
 */
package app.network

import android.app.Application
import android.net.ConnectivityManager
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import io.reactivex.rxjava3.core.Scheduler
import app.amb.AmbDependencies
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.net.SocketFactory

class NetworkModule {

    /**
     * Work scheduled on this scheduler runs on a newly created thread for each worker.
     */
    fun provideScheduler(): Scheduler = Schedulers.newThread()

    fun provideConnectivityManager(application: Application): ConnectivityManager {
        return application.getSystemService(ConnectivityManager::class.java)
    }

    fun provideMoshi(moshiBuilder: Moshi.Builder): Moshi {
        return moshiBuilder
            .build()
    }

    /**
     * The reflection adapter factory lets Moshi handle Kotlin classes without generated adapters.
     */
    fun provideMoshiBuilder(): Moshi.Builder {
        return Moshi.Builder()
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
    }

    fun provideOkHttpBuilder(callbacks: AmbDependencies): OkHttpClient.Builder {
        return callbacks.provideOkHttpClientBuilder()
    }

    fun provideSocketFactory(callbacks: AmbDependencies): SocketFactory {
        return callbacks.provideSocketFactory()
    }

    companion object
}
