package registration

/**
 * The host app's settings for the device-registration REST client; the registration component takes
 * it from [RegistrationConfig] and hands it to the client as one unit.
 */
interface ClientConfig
