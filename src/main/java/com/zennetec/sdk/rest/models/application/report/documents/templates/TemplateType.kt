package com.zennetec.sdk.rest.models.application.report.documents.templates

/**
 * Kind of screen (template) a document shows. [parse] reads a document's template label (its
 * metadata "Type", e.g. "Template-List") into the short constants; [fromLabel] reads the same labels
 * into the TEMPLATE_ constants that DestinationFragmentFactory switches on.
 */
@com.google.gson.annotations.JsonAdapter(TemplateType.LabelAdapter::class)
enum class TemplateType(val label: String) {
    UNKNOWN(""),
    LIST("Template-List"),
    FORM("Template-Form"),
    URL("Template-Browser"),
    MAP("Template-Map"),
    CUSTOM_MAP("Template-Custom-Map"),
    CALENDAR("Template-Calendar"),
    CALENDAR2("Template-Calendar2"),
    SEARCH("Template-Search"),
    CHART("Template-Chart"),
    DATA_VISUALIZATION("Template-DataVisualization"),
    PARAMETER("Template-Parameter"),
    MASTER_DETAILS("Template-MasterDetail"),
    CELLS("Template-Cells"),
    ACTIVITY_STREAM("Template-ActivityStream"),
    REDIRECTIONS("Template-Redirections"),
    ITEM_SECTIONS("Template-ItemSections"),

    MASTER_DETAIL("Template-MasterDetail"),
    TEMPLATE_LIST("Template-List"),
    TEMPLATE_FORM("Template-Form"),
    TEMPLATE_URL("Template-Browser"),
    TEMPLATE_MAP("Template-Map"),
    TEMPLATE_CUSTOM_MAP("Template-Custom-Map"),
    TEMPLATE_CALENDAR("Template-Calendar"),
    TEMPLATE_CALENDAR2("Template-Calendar2"),
    TEMPLATE_SEARCH("Template-Search"),
    TEMPLATE_CHART("Template-Chart"),
    TEMPLATE_DATA_VISUALIZATION("Template-DataVisualization"),
    TEMPLATE_PARAMETER("Template-Parameter"),
    ;

    /**
     * The class a template of this type is parcelled and serialized as. Other types use
     * BaseTemplateModel, which carries only the common fields.
     */
    val classOf: Class<out TemplateModel>
        get() = when (this) {
            FORM, TEMPLATE_FORM -> com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel::class.java
            CALENDAR, TEMPLATE_CALENDAR -> com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel::class.java
            ITEM_SECTIONS -> com.zennetec.sdk.rest.models.application.report.documents.templates.selrevan.SelreVanTemplateModel::class.java
            LIST, TEMPLATE_LIST, MASTER_DETAILS, MASTER_DETAIL -> com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel::class.java
            MAP, TEMPLATE_MAP -> com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel::class.java
            SEARCH, TEMPLATE_SEARCH -> com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource.SearchTemplateModel::class.java
            CHART, TEMPLATE_CHART -> com.zennetec.sdk.rest.models.application.report.documents.templates.chart.ChartTemplateModel::class.java
            DATA_VISUALIZATION, TEMPLATE_DATA_VISUALIZATION -> com.zennetec.sdk.rest.models.application.report.documents.templates.data_visualization.DataVisualizationTemplateModel::class.java
            CELLS -> com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel::class.java
            ACTIVITY_STREAM -> com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel::class.java
            REDIRECTIONS -> com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel::class.java
            PARAMETER, TEMPLATE_PARAMETER -> com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel::class.java
            URL, TEMPLATE_URL -> com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel::class.java
            CALENDAR2, TEMPLATE_CALENDAR2 -> com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.CalendarV2TemplateModel::class.java
            CUSTOM_MAP, TEMPLATE_CUSTOM_MAP -> com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel::class.java
            else -> BaseTemplateModel::class.java
        }

    /** A template's JSON "Type" is its label: read as the short constant ([parse]), written as the label. */
    class LabelAdapter : com.google.gson.TypeAdapter<TemplateType>() {
        override fun write(out: com.google.gson.stream.JsonWriter, value: TemplateType?) {
            if (value == null) out.nullValue() else out.value(value.label)
        }

        override fun read(reader: com.google.gson.stream.JsonReader): TemplateType? {
            if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            return parse(reader.nextString())
        }
    }

    companion object {
        private val SHORT = entries.subList(0, MASTER_DETAIL.ordinal)
        private val LABELED = entries.subList(MASTER_DETAIL.ordinal, entries.size)

        /** The short constant of a template label; UNKNOWN for a null, empty or unknown label. */
        @JvmStatic
        fun parse(label: String?): TemplateType =
            SHORT.firstOrNull { it != UNKNOWN && it.label == label } ?: UNKNOWN

        /** The TEMPLATE_ constant of a template label; UNKNOWN for a null, empty or unknown label. */
        @JvmStatic
        fun fromLabel(label: String?): TemplateType =
            LABELED.firstOrNull { it.label == label } ?: UNKNOWN
    }
}
