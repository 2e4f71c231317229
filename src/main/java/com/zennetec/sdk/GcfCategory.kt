/*
 * Pairs each category with the lowercase string held in catStr.
 */
package com.zennetec.sdk

enum class GcfCategory(val catStr: String) {
    GCF_DATA_ACCESS("data_access"),
    GCF_API("api"),
    GCF_CUSTOM_METRIC("custom_metric"),
    GCF_SEARCH("search"),
}
