/*
 * Turns menu tabs, action buttons, favorites, redirections, record links and universal-link
 * responses into DestinationScreen values that say where navigation should go. Most methods wrap
 * their inputs straight into a DestinationScreen subtype. The document and universal-link paths
 * first work out a TemplateType, from DocumentRepository or from the response. They then map it to
 * a static screen type with fragment arguments, or hand off to a fragment's own destination
 * helper. The object holds no state, and @JvmStatic lets Java callers reach each method without
 * INSTANCE. Failures mostly log and return null, but an UNKNOWN tab type throws.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination

import android.os.Bundle

import com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.documents.DocumentFragment
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment
import com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen
import com.zennetec.sdk.rest.bodies.RecordBody
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.DestinationDocumentModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabType
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.UniversalLinkDocumentResponse
import logging.Logger
import app.data.ContextRecordSerializer

object DestinationFactory {

    /**
     * args defaults to null, so a screen type alone gives a destination with no arguments; the
     * link-routing and document-screen builders below also go through this method.
     */
    @JvmStatic
    fun createStaticDestination(
        staticDestinationScreenType: StaticDestinationScreen.ScreenType,
        args: Bundle? = null
    ): DestinationScreen {
        return StaticDestinationScreen(staticDestinationScreenType, args)
    }

    @JvmStatic
    fun createActionButtonDestination(actionButtonModel: ActionButtonModel): DestinationScreen {
        return DestinationScreen.ActionButtonDestinationScreen(actionButtonModel)
    }

    @JvmStatic
    fun createLinkRoutingDestination(actionId: String, table: String?, recordId: String?): DestinationScreen {
        // The action id, table and record id are packed into a Bundle as given, nulls included,
        // and the result is carried by a LINK_ROUTING static destination.
        val bundle = InternalLinkRoutingFragment.buildActionArgs(actionId = actionId, table = table, recordId = recordId)
        return createStaticDestination(StaticDestinationScreen.ScreenType.LINK_ROUTING, bundle)
    }

    @JvmStatic
    fun createDocumentDestination(
        toolbarItem: DocumentMetadata?,
        destinationDocumentModel: DestinationDocumentModel,
        previousDocumentId: String?
    ): DestinationScreen {
        // Only the request context and item id are taken from the model; the document id comes
        // from previousDocumentId instead. Other DocumentDestinationScreen fields keep their
        // defaults.
        val requestContext = destinationDocumentModel.requestContext
        val itemId = destinationDocumentModel.itemId
        return DestinationScreen.DocumentDestinationScreen(
            toolbarItem = toolbarItem,
            documentId = previousDocumentId,
            itemId = itemId,
            stringDocumentContext = requestContext
        )
    }

    @JvmStatic
    fun createFavoriteDestination(toolbarItem: DocumentMetadata?, favoriteModel: FavoriteModel): DestinationScreen {
        // All four values come from the saved favorite and go into favoriteId, parameterData,
        // stringDocumentContext and fullFilterConditions; no documentId is set on this path.
        val id = favoriteModel.getFavoriteId()
        val filterConditions = favoriteModel.getFilterConditions()
        val parameterData = favoriteModel.getParameterData()
        val inputValues = favoriteModel.getStringDocumentContext()
        return DestinationScreen.DocumentDestinationScreen(
            toolbarItem = toolbarItem,
            parameterData = parameterData,
            favoriteId = id,
            stringDocumentContext = inputValues,
            fullFilterConditions = filterConditions
        )
    }

    @JvmStatic
    fun createAlpDestination(launcherScreenId: String): DestinationScreen {
        return DestinationScreen.AlpDestinationScreen(launcherScreenId)
    }

    @JvmStatic
    fun createFilledDocumentDestination(
        documentMetadata: DocumentMetadata?,
        filledParamValues: List<ParamValue<*>>?
    ): DestinationScreen {
        // The already filled parameter values go in as paramsAndValuesAdapted, so the screen
        // receives values rather than parameter definitions.
        return DestinationScreen.DocumentDestinationScreen(
            toolbarItem = documentMetadata,
            paramsAndValuesAdapted = filledParamValues
        )
    }

    @JvmStatic
    fun createRedirectionDestination(
        redirection: Redirection?,
        params: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        previousDocumentId: String?,
        offlineDataSourceDocumentCacheKey: String? = null
    ): DestinationScreen {
        // Falls back to the redirection's own cache key when none is given
        val cacheKey = offlineDataSourceDocumentCacheKey ?: redirection?.cacheKey
        // Example of the cache key choice above: given "k1" while the redirection holds "k2", the
        // screen gets "k1"; given null, it gets "k2"; with a null redirection too, it gets null.
        return DestinationScreen.RedirectionDestinationScreen(
            redirection = redirection,
            params = params,
            parameterData = parameterData,
            previousDocumentId = previousDocumentId,
            offlineDataSourceDocumentCacheKey = cacheKey
        )
    }

    @JvmStatic
    fun createRecordDestination(table: String?, recordId: String?): DestinationScreen? {
        // Both table and recordId must be non-null to build the RecordBody for the form screen; if
        // either is missing, the caller gets null instead of an exception.
        return if (table != null && recordId != null) {
            FormScreenFragment.createRecordDestination(RecordBody(table, recordId))
        } else {
            Logger.error("Unable to create screen record destination screen. Table or recordId is null")
            null
        }
    }

    @JvmStatic
    fun createDocumentScreenDestination(
        documentId: String,
        table: String?,
        recordId: String?,
        documentRepository: DocumentRepository,
        contextFactory: ContextRecordSerializer
    ): DestinationScreen? {
        // A missing metadata entry and metadata without a template type both lead to the same
        // logged null return.
        val screenType = documentRepository.getDocumentMetadata(documentId)?.templateType
        if (screenType == null) {
            Logger.error("Unable to find document metadata for documentId: $documentId")
            return null
        }
        // The record context is serialized only when both recordId and table are present;
        // otherwise the fragment arguments carry a null context.
        val inputValues = if (recordId != null && table != null) {
            contextFactory.serializeContextRecord(recordId, table)
        } else {
            null
        }

        // LIST and MASTER_DETAILS share the LIST screen, URL opens BROWSER and PARAMETER opens
        // INPUT_FORM. The else branch returns null from the whole method, not just from the when.
        val staticScreenType = when (screenType) {
            TemplateType.LIST, TemplateType.MASTER_DETAILS -> StaticDestinationScreen.ScreenType.LIST

            TemplateType.MAP -> StaticDestinationScreen.ScreenType.MAP
            TemplateType.CALENDAR -> StaticDestinationScreen.ScreenType.CALENDAR
            TemplateType.CALENDAR2 -> StaticDestinationScreen.ScreenType.CALENDAR2
            TemplateType.URL -> StaticDestinationScreen.ScreenType.BROWSER
            TemplateType.CHART -> StaticDestinationScreen.ScreenType.CHART
            TemplateType.DATA_VISUALIZATION -> StaticDestinationScreen.ScreenType.DATA_VISUALIZATION
            TemplateType.FORM -> StaticDestinationScreen.ScreenType.FORM
            TemplateType.PARAMETER -> StaticDestinationScreen.ScreenType.INPUT_FORM

            else -> {
                Logger.error("Unsupported screen type: $screenType")
                return null
            }
        }

        // The document id and the serialized context, which may be null, become the arguments of
        // whichever static screen was chosen.
        val fragmentArguments = DocumentFragment.newArguments(documentId, inputValues)
        return createStaticDestination(staticScreenType, fragmentArguments)
    }

    @JvmStatic
    fun createTabDestination(tabModel: TabModel): DestinationScreen {
        // The when is used as an expression with no else, so every TabType value needs a branch
        // here. The type field decides the casts: an ALP tab must be an AlpTabModel and a SCREEN
        // tab a ScreenTabModel, or the cast throws ClassCastException.
        return when (tabModel.type) {
            TabType.ALP -> {
                // A null launcher screen id does not stop the ALP destination from being built.
                val launcherScreenId = (tabModel as AlpTabModel).alp.id ?: ""
                DestinationScreen.AlpDestinationScreen(launcherScreenId)
            }

            TabType.SCREEN -> {
                val screenTabModel = tabModel as ScreenTabModel
                val redirection = screenTabModel.redirection
                // The cache key comes from the tab's own redirection; a tab with no redirection
                // gives a null key. The whole tab model is passed so the screen can read the rest
                // from it.
                val cacheKey = redirection?.cacheKey
                DestinationScreen.RedirectionDestinationScreen(
                    compactTabModel = screenTabModel,
                    offlineDataSourceDocumentCacheKey = cacheKey
                )
            }

            TabType.APPLICATIONS -> StaticDestinationScreen(
                StaticDestinationScreen.ScreenType.APPLICATIONS
            )

            TabType.NOTIFICATIONS -> StaticDestinationScreen(
                StaticDestinationScreen.ScreenType.NOTIFICATIONS
            )

            TabType.SETTINGS -> StaticDestinationScreen(StaticDestinationScreen.ScreenType.SETTINGS)
            TabType.SGV_MOCK_LIST -> StaticDestinationScreen(
                StaticDestinationScreen.ScreenType.SGV_MOCK_LIST
            )

            TabType.FAVORITES -> StaticDestinationScreen(StaticDestinationScreen.ScreenType.FAVORITES)
            // A prominent-action tab still needs a destination, so it gets the EMPTY static
            // screen.
            TabType.PROMINENT_ACTION -> StaticDestinationScreen(StaticDestinationScreen.ScreenType.EMPTY)
            // Callers must be ready for this Throwable, since unknown tabs are not turned into a
            // null destination.
            TabType.UNKNOWN -> throw Throwable("Unknown tab type")
        }
    }

    @JvmStatic
    fun createUniversalLinkDestination(
        universalLinkDocumentResponse: UniversalLinkDocumentResponse
    ): DestinationScreen? {

        // The context is turned into a string here, but only the LIST branch uses it; a missing
        // context gives null.
        val contextJson = universalLinkDocumentResponse.context?.toString()
        // Without a full document model there is nothing to open, so null is returned without
        // logging.
        val documentPageMetadata = universalLinkDocumentResponse.fullDocumentNetworkModel ?: return null

        val template = documentPageMetadata.content?.template
        val templateType = template?.type
        if (templateType == null) {
            Logger.warning("Error opening universal link screen. Type not available")
            return null
        }

        return when (templateType) {
            TemplateType.LIST -> {
                val documentId = documentPageMetadata.id
                ListTemplateFragment.createDestination(documentId, contextJson)
            }

            TemplateType.URL -> {
                // A URL type whose template is not a UrlTemplateModel gives null rather than a
                // failed cast.
                val urlTemplateModel =
                    template as? UrlTemplateModel ?: return null
                UrlTemplateFragment.createDestination(urlTemplateModel)
            }

            TemplateType.FORM -> {
                // The form destination gets the template alone, with both other arguments null, so
                // this link's context is not passed to it.
                FormScreenFragment.createTemplateDestination(template, null, null)
            }

            else -> {
                // Template types other than LIST, URL and FORM are logged as a warning and give no
                // destination.
                Logger.warning("Unsupported universal link template type: %s", templateType)
                null
            }
        }
    }
}
