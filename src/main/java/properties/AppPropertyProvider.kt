package properties

/**
 * The app-wide mobile properties of the instance, one of the views MobilePropertyManager is handed out as.
 */
interface AppPropertyProvider
