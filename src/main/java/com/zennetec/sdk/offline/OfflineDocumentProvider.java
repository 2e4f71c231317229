/*
 * Dagger factory producing an OfflineRefreshedItemProvider from three providers. The ApiVersion
 * provider is handed on unresolved, while the script repository and item builder are resolved on
 * each get call. The built object can therefore read the current ApiVersion whenever it needs it,
 * rather than a value fixed when it was constructed.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.scripts.MobileScriptRepository;

import dagger.internal.Factory;

public final class OfflineDocumentProvider implements Factory<OfflineRefreshedItemProvider> {
    private final dagger.internal.Provider<ApiVersion> apiVersionProvider;

    private final dagger.internal.Provider<MobileScriptRepository> mobileScriptRepositoryProvider;

    private final dagger.internal.Provider<OfflineRefreshedItemBuilder> offlineRefreshedItemBuilderProvider;

    public OfflineDocumentProvider(dagger.internal.Provider<ApiVersion> apiVersionProvider,
                                   dagger.internal.Provider<MobileScriptRepository> mobileScriptRepositoryProvider,
                                   dagger.internal.Provider<OfflineRefreshedItemBuilder> offlineRefreshedItemBuilderProvider) {
        this.apiVersionProvider = apiVersionProvider;
        this.mobileScriptRepositoryProvider = mobileScriptRepositoryProvider;
        this.offlineRefreshedItemBuilderProvider = offlineRefreshedItemBuilderProvider;
    }

    public static OfflineDocumentProvider create(dagger.internal.Provider<ApiVersion> apiVersionProvider,
                                                 dagger.internal.Provider<MobileScriptRepository> mobileScriptRepositoryProvider,
                                                 dagger.internal.Provider<OfflineRefreshedItemBuilder> offlineRefreshedItemBuilderProvider) {
        return new OfflineDocumentProvider(apiVersionProvider, mobileScriptRepositoryProvider, offlineRefreshedItemBuilderProvider);
    }

    /**
     * Takes ApiVersion as a provider and the other two dependencies as resolved objects, matching
     * the OfflineRefreshedItemProvider constructor argument for argument.
     */
    public static OfflineRefreshedItemProvider newInstance(javax.inject.Provider<ApiVersion> apiVersionProvider,
                                                           MobileScriptRepository mobileScriptRepository,
                                                           OfflineRefreshedItemBuilder offlineRefreshedItemBuilder) {
        return new OfflineRefreshedItemProvider(apiVersionProvider, mobileScriptRepository, offlineRefreshedItemBuilder);
    }

    @Override
    public OfflineRefreshedItemProvider get() {
        // Only the script repository and item builder providers are resolved here, and every call
        // returns a new OfflineRefreshedItemProvider.
        return newInstance(apiVersionProvider, mobileScriptRepositoryProvider.get(), offlineRefreshedItemBuilderProvider.get());
    }
}
