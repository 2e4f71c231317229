package com.zennetec.sdk.rest.models.application.report.documents.custom_map

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderInfo
import com.zennetec.sdk.rest.models.custom_map.MapProvider

/**
 * Template model of a custom map: groups of map pins, the location providers the map offers and the
 * id of the provider used when no item names one.
 */
class CustomMapTemplateModel : SGVTemplateModel<SGVGroup<CustomMapTemplateItem>, CustomMapTemplateItem>() {
    @SerializedName("Providers")
    var providers: List<CustomLocationProviderInfo>? = null

    @SerializedName("DefaultProviderId")
    var defaultProviderId: String? = null

    /** The engine that renders the map; a template that names none is shown by the default one. */
    @SerializedName("MapProvider")
    var mapProvider: MapProvider? = null
}
