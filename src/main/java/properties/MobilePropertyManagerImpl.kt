package properties

/**
 * The MobilePropertyManager that MobilePropertyModule builds; one instance backs every provider
 * view it is handed out as.
 */
class MobilePropertyManagerImpl : MobilePropertyManager
