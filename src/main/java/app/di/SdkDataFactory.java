package app.di;

import app.sdk.SdkDataService;
import com.zennetec.sdk.ChatSession;

/** Provides the SDK data service for a session. */
public final class SdkDataFactory implements dagger.internal.Factory<SdkDataService> {

    /**
     * Delegates to the static AppModule method for the given session, with no module instance
     * involved.
     */
    public static SdkDataService provideSdkData(ChatSession session) {
        return AppModule.provideSdkDataService(session);
    }
}
