package app.di;

import com.zennetec.sdk.RestClient;

/**
 * Resolves a boolean configuration flag.
 */
public final class ConfigFlagFactory implements dagger.internal.Factory<Boolean> {

    /**
     * Returns the module's isSignedIn result for the given client, so the flag reflects sign-in
     * state.
     */
    public static boolean isEnabled(AppModule graph, RestClient restClient) {
        return graph.isSignedIn(restClient);
    }
}
