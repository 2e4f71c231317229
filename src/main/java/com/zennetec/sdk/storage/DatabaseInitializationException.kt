package com.zennetec.sdk.storage

/** The local (client side) database could not be filled from the offline payload. */
class DatabaseInitializationException(message: String?) : Exception(message)
