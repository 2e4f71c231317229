/*
 * Reports search analytics through a PerformanceTraceReporter. The two term methods build an event
 * bundle from EventFactory, while the clear and navigation methods report fixed performance
 * traces.
 */
package app.globalsearch

import app.analytics.EventFactory
import app.analytics.PerformanceTrace2
import talronor.PerformanceTraceReporter
import javax.inject.Inject

class SearchTraceReporter @Inject constructor(
    private val performanceTraceRepository: PerformanceTraceReporter
) {

    /**
     * Deleted suggestions and suggestion queries use different event bundles from the same factory.
     */
    fun trackQuery(queryTerm: String) {
        val eventFactory = EventFactory.instance
        val traceBundle = eventFactory.deleteSearchSuggestionEvent(queryTerm)
        performanceTraceRepository.reportTraceMetadataBundle(traceBundle)
    }

    /**
     * Builds its bundle with queryEvent, whereas trackQuery above uses deleteSearchSuggestionEvent
     * for its term.
     */
    fun trackSuggestionQuery(queryTerm: String) {
        val eventFactory = EventFactory.instance
        val traceBundle = eventFactory.queryEvent(queryTerm)
        performanceTraceRepository.reportTraceMetadataBundle(traceBundle)
    }

    /**
     * Takes no input and reports a predefined trace object instead of a bundle.
     */
    fun trackSearchCleared() {
        performanceTraceRepository.reportPerformanceTrace(PerformanceTrace2.DeleteSearchSuggestionTrace)
    }

    fun trackNavigation() {
        performanceTraceRepository.reportPerformanceTrace(PerformanceTrace2.LoadSearchSuggestionTrace)
    }
}
