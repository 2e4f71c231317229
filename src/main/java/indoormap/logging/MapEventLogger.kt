/*
 * Turns each IndoorMapEvent into exactly one call on MultiLoggerWrapper. Events that carry a
 * throwable go to logError with a fixed text naming the operation that failed. Events without one
 * go to logMessage with either their own message or a fixed text. Both private helpers only
 * delegate, so where the output ends up is decided by the wrapper.
 */
package indoormap.logging

/**
 * Holds no state beyond the wrapper, so one instance can serve every caller.
 */
class MapEventLogger(
    private val multiLoggerWrapper: MultiLoggerWrapper
) : IndoorMapEventLogger {

    /**
     * Used by GenericMessage, MessageEvent, HighlightResetIssue and ReportedMessage with the
     * event's own text, and by MapViewUnavailable and TemplateItemsUnavailable with a fixed text.
     */
    private fun logMessage(message: String) {
        multiLoggerWrapper.logMessage(message)
    }

    /**
     * The event's throwable is passed on unchanged with a fixed description; for example,
     * FloorSwitchFailure is logged as "Failed to switch floors" together with its throwable.
     */
    private fun logError(throwable: Throwable, message: String) {
        multiLoggerWrapper.logError(throwable, message)
    }

    /**
     * Chooses the branch by event subtype; each branch makes exactly one logMessage or logError
     * call and returns nothing.
     */
    override fun log(event: IndoorMapEvent) {
        // A new IndoorMapEvent subtype needs its own branch here before it is logged.
        when (event) {
            is IndoorMapEvent.MapViewUnavailable -> logMessage("Failed to get map view")
            is IndoorMapEvent.MapProviderTypeFailure -> logError(
                throwable = event.throwable,
                message = "Failed to get MapProviderType"
            )

            is IndoorMapEvent.GenericMessage -> logMessage(event.message)
            is IndoorMapEvent.CameraClickFailure -> logError(
                throwable = event.throwable,
                message = "Failed to get Camera for Click Event"
            )

            is IndoorMapEvent.MessageEvent -> logMessage(event.message)
            is IndoorMapEvent.MissingPlaceIdOnCarouselScroll -> logError(
                throwable = event.throwable,
                message = "Missing Id to focus on place from carousel scroll"
            )

            is IndoorMapEvent.PlaceSelectionFailure -> logError(
                throwable = event.throwable,
                message = "Failed to select or unselect a place"
            )

            is IndoorMapEvent.HighlightResetIssue -> logMessage(event.message)
            is IndoorMapEvent.LoadingStateActionFailure -> logError(
                throwable = event.throwable,
                message = "Failed to execute action in Loading State"
            )

            is IndoorMapEvent.ErrorStateActionFailure -> logError(
                throwable = event.throwable,
                message = "Failed to execute action in Error State"
            )

            is IndoorMapEvent.ReportedMessage -> logMessage(event.message)
            is IndoorMapEvent.TemplateToStartLocationConversionFailure -> logError(
                throwable = event.throwable,
                message = "Failed to convert FentelinTemplateModel to EditStartLocationModel"
            )

            is IndoorMapEvent.MobileViewGenerationFailure -> logError(
                throwable = event.throwable,
                message = "Failed to generate Mobile View"
            )

            is IndoorMapEvent.FloorSwitchFailure -> logError(
                throwable = event.throwable,
                message = "Failed to switch floors"
            )

            is IndoorMapEvent.ReservationDataCreationFailure -> logError(
                throwable = event.throwable,
                message = "Failed to create reservation data"
            )

            is IndoorMapEvent.AttributionModelCreationFailure -> logError(
                throwable = event.throwable,
                message = "Failed to create attribution models"
            )

            is IndoorMapEvent.StartingSegmentFocusFailure -> logError(
                throwable = event.throwable,
                message = "Failed to focus on starting segment"
            )

            is IndoorMapEvent.FloorSelectorReadyStateFailure -> logError(
                throwable = event.throwable,
                message = "Failed to update ready state when open floor selector button clicked"
            )

            is IndoorMapEvent.NavigateAwayReadyStateFailure -> logError(
                throwable = event.throwable,
                message = "Failed to update ready state when navigating away from indoor map screen"
            )

            is IndoorMapEvent.CustomMapCacheDeleteFailure -> logError(
                throwable = event.throwable,
                message = "Failed to delete custom map cache"
            )

            is IndoorMapEvent.AlriRexCacheDeleteFailure -> logError(
                throwable = event.throwable,
                message = "Failed to delete indoor atlas cache"
            )

            is IndoorMapEvent.FileVaultRemovalFailure -> logError(
                throwable = event.throwable,
                message = "Failed to remove from file vault"
            )

            is IndoorMapEvent.CachedFileSizeFailure -> logError(
                throwable = event.throwable,
                message = "Failed to get cached file size"
            )

            is IndoorMapEvent.TemplateItemsUnavailable -> logMessage("Failed to get template items")


            is IndoorMapEvent.CachedAlriRexGetFailure -> logError(
                throwable = event.throwable,
                message = "Failed to get cached indoor atlas map"
            )

            is IndoorMapEvent.CachedAlriRexSetFailure -> logError(
                throwable = event.throwable,
                message = "Failed to set cached indoor atlas map"
            )

        }
    }
}
