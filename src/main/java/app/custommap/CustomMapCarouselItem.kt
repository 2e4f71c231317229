package app.custommap

import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.sgv.ItemView

/**
 * Either reference may be null. isSelected is mutable, so it is ignored by copy-free sharing; the
 * same instance seen in two lists shares selection state.
 */
data class CustomMapCarouselItem (
    val customMapTemplateItem: CustomMapTemplateItem? = null,
    val itemView: ItemView? = null,

    var isSelected: Boolean = false
)
