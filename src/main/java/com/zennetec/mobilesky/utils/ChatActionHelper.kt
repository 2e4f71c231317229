/*
 * Builds and launches virtual agent chat sessions for a ChatActionModel. createSessionRequest
 * takes the RestClient's base start-session request and, when server properties report mobile chat
 * properties, adds a mobile channel type and id to its context data. buildContextParams turns
 * either the VirtualAgentManager's stored context record or a record-type JSON context into
 * context_id, context_table and route parameters. launch opens the chat button flow when the
 * action's channel is enabled, and the prominent action flow otherwise. Server properties come
 * from the Provider on each call and are not cached here.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.nowchat.network.StartSessionRequest
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.VirtualAgentManager
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel
import javax.inject.Inject
import javax.inject.Provider

class ChatActionHelper @Inject constructor(
    private val apiVersion: ApiVersion,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    private val chatLauncher: VirtualAgentLauncher,
    private val serviceNow: RestClient,
    private val virtualAgentManager: VirtualAgentManager
) {
    /**
     * Keys read from the incoming JSON context (RecordId, TableName, ContextType).
     */
    private val recordIdKey = "RecordId"
    private val tableNameKey = "TableName"
    private val contextTypeKey = "ContextType"
    /**
     * Keys written to the parameter map that buildContextParams returns.
     */
    private val contextIdKey = "context_id"
    private val contextTableKey = "context_table"
    private val routeKey = "route"

    /**
     * Adds the mobile channel type and id to the context data of the session request.
     */
    private fun withChannelInfo(
        chatActionModel: ChatActionModel,
        baseRequest: StartSessionRequest
    ): StartSessionRequest {
        // Without a model id there is no channel to describe, so the request goes back unchanged.
        val channelNumber = chatActionModel.id ?: return baseRequest

        val serverProperties = serverPropertiesRepoProvider.get()
        // The configuration is looked up twice: once by the action's id and once by the manager's
        // current sessionId.
        val channelConfigurationById = serverProperties?.getChannelConfiguration(channelNumber)
        val channelConfigurationBySessionId =
            serverProperties?.getChannelConfiguration(virtualAgentManager.sessionId)

        // If both lookups succeed and agree on nassEnabled, the result is "prominent_action" with
        // the sessionId, or the action id when sessionId is null. Any other case, including a
        // missing configuration, gives "chat_button" with the action id.
        val (type, id) = if (channelConfigurationById != null && channelConfigurationBySessionId != null &&
            channelConfigurationBySessionId.nassEnabled == channelConfigurationById.nassEnabled
        ) {
            "prominent_action" to (virtualAgentManager.sessionId ?: channelNumber)
        } else {
            "chat_button" to channelNumber
        }

        // The added entries come after the existing ones in the map sum, so they replace any
        // mobileChannelType or mobileChannelId already in contextData.
        return baseRequest.copy(
            contextData = baseRequest.contextData + mapOf(
                "mobileChannelType" to type,
                "mobileChannelId" to id
            )
        )
    }

    /**
     * Extracts a string value from a JsonObject for a given key, or null if not found.
     */
    private fun getContextString(context: JsonObject, key: String): String? {
        val element = context.get(key)
        // Only JSON string primitives count. Numbers, booleans, objects, arrays and JSON null all
        // give null.
        return if (element != null && element.isJsonPrimitive && element.asJsonPrimitive.isString) {
            element.asString
        } else {
            null
        }
    }

    /**
     * Checks if a chat channel is available (enabled) on the server properties.
     */
    private fun isChatAvailable(chatActionModel: ChatActionModel): Boolean {
        // The model id is passed as is, even when it is null.
        return serverPropertiesRepoProvider.get()
            .isChatChannelEnabled(chatActionModel.id)
    }

    /**
     * A stored context record takes priority and always yields route=record, even when its id and
     * table are null. Otherwise null is returned for context-record API versions or non-record
     * contexts. Example: with no stored record and
     * {"ContextType":"record","RecordId":"a1","TableName":"t1"}, the result is {context_id=a1,
     * context_table=t1, route=record}.
     */
    fun buildContextParams(context: JsonElement?): Map<String, Any>? {
        val contextRecord = virtualAgentManager.contextRecord
        return if (contextRecord != null) {
            val params = mutableMapOf<String, Any>()
            contextRecord.recordId?.let { params[contextIdKey] = it }
            contextRecord.tableName?.let { params[contextTableKey] = it }
            params[routeKey] = "record"
            params
        } else if (apiVersion.isContextRecordApi() || !isRecordContext(context)) {
            null
        } else {
            val params = mutableMapOf<String, Any>()
            if (context != null && context.isJsonObject) {
                val contextObject = context.asJsonObject
                getContextString(contextObject, recordIdKey)?.let { params[contextIdKey] = it }
                getContextString(contextObject, tableNameKey)?.let { params[contextTableKey] = it }
                params[routeKey] = "record"
            }
            params
        }
    }

    fun createSessionRequest(chatActionModel: ChatActionModel): StartSessionRequest? {
        // Null when the client has no start-session request. Without mobile chat properties the
        // base request is returned untouched.
        return serviceNow.startSessionRequest?.let { baseRequest ->
            if (!serverPropertiesRepoProvider.get().hasMobileChatProperties()) return@let baseRequest
            withChannelInfo(chatActionModel, baseRequest)
        }
    }


    /**
     * True only for a JSON object whose ContextType equals RECORD, ignoring case, so "record" also
     * matches. Null and non-object input give false.
     */
    fun isRecordContext(context: JsonElement?): Boolean = context?.let { ctx ->
        when (ctx) {
            is JsonObject -> {
                if (ctx.has(contextTypeKey)) {
                    "RECORD".equals(ctx.get(contextTypeKey).asString, ignoreCase = true)
                } else {
                    false
                }
            }
            else -> false
        }
    } ?: false

    fun launch(context: Context, chatActionModel: ChatActionModel, launchSource: String?) {
        // Both branches pass the same button id and launch source. Only the launcher entry point
        // differs.
        if (isChatAvailable(chatActionModel)) {
            chatLauncher.launchChatButton(
                context = context,
                buttonId = chatActionModel.id,
                launchSource = launchSource
            )
        } else {
            chatLauncher.launchProminentAction(
                context = context,
                buttonId = chatActionModel.id,
                launchSource = launchSource
            )
        }
    }
}
