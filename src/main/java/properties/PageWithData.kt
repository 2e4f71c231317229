package properties

/**
 * The user's mobile properties (what MobilePropertyModule supplies as the user properties), one of
 * the views MobilePropertyManager is handed out as.
 */
interface PageWithData
