package com.zennetec.storage

/**
 * Exception thrown when the provided environment doesn't exist
 */
class UndefinedEnvironmentException(message: String) : Exception(message)
