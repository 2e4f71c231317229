package com.zennetec.mobilesky.ui.dynamic_menu.core.destination

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel
import com.zennetec.sdk.rest.models.general.Redirection
import org.parceler.Parcels

/**
 * A screen of the dynamic menu's screen stacks, as DestinationFactory builds it and
 * DestinationFragmentFactory turns it into a fragment: an app launcher page (ALP), a document, a
 * redirection, one of the app's own screens, or an action button that opens no screen of its own.
 *
 * Destinations travel in intents (single-tab screens, write-back results) and in saved state, so
 * they are Parcelable; their server models are written through Parceler, like the rest of the
 * models. Parcels.wrap takes a destination as it is (it is already Parcelable).
 */
sealed class DestinationScreen : Parcelable {

    override fun describeContents(): Int = 0

    /** An app launcher page, known by its launcher screen id. */
    class AlpDestinationScreen(val alpId: String) : DestinationScreen() {
        val id: String get() = alpId
        val screenId: String get() = alpId

        /** The launcher page carries no title of its own here; it is named by its id. */
        val name: String get() = alpId

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(TYPE_ALP)
            dest.writeString(alpId)
        }
    }

    /**
     * A document of the instance. The constructor keeps the names DestinationFactory passes
     * (toolbar item, adapted params, string context, full filter conditions, the previous document
     * as documentId); the properties carry the names the fragment factory reads.
     */
    class DocumentDestinationScreen @JvmOverloads constructor(
        toolbarItem: DocumentMetadata? = null,
        paramsAndValuesAdapted: List<ParamValue<*>>? = null,
        parameterData: ParameterData? = null,
        stringDocumentContext: String? = null,
        itemId: String? = null,
        documentId: String? = null,
        fullFilterConditions: List<ListParamFilterValue>? = null,
        favoriteId: String? = null,
        offlineDataSourceDocumentCacheKey: String? = null,
    ) : DestinationScreen() {
        val documentMetadata: DocumentMetadata? = toolbarItem
        val paramValues: List<ParamValue<*>>? = paramsAndValuesAdapted
        val parameterData: ParameterData? = parameterData
        val requestContext: String? = stringDocumentContext
        val itemId: String? = itemId
        val previousDocumentId: String? = documentId
        val filtersValues: List<ListParamFilterValue>? = fullFilterConditions
        val favoriteId: String? = favoriteId
        val offlineDataSourceDocumentCacheKey: String? = offlineDataSourceDocumentCacheKey

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(TYPE_DOCUMENT)
            dest.writeParcelable(documentMetadata, flags)
            dest.writeParcelable(Parcels.wrap(paramValues), flags)
            dest.writeParcelable(Parcels.wrap(parameterData), flags)
            dest.writeString(requestContext)
            dest.writeString(itemId)
            dest.writeString(previousDocumentId)
            dest.writeParcelable(Parcels.wrap(filtersValues), flags)
            dest.writeString(favoriteId)
            dest.writeString(offlineDataSourceDocumentCacheKey)
        }
    }

    /**
     * A server redirection, or the screen tab (compactTabModel) whose redirection it opens. The
     * tab's redirection wins over the screen's own when both are given.
     */
    class RedirectionDestinationScreen @JvmOverloads constructor(
        val redirection: Redirection? = null,
        params: List<ParamValue<*>>? = null,
        val parameterData: ParameterData? = null,
        val previousDocumentId: String? = null,
        val offlineDataSourceDocumentCacheKey: String? = null,
        compactTabModel: ScreenTabModel? = null,
    ) : DestinationScreen() {
        val paramValues: List<ParamValue<*>>? = params
        val screenTabModel: ScreenTabModel? = compactTabModel

        /** Only a tab can say it is not available offline; any other redirection may be tried. */
        val isOfflineSupported: Boolean
            get() = screenTabModel?.isOfflineSupported ?: true

        fun isAvailableOffline(): Boolean = isOfflineSupported

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(TYPE_REDIRECTION)
            dest.writeParcelable(Parcels.wrap(redirection), flags)
            dest.writeParcelable(Parcels.wrap(paramValues), flags)
            dest.writeParcelable(Parcels.wrap(parameterData), flags)
            dest.writeString(previousDocumentId)
            dest.writeString(offlineDataSourceDocumentCacheKey)
            dest.writeParcelable(Parcels.wrap(screenTabModel), flags)
        }
    }

    /** One of the app's own screens; its fragment takes [bundle] as arguments. */
    class StaticDestinationScreen @JvmOverloads constructor(
        val screenType: ScreenType,
        val bundle: Bundle? = null,
    ) : DestinationScreen() {

        val arguments: Bundle? get() = bundle

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(TYPE_STATIC)
            dest.writeString(screenType.name)
            dest.writeBundle(bundle)
        }

        enum class ScreenType {
            ALERTS,
            AMB_DEBUG,
            APPLICATIONS,
            APPSEE_SETTINGS,
            BROWSER,
            CALENDAR,
            CALENDAR2,
            CHART,
            DATA_VISUALIZATION,
            DIAGNOSTICS,
            EMPTY,
            FAVORITES,
            FOLDERS,
            FORM,
            FORM_SCREEN,
            GLOBAL_SEARCH,
            GLOBAL_SEARCH_SEE_ALL,
            IMPERSONATE_LIST,
            INDOOR_NAVIGATION,
            INPUT_FORM,
            INSTANCE_LANGUAGE_SETTING,
            JSON_VIEW,
            LANGUAGE_SCREEN,
            LANGUAGE_SETTING,
            LINK_ROUTING,
            LIST,
            MAP,
            MORE,
            NETWORK_METRICS,
            NETWORK_METRICS_DETAILS_SCREEN,
            NOTIFICATIONS,
            NOTIFICATION_PREFERENCES,
            OFFLINE_SETTINGS,
            OUTBOX,
            PDF_VIEW,
            SECURITY,
            SETTINGS,
            SETTINGS_DEBUG,
            SETTINGS_DEVICE_REGISTRATION,
            SETTINGS_FIRST_DAY_OF_WEEK_PREFERENCES,
            SETTINGS_LEGAL,
            SETTINGS_NOTIFICATION_PREFERENCES,
            SETTINGS_PREFERENCES,
            SETTINGS_SWIPE_FROM_EDGE,
            SETTINGS_TEMPORARY_BANNER,
            SETTINGS_THEME,
            SETTING_LOG_FRAGMENT,
            SGV_MOCK,
            SGV_MOCK_LIST,
            VELVIREX_WEBVIEW,
        }
    }

    /** An action button reached by a link: it runs its action and opens no screen. */
    class ActionButtonDestinationScreen(val actionButtonModel: ActionButtonModel) : DestinationScreen() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(TYPE_ACTION_BUTTON)
            dest.writeParcelable(actionButtonModel, flags)
        }
    }

    companion object {
        private const val TYPE_ALP = 0
        private const val TYPE_DOCUMENT = 1
        private const val TYPE_REDIRECTION = 2
        private const val TYPE_STATIC = 3
        private const val TYPE_ACTION_BUTTON = 4

        private fun <T> Parcel.readWrapped(): T? =
            Parcels.unwrap<T>(readParcelable<Parcelable>(DestinationScreen::class.java.classLoader))

        private fun <T : Parcelable> Parcel.readModel(): T? =
            readParcelable<T>(DestinationScreen::class.java.classLoader)

        @JvmField
        val CREATOR: Parcelable.Creator<DestinationScreen> = object : Parcelable.Creator<DestinationScreen> {
            override fun createFromParcel(source: Parcel): DestinationScreen = when (val type = source.readInt()) {
                TYPE_ALP -> AlpDestinationScreen(source.readString().orEmpty())
                TYPE_DOCUMENT -> DocumentDestinationScreen(
                    toolbarItem = source.readModel(),
                    paramsAndValuesAdapted = source.readWrapped(),
                    parameterData = source.readWrapped(),
                    stringDocumentContext = source.readString(),
                    itemId = source.readString(),
                    documentId = source.readString(),
                    fullFilterConditions = source.readWrapped(),
                    favoriteId = source.readString(),
                    offlineDataSourceDocumentCacheKey = source.readString(),
                )
                TYPE_REDIRECTION -> RedirectionDestinationScreen(
                    redirection = source.readWrapped(),
                    params = source.readWrapped(),
                    parameterData = source.readWrapped(),
                    previousDocumentId = source.readString(),
                    offlineDataSourceDocumentCacheKey = source.readString(),
                    compactTabModel = source.readWrapped(),
                )
                TYPE_STATIC -> StaticDestinationScreen(
                    StaticDestinationScreen.ScreenType.valueOf(source.readString()!!),
                    source.readBundle(DestinationScreen::class.java.classLoader),
                )
                TYPE_ACTION_BUTTON -> ActionButtonDestinationScreen(source.readModel<ActionButtonModel>()!!)
                else -> throw IllegalArgumentException("Unknown destination type $type")
            }

            override fun newArray(size: Int): Array<DestinationScreen?> = arrayOfNulls(size)
        }
    }
}
