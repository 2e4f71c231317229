/*
 * Turns a navigation destination into the Fragment to show, or null when nothing can be built.
 * createFragment sorts the destination by its kind: ALP and document destinations go straight to
 * builders, static destinations map a screen type to a fragment fed from the destination's Bundle,
 * and redirections first resolve a target from the tab model or from the destination itself. Every
 * document path ends in createDocumentFragment, which picks a template fragment from the
 * metadata's type label. Offline state is read from the injected manager on each call, so the same
 * destination can yield an "unavailable offline" fragment or the real screen depending on when it
 * is built.
 */
package com.zennetec.mobilesky.ui.utils

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import api.version.ApiVersionProvider
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType.MASTER_DETAIL
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType.TEMPLATE_CALENDAR
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType.TEMPLATE_CALENDAR2
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType.TEMPLATE_CHART
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType.TEMPLATE_CUSTOM_MAP
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType.TEMPLATE_DATA_VISUALIZATION
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType.TEMPLATE_FORM
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType.TEMPLATE_LIST
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType.TEMPLATE_MAP
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType.TEMPLATE_SEARCH
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType.TEMPLATE_URL
import logging.Logger
import app.resources2.OfflineModeManager
import com.zennetec.lang.R
import com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment
import com.zennetec.mobilesky.indoorMap.presentation.settings.MapsSettingsFragment
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper.IndoorMapFentelinWrapperFragment
import com.zennetec.mobilesky.parameter.ParameterTemplateContainerFragment
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.settings.presentation.SettingsThemeFragment
import com.zennetec.mobilesky.ui.analytics.AppseeSettingsFragment
import com.zennetec.mobilesky.ui.applist.AppsFragment
import com.zennetec.mobilesky.ui.velvirex.VelvirexFragment
import com.zennetec.mobilesky.ui.core.fragment.PdfViewFragment
import com.zennetec.mobilesky.ui.debug.AMBDebugFragment
import com.zennetec.mobilesky.ui.debug.JsonViewFragment
import com.zennetec.mobilesky.ui.debug.NetworkMetricsDetailsFragment
import com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment
import com.zennetec.mobilesky.ui.debug.SettingsDebugFragment
import com.zennetec.mobilesky.ui.documents.DummyDocumentFragment
import com.zennetec.mobilesky.ui.documents.alerts.AlertsFragment
import com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment
import com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartTemplateFragment
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment
import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragment
import com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateFragment
import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesFragment
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsLegalFragment
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesFragment
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsSwipeFromEdgeFragment
import com.zennetec.mobilesky.ui.dynamic_menu.TemporaryBannerSettingsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.AlpDestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.DocumentDestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.RedirectionDestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen.ScreenType
import com.zennetec.mobilesky.ui.dynamic_menu.raldatra.ui.FirstDayOfWeekPreferencesFragment
import com.zennetec.mobilesky.ui.dynamic_menu.device_registration.SettingsDeviceRegistrationFragment
import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateSearchListFragment
import com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences.NotificationChannelPreferencesFragment
import com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.SettingsNotificationsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.setting.DiagnosticsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.setting.LogSettingFragment
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.InstanceLanguageFragment
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.LanguageChannelPreferencesFragment
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageFragment
import com.zennetec.mobilesky.ui.homepage.AlpFragment
import com.zennetec.mobilesky.ui.mock.SGVMockFragment
import com.zennetec.mobilesky.ui.mock.SGVMockListFragment
import com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationTemplateFragment
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment
import com.zennetec.mobilesky.ui.offline.OutboxFragment
import com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment
import com.zennetec.mobilesky.ui.pin.SecuritySettingsFragment
import com.zennetec.mobilesky.ui.push.PushNotificationsListFragment
import com.zennetec.mobilesky.ui.reportslist.FoldersFragment
import com.zennetec.mobilesky.ui.search.GlobalSearchFragment
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsSeeAllFragment
import com.zennetec.sdk.VirtualAgentManager
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import javax.inject.Inject

/**
 * Holds no state of its own beyond the injected dependencies. The repository and API version
 * provider are used only on the redirection path, the resources only for the offline favorites
 * title, and the virtual agent manager only for form documents.
 */
internal class DestinationFragmentFactory @Inject constructor(
    private val documentRepository: DocumentRepository,
    private val offlineModeTracker: OfflineModeManager,
    private val resources: Resources,
    private val apiVersionProvider: ApiVersionProvider,
    private val virtualAgentManager: VirtualAgentManager
) {
    /**
     * A null ALP id yields null instead of a fragment, so callers of this helper must handle a
     * missing screen.
     */
    private fun createAlpFragment(alpId: String?): Fragment? {
        return alpId?.let {
            AlpFragment.newInstance(alpId)
        }
    }

    /**
     * Shared builder for document screens coming from both direct and redirected destinations.
     * Only the form, map and URL branches read shouldDisplayHomeAsUpEnabled. The calendar and list
     * branches pass a fixed true, and the others take no such flag. Argument order differs between
     * the template factories (for example, favoriteId and itemId are swapped for calendar2), so
     * any positional change must be checked against each factory's signature.
     */
    private fun createDocumentFragment(
            documentMetadata: DocumentMetadata?,
            paramValues: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            requestContext: String?,
            itemId: String?,
            previousDocumentId: String?,
            shouldDisplayHomeAsUpEnabled: Boolean,
            filtersValues: List<ListParamFilterValue>?,
            favoriteId: String?,
            offlineDataSourceDocumentCacheKey: String?
    ): Fragment? {
        // Without metadata there is no id or type to choose a template from, so the failure is
        // logged and null goes back to the caller.
        if (documentMetadata == null) {
            Logger.warn("Unable to create document. Missing document metadata")
            return null
        }

        val documentId = documentMetadata.id
        // The metadata's type label decides the branch. Any resulting TemplateType not handled
        // below falls through to DummyDocumentFragment, so a new template type shows the dummy
        // screen until a branch is added.
        val templateType = TemplateType.fromLabel(documentMetadata.type)
        return when (templateType) {
            // This is the only branch that uses newFavoriteInstance and the only one that receives
            // virtualAgentManager. The early return here has the same effect as yielding the value
            // from the when.
            TEMPLATE_FORM -> {
                return FormScreenFragment.newFavoriteInstance(
                        documentId,
                        paramValues,
                        parameterData,
                        requestContext,
                        previousDocumentId,
                        itemId,
                        shouldDisplayHomeAsUpEnabled,
                        favoriteId,
                        offlineDataSourceDocumentCacheKey,
                        virtualAgentManager
                )

            }

            // Besides the Up flag, the map branch is one of three (with calendar2 and list) that
            // receives the list filter values.
            TEMPLATE_MAP -> MapTemplateFragment.newInstanceWithArgs(
                    documentId.orEmpty(),
                    paramValues,
                    parameterData,
                    requestContext,
                    itemId,
                    shouldDisplayHomeAsUpEnabled,
                    filtersValues,
                    favoriteId,
                    offlineDataSourceDocumentCacheKey
            )

            // URL documents drop the param values, parameter data, item id and cache key. They
            // keep only the id, request context, Up flag and favorite id.
            TEMPLATE_URL -> UrlTemplateFragment.newInstance(
                    documentId,
                    requestContext,
                    shouldDisplayHomeAsUpEnabled,
                    favoriteId
            )
            // The fifth argument is the constant true, so the caller's
            // shouldDisplayHomeAsUpEnabled has no effect on calendar documents.
            TEMPLATE_CALENDAR -> {
                CalendarTemplateFragment.newInstanceWithParams(
                        documentId,
                        paramValues,
                        parameterData,
                        requestContext,
                        true,
                        itemId,
                        favoriteId,
                        offlineDataSourceDocumentCacheKey
                )
            }
            // The filter values come fourth here, and favoriteId comes before itemId, which
            // differs from the order used by the list and map factories.
            TEMPLATE_CALENDAR2 -> {
                Calendar2TemplateFragment.newInstanceWithArgs(
                        documentId,
                        paramValues,
                        parameterData,
                        filtersValues,
                        requestContext,
                        favoriteId,
                        itemId,
                        offlineDataSourceDocumentCacheKey
                )
            }
            // Indoor map fentelin gets only id, params, parameter data and context. Item id,
            // favorite id, cache key and the Up flag are not passed.
            TEMPLATE_CUSTOM_MAP -> {
                IndoorMapFentelinWrapperFragment.newInstance(documentId, paramValues, parameterData, requestContext)
            }
            // Master-detail and plain list documents share one fragment. They pass the constant
            // true where other branches pass the Up flag, and they also carry previousDocumentId
            // and the filters.
            MASTER_DETAIL, TEMPLATE_LIST -> {
                ListTemplateFragment.newDocumentInstance(
                        documentId,
                        paramValues,
                        parameterData,
                        requestContext,
                        previousDocumentId,
                        itemId,
                        true,
                        favoriteId,
                        filtersValues,
                        offlineDataSourceDocumentCacheKey
                )
            }
            // Search documents are built from the id alone, and every other argument is ignored.
            TEMPLATE_SEARCH -> SearchTemplateFragment.newInstance(documentId)

            // Chart documents get no parameter data, item id, filters or cache key.
            TEMPLATE_CHART -> ChartTemplateFragment.newInstance(
                    documentId,
                    paramValues,
                    requestContext,
                    previousDocumentId,
                    favoriteId
            )
            // Data visualization documents take the same five values as the chart branch, in the
            // same order.
            TEMPLATE_DATA_VISUALIZATION -> NowDataVisualizationTemplateFragment.create(
                documentId,
                paramValues,
                requestContext,
                previousDocumentId,
                favoriteId,
            )
            else -> DummyDocumentFragment.newInstance(documentId, paramValues, requestContext)
        }
    }

    /**
     * Only the ALP id is used. A destination without one yields null.
     */
    private fun createFromAlpDestination(alpDestinationScreen: AlpDestinationScreen): Fragment? {
        return createAlpFragment(alpDestinationScreen.alpId)
    }

    /**
     * A direct document destination always enables Up and forwards all of its own fields,
     * including filters and favorite id, which the redirection path sets to null.
     */
    private fun createFromDocumentDestination(documentDestinationScreen: DocumentDestinationScreen): Fragment? {
        return createDocumentFragment(
                documentDestinationScreen.documentMetadata,
                documentDestinationScreen.paramValues,
                documentDestinationScreen.parameterData,
                documentDestinationScreen.requestContext,
                documentDestinationScreen.itemId,
                documentDestinationScreen.previousDocumentId,
                true,
                documentDestinationScreen.filtersValues,
                documentDestinationScreen.favoriteId,
                documentDestinationScreen.offlineDataSourceDocumentCacheKey
        )
    }

    /**
     * Resolves which redirection applies, checks offline support, then builds either an ALP screen
     * or a document screen. A null result means the redirection is missing, has no destination,
     * has a type other than ALP or document, or has no resolvable document id. Missing document
     * metadata yields the unavailable-offline screen instead.
     */
    private fun createFromRedirectionDestination(redirectionDestinationScreen: RedirectionDestinationScreen): Fragment? {
        val screenTabModel = redirectionDestinationScreen.screenTabModel
        // The offline block needs a tab model explicitly marked as not offline-supported. A null
        // tab model, or a null flag, lets the redirection proceed while offline.
        val redirection =
                if (offlineModeTracker.isOffline() && screenTabModel?.isOfflineSupported == false) {
                    // screenTabModel is known non-null here, because the == false check above
                    // fails on null. Its title labels the unavailable screen.
                    return UnavailableOfflineFragment.newInstance(screenTabModel?.title)
                } else {
                    // The tab model's redirection takes precedence over the one on the
                    // destination. If both are null, the whole method returns null.
                    screenTabModel?.redirection ?: redirectionDestinationScreen.redirection ?: return null
                }

        // A redirection without a destination produces null before its type is even looked at.
        return redirection.destination?.let {
            when (redirection.type) {
                Redirection.RedirectionType.TO_ALP -> createAlpFragment(it.alpId)
                Redirection.RedirectionType.TO_DOCUMENT -> {
                    // The id used for the document can differ from the destination's id, because
                    // resolveRedirectedDocumentId may pick the redirected one while offline.
                    val documentId = resolveRedirectedDocumentId(redirection)
                            ?: return null
                    val destinationDocumentId = redirection.destination?.documentId
                    // Metadata is always looked up by the destination's own id, not the resolved
                    // one. For example, with destination "A" and resolved id "B", the metadata of
                    // "A" is loaded and then cloned with id "B" below.
                    var documentMetadata: DocumentMetadata? =
                            documentRepository.getDocumentMetadata(destinationDocumentId)
                    // This fallback applies whether or not the device is offline, and it uses the
                    // tab title, which may be null here.
                    if (documentMetadata == null) {
                        Logger.d("No document metadata found for doc %s", documentId)
                        return UnavailableOfflineFragment.newInstance(screenTabModel?.title)
                    }
                    // The clone happens only when the ids differ, so the built fragment carries
                    // the resolved id while keeping the destination's metadata type.
                    if (destinationDocumentId != documentId) {
                        documentMetadata = documentMetadata.cloneWithDocumentId(documentId)
                    }
                    // Up is enabled only when the redirection did not come from a tab model.
                    // Filters and favorite id are passed as null on this path.
                    var createDocumentFragment = createDocumentFragment(
                            documentMetadata,
                            redirectionDestinationScreen.paramValues,
                            redirectionDestinationScreen.parameterData,
                            redirection.requestContext,
                            redirection.destination?.itemId,
                            redirectionDestinationScreen.previousDocumentId,
                            screenTabModel == null,
                            null,
                            null,
                            redirectionDestinationScreen.offlineDataSourceDocumentCacheKey,
                    )

                    createDocumentFragment
                }
                else -> null
            }
        }
    }

    // While offline, a redirected document id is preferred when the API version supports it.
    private fun resolveRedirectedDocumentId(redirection: Redirection): String? {
        // All three conditions must hold. For example, while online a non-null
        // redirectedDocumentId is ignored and the destination's document id is returned. The same
        // happens while offline when the API version is null or unsupported.
        return if (offlineModeTracker.isOffline()
                && redirection.redirectedDocumentId != null
                && apiVersionProvider.apiVersion?.isSupported == true
        ) {
            redirection.redirectedDocumentId
        } else {
            redirection.destination?.documentId
        }
    }

    /**
     * The when has no else branch, so every ScreenType must be listed and adding a new one
     * requires a branch here. Wherever a bundle is forwarded, a missing one is replaced by an
     * empty Bundle, so the target fragments never receive null arguments from this method.
     */
    private fun createFromStaticDestination(staticDestinationScreen: StaticDestinationScreen): Fragment? {
        return when(staticDestinationScreen.screenType) {
            // Both form screen types build the same bundle-based form fragment. The document-based
            // form path above is not used for static destinations.
            ScreenType.FORM_SCREEN, ScreenType.FORM -> {
                FormScreenFragment.newInstance(
                        staticDestinationScreen.bundle?: Bundle()
                )
            }
            ScreenType.LIST -> {
                ListTemplateFragment.newInstance(
                        staticDestinationScreen.bundle?: Bundle()
                )
            }
            ScreenType.BROWSER -> {
                UrlTemplateFragment.fromBundle(staticDestinationScreen.bundle ?: Bundle())
            }
            // The applications screen is created without arguments, and any bundle on the
            // destination is ignored.
            ScreenType.APPLICATIONS -> AppsFragment()
            // Some fragments receive the bundle through a safeArguments property, while others
            // further down use a setSafeArguments call. The two styles are not interchangeable
            // without checking each fragment's API.
            ScreenType.FOLDERS -> {
                FoldersFragment().apply {
                    safeArguments = staticDestinationScreen.bundle ?: Bundle()
                }
            }
            ScreenType.SETTINGS -> SettingsFragment.newInstance()
            ScreenType.FAVORITES -> {
                // Favorites is the only static screen that checks offline state. While offline it
                // shows the unavailable screen titled with the saved items string instead of the
                // favorites list.
                if (offlineModeTracker.isOffline()) {
                    return UnavailableOfflineFragment.newInstance(resources.getString(R.string.common_saved_items))
                }
                FavoritesFragment.newInstance()
            }
            ScreenType.SETTINGS_PREFERENCES -> SettingsPreferencesFragment.newInstance()
            ScreenType.SETTINGS_SWIPE_FROM_EDGE -> SettingsSwipeFromEdgeFragment.newInstance()
            ScreenType.SETTINGS_THEME -> SettingsThemeFragment.newInstance()
            ScreenType.LANGUAGE_SETTING -> SettingsLanguageFragment.newInstance()
            ScreenType.INSTANCE_LANGUAGE_SETTING -> InstanceLanguageFragment.newInstance()
            ScreenType.LANGUAGE_SCREEN -> LanguageChannelPreferencesFragment.newInstance(
                    staticDestinationScreen.bundle?: Bundle()
            )
            ScreenType.SETTINGS_NOTIFICATION_PREFERENCES -> SettingsNotificationsFragment.newInstance()
            ScreenType.SETTINGS_FIRST_DAY_OF_WEEK_PREFERENCES -> FirstDayOfWeekPreferencesFragment.createFragment()
            ScreenType.SETTINGS_DEVICE_REGISTRATION -> SettingsDeviceRegistrationFragment.newInstance()
            ScreenType.NOTIFICATION_PREFERENCES -> NotificationChannelPreferencesFragment.newInstance(staticDestinationScreen.bundle ?: Bundle())
            ScreenType.INDOOR_NAVIGATION -> MapsSettingsFragment.createFragment()
            ScreenType.SETTINGS_LEGAL -> SettingsLegalFragment.newInstance()
            ScreenType.SETTINGS_DEBUG -> SettingsDebugFragment.newInstance()
            ScreenType.SETTING_LOG_FRAGMENT -> LogSettingFragment.createFragment()
            ScreenType.NOTIFICATIONS -> PushNotificationsListFragment.create()
            ScreenType.GLOBAL_SEARCH -> GlobalSearchFragment.newInstance(staticDestinationScreen.bundle ?: Bundle())
            ScreenType.GLOBAL_SEARCH_SEE_ALL -> GlobalSearchResultsSeeAllFragment.create(staticDestinationScreen.bundle ?: Bundle())
            ScreenType.VELVIREX_WEBVIEW -> VelvirexFragment.newInstanceFromBundle(staticDestinationScreen.bundle ?: Bundle())
            // The More tab gets its bundle by property assignment, the same way as folders, alerts
            // and the SGV mock screen.
            ScreenType.MORE -> {
                MoreTabFragment().apply {
                    safeArguments = staticDestinationScreen.bundle ?: Bundle()
                }
            }
            ScreenType.ALERTS -> {
                AlertsFragment().apply {
                    safeArguments = staticDestinationScreen.bundle ?: Bundle()
                }
            }
            // The mock list is created bare, while the single mock screen below receives the
            // bundle.
            ScreenType.SGV_MOCK_LIST -> SGVMockListFragment()
            ScreenType.SGV_MOCK -> {
                SGVMockFragment().apply {
                    safeArguments = staticDestinationScreen.bundle ?: Bundle()
                }
            }
            // From here down to the impersonate list, arguments are set through setSafeArguments
            // rather than through the property.
            ScreenType.PDF_VIEW -> {
                PdfViewFragment().apply {
                    setSafeArguments(staticDestinationScreen.bundle ?: Bundle())
                }
            }
            ScreenType.APPSEE_SETTINGS -> {
                AppseeSettingsFragment().apply {
                    setSafeArguments(staticDestinationScreen.bundle ?: Bundle())
                }
            }
            // Security settings are created without arguments, and the bundle is ignored.
            ScreenType.SECURITY -> SecuritySettingsFragment()
            ScreenType.OFFLINE_SETTINGS -> {
                OfflineSettingsFragment().apply {
                    setSafeArguments(staticDestinationScreen.bundle ?: Bundle())
                }
            }
            ScreenType.OUTBOX -> {
                OutboxFragment().apply {
                    setSafeArguments(staticDestinationScreen.bundle ?: Bundle())
                }
            }
            ScreenType.IMPERSONATE_LIST -> {
                ImpersonateSearchListFragment().apply {
                    setSafeArguments(staticDestinationScreen.bundle ?: Bundle())
                }
            }
            ScreenType.LINK_ROUTING -> InternalLinkRoutingFragment.newInstance(staticDestinationScreen.bundle ?: Bundle())
            // Calendar, calendar2, map, chart and data visualization can also be opened statically
            // from a bundle. This bypasses the metadata-driven selection in
            // createDocumentFragment.
            ScreenType.CALENDAR -> CalendarTemplateFragment.newInstance(staticDestinationScreen.bundle?: Bundle())
            ScreenType.CALENDAR2 -> Calendar2TemplateFragment.fromBundle(staticDestinationScreen.bundle?: Bundle())
            ScreenType.MAP -> MapTemplateFragment.newInstance3(staticDestinationScreen.bundle?: Bundle())
            ScreenType.CHART -> ChartTemplateFragment.fromArguments(staticDestinationScreen.bundle?: Bundle())
            ScreenType.DATA_VISUALIZATION -> NowDataVisualizationTemplateFragment.newInstance(staticDestinationScreen.bundle ?: Bundle())
            ScreenType.SETTINGS_TEMPORARY_BANNER -> TemporaryBannerSettingsFragment.createInstance()
            ScreenType.NETWORK_METRICS -> NetworkMetricsFragment.newInstance()
            ScreenType.NETWORK_METRICS_DETAILS_SCREEN -> NetworkMetricsDetailsFragment.newInstanceFromArgs(staticDestinationScreen.bundle ?: Bundle())
            ScreenType.JSON_VIEW -> JsonViewFragment.newInstance(staticDestinationScreen.bundle ?: Bundle())
            ScreenType.INPUT_FORM -> ParameterTemplateContainerFragment.newInstance(staticDestinationScreen.bundle?: Bundle())
            ScreenType.AMB_DEBUG -> AMBDebugFragment()
            ScreenType.DIAGNOSTICS -> DiagnosticsFragment.newInstance()
            // EMPTY is the only static type that deliberately produces no fragment.
            ScreenType.EMPTY -> {
                null
            }
        }
    }

    /**
     * Creates a fragment from the given DestinationScreen.
     *
     * @param destinationScreen The DestinationScreen from which to create the fragment.
     * @return A Fragment instance corresponding to the given DestinationScreen, or null if the DestinationScreen
     * has no fragment.
     */
    fun createFragment(destinationScreen: DestinationScreen): Fragment? {
        // Each destination kind goes to its own builder. Any other DestinationScreen subtype
        // yields null, as do the builders when their input is incomplete.
        return when (destinationScreen) {
            is RedirectionDestinationScreen -> createFromRedirectionDestination(destinationScreen)
            is StaticDestinationScreen -> createFromStaticDestination(destinationScreen)
            is DocumentDestinationScreen -> createFromDocumentDestination(destinationScreen)
            is AlpDestinationScreen -> createFromAlpDestination(destinationScreen)
            else -> null
        }
    }

}
