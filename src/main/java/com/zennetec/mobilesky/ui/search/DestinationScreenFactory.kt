/*
 * Builds a global search destination screen by passing every argument unchanged, by name, to
 * GlobalSearchFragment.createDestination, so callers such as GlobalSearchLauncher get the screen
 * through an injected instance rather than a static call.
 */
package com.zennetec.mobilesky.ui.search

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.GlobalSearchConfigModel
import javax.inject.Inject

class DestinationScreenFactory @Inject constructor() {
    fun create(
        globalSearchId: String,
        globalSearchConfigModel: GlobalSearchConfigModel,
        initialQueryTerm: String?,
        voiceSearchEnabled: Boolean,
        imageRecognitionEnabled: Boolean,
        startSearchType: GlobalSearchFragment.StartSearchType,
        shouldLaunchChat: Boolean,
        searchAppConfigOverride: String?,
        evamId: String?,
        deploymentChannelId: String?,
        isMultiContentEnabled: Boolean,
    ): DestinationScreen {
        // Nothing is checked or defaulted here; null strings such as initialQueryTerm or evamId
        // reach createDestination as null.
        return GlobalSearchFragment.createDestination(
            globalSearchId = globalSearchId,
            globalSearchConfigModel = globalSearchConfigModel,
            initialQueryTerm = initialQueryTerm,
            voiceSearchEnabled = voiceSearchEnabled,
            imageRecognitionEnabled = imageRecognitionEnabled,
            startSearchType = startSearchType,
            shouldLaunchChat = shouldLaunchChat,
            searchAppConfigOverride = searchAppConfigOverride,
            evamId = evamId,
            deploymentChannelId = deploymentChannelId,
            isMultiContentEnabled = isMultiContentEnabled,
        )
    }
}
