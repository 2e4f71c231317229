package auth;

import app.auth.device.DeviceRegistrationManager;

/**
 * Device registration as the registration component hands it out: the shared device registration
 * logic together with this app's registration data.
 */
public final class DeviceRegistrationHelper {
    private final DeviceRegistrationManager deviceRegistrationManager;
    private final RegistrationDataManager registrationDataManager;

    public DeviceRegistrationHelper(DeviceRegistrationManager deviceRegistrationManager,
            RegistrationDataManager registrationDataManager) {
        this.deviceRegistrationManager = deviceRegistrationManager;
        this.registrationDataManager = registrationDataManager;
    }
}
