package app.amb

import javax.net.SocketFactory
import okhttp3.OkHttpClient

/**
 * AmbDependencies acts as an abstraction layer from AMB
 * and other libraries that take an `OkHttpClient.Builder`.
 *
 * Parameters:
 * - `provideOkHttpClientBuilder()`    The builder to provide other library with an `OkHttpClient.Builder`.
 * - `authBecameInvalid()`             The authentication used in the backend is no longer valid.
 * - `provideSocketFactory()`          The method to provide a `SocketFactory`.
 * @see `SocketFactory`
 */
interface AmbDependencies {
    /** Warns dependent components that authentication is no longer valid. */
    fun authBecameInvalid()

    /** @return true if this is a guest account session. */
    fun isGuestSession(): Boolean

    /**
     * Supplies the builder handed to AMB and to any other library that takes an
     * OkHttpClient.Builder.
     */
    fun provideOkHttpClientBuilder(): OkHttpClient.Builder

    /** Provides a socket factory for AMB. */
    fun provideSocketFactory(): SocketFactory
}
