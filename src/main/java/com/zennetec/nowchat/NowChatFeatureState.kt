/*
 * Holds the current on/off value of every NowChatFeature in a concurrent map keyed by feature
 * name, seeded from each feature's starting value at construction and again by resetFeatures.
 * Typed getters read the map, while the single and batch setters write to it but skip any feature
 * whose blockUpdates is set.
 */
package com.zennetec.nowchat

import javax.inject.Inject
import java.util.concurrent.ConcurrentHashMap

@NowChatScope
class NowChatFeatureState @Inject constructor() {
    /**
     * Every enum entry is put here in init, so getValue in the getters does not throw for a listed
     * feature.
     */
    private val features: MutableMap<String, Boolean> = ConcurrentHashMap()
    val docQnaEnabled: Boolean
        get() = features.getValue(NowChatFeature.DOC_QNA_ENABLED.featureName)

    val nassEnabled: Boolean
        get() = features.getValue(NowChatFeature.NASS_ENABLED.featureName)

    val testOnlyFeatureFixed: Boolean
        get() = features.getValue(NowChatFeature.TEST_ONLY_FEATURE_FIXED.featureName)

    val testOnlyFeatureMod: Boolean
        get() = features.getValue(NowChatFeature.TEST_ONLY_FEATURE_MOD.featureName)

    val webSearchEnabled: Boolean
        get() = features.getValue(NowChatFeature.WEB_SEARCH_ENABLED.featureName)

    init {
        setFeaturesToDefault()
    }

    private fun setFeaturesToDefault() {
        NowChatFeature.entries.forEach { feature ->
            features[feature.featureName] = feature.startingValue
        }
    }

    fun resetFeatures() {
        setFeaturesToDefault()
    }

    /**
     * Set the given feature's state only if it is enabled to update
     */
    fun setFeatureState(feature: NowChatFeature, enabled: Boolean) = if (feature.blockUpdates) {
        // ignore updates for fixed features
        true
    } else {
        // Returns the previous value, or false if there was none; a blocked feature returns true
        // instead and nothing changes.
        features.put(feature.featureName, enabled) ?: false
    }

    /**
     * Perform a batch update based on the given pairs, ignoring any which should not update
     */
    fun setFeatures(vararg pairs: Pair<NowChatFeature, Boolean>) {
        // Blocked pairs are dropped first; if one feature appears twice, associate keeps the last
        // value given.
        val updatedVal = pairs.filterNot { it.first.blockUpdates }
            .associate { it.first.featureName to it.second }
        features.putAll(updatedVal)
    }

    /**
     * Returns the live map itself, not a copy, so callers see later changes.
     */
    fun featureStatusMap(): Map<String, Boolean> = features
}
