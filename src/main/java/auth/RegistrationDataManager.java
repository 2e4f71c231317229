package auth;

import app.auth.client.ClientIdentifierRepository;
import app.auth.webview.WebViewTimeoutRepository;
import dagger.Lazy;
import registration.RegistrationConfig;

/**
 * The registration data of this app: the cached client identifier and web-view timeout (both read
 * lazily) and the registration config the host app passed in.
 */
public final class RegistrationDataManager {
    private final Lazy<ClientIdentifierRepository> clientIdentifierRepository;
    private final Lazy<WebViewTimeoutRepository> webViewTimeoutRepository;
    private final RegistrationConfig registrationConfig;

    public RegistrationDataManager(Lazy<ClientIdentifierRepository> clientIdentifierRepository,
            Lazy<WebViewTimeoutRepository> webViewTimeoutRepository, RegistrationConfig registrationConfig) {
        this.clientIdentifierRepository = clientIdentifierRepository;
        this.webViewTimeoutRepository = webViewTimeoutRepository;
        this.registrationConfig = registrationConfig;
    }
}
