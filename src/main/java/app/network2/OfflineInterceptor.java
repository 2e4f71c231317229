/*
 * Short-circuits outgoing OkHttp calls while the chat session reports offline mode, answering them
 * locally instead of sending them.
 */
package app.network2;

import com.zennetec.sdk.ChatSession;

import java.io.IOException;

public class OfflineInterceptor implements okhttp3.Interceptor {
    private ChatSession session;

    @javax.inject.Inject
    OfflineInterceptor(ChatSession session) {
        this.session = session;
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        if(session.isOfflineMode()) {
            // The local reply has status 499, message "Offline" and an empty body. chain.proceed
            // is never called, so no network request is made.
            return new okhttp3.Response.Builder()
                    .code(499)
                    .protocol(okhttp3.Protocol.HTTP_1_0)
                    .request(chain.request())
                    .body(okhttp3.ResponseBody.create(null, new byte[0]))
                    .message("Offline")
                    .build();
        }

        return chain.proceed(chain.request());
    }
}
