package properties

/**
 * The core mobile properties of the instance, one of the views MobilePropertyManager is handed out as.
 */
interface CorePropertyProvider
