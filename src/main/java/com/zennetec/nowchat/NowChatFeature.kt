/*
 * Lists the chat feature flags, each with the string key NowChatFeatureState stores it under, its
 * starting value (false unless given) and whether runtime updates are ignored.
 */
package com.zennetec.nowchat

enum class NowChatFeature(
    val featureName: String,
    val startingValue: Boolean = false,
    val blockUpdates: Boolean = false,
) {
    DOC_QNA_ENABLED(
        featureName = "docQnaEnabled",
    ),
    NASS_ENABLED(
        featureName = "nassEnabled",
    ),
    WEB_SEARCH_ENABLED(
        featureName = "webSearchEnabled",
    ),
    /**
     * blockUpdates keeps this flag at false: setters in NowChatFeatureState skip it.
     */
    TEST_ONLY_FEATURE_FIXED(
        featureName = "testOnlyFeatureFixed",
        startingValue = false,
        blockUpdates = true,
    ),
    TEST_ONLY_FEATURE_MOD(
        featureName = "testOnlyFeatureMod",
        startingValue = false,
        blockUpdates = false,
    ),
}
