/*
 * Six constants, one for each kind of filter-related fragment.
 */
package app.filters.callbacks;

public enum FragmentType {
    BACKEND_FILTER_STATE_FRAGMENT,
    VALUE_FILTER_FRAGMENT,
    REFERENCE_LIST_FRAGMENT,
    FILTER_LIST_FRAGMENT,
    FILTER_VALUE_SORT_LIST,
    FILTER_FRAGMENT
}
