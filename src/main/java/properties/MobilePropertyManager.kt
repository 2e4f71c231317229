package properties

/**
 * Holds the instance's mobile properties in one place; MobilePropertyModule hands one manager out as
 * each narrower provider, so all of them share one property state.
 */
interface MobilePropertyManager :
    AppPropertyProvider,
    CorePropertyProvider,
    InputPropertyProvider,
    NavigationPropertyProvider,
    SessionPropertyProvider,
    PageWithData
