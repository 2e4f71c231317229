/*
 * Renders custom rich controls from a conversation item's nested data map. The only control
 * recognized is geolocation, matched by the control's name; every other name becomes Unknown,
 * carrying its uiType and name for display. Each transform first calls the name extraction and
 * then branches on its result. Collapsed geolocation items with Double latitude and longitude
 * become a map bubble; otherwise they get an empty placeholder. Expanded items get a geolocation
 * prompt or an "unsupported control" message. Skipped items get a prompt, plus the skip text when
 * responseData is present.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.google.android.gms.maps.model.LatLng
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.CustomControlType
import com.zennetec.nowchat.network.CustomControlType.GeoLocationControl
import com.zennetec.nowchat.network.CustomControlType.Unknown
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.EmptyViewModel
import com.zennetec.nowchat.ui.models.GeoMapViewModel
import com.zennetec.nowchat.ui.models.GeolocationCustomViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import javax.inject.Inject

class CustomTransformer @Inject constructor(
  private val resources: Resources
) : InputItemTransformer(resources) {

  /**
   * The name is resolved first, and uiType is read only when the name is not the geolocation one,
   * so an Unknown result always carries both values.
   */
  private fun extractCustomControlNameFromConversation(
      conversationItem: ConversationItem
  ): CustomControlType {
    // The fold walks nested maps. For ["richControl", "name"], dropLast leaves ["richControl"], so
    // the fold takes data["richControl"] as a map and then reads "name" from it as a String. A
    // missing key, a null map or a value of the wrong type yields null.
    fun extractName(conversationItem: ConversationItem): String? {
      val keys = arrayOf("richControl", "name")
      return keys
          .dropLast(1)
          .fold(conversationItem.data) { acc: Map<String, Any>?, key: String ->
            acc?.let { it[key] as? Map<String, Any> }
          }
          ?.let { it[keys.last()] as? String }
    }
    val controlName = extractName(conversationItem)
    controlName?.let {
      // A match returns at once, so extractType below runs only for other names or a missing name.
      if(it == GeoLocationControl.name) return GeoLocationControl
    }
    fun extractType(conversationItem: ConversationItem): String? {
      val keys = arrayOf("richControl", "uiType")
      return keys
          .dropLast(1)
          .fold(conversationItem.data) { acc: Map<String, Any>?, key: String ->
            acc?.let { it[key] as? Map<String, Any> }
          }
          ?.let { it[keys.last()] as? String }
    }
    // The fallbacks ensure the Unknown message always has text, for example type "(null)" when
    // uiType is absent.
    val type = extractType(conversationItem) ?: "(null)"
    val name = controlName ?: "Unable to find control name"
    return Unknown(type, name)
  }

  private val skipThisQuestionMessage: String =
      resources.getString(R.string.snowchat_skip_question)

  override fun transformCollapsed(
    conversationItem: ConversationItem,
    label: String?,
    response: String?,
    syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
  ): List<InlineViewModel> {
    val viewModelList = mutableListOf<InlineViewModel>()
    // Only the geolocation case is distinguished here; every Unknown result falls to the else
    // branch and gets an EmptyViewModel.
    when (extractCustomControlNameFromConversation(conversationItem)) {
      GeoLocationControl -> {
        val controlData = conversationItem.data

        // Without control data nothing is shown at all.
        if (controlData != null) {
          // This uses the same fold with three keys, reading
          // data["richControl"]["value"]["latitude"]. The value must already be a Double, so an
          // Int or a String there gives null and leads to the empty placeholder.
          val lat = controlData.let {
            val intKey = arrayOf("richControl", "value", "latitude")
            intKey.dropLast(1)
                .fold(controlData) { acc: Map<String, Any>?, string: String ->
                  acc?.let { it[string] as? Map<String, Any> }
                }
                ?.let {
                  it[intKey.last()] as? Double
                }
          }

          val lng = controlData.let {
            val intKey = arrayOf("richControl", "value", "longitude")
            intKey.dropLast(1)
                .fold(controlData) { acc: Map<String, Any>?, string: String ->
                  acc?.let { it[string] as? Map<String, Any> }
                }
                ?.let {
                  it[intKey.last()] as? Double
                }
          }

          // The map needs both coordinates; if either is missing, one EmptyViewModel takes the
          // place of the map.
          if (lat != null && lng != null) {
            val latLng = LatLng(lat, lng)
            NowChatLog.d("Geo Map values: Lat ${latLng.latitude}, Long: ${latLng.longitude}")
            viewModelList += GeoMapViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    conversationItem.name,
                    conversationItem.avatarUrl,
                    latLng,
                    resources.getString(R.string.snowchat_showing_map_display))
          } else {
            viewModelList += EmptyViewModel(conversationItem.messageId)
          }
        }
      }
      else -> viewModelList += EmptyViewModel(conversationItem.messageId)
    }
    return viewModelList
  }

  override fun transformExpanded(
    conversationItem: ConversationItem,
    label: String?
  ): List<InlineViewModel> {
    val viewModelList = mutableListOf<InlineViewModel>()
    // The Unknown case returns a one-element list directly, with the id suffix "unknown", instead
    // of adding to the list.
    when (val name = extractCustomControlNameFromConversation(conversationItem)) {
      GeoLocationControl ->
        viewModelList += GeolocationCustomViewModel(
            InlineViewModel.Id(conversationItem.messageId),
            conversationItem.name,
            conversationItem.avatarUrl,
            resources.getString(R.string.snowchat_prompting_geolocation)
        )

      is Unknown ->
        return listOf(ServerMessageViewModel(
            InlineViewModel.Id(conversationItem.messageId, "unknown"),
            "Unsupported control of type ${name.type} with name ${name.name}",
            conversationItem.name,
            conversationItem.avatarUrl
        ))
    }
    // For geolocation this holds the single prompt model; a type matching neither branch would
    // leave it empty.
    return viewModelList
  }

  override fun transformSkipped(
    conversationItem: ConversationItem,
    label: String?,
    syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
  ): List<InlineViewModel> {
    val viewModels = mutableListOf<InlineViewModel>()
    // When the label is null, the fallback prompt is the geolocation prompting string, whatever
    // the control type.
    viewModels.add(ServerMessageViewModel(
        InlineViewModel.Id(conversationItem.messageId),
        label ?: resources.getString(R.string.snowchat_prompting_geolocation),
        conversationItem.name,
        conversationItem.avatarUrl
    ))

    // The skip text is added only when responseData is present; otherwise the prompt stands alone.
    if (conversationItem.responseData == null) {
      return viewModels
    }

    viewModels.add(ClientMessageViewModel(
        InlineViewModel.Id(conversationItem.messageId, "client"),
        skipThisQuestionMessage,
        syncStatus
    ))

    return viewModels
  }
}
