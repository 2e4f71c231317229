package app.analytics

/**
 * Analytics of the indoor map reservation screen, injected into its fragment.
 */
interface ReservationAnalytics
