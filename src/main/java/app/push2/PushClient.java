package app.push2;

/** The push client the app module creates (AppModule#createPushClient). */
public interface PushClient {
}
