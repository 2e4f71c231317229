package app.custommap

import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.sgv.ItemView

/**
 * Either reference may be null. selected is mutable, so it is ignored by copy-free sharing; the
 * same instance seen in two lists shares selection state.
 */
data class CustomMapCarouselItem (
    val templateItem: CustomMapTemplateItem? = null,
    val itemView: ItemView? = null,

    var selected: Boolean = false
)
