package app.network2;

import com.zennetec.sdk.RestClient;

import java.io.IOException;

/**
 * The AuthHeaderInterceptor class adds 'SN-Client-Type' header with clientType on top of all retrofit calls
 */
public class AuthHeaderInterceptor implements okhttp3.Interceptor {

    /**
     * The clientType variable is used to store the client Type string for use in the interceptor method
     */
    private String clientType;

    @javax.inject.Inject
    public AuthHeaderInterceptor(RestClient session) {
        // The client type is read once at construction; later changes in the session are not
        // reflected.
        this.clientType = session.getDiagnostics().getClientType();
    }

    /**
     * Adds the client type header to the outgoing request.
     */
    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        // Rebuilds the request with the header set to the stored client type and forwards it down
        // the chain.
        return chain.proceed(chain.request().newBuilder().header("SN-Client-Type", this.clientType).build());
    }
}
