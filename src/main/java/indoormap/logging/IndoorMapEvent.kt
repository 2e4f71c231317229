/*
 * Names the indoor map's loggable events as one class per kind. Every concrete event extends
 * either Failure or Message, so a logger can branch on those two types to read a throwable or a
 * text. The subclasses add no fields of their own and differ only by type, which tells where in
 * the map flow the event arose.
 */
package indoormap.logging

/**
 * An event reported to [IndoorMapEventLogger]: a failure carrying its throwable, or a message. Not
 * sealed: a logger records the events it knows and passes over the rest.
 */
abstract class IndoorMapEvent {
    /** An event caused by a failure. */
    abstract class Failure(val throwable: Throwable) : IndoorMapEvent()

    /** An event that only carries text. */
    abstract class Message(val message: String) : IndoorMapEvent()

    /**
     * Failure events: each one only passes its throwable up to Failure. A logger tells them apart
     * by class, not by any field.
     */
    class MapViewUnavailable(throwable: Throwable) : Failure(throwable)
    class MapProviderTypeFailure(throwable: Throwable) : Failure(throwable)
    class CameraClickFailure(throwable: Throwable) : Failure(throwable)
    class MissingPlaceIdOnCarouselScroll(throwable: Throwable) : Failure(throwable)
    class PlaceSelectionFailure(throwable: Throwable) : Failure(throwable)
    class LoadingStateActionFailure(throwable: Throwable) : Failure(throwable)
    class ErrorStateActionFailure(throwable: Throwable) : Failure(throwable)
    class TemplateToStartLocationConversionFailure(throwable: Throwable) : Failure(throwable)
    class MobileViewGenerationFailure(throwable: Throwable) : Failure(throwable)
    class FloorSwitchFailure(throwable: Throwable) : Failure(throwable)
    class ReservationDataCreationFailure(throwable: Throwable) : Failure(throwable)
    class AttributionModelCreationFailure(throwable: Throwable) : Failure(throwable)
    class StartingSegmentFocusFailure(throwable: Throwable) : Failure(throwable)
    class FloorSelectorReadyStateFailure(throwable: Throwable) : Failure(throwable)
    class NavigateAwayReadyStateFailure(throwable: Throwable) : Failure(throwable)
    class CustomMapCacheDeleteFailure(throwable: Throwable) : Failure(throwable)
    class ServiceNowMapCacheDeleteFailure(throwable: Throwable) : Failure(throwable)
    class AlriRexCacheDeleteFailure(throwable: Throwable) : Failure(throwable)
    class FileVaultRemovalFailure(throwable: Throwable) : Failure(throwable)
    class CachedFileSizeFailure(throwable: Throwable) : Failure(throwable)
    class CachedAlriRexGetFailure(throwable: Throwable) : Failure(throwable)
    class CachedAlriRexSetFailure(throwable: Throwable) : Failure(throwable)
    class TemplateItemsUnavailable(throwable: Throwable) : Failure(throwable)
    class SimulatedRouteFailed(throwable: Throwable) : Failure(throwable)
    class RouteFailed(throwable: Throwable) : Failure(throwable)
    class LocationFailed(throwable: Throwable) : Failure(throwable)
    class DirectionsFailed(throwable: Throwable) : Failure(throwable)
    class AttributionFailure(throwable: Throwable) : Failure(throwable)
    class RoutePreferenceFailure(throwable: Throwable) : Failure(throwable)
    class MapLegendFailure(throwable: Throwable) : Failure(throwable)
    class Error(throwable: Throwable) : Failure(throwable)

    /**
     * Message events; like the failures, they differ only by class.
     */
    class GenericMessage(message: String) : Message(message)
    class MessageEvent(message: String) : Message(message)
    class HighlightResetIssue(message: String) : Message(message)
    class ReportedMessage(message: String) : Message(message)
    class Warning(message: String) : Message(message)
    /**
     * The one event with an extra member: reason reads the inherited message, so both return the
     * same text.
     */
    class LocationLookupFailed(reason: String) : Message(reason) {
        val reason: String get() = message
    }
}
