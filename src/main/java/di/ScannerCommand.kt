package di

import device.DeviceInfo
import registration.ClientConfig
import registration.RegistrationConfig

/**
 * The bindings of the device-registration component that come from the host's [RegistrationConfig];
 * the generated providers of this package (AppIdProvider, ConfigProvider, CoreHandlerProvider) call them.
 */
abstract class ScannerCommand {
    companion object {
        fun provideAppId(registrationConfig: RegistrationConfig): String = registrationConfig.appId

        fun provideClientConfig(registrationConfig: RegistrationConfig): ClientConfig = registrationConfig.clientConfig

        /** The device description sent with registration requests, built fresh by the host. */
        fun provideDeviceInfo(registrationConfig: RegistrationConfig): DeviceInfo = registrationConfig.buildRequestInfo()
    }
}
