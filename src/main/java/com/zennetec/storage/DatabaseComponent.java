/*
 * Assembles the storage object graph. The Builder collects five required inputs, build() creates a
 * fresh StorageModule and CryptoFactory, and ComponentImpl wires every provider once in its
 * constructor. The StorageComponent getters then pull objects through those providers:
 * DoubleCheck-wrapped ones are created once and shared, and the rest are rebuilt on each request.
 * Key material flows from the keystore, MAC and device identifier into SecureDbKeyProvider, then
 * into the database key and the SQLCipher open-helper factory. From there it reaches the encrypted
 * database factory, which backs the utility database, the file-vault encryptor and secure
 * preferences.
 */
package com.zennetec.storage;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import java.io.File;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class DatabaseComponent {

    /**
     * Each call returns a new, empty Builder, and all five setters must be called before build().
     */
    public static StorageComponent.StorageComponentBuilder builder() {
        return new Builder();
    }

    /**
     * The Builder is mutable. Each setter returns the same Builder for chaining, and calling a
     * setter again overwrites its earlier value.
     */
    private static final class Builder implements StorageComponent.StorageComponentBuilder {
        private Context context;
        private String deviceIdentifier;
        private File directory;
        private logging.CrashLogger crashLogger;
        private lifecycle.LifecycleComponent lifecycleComponent;

        @Override
        public Builder setDeviceIdentifier(String deviceIdentifier) {
            // checkNotNull throws NullPointerException immediately, so a null never reaches
            // build(). The other four setters follow the same rule.
            this.deviceIdentifier = dagger.internal.Preconditions.checkNotNull(deviceIdentifier);
            return this;
        }

        @Override
        public Builder setContext(Context context) {
            this.context = dagger.internal.Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder setCrashLogger(logging.CrashLogger crashLogger) {
            this.crashLogger = dagger.internal.Preconditions.checkNotNull(crashLogger);
            return this;
        }

        @Override
        public Builder setDirectory(File file) {
            this.directory = dagger.internal.Preconditions.checkNotNull(file);
            return this;
        }

        @Override
        public Builder setLifecycleComponent(lifecycle.LifecycleComponent lifecycleComponent) {
            this.lifecycleComponent = dagger.internal.Preconditions.checkNotNull(lifecycleComponent);
            return this;
        }

        @Override
        public StorageComponent build() {
            // A missing value makes checkBuilderRequirement throw IllegalStateException naming its
            // class. The checks run in this order, so with nothing set the error names String
            // first.
            dagger.internal.Preconditions.checkBuilderRequirement(this.deviceIdentifier, String.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.context, Context.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.crashLogger, logging.CrashLogger.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.directory, File.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.lifecycleComponent, lifecycle.LifecycleComponent.class);
            // Because build() creates a new StorageModule and CryptoFactory, two components built
            // from separate build() calls never share scoped instances such as the encrypted
            // database factory.
            return new ComponentImpl(new StorageModule(), new CryptoFactory(), this.lifecycleComponent, this.deviceIdentifier, this.context, this.crashLogger, this.directory);
        }
    }

    /**
     * Every provider is held in a field. All fields are assigned during construction, and the
     * getters only read them.
     */
    private static final class ComponentImpl implements StorageComponent {
        dagger.internal.Provider<Encryptor> encryptorProvider;
        dagger.internal.Provider<lifecycle.BackgroundLifecycleObserver> lifecycleObserverProvider;
        dagger.internal.Provider<SecureDbKeyProvider.Base64Encoder> lineWrappingEncoderProvider;
        dagger.internal.Provider<File> baseDirProvider;
        dagger.internal.Provider<File> fileVaultDirProvider;
        dagger.internal.Provider<File> tempDirProvider;
        dagger.internal.Provider<EncryptedFileVault> fileVaultProvider;
        dagger.internal.Provider<FileStore> fileStoreProvider;
        dagger.internal.Provider<EnvironmentStatusStore> environmentStatusStoreProvider;
        dagger.internal.Provider<BehaviorSubject<EnvironmentSelection>> environmentSelectionProvider;
        dagger.internal.Provider<SecurePreferenceProvider> secureProvider;
        dagger.internal.Provider<PreferenceProvider> preferenceProvider;
        dagger.internal.Provider<SQLiteDatabase.CursorFactory> cursorFactoryProvider;
        dagger.internal.Provider<DatabaseErrorHandler> errorHandlerProvider;
        /**
         * This is not a Provider but a plain helper. OpenHelperProvider calls it with a database
         * name and version to build open-helper configs.
         */
        SqlOpenHelperProvider sqlOpenHelperProvider;
        dagger.internal.Provider<DatabaseFactory> databaseFactoryProvider;
        dagger.internal.Provider<SqlDatabase> sqlDatabaseProvider;
        dagger.internal.Provider<JsonCursorFactory> jsonCursorFactoryProvider;
        dagger.internal.Provider<SqlQueryExecutor> sqlQueryExecutorProvider;
        dagger.internal.Provider<Context> contextProvider;
        dagger.internal.Provider<KeyStore> keyStoreProvider;
        dagger.internal.Provider<KeyGenParameterSpec> specProvider;
        dagger.internal.Provider<KeyGenerator> keyGeneratorProvider;
        dagger.internal.Provider<Mac> macProvider;
        dagger.internal.Provider<String> deviceIdentifierProvider;
        dagger.internal.Provider<SecretKeyFactory> secretKeyFactoryProvider;
        dagger.internal.Provider<SecureDbKeyProvider.Base64Encoder> defaultEncoderProvider;
        dagger.internal.Provider<logging.CrashLogger> crashLoggerProvider;
        dagger.internal.Provider<SecureDbKeyProvider.BuildInfoProvider> buildInfoProvider;
        dagger.internal.Provider<SecureDbKeyProvider> secureDbKeyProvider;
        dagger.internal.Provider<String> databaseKeyProvider;
        dagger.internal.Provider<String> hookNameProvider;
        dagger.internal.Provider<SQLiteDatabaseHook> hookProvider;
        dagger.internal.Provider<SupportOpenHelperFactory> supportHelperFactoryProvider;
        dagger.internal.Provider<SqlCipherLibraryLoader> libraryLoaderProvider;
        dagger.internal.Provider<StorageCallback> storageCallbackProvider;
        dagger.internal.Provider<EncryptedDatabaseFactory> encryptedDatabaseFactoryProvider;
        dagger.internal.Provider<UtilityDatabase> utilityDatabaseProvider;
        dagger.internal.Provider<SqlCipherEncryptor> sqlCipherEncryptorProvider;
        private final ComponentImpl componentImpl = this;
        private final CryptoFactory cryptoFactory;
        private final String deviceIdentifier;
        private final StorageModule storageModule;
        private final logging.CrashLogger crashLogger;

        ComponentImpl(StorageModule storageModule2, CryptoFactory cryptoFactory, lifecycle.LifecycleComponent lifecycleComponent, String deviceIdentifier, Context context, logging.CrashLogger crashLogger, File file) {
            this.cryptoFactory = cryptoFactory;
            this.deviceIdentifier = deviceIdentifier;
            this.storageModule = storageModule2;
            this.crashLogger = crashLogger;
            // initFirst must run before initSecond. initSecond reads fileVaultDirProvider,
            // encryptorProvider, lifecycleObserverProvider, lineWrappingEncoderProvider,
            // encryptedDatabaseFactoryProvider, crashLoggerProvider and contextProvider, which
            // would still be null if the two calls were swapped.
            initFirst(storageModule2, cryptoFactory, lifecycleComponent, deviceIdentifier, context, crashLogger, file);
            initSecond(storageModule2, cryptoFactory, lifecycleComponent, deviceIdentifier, context, crashLogger, file);
        }

        /**
         * Each assignment uses only fields set above it, so a line cannot move above its inputs.
         * Providers are captured by reference and no get() is called here, so wiring creates none
         * of the storage objects.
         */
        private void initFirst(StorageModule storageModule2, CryptoFactory cryptoFactory, lifecycle.LifecycleComponent lifecycleComponent, String deviceIdentifier, Context context, logging.CrashLogger crashLogger, File file) {
            this.contextProvider = dagger.internal.InstanceFactory.create(context);
            this.keyStoreProvider = KeyStoreProvider.create(cryptoFactory);
            this.specProvider = KeyGenSpecProvider.create(cryptoFactory);
            // The key generator is built from the KeyGenParameterSpec provider, so both come from
            // the same CryptoFactory.
            this.keyGeneratorProvider = SpecKeyGeneratorProvider.create(cryptoFactory, this.specProvider);
            this.macProvider = MacProvider.create(cryptoFactory);
            this.deviceIdentifierProvider = dagger.internal.InstanceFactory.create(deviceIdentifier);
            this.secretKeyFactoryProvider = SecretKeyFactoryProvider.create(storageModule2);
            this.defaultEncoderProvider = DefaultEncoderProvider.create(storageModule2);
            this.crashLoggerProvider = dagger.internal.InstanceFactory.create(crashLogger);
            this.buildInfoProvider = BuildInfoFactory.create(storageModule2);
            // This provider is unscoped. Every resolution builds a new SecureDbKeyProvider and
            // resolves all eight of its inputs again. It gets the default encoder, not the
            // line-wrapping one.
            this.secureDbKeyProvider = SecureDbKeyProviderFactory.create(this.keyStoreProvider, this.keyGeneratorProvider, this.macProvider, this.deviceIdentifierProvider, this.secretKeyFactoryProvider, this.defaultEncoderProvider, this.crashLoggerProvider, this.buildInfoProvider);
            // Also unscoped, so each key request goes back through a new SecureDbKeyProvider. Both
            // the open-helper factory and the SqlCipherEncryptor draw their key from this
            // provider.
            this.databaseKeyProvider = DatabaseKeyFactory.create(storageModule2, this.secureDbKeyProvider);
            this.hookNameProvider = StringFactory.create(storageModule2);
            this.hookProvider = HookFactory.create(storageModule2, this.hookNameProvider);
            // The open-helper factory is unscoped, so each resolution pulls the database key and
            // hook again.
            this.supportHelperFactoryProvider = SupportOpenHelperFactoryProvider.create(storageModule2, this.databaseKeyProvider, this.hookProvider);
            this.libraryLoaderProvider = SqlCipherLibraryLoaderFactory.create(this.contextProvider);
            // DoubleCheck keeps one StorageCallback per component, shared by every
            // EncryptedDatabaseFactory request.
            this.storageCallbackProvider = dagger.internal.DoubleCheck.provider(SqlCipherInitializerFactory.create(storageModule2, this.libraryLoaderProvider));
            // This is scoped, so one encrypted database factory is shared by the utility database,
            // secure preferences and getCacheDatabase(). Its first get() resolves the open-helper
            // factory and, through it, the database key.
            this.encryptedDatabaseFactoryProvider = dagger.internal.DoubleCheck.provider(EncryptedDatabaseFactoryProvider.create(this.contextProvider, this.supportHelperFactoryProvider, this.storageCallbackProvider, this.crashLoggerProvider));
            this.utilityDatabaseProvider = dagger.internal.DoubleCheck.provider(UtilityDatabaseFactory.create(storageModule2, this.encryptedDatabaseFactoryProvider));
            // SqlCipherEncryptor is unscoped but always receives the single scoped
            // UtilityDatabase. The Encryptor built on it is recreated on each request.
            this.sqlCipherEncryptorProvider = SqlCipherEncryptorFactory.create(this.utilityDatabaseProvider, this.databaseKeyProvider);
            this.encryptorProvider = EncryptorFactory.create(storageModule2, this.sqlCipherEncryptorProvider);
            // Adapts the lifecycle component's observer into a Provider so it can feed the file
            // vault.
            this.lifecycleObserverProvider = new LifecycleObserverProvider(lifecycleComponent);
            this.lineWrappingEncoderProvider = LineWrappingEncoderProvider.create(storageModule2);
            this.baseDirProvider = dagger.internal.InstanceFactory.create(file);
            // The vault directory is derived from the base directory given to the builder.
            // initSecond then derives the temp directory from this vault directory.
            this.fileVaultDirProvider = FileFactory.create(storageModule2, this.baseDirProvider);
        }

        private void initSecond(StorageModule storageModule2, CryptoFactory cryptoFactory, lifecycle.LifecycleComponent lifecycleComponent, String deviceIdentifier, Context context, logging.CrashLogger crashLogger, File file) {
            // Scoped, so the temp directory is computed once and the same File reaches every vault
            // built here.
            this.tempDirProvider = dagger.internal.DoubleCheck.provider(DirectoryFactory.create(storageModule2, this.fileVaultDirProvider));
            this.fileVaultProvider = EncryptedFileVaultFactory.create(this.encryptorProvider, this.lifecycleObserverProvider, this.lineWrappingEncoderProvider, this.fileVaultDirProvider, this.tempDirProvider);
            // EncryptedFileVault is unscoped, but its only consumer in this component is this
            // scoped FileStore. As a result, one vault is built per component.
            this.fileStoreProvider = dagger.internal.DoubleCheck.provider(FileVaultFactory.create(storageModule2, this.fileVaultProvider));
            // One status store is shared, and the active-environment subject on the next line is
            // built from it once.
            this.environmentStatusStoreProvider = dagger.internal.DoubleCheck.provider(EnvironmentStatusStoreFactory.getInstance());
            this.environmentSelectionProvider = dagger.internal.DoubleCheck.provider(ActiveEnvironmentFactory.create(storageModule2, this.environmentStatusStoreProvider));
            // Secure preferences need the encrypted database factory, the active-environment
            // subject and the crash logger. This provider is unscoped, but the scoped
            // PreferenceProvider below resolves it at most once.
            this.secureProvider = SecurePreferenceProviderFactory.create(this.encryptedDatabaseFactoryProvider, this.environmentSelectionProvider, this.crashLoggerProvider);
            this.preferenceProvider = dagger.internal.DoubleCheck.provider(PreferenceProviderFactory.create(storageModule2, this.secureProvider));
            this.cursorFactoryProvider = dagger.internal.DoubleCheck.provider(CursorFactoryProvider.create(storageModule2));
            this.errorHandlerProvider = ErrorHandlerFactory.create(storageModule2);
            // This path does not take the database key or hook. Open helpers get the Context, the
            // shared cursor factory and a fresh error handler on each call.
            this.sqlOpenHelperProvider = SqlOpenHelperProvider.create(this.contextProvider, this.cursorFactoryProvider, this.errorHandlerProvider);
            this.databaseFactoryProvider = OpenHelperProvider.create(this.sqlOpenHelperProvider);
            // SqlDatabase is unscoped, but only the scoped SqlQueryExecutor consumes it, so one
            // SqlDatabase exists per component.
            this.sqlDatabaseProvider = SqlDatabaseFactory.create(this.databaseFactoryProvider);
            this.jsonCursorFactoryProvider = dagger.internal.DoubleCheck.provider(JsonCursorFactoryProvider.create(storageModule2));
            this.sqlQueryExecutorProvider = dagger.internal.DoubleCheck.provider(SqlQueryExecutorFactory.create(this.sqlDatabaseProvider, this.jsonCursorFactoryProvider));
        }

        @Override
        public PreferenceProvider getPreferenceProvider() {
            return this.preferenceProvider.get();
        }

        @Override
        public SqlQueryExecutor getSqlQueryExecutor() {
            return this.sqlQueryExecutorProvider.get();
        }

        @Override
        public EnvironmentStatusStore getActiveEnvironment() {
            // Returns the shared EnvironmentStatusStore, not the BehaviorSubject built from it.
            return this.environmentStatusStoreProvider.get();
        }

        @Override
        public FileStore getFileVault() {
            return this.fileStoreProvider.get();
        }

        @Override
        public SecureDbKeyProvider getSecureDbKeyProvider() {
            // Skips secureDbKeyProvider and builds a new SecureDbKeyProvider on every call, with
            // freshly requested inputs. The arguments follow the order SecureDbKeyProviderFactory
            // receives, and callers never get a shared instance.
            return new SecureDbKeyProvider(KeyStoreProvider.provideKeyStore(this.cryptoFactory), provideKeyGenerator(), MacProvider.provideMac(this.cryptoFactory), this.deviceIdentifier, SecretKeyFactoryProvider.provideSecretKeyFactory(this.storageModule), DefaultEncoderProvider.newInstance(this.storageModule), this.crashLogger, BuildInfoFactory.newInstance(this.storageModule));
        }

        @Override
        public EncryptedDatabaseFactory getCacheDatabase() {
            // Returns the same scoped instance that the utility database and secure preferences
            // use.
            return this.encryptedDatabaseFactoryProvider.get();
        }

        /**
         * Builds the KeyGenParameterSpec first and then a KeyGenerator from it, on every call.
         */
        KeyGenerator provideKeyGenerator() {
            return SpecKeyGeneratorProvider.provideKeyGenerator(this.cryptoFactory, KeyGenSpecProvider.provideSpec(this.cryptoFactory));
        }

        // Supplies the lifecycle observer taken from the lifecycle component dependency.
        private static final class LifecycleObserverProvider implements dagger.internal.Provider<lifecycle.BackgroundLifecycleObserver> {
            private final lifecycle.LifecycleComponent lifecycleComponent;

            LifecycleObserverProvider(lifecycle.LifecycleComponent lifecycleComponent) {
                this.lifecycleComponent = lifecycleComponent;
            }

            @Override
            public lifecycle.BackgroundLifecycleObserver get() {
                // Not cached: each get() asks the lifecycle component again, and a null result
                // throws NullPointerException.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.lifecycleComponent.backgroundLifecycleObserver());
            }
        }
    }
}
