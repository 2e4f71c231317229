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

/**
 * Entry point for the storage dependency graph. Obtain it only through builder().
 */
public final class DatabaseComponent {

    public static StorageComponent.StorageComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Every setter rejects null, and build requires all five values to be set.
     */
    private static final class Builder implements StorageComponent.StorageComponentBuilder {
        private Context context;
        private String name;
        private File directory;
        private logging.CrashLogger keyProvider;
        private lifecycle.LifecycleComponent hookProvider;

        @Override
        public Builder setDeviceIdentifier(String str) {
            this.name = dagger.internal.Preconditions.checkNotNull(str);
            return this;
        }

        @Override
        public Builder setContext(Context context2) {
            this.context = dagger.internal.Preconditions.checkNotNull(context2);
            return this;
        }

        @Override
        public Builder setCrashLogger(logging.CrashLogger crashLogger) {
            this.keyProvider = dagger.internal.Preconditions.checkNotNull(crashLogger);
            return this;
        }

        @Override
        public Builder setDirectory(File file) {
            this.directory = dagger.internal.Preconditions.checkNotNull(file);
            return this;
        }

        @Override
        public Builder setLifecycleComponent(lifecycle.LifecycleComponent lifecycleComponent) {
            this.hookProvider = dagger.internal.Preconditions.checkNotNull(lifecycleComponent);
            return this;
        }

        @Override
        public StorageComponent build() {
            // build fails fast, naming the missing type, if any setter was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(this.name, String.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.context, Context.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.keyProvider, logging.CrashLogger.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.directory, File.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.hookProvider, lifecycle.LifecycleComponent.class);
            // A new StorageModule and CryptoFactory are created per component, so module state is
            // never shared between components.
            return new ComponentImpl(new StorageModule(), new CryptoFactory(), this.hookProvider, this.name, this.context, this.keyProvider, this.directory);
        }
    }

    /**
     * Holds the wired providers. Those wrapped in DoubleCheck are single instances per component,
     * and the rest create a new object on each get.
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
        dagger.internal.Provider<String> stringProvider;
        dagger.internal.Provider<SecretKeyFactory> secretKeyFactoryProvider;
        dagger.internal.Provider<SecureDbKeyProvider.Base64Encoder> defaultEncoderProvider;
        dagger.internal.Provider<logging.CrashLogger> listenerProvider;
        dagger.internal.Provider<SecureDbKeyProvider.BuildInfoProvider> buildInfoProvider;
        dagger.internal.Provider<SecureDbKeyProvider> secureDbKeyProvider;
        dagger.internal.Provider<String> databaseNameProvider;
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
        private final String name;
        private final StorageModule storageModule;
        private final logging.CrashLogger listener;

        ComponentImpl(StorageModule storageModule2, CryptoFactory cryptoFactory2, lifecycle.LifecycleComponent lifecycleComponent, String str, Context context, logging.CrashLogger crashLogger, File file) {
            this.cryptoFactory = cryptoFactory2;
            this.name = str;
            this.storageModule = storageModule2;
            this.listener = crashLogger;
            // The split into two init methods keeps an order. initSecond reads providers assigned
            // in initFirst (for example fileVaultDirProvider and
            // encryptedDatabaseFactoryProvider), so swapping the calls would pass nulls into the
            // factories.
            initFirst(storageModule2, cryptoFactory2, lifecycleComponent, str, context, crashLogger, file);
            initSecond(storageModule2, cryptoFactory2, lifecycleComponent, str, context, crashLogger, file);
        }

        private void initFirst(StorageModule storageModule2, CryptoFactory cryptoFactory2, lifecycle.LifecycleComponent lifecycleComponent, String str, Context context, logging.CrashLogger crashLogger, File file) {
            this.contextProvider = dagger.internal.InstanceFactory.create(context);
            this.keyStoreProvider = KeyStoreProvider.create(cryptoFactory2);
            this.specProvider = KeyGenSpecProvider.create(cryptoFactory2);
            this.keyGeneratorProvider = SpecKeyGeneratorProvider.create(cryptoFactory2, this.specProvider);
            this.macProvider = MacProvider.create(cryptoFactory2);
            this.stringProvider = dagger.internal.InstanceFactory.create(str);
            this.secretKeyFactoryProvider = SecretKeyFactoryProvider.create(storageModule2);
            this.defaultEncoderProvider = ConfigProvider.create(storageModule2);
            this.listenerProvider = dagger.internal.InstanceFactory.create(crashLogger);
            this.buildInfoProvider = ConfigProvider3.create(storageModule2);
            // The key provider is unscoped. Each consumer get builds a new SecureDbKeyProvider
            // along with a new KeyStore, KeyGenerator and Mac.
            this.secureDbKeyProvider = CryptoHelperFactory.create(this.keyStoreProvider, this.keyGeneratorProvider, this.macProvider, this.stringProvider, this.secretKeyFactoryProvider, this.defaultEncoderProvider, this.listenerProvider, this.buildInfoProvider);
            // The database key string is derived from the key provider on each get, not cached.
            this.databaseNameProvider = NameFactory.create(storageModule2, this.secureDbKeyProvider);
            this.hookNameProvider = StringFactory.create(storageModule2);
            this.hookProvider = HookFactory.create(storageModule2, this.hookNameProvider);
            this.supportHelperFactoryProvider = SupportOpenHelperFactoryProvider.create(storageModule2, this.databaseNameProvider, this.hookProvider);
            this.libraryLoaderProvider = UtilityFactory.create(this.contextProvider);
            // The library loader is only reached through this scoped callback, so it is built at
            // most once through this path.
            this.storageCallbackProvider = dagger.internal.DoubleCheck.provider(EntityDaoFactory.create(storageModule2, this.libraryLoaderProvider));
            // Scoped, so the same EncryptedDatabaseFactory backs utilityDatabaseProvider,
            // secureProvider and getCacheDatabase.
            this.encryptedDatabaseFactoryProvider = dagger.internal.DoubleCheck.provider(DatabaseFactory2.create(this.contextProvider, this.supportHelperFactoryProvider, this.storageCallbackProvider, this.listenerProvider));
            this.utilityDatabaseProvider = dagger.internal.DoubleCheck.provider(UtilityDatabaseFactory.create(storageModule2, this.encryptedDatabaseFactoryProvider));
            // Combines the single utility database with a freshly provided key string on each get.
            this.sqlCipherEncryptorProvider = UtilityStoreFactory.create(this.utilityDatabaseProvider, this.databaseNameProvider);
            this.encryptorProvider = UtilityDatabaseFactory2.create(storageModule2, this.sqlCipherEncryptorProvider);
            // Adapter that reads the observer from the lifecycle component on every get.
            this.lifecycleObserverProvider = new KeyProvider(lifecycleComponent);
            this.lineWrappingEncoderProvider = ConfigProvider2.create(storageModule2);
            this.baseDirProvider = dagger.internal.InstanceFactory.create(file);
            this.fileVaultDirProvider = FileFactory.create(storageModule2, this.baseDirProvider);
        }

        private void initSecond(StorageModule storageModule2, CryptoFactory cryptoFactory2, lifecycle.LifecycleComponent lifecycleComponent, String str, Context context, logging.CrashLogger crashLogger, File file) {
            // The temp directory is scoped, but the file vault directory it derives from is
            // recomputed on each get.
            this.tempDirProvider = dagger.internal.DoubleCheck.provider(DirectoryFactory.create(storageModule2, this.fileVaultDirProvider));
            // The file vault is unscoped, but the only consumer shown, fileStoreProvider, is
            // scoped, so in practice one vault is built.
            this.fileVaultProvider = ConfigFactory.create(this.encryptorProvider, this.lifecycleObserverProvider, this.lineWrappingEncoderProvider, this.fileVaultDirProvider, this.tempDirProvider);
            this.fileStoreProvider = dagger.internal.DoubleCheck.provider(XFactory.create(storageModule2, this.fileVaultProvider));
            // EnvironmentStatusStore is shared between getActiveEnvironment and the environment
            // selection stream.
            this.environmentStatusStoreProvider = dagger.internal.DoubleCheck.provider(SingletonEntityFactory.getInstance());
            this.environmentSelectionProvider = dagger.internal.DoubleCheck.provider(ListenerFactory.create(storageModule2, this.environmentStatusStoreProvider));
            // Secure preferences use the same encrypted database factory and environment stream as
            // the rest of the component.
            this.secureProvider = EntityHelperFactory.create(this.encryptedDatabaseFactoryProvider, this.environmentSelectionProvider, this.listenerProvider);
            this.preferenceProvider = dagger.internal.DoubleCheck.provider(RepositoryFactoryProvider.create(storageModule2, this.secureProvider));
            this.cursorFactoryProvider = dagger.internal.DoubleCheck.provider(CursorFactoryProvider.create(storageModule2));
            this.errorHandlerProvider = ErrorHandlerFactory.create(storageModule2);
            this.sqlOpenHelperProvider = SqlOpenHelperProvider.create(this.contextProvider, this.cursorFactoryProvider, this.errorHandlerProvider);
            // The adapter is fixed at wiring time. Only the context, cursor factory and error
            // handler behind it are resolved later.
            this.databaseFactoryProvider = OpenHelperProvider.create(this.sqlOpenHelperProvider);
            // SqlDatabaseFactory is not scoped here. Only the executor above it is shared.
            this.sqlDatabaseProvider = SqlDatabaseFactory.create(this.databaseFactoryProvider);
            this.jsonCursorFactoryProvider = dagger.internal.DoubleCheck.provider(StorageDaoFactory.create(storageModule2));
            this.sqlQueryExecutorProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(this.sqlDatabaseProvider, this.jsonCursorFactoryProvider));
        }

        @Override
        public PreferenceProvider getPreferenceProvider() {
            return this.preferenceProvider.get();
        }

        @Override
        public SqlQueryExecutor getDatabaseHook() {
            return this.sqlQueryExecutorProvider.get();
        }

        @Override
        public EnvironmentStatusStore getActiveEnvironment() {
            return this.environmentStatusStoreProvider.get();
        }

        @Override
        public FileStore getFileVault() {
            return this.fileStoreProvider.get();
        }

        /**
         * Builds a new SecureDbKeyProvider directly on every call, bypassing secureDbKeyProvider,
         * so instances are never shared.
         */
        @Override
        public SecureDbKeyProvider getDatabaseFactory() {
            return new SecureDbKeyProvider(KeyStoreProvider.provideKeyStore(this.cryptoFactory), provideKeyGenerator(), MacProvider.provideMac(this.cryptoFactory), this.name, SecretKeyFactoryProvider.provideSecretKeyFactory(this.storageModule), ConfigProvider.newInstance(this.storageModule), this.listener, ConfigProvider3.newInstance(this.storageModule));
        }

        @Override
        public EncryptedDatabaseFactory getCacheDatabase() {
            return this.encryptedDatabaseFactoryProvider.get();
        }

        KeyGenerator provideKeyGenerator() {
            // The key generator is created from a freshly built spec each time.
            return SpecKeyGeneratorProvider.provideKeyGenerator(this.cryptoFactory, KeyGenSpecProvider.provideSpec(this.cryptoFactory));
        }

        // Supplies the lifecycle observer taken from the lifecycle component dependency.
        private static final class KeyProvider implements dagger.internal.Provider<lifecycle.BackgroundLifecycleObserver> {
            private final lifecycle.LifecycleComponent keyFactory;

            KeyProvider(lifecycle.LifecycleComponent lifecycleComponent) {
                this.keyFactory = lifecycleComponent;
            }

            @Override
            public lifecycle.BackgroundLifecycleObserver get() {
                // Throws if the lifecycle component returns a null observer.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.keyFactory.backgroundLifecycleObserver());
            }
        }
    }
}
