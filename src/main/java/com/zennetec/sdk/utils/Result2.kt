package com.zennetec.sdk.utils

/** The outcome of a call: its value, or the error it failed with. */
sealed class Result2<out T> {
    data class Success<out T>(val value: T) : Result2<T>()

    data class Error<out T>(val error: Throwable) : Result2<T>()
}
