/*
 * Wraps a flow so that collecting it forwards only values that are IndoorMapState instances and
 * drops all others.
 */
package app.indoormap.editstart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapstate.IndoorMapState

class FilteredFlow<T>(private val flow: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collection wraps the downstream collector afresh, so no state is shared.
        flow.collect(FilteringCollector(collector))
    }

    // Passes on only indoor map states.
    class FilteringCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            if (value is IndoorMapState) {
                collector.emit(value)
            }
        }
    }
}
