package com.zennetec.sdk.rest.models.application.report.params.values;

/**
 * Kinds of parameter value, and the ParamValue class each is written and read as. Parcels store
 * the ordinal, so constants are only ever appended.
 */
public enum ParamValueType {
    STRING(StringParamValue.class),
    INTEGER(IntegerParamValue.class),
    FLOAT(DecimalParamValue.class),
    BOOLEAN(BooleanParamValue.class),
    DATE(DateParamValue.class),
    LIST(ListParamValue.class),
    SEARCH_LIST(SearchListParamValue.class),
    IMAGE(ImageParamValue.class),
    LOCATION(LocationParamValue.class),
    GROUPED(GroupedParamValue.class),
    MULTI_ENTRY(MultiEntryParamValue.class),
    FILTER(ListParamFilterValue.class);

    private final Class<? extends ParamValue> classOf;

    ParamValueType(Class<? extends ParamValue> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends ParamValue> getClassOf() {
        return classOf;
    }
}
