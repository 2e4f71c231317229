package push;

/** Holds the push token of the device; injected into AuthenticationService. */
public interface TokenStore {
}
