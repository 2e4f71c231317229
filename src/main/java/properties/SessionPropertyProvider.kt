package properties

/**
 * The mobile properties of the signed-in session, one of the views MobilePropertyManager is handed out as.
 */
interface SessionPropertyProvider
