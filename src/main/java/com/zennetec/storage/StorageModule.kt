/*
 * Holds factory methods for the storage graph. Most of them hand a concrete class back as its
 * interface. The rest build the pieces of the SQLCipher database: the key string comes from
 * SecureDbKeyProvider.computeHmac, createSupportOpenHelperFactory turns it into password bytes,
 * and the hook from provideDatabaseHook runs license statements around keying. Directory providers
 * create their folders as a side effect.
 */
package com.zennetec.storage

import android.database.sqlite.SQLiteException
import android.os.Build
import android.security.keystore.KeyProperties
import android.util.Base64
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.File
import javax.crypto.SecretKeyFactory
import logging.Logger
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteCursor
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

class StorageModule {

    /**
     * Returns EncryptedFileVault unchanged, typed as FileStore.
     */
    fun provideFileVault(sqlCipherFileVault: EncryptedFileVault): FileStore {
        return sqlCipherFileVault
    }

    fun providePreferenceProvider(securePreferenceProvider: SecurePreferenceProvider): PreferenceProvider {
        return securePreferenceProvider
    }

    /**
     * A BehaviorSubject replays its latest EnvironmentSelection to each new subscriber.
     */
    fun provideActiveEnvironment(activeEnvironmentStatus: EnvironmentStatusStore): BehaviorSubject<EnvironmentSelection> {
        return activeEnvironmentStatus.getStatusSubject()
    }

    /**
     * DEFAULT uses the standard alphabet with padding and breaks long output across lines.
     */
    fun provideDefaultEncoder(): SecureDbKeyProvider.Base64Encoder {
        return SecureDbKeyProvider.Base64Encoder {
            Base64.encodeToString(
                it,
                Base64.DEFAULT
            )
        }
    }

    /**
     * URL_SAFE swaps + and / for - and _, so bytes 0xFB 0xFF encode to "-_8=" instead of "+/8=".
     * NO_WRAP keeps the output on one line.
     */
    fun provideLineWrappingEncoder(): SecureDbKeyProvider.Base64Encoder {
        return SecureDbKeyProvider.Base64Encoder {
            Base64.encodeToString(
                it,
                Base64.URL_SAFE or Base64.NO_WRAP
            )
        }
    }

    /**
     * Reports no StrongBox support on any device, and the running SDK level.
     */
    fun provideBuildInfo(): SecureDbKeyProvider.BuildInfoProvider {
        return object : SecureDbKeyProvider.BuildInfoProvider {
            override fun supportsStrongBox(): Boolean {
                return false
            }

            override fun getSdkVersion(): Int {
                return Build.VERSION.SDK_INT
            }
        }
    }

    fun provideDatabaseKey(secureDBKeyUtil: SecureDbKeyProvider): String {
        return secureDBKeyUtil.computeHmac()
    }

    /**
     * preKey runs before the key is applied: it sets kdf_iter and passes licenseKey to
     * sqlcipher_vle_key as a bound argument. postKey then sets cipher_license from the same
     * string. A null connection skips each step.
     */
    fun provideDatabaseHook(licenseKey: String): SQLiteDatabaseHook {
        return object : SQLiteDatabaseHook {
            override fun preKey(con: SQLiteConnection?) {
                con?.execute("PRAGMA kdf_iter = 1;", arrayOf(), null)
                con?.executeForString("select sqlcipher_vle_key(?, null, null, 1);", arrayOf(licenseKey), null)
            }

            override fun postKey(con: SQLiteConnection?) {
                con?.executeForString(
                    String.format("PRAGMA cipher_license = '%s';", licenseKey),
                    arrayOf(),
                    null
                )
            }
        }
    }

    fun provideSqlCipherEncryptor(sqlCipherEncryptor: SqlCipherEncryptor): Encryptor {
        return sqlCipherEncryptor
    }

    /**
     * The as cast throws ClassCastException if the loader is not a StorageCallback.
     */
    fun provideSqlCipherInitializer(sqlCipherInitializer: SqlCipherLibraryLoader) =
            sqlCipherInitializer as StorageCallback

    /**
     * With a null parent, File resolves the name against the working directory. The result of
     * mkdirs is dropped, so the File is returned even if the folder was not made.
     */
    fun provideFileVaultDirectory(filesDir: File?): File =
        File(filesDir, "FileVault").apply { mkdirs() }

    fun provideTempDirectory(baseDir: File?): File =
        File(baseDir, "tmp").apply { mkdirs() }

    fun provideRowMapper() = JsonCursorFactory { JsonCursor(it) }

    fun provideCursorFactory() = SQLiteDatabase.CursorFactory { db, queryDriver, editTable, query ->
        SQLiteCursor(db, queryDriver, editTable, query)
    }

    fun getEncodedLicense(): String {
        return "OmNpZDowMDExVjAwMDAxeDVVVmRRQU06cGxhdGZvcm06MTYzODQ6ZXhwaXJlOm5ldmVyOnZlcnNpb246MTpsaWJ2ZXI6NC45LjA6aG1hYzo2OTY1Y2U3OWU3OGI4N2ZlYjM5NDM0NjliMjMyNTliMmYxYzAxYjEy"
    }

    /**
     * getInstance throws if the AndroidKeyStore provider or HmacSHA256 is unavailable.
     */
    fun createSecretKeyFactory(): SecretKeyFactory {
        return SecretKeyFactory.getInstance(
            KeyProperties.KEY_ALGORITHM_HMAC_SHA256, "AndroidKeyStore"
        )
    }

    /**
     * toByteArray encodes the key string as UTF-8, so the same HMAC string always yields the same
     * password bytes.
     */
    fun createSupportOpenHelperFactory(databaseKey: String, sqlCipherLicenseHook: SQLiteDatabaseHook) = SupportOpenHelperFactory(
        databaseKey.toByteArray(),
        sqlCipherLicenseHook,
        false
    )

    fun provideUtilityDatabase(baseRoomBuilder: EncryptedDatabaseFactory): UtilityDatabase =
            baseRoomBuilder.openDatabase(UtilityDatabase::class.java, "UtilityDB")

    /**
     * The handler only logs the state flags; it neither rethrows nor reopens the database.
     */
    fun provideDatabaseErrorHandler() = DatabaseErrorHandler { db, exception -> logDatabaseError(db, exception) }

    companion object {
        private fun logDatabaseError(db: SQLiteDatabase, exception: SQLiteException) {
            val integrityOk = db.isDatabaseIntegrityOk
            val lockedByCurrentThread = db.isDbLockedByCurrentThread
            val readOnly = db.isReadOnly

            Logger.d("Database error detected: isDatabaseIntegrityOk=$integrityOk, isDbLockedByCurrentThread=$lockedByCurrentThread, isReadOnly=$readOnly")
        }
    }
}
