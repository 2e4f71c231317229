package com.zennetec.sdk.rest.models.application.report.documents.filters;

import com.google.gson.annotations.SerializedName;

/** Type of the values a filter works on, as sent in the filter's "DataType". */
public enum DataType {
    @SerializedName(value = "String", alternate = {"STRING", "string"}) STRING,
    @SerializedName(value = "Integer", alternate = {"INTEGER", "integer", "Int"}) INTEGER,
    @SerializedName(value = "Long", alternate = {"LONG", "long"}) LONG,
    @SerializedName(value = "Decimal", alternate = {"DECIMAL", "decimal"}) DECIMAL,
    @SerializedName(value = "Double", alternate = {"DOUBLE", "double"}) DOUBLE,
    @SerializedName(value = "FloatingPoint", alternate = {"FLOATING_POINT", "Float", "float"}) FLOATING_POINT,
    @SerializedName(value = "Price", alternate = {"PRICE", "price"}) PRICE,
    @SerializedName(value = "Currency", alternate = {"CURRENCY", "currency"}) CURRENCY,
    @SerializedName(value = "Boolean", alternate = {"BOOLEAN", "boolean"}) BOOLEAN,
    @SerializedName(value = "Date", alternate = {"DATE", "date"}) DATE,
    @SerializedName(value = "DateTime", alternate = {"DATE_TIME", "datetime"}) DATE_TIME,
    @SerializedName(value = "Time", alternate = {"TIME", "time"}) TIME,
    @SerializedName(value = "Duration", alternate = {"DURATION", "duration"}) DURATION,
    @SerializedName(value = "Reference", alternate = {"REFERENCE", "reference"}) REFERENCE,
    UNKNOWN,
    /** A list filter whose values are the field's choices (selected by value); last, so the earlier ordinals stay. */
    @SerializedName(value = "ChoiceList", alternate = {"CHOICE_LIST", "choicelist"}) CHOICE_LIST
}
