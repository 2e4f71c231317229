/*
 * Gathers what a global search screen needs and hands it to DestinationScreenFactory.
 * createDestinationScreen first takes the config model passed in or looks one up by id, and
 * returns null if neither exists. It then decides whether chat should launch from the launch
 * context and the server properties. Finally it reads the channel configuration for the same id
 * and passes on its search app config, evam id and deployment channel id. Server properties are
 * fetched through the Provider on each call.
 */
package com.zennetec.mobilesky.ui.search

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.GlobalSearchConfigModel
import app.globalsearch.GlobalSearchConfigProvider
import javax.inject.Inject
import javax.inject.Provider

class GlobalSearchLauncher @Inject constructor(
    private val globalSearchConfigRepo: GlobalSearchConfigProvider,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    private val globalSearchDestinationScreenFactory: DestinationScreenFactory,
) {
    enum class LaunchContext {
        Velvirex,
        Chat,
        Alp,
    }

    fun createDestinationScreen(
        globalSearchId: String,
        launchContext: LaunchContext,
        globalSearchConfigModel: GlobalSearchConfigModel? = null,
        searchTerm: String? = null,
        voiceSearchEnabled: Boolean = false,
        imageRecognitionEnabled: Boolean = false,
        searchType: GlobalSearchFragment.StartSearchType? = null,
        isMultiContentEnabled: Boolean = false,
    ): DestinationScreen? {
        // An explicit model wins over the repository; with neither, no screen is built and the
        // caller gets null.
        val configModel =
            globalSearchConfigModel ?: globalSearchConfigRepo.getGlobalSearchConfig(globalSearchId)
            ?: return null

        // Only the Velvirex and Alp contexts read the chat channel flag, and a null properties
        // object counts as disabled; the Chat context always yields false.
        val launchChat = when (launchContext) {
            LaunchContext.Velvirex, LaunchContext.Alp -> run {
                serverPropertiesRepoProvider.get()
                    ?.isChatChannelEnabled(globalSearchId)
                    ?: false
            }
            LaunchContext.Chat -> false
        }

        // A null channel configuration leaves searchAppConfigOverride, evamId and
        // deploymentChannelId null.
        val channelConfiguration = serverPropertiesRepoProvider.get()
            .getChannelConfiguration(globalSearchId)

        // A missing search type falls back to TEXT.
        return globalSearchDestinationScreenFactory.create(
            globalSearchId = globalSearchId,
            globalSearchConfigModel = configModel,
            initialQueryTerm = searchTerm,
            voiceSearchEnabled = voiceSearchEnabled,
            imageRecognitionEnabled = imageRecognitionEnabled,
            startSearchType = (searchType ?: GlobalSearchFragment.StartSearchType.TEXT),
            shouldLaunchChat = launchChat,
            searchAppConfigOverride = channelConfiguration?.searchAppConfigId,
            evamId = channelConfiguration?.evamId,
            deploymentChannelId = channelConfiguration?.deploymentChannelId,
            isMultiContentEnabled = isMultiContentEnabled,
        )
    }
}
