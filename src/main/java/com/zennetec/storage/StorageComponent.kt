/*
 * Describes the storage graph. A builder takes the context, the lifecycle, the crash logger, the
 * directory and the device identifier. Properties expose the encrypted database factory, the key
 * provider, the file store, the query executor, the preference provider and the environment store.
 * A static globalComponent holds the built instance, and getComponent and getInstance both return
 * it.
 */
package com.zennetec.storage

import android.content.Context
import logging.CrashLogger
import java.io.File
import lifecycle.LifecycleComponent

interface StorageComponent {
    interface StorageComponentBuilder {
        fun setContext(context: Context): StorageComponentBuilder
        fun setLifecycleComponent(lifecycleComponent: LifecycleComponent): StorageComponentBuilder
        fun setCrashLogger(crashLogger: CrashLogger): StorageComponentBuilder
        fun setDirectory(directory: File): StorageComponentBuilder
        fun setDeviceIdentifier(deviceIdentifier: String): StorageComponentBuilder
        fun build(): StorageComponent
    }

    companion object {
        /**
         * This is lateinit, so reading it through either accessor before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var globalComponent: StorageComponent

        @JvmStatic
        fun getComponent(): StorageComponent = globalComponent

        @JvmStatic
        fun getInstance(): StorageComponent = globalComponent
    }
    val cacheDatabase: EncryptedDatabaseFactory
    val secureDbKeyProvider: SecureDbKeyProvider
    val fileVault: FileStore
    val sqlQueryExecutor: SqlQueryExecutor
    val preferenceProvider: PreferenceProvider
    val activeEnvironment: EnvironmentStatusStore
}
