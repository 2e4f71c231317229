package com.zennetec.sdk.lanvito

data class AisGeniusResultData(
    @ca.c("label") val label: String? = null,
    @ca.c("fieldName") val fieldName: String? = null,
    @ca.c("displayValue") val displayValue: String? = null,
    @ca.c("value") val value: String? = null
)
