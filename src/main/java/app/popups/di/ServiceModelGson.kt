/*
 * Builds a single Gson setup that reads and writes the SDK's REST and UI model types according to
 * custom rules. Callers get it through dependency injection and use its gson field. That field is
 * built once, when the object is constructed, and is never reassigned. Most model types get a
 * matched deserializer and serializer, and some get only a deserializer. Byte arrays, dates and
 * icon models get general-purpose adapters that apply wherever those types appear in any model.
 */
package app.popups.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zennetec.sdk.properties.mobileProperties.ClientRefreshMobilePropertyEntity
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer
import com.zennetec.sdk.rest.deserializers.ActivityModelDeserializer
import com.zennetec.sdk.rest.deserializers.AttributesDeserializer
import com.zennetec.sdk.rest.deserializers.AxisValueDeserializer
import com.zennetec.sdk.rest.deserializers.CellDeserializer
import com.zennetec.sdk.rest.deserializers.CellsItemDeserializer
import com.zennetec.sdk.rest.deserializers.ChartReportModelDeserializer
import com.zennetec.sdk.rest.deserializers.ChartStyleConfigurationDeserializer
import com.zennetec.sdk.rest.deserializers.ClientRefreshMobilePropertyEntityDeserializer
import com.zennetec.sdk.rest.deserializers.CustomMapDetailsDeserializer
import com.zennetec.sdk.rest.deserializers.FavoritesModelDeserializer
import com.zennetec.sdk.rest.deserializers.FiltersModelDeserializer
import com.zennetec.sdk.rest.deserializers.HomepageSectionModelDeserializer
import com.zennetec.sdk.rest.deserializers.IconModelAdapterFactory
import com.zennetec.sdk.rest.deserializers.ItemSortingModelDeserializer
import com.zennetec.sdk.rest.deserializers.OperandDeserializer
import com.zennetec.sdk.rest.deserializers.ParamValueDeserializer
import com.zennetec.sdk.rest.deserializers.ParameterRenderTypeDeserializer
import com.zennetec.sdk.rest.deserializers.SGVDeserializer
import com.zennetec.sdk.rest.deserializers.ServerParamValueDeserializer
import com.zennetec.sdk.rest.deserializers.SignDeserializer
import com.zennetec.sdk.rest.deserializers.StatementDeserializer
import com.zennetec.sdk.rest.deserializers.TabModelDeserializer
import com.zennetec.sdk.rest.deserializers.TemplateModelDeserializer
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import com.zennetec.sdk.rest.models.clp.chart.line.AxisValue
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import com.zennetec.sdk.rest.models.general.signature.Sign
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.rest.responces.ZonedDate
import com.zennetec.sdk.rest.serializers.ActionModelSerializer
import com.zennetec.sdk.rest.serializers.ActivityModelSerializer
import com.zennetec.sdk.rest.serializers.CellSerializer
import com.zennetec.sdk.rest.serializers.CellsItemSerializer
import com.zennetec.sdk.rest.serializers.HomepageSectionModelSerializer
import com.zennetec.sdk.rest.serializers.OperandSerializer
import com.zennetec.sdk.rest.serializers.ParamValueSerializer
import com.zennetec.sdk.rest.serializers.SGVSerializer
import com.zennetec.sdk.rest.serializers.SignSerializer
import com.zennetec.sdk.rest.serializers.StatementSerializer
import com.zennetec.sdk.rest.serializers.TabModelSerializer
import com.zennetec.sdk.rest.serializers.TemplateModelSerializer
import com.zennetec.sdk.rest.serializers.UTCDateTypeAdapter
import com.zennetec.sdk.rest.serializers.ZonedDateTypeAdapter
import com.zennetec.sdk.utils.ByteArrayToBase64TypeAdapter
import java.util.Date
import javax.inject.Inject

class ServiceModelGson @Inject constructor() {

    /**
     * registerTypeAdapter binds only the exact class named. registerTypeHierarchyAdapter, used
     * here for ByteArray, also matches subtypes. When a type has both a deserializer and a
     * serializer registered, each covers one direction: reading JSON into the model and writing
     * the model back out. Some types have only a deserializer, such as FavoriteModel,
     * FiltersModel, ServerParamValue and ClientRefreshMobilePropertyEntity. These get custom
     * reading but are written by whichever other adapter Gson finds, normally its reflective one.
     * AlpSectionModel uses the HomepageSection pair, so both halves must stay registered against
     * that class. A new model type must be added before create(), because a built Gson cannot take
     * further adapters.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(IconModelAdapterFactory())
        .registerTypeHierarchyAdapter(ByteArray::class.java, ByteArrayToBase64TypeAdapter())
        .registerTypeAdapter(ZonedDate::class.java, ZonedDateTypeAdapter())
        .registerTypeAdapter(Date::class.java, UTCDateTypeAdapter())
        .registerTypeAdapter(SGVModel::class.java, SGVDeserializer())
        .registerTypeAdapter(SGVModel::class.java, SGVSerializer())
        .registerTypeAdapter(Cell::class.java, CellDeserializer())
        .registerTypeAdapter(Cell::class.java, CellSerializer())
        .registerTypeAdapter(ActivityModel::class.java, ActivityModelDeserializer())
        .registerTypeAdapter(ActivityModel::class.java, ActivityModelSerializer())
        .registerTypeAdapter(TemplateModel::class.java, TemplateModelDeserializer())
        .registerTypeAdapter(TemplateModel::class.java, TemplateModelSerializer())
        .registerTypeAdapter(Statement::class.java, StatementDeserializer())
        .registerTypeAdapter(Statement::class.java, StatementSerializer())
        .registerTypeAdapter(Operand::class.java, OperandDeserializer())
        .registerTypeAdapter(Operand::class.java, OperandSerializer())
        .registerTypeAdapter(ActionModel::class.java, ActionModelDeserializer())
        .registerTypeAdapter(ActionModel::class.java, ActionModelSerializer())
        .registerTypeAdapter(AlpSectionModel::class.java, HomepageSectionModelDeserializer())
        .registerTypeAdapter(AlpSectionModel::class.java, HomepageSectionModelSerializer())
        .registerTypeAdapter(TabModel::class.java, TabModelDeserializer())
        .registerTypeAdapter(TabModel::class.java, TabModelSerializer())
        .registerTypeAdapter(ServerParamValue::class.java, ServerParamValueDeserializer())
        .registerTypeAdapter(Sign::class.java, SignDeserializer())
        .registerTypeAdapter(Sign::class.java, SignSerializer())
        .registerTypeAdapter(FavoriteModel::class.java, FavoritesModelDeserializer())
        .registerTypeAdapter(CellsItem::class.java, CellsItemDeserializer())
        .registerTypeAdapter(CellsItem::class.java, CellsItemSerializer())
        .registerTypeAdapter(ChartReportModel::class.java, ChartReportModelDeserializer())
        .registerTypeAdapter(AxisValue::class.java, AxisValueDeserializer())
        .registerTypeAdapter(ChartStyleConfiguration::class.java, ChartStyleConfigurationDeserializer())
        .registerTypeAdapter(FiltersModel::class.java, FiltersModelDeserializer())
        .registerTypeAdapter(ItemSorting::class.java, ItemSortingModelDeserializer())
        .registerTypeAdapter(Attributes::class.java, AttributesDeserializer())
        .registerTypeAdapter(CustomMapDetails::class.java, CustomMapDetailsDeserializer())
        .registerTypeAdapter(RenderType::class.java, ParameterRenderTypeDeserializer())
        .registerTypeAdapter(ParamValue::class.java, ParamValueSerializer())
        .registerTypeAdapter(ParamValue::class.java, ParamValueDeserializer())
        .registerTypeAdapter(ClientRefreshMobilePropertyEntity::class.java, ClientRefreshMobilePropertyEntityDeserializer())
        .create()
}
