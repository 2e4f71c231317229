package properties

/**
 * The mobile properties that drive input, one of the views MobilePropertyManager is handed out as.
 */
interface InputPropertyProvider
