package com.zennetec.sdk.rest.models.application.report.documents.filters;

/**
 * How several active filters combine: INTERSECTION (all must match) or UNION (any may match).
 * Stored by ordinal in fragment arguments, so the order of the constants must not change.
 */
public enum FilterMode {
    INTERSECTION,
    UNION;

    public static FilterMode getDefault() {
        return INTERSECTION;
    }
}
