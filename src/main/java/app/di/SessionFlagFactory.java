package app.di;

import com.zennetec.sdk.RestClient;

/** Resolves a boolean session-offline flag. */
public final class SessionFlagFactory implements dagger.internal.Factory<Boolean> {

    /**
     * Returns the module's isOfflineEnabled result for the given client.
     */
    public static boolean checkFlag(AppModule graph, RestClient restClient) {
        return graph.isOfflineEnabled(restClient);
    }
}
