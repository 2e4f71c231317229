package com.zennetec.mobilesky.repository

import app.data.ReportBodyBuilder
import app.network2.ServiceGraphApi
import com.zennetec.sdk.rest.bodies.PostListBody
import com.zennetec.sdk.rest.models.application.report.params.ParamList
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Loads the values a list parameter offers (POST api/now/sg/list): the values of a form
 * parameter, a page of a report field's values, or the list a parameter names by default. The
 * parameter values the list depends on are converted for the server first; a response without a
 * list gives an empty one.
 */
class FormRepository @Inject constructor(
    private val serviceGraphApi: ServiceGraphApi,
    private val reportBodyBuilder: ReportBodyBuilder,
) {

    /** The values of form parameter [paramId], searched by [searchKey], in its form's context. */
    fun loadParamList(
        paramId: String?,
        searchKey: String?,
        contextValues: List<ParamValue<*>>?,
        contextKey: String?,
        defaultValueId: String?,
    ): Single<ParamList> =
        postList(null, contextValues) {
            parameterId = paramId
            textSearch = searchKey
            this.contextKey = contextKey
            this.defaultValueId = defaultValueId
        }

    /** One page (after [offset] loaded items) of the values of a report's field. */
    fun loadParamList(
        reportId: String?,
        tableName: String?,
        dependencyValues: List<ParamValue<*>>?,
        filterValue: String?,
        fieldName: String?,
        searchText: String?,
        offset: Int,
        startId: String?,
    ): Single<ParamList> =
        postList(null, dependencyValues) {
            fillFieldPage(reportId, tableName, filterValue, fieldName, searchText, offset, startId)
        }

    /** The same page request for the field of a list filter. */
    fun loadFilterParamList(
        reportId: String?,
        tableName: String?,
        dependencyValues: List<ParamValue<*>>?,
        filterValue: String?,
        fieldName: String?,
        searchText: String?,
        offset: Int,
        startId: String?,
    ): Single<ParamList> =
        postList(null, dependencyValues) {
            fillFieldPage(reportId, tableName, filterValue, fieldName, searchText, offset, startId)
        }

    /** The list [listId] of parameter [paramId] for the action [actionId] of a screen. */
    fun fetchParamList(
        paramId: String?,
        actionId: String?,
        selectableValues: List<ParamValue<*>>?,
        requestContext: String?,
        listId: String?,
    ): Single<ParamList> =
        postList(listId, selectableValues) {
            parameterId = paramId
            this.actionId = actionId
            this.requestContext = requestContext
        }

    private fun PostListBody.fillFieldPage(
        reportId: String?,
        tableName: String?,
        filterValue: String?,
        fieldName: String?,
        searchText: String?,
        offset: Int,
        startId: String?,
    ) {
        this.reportId = reportId
        this.tableName = tableName
        filter = filterValue
        this.fieldName = fieldName
        textSearch = searchText
        this.offset = offset
        this.startId = startId
    }

    private fun postList(
        listId: String?,
        values: List<ParamValue<*>>?,
        fill: PostListBody.() -> Unit,
    ): Single<ParamList> =
        reportBodyBuilder.convertParamsForServerAsync(values?.toMutableList())
            .flatMap { params ->
                serviceGraphApi.postList(PostListBody().apply { parameters = params; fill() }, listId)
            }
            .map { it.list ?: ParamList() }
}
