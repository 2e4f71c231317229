package properties

/**
 * The mobile properties that drive navigation, one of the views MobilePropertyManager is handed out as.
 */
interface NavigationPropertyProvider
