package com.zennetec.sdk.offline;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.scripts.MobileScriptRepository;

import lw.Factory;

/**
 * Factory for OfflineRefreshedItemProvider; the ApiVersion provider is passed on unresolved so the
 * value is read later.
 */
public final class OfflineDocumentProvider implements Factory<OfflineRefreshedItemProvider> {
    private final lw.Provider<ApiVersion> apiVersionProvider;

    private final lw.Provider<MobileScriptRepository> mobileScriptRepositoryProvider;

    private final lw.Provider<OfflineRefreshedItemBuilder> offlineRefreshedItemBuilderProvider;

    public OfflineDocumentProvider(lw.Provider<ApiVersion> apiVersionProvider,
                                   lw.Provider<MobileScriptRepository> mobileScriptRepositoryProvider,
                                   lw.Provider<OfflineRefreshedItemBuilder> offlineRefreshedItemBuilderProvider) {
        this.apiVersionProvider = apiVersionProvider;
        this.mobileScriptRepositoryProvider = mobileScriptRepositoryProvider;
        this.offlineRefreshedItemBuilderProvider = offlineRefreshedItemBuilderProvider;
    }

    public static OfflineDocumentProvider create(lw.Provider<ApiVersion> apiVersionProvider,
                                                 lw.Provider<MobileScriptRepository> mobileScriptRepositoryProvider,
                                                 lw.Provider<OfflineRefreshedItemBuilder> offlineRefreshedItemBuilderProvider) {
        return new OfflineDocumentProvider(apiVersionProvider, mobileScriptRepositoryProvider, offlineRefreshedItemBuilderProvider);
    }

    /**
     * Takes the ApiVersion provider rather than a value, so the built object can see the current
     * setting each time it reads it.
     */
    public static OfflineRefreshedItemProvider newInstance(oy.Provider<ApiVersion> apiVersionProvider,
                                                           MobileScriptRepository mobileScriptRepository,
                                                           OfflineRefreshedItemBuilder offlineRefreshedItemBuilder) {
        return new OfflineRefreshedItemProvider(apiVersionProvider, mobileScriptRepository, offlineRefreshedItemBuilder);
    }

    @Override
    public OfflineRefreshedItemProvider get() {
        // apiVersionProvider is handed over as is, while the other two dependencies are resolved
        // here once per get().
        return newInstance(apiVersionProvider, mobileScriptRepositoryProvider.get(), offlineRefreshedItemBuilderProvider.get());
    }
}
