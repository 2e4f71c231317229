package app.sdk;

/** The SDK data service of a chat session, which the app module hands out (AppModule#provideSdkDataService). */
public interface SdkDataService {
}
