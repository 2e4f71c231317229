package app.network2;

import com.zennetec.sdk.ChatSession;

import java.io.IOException;

public class OfflineInterceptor implements z20.w_2 {
    private ChatSession session;

    @oy.a_2
    OfflineInterceptor(ChatSession session) {
        this.session = session;
    }

    @Override
    public z20.e0_2 intercept(z20.w_2.a_2 chain) throws IOException {
        // In offline mode the network is never called; a synthetic response with status 499 and an
        // empty body, carrying the original request, is returned instead.
        if(session.isOfflineMode()) {
            return new z20.e0_2.a_2()
                    .g(499)
                    .p(z20.b0.HTTP_1_0)
                    .r(chain.o())
                    .b(z20.f0.t(null, new byte[0]))
                    .m("Offline")
                    .c();
        }

        // When online, the request is forwarded unchanged.
        return chain.a(chain.o());
    }
}
