/*
 * Builds a new OkHttpBayeuxClient on each get call, pointed at the base URL with /amb appended. It
 * returns null when that string does not parse as an HTTP URL. The base URL is read again on every
 * call.
 */
package com.zennetec.nowchat.amb

import android.net.ConnectivityManager
import com.zennetec.nowchat.di.OkHttpClientProvider
import com.squareup.moshi.Moshi
import javax.inject.Provider
import javax.net.SocketFactory
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class BayeuxClientProvider(
    val moshi: Moshi,
    private val baseUrl: Provider<String>,
    val okHttpClientProvider: OkHttpClientProvider,
    val connectivityManager: ConnectivityManager,
    val socketFactory: SocketFactory?
) : Provider<OkHttpBayeuxClient?> {
  override fun get(): OkHttpBayeuxClient? {
    return (baseUrl.get() + "/amb").toHttpUrlOrNull()?.let {
        OkHttpBayeuxClient(it, okHttpClientProvider.builder, moshi, connectivityManager,
            socketFactory) }
  }
}
