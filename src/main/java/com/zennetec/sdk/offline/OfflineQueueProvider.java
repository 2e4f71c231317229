/*
 * Dagger factory that constructs an OfflineActionExecutor from a JavascriptEvaluatorManager, a
 * Gson and an ActionScriptBuilder. All three providers are resolved on each get call, in that
 * order. The field sourceStore holds the evaluator provider and settingsProvider holds the script
 * builder provider, so when editing, match the fields by type rather than by name.
 */
package com.zennetec.sdk.offline;

import com.google.gson.Gson;
import com.zennetec.sdk.scripts.JavascriptEvaluatorManager;

import dagger.internal.Factory;

import com.zennetec.sdk.scripts.ActionScriptBuilder;

public final class OfflineQueueProvider implements Factory<OfflineActionExecutor> {
    private final dagger.internal.Provider<JavascriptEvaluatorManager> sourceStore;

    private final dagger.internal.Provider<Gson> gsonProvider;

    private final dagger.internal.Provider<ActionScriptBuilder> settingsProvider;

    public OfflineQueueProvider(dagger.internal.Provider<JavascriptEvaluatorManager> sourceStore,
                                dagger.internal.Provider<Gson> gsonProvider,
                                dagger.internal.Provider<ActionScriptBuilder> settingsProvider) {
        this.sourceStore = sourceStore;
        this.gsonProvider = gsonProvider;
        this.settingsProvider = settingsProvider;
    }

    public static OfflineQueueProvider create(dagger.internal.Provider<JavascriptEvaluatorManager> sourceStore,
                                              dagger.internal.Provider<Gson> gsonProvider,
                                              dagger.internal.Provider<ActionScriptBuilder> settingsProvider) {
        return new OfflineQueueProvider(sourceStore, gsonProvider, settingsProvider);
    }

    /**
     * Argument order must match the OfflineActionExecutor constructor: evaluator, then Gson, then
     * script builder.
     */
    public static OfflineActionExecutor newInstance(JavascriptEvaluatorManager sourceStore, Gson gson, ActionScriptBuilder settings) {
        return new OfflineActionExecutor(sourceStore, gson, settings);
    }

    @Override
    public OfflineActionExecutor get() {
        // Every call resolves all three providers again and returns a new executor.
        return newInstance(sourceStore.get(), gsonProvider.get(), settingsProvider.get());
    }
}
