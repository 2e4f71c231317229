/*
 * Keeps the 100 most recent HTTP call records, newest first, as they come in through onRecord, and
 * posts a copy to a LiveData each time the list changes. getRecordsLiveData gives a mapped view
 * that keeps only the records matching every filter in the set, checked at each post. addFilters
 * and removeFilter change the set without posting, so callers use notifyRecords to see the effect.
 * triggerRefresh emits a bare signal on a separate Rx stream. A lock guards the record list.
 */
package com.zennetec.mobilesky.ui.debug

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zennetec.sdk.OKHttpRecord
import com.zennetec.sdk.RestCallRecordListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import java.util.function.Predicate
import javax.inject.Inject
import kotlin.reflect.KClass
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class RestCallHistoryStore @Inject constructor () : RestCallRecordListener {

    companion object {}

    /**
     * Each filter carries its predicate and a flag for whether several of its type may coexist.
     * isActive decides whether addFilters keeps it at all.
     */
    sealed class RecordFilter(
        val matcher: Predicate<OKHttpRecord>,
        val isDuplicable: Boolean
    ) {
        open val isActive: Boolean
            get() = true // True by default. Override to be conditionally active

        // Allows filtering on URL or query params. Not active if query is blank.
        class QueryFilter(private val query: String) :
            RecordFilter(
                Predicate {
                    /**
                     * A case-insensitive substring match on the whole URL, so "USERS" matches a
                     * URL ending in "/api/users?id=1".
                     */
                    record -> record.url.contains(query, ignoreCase = true)
                },
                isDuplicable = false
            ) {
            override val isActive: Boolean
                get() = query.isNotBlank()

            // Equality and hash use only the query, so the HashSet treats two filters with the
            // same query as one.
            override fun hashCode(): Int {
                return query.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                return if (other is QueryFilter) {
                    return other.query == query
                } else {
                    false
                }
            }
        }

        // Allows filtering on record document type. Not active if the types list is empty.
        class TemplateTypeFilter(private val types: List<TemplateType>) :
            RecordFilter(
                Predicate {
                    /**
                     * Records whose template type is not in the list are dropped.
                     */
                    record -> types.contains(record.templateType)
                },
                isDuplicable = false
            ) {
            override val isActive: Boolean
                get() = types.isNotEmpty()

            override fun hashCode(): Int {
                return types.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                return if (other is TemplateTypeFilter) {
                    return other.types == types
                } else {
                    false
                }
            }
        }
    }

    /**
     * This is a var because onRecord may swap in a trimmed list.
     */
    private var records = mutableListOf<OKHttpRecord>()
    private val recordsLiveData = MutableLiveData<List<OKHttpRecord>>()

    // Active filters; a filter of a non-duplicable type replaces the earlier one of that type.
    private val filters = HashSet<RecordFilter>()

    /**
     * Carries refresh signals with no payload; hide() gives out a view that callers cannot push
     * into.
     */
    private val recordSubject = PublishSubject.create<Any>()
    private val recordObservable = recordSubject.hide()

    private var enabled = false
    private val lock = Any()

    override fun onRecord(record: OKHttpRecord) {
        synchronized(lock) {
            // Inserting at index 0 keeps the newest record first, so trimming from the end drops
            // the oldest.
            records.add(0, record)
            val count = records.size
            if(count > 100) {
                // For example, the 101st record gives an overage of 1, and the single oldest
                // record at the end is dropped.
                val overage = count - 100
                // A new list replaces the field. notifyRecords and clearRecords read it under the
                // same lock.
                records = records.dropLast(overage).toMutableList()
            }
            // A copy is posted so observers never see later changes to the list; postValue lets
            // this run off the main thread.
            recordsLiveData.postValue(records.toList())
        }
    }

    /**
     * For each filter the removal runs before the isActive check, so an inactive filter such as a
     * blank query clears the earlier filter of its type without adding itself.
     */
    fun addFilters(filtersToAdd: List<RecordFilter>) {
        filtersToAdd.forEach { filter ->
            if(!filter.isDuplicable) {
                // Only one filter of a non-duplicable type is allowed.
                filters.removeAll { f -> isSameFilterType(filter, f) }
            }

            if(filter.isActive) {
                filters.add(filter)
            }
        }
    }

    /**
     * Reposting the same records makes the mapped LiveData run the current filters again.
     */
    fun notifyRecords() {
        synchronized(lock) {
            recordsLiveData.postValue(records.toList())
        }
    }

    fun clearRecords() {
        synchronized(lock) {
            records.clear()
            recordsLiveData.postValue(records.toList())
        }
    }

    val observable: Observable<Any>
        get() = recordObservable

    fun getRecordsLiveData(): LiveData<List<OKHttpRecord>> {
        // Each call builds a new mapped LiveData; filtering runs on each posted value, so a filter
        // change shows only at the next post.
        return recordsLiveData.map { records -> filterRecords(records) }
    }

    fun triggerRefresh() {
        recordSubject.onNext(Any())
    }

    fun removeFilter(clazz: KClass<out RecordFilter>) {
        filters.removeAll { filter -> isFilterOfClass(clazz, filter) }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    private fun filterRecords(list: List<OKHttpRecord>): List<OKHttpRecord> {
        // Short circuit if no filters to avoid filtering
        if (filters.isEmpty()) {
            return list
        }

        // A record stays only if every filter's predicate accepts it.
        return list.filter { record ->
            filters.all { filter ->
                filter.matcher.test(record)
            }
        }
    }

    private fun isSameFilterType(filter: RecordFilter, other: RecordFilter): Boolean {
        // Compares exact runtime classes, so subclasses of a filter type count as separate types.
        return other.javaClass == filter.javaClass
    }

    private fun isFilterOfClass(clazz: KClass<*>, filter: RecordFilter): Boolean {
        // Only filters whose exact class is clazz are matched, so removeFilter leaves other filter
        // types in place.
        return filter::class == clazz
    }
}
