/*
 * Card layout data holding cells and style overrides. It is built either by Gson from the
 * "ItemViewCells" and "UIElements" keys or from a raw map through toCardData. Both routes give
 * non-null cell lists, since cells maps null to empty and toCardData uses empty lists for missing
 * keys.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.google.gson.annotations.SerializedName

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell


import java.util.Objects

data class SGVCard(@field:SerializedName("ItemViewCells") private val itemViewCells: List<Cell>? = emptyList(),
                   @field:SerializedName("UIElements") override val overrideStyles: List<OverrideStyle> = emptyList()):
  SGVDecorationItem {
  /**
   * itemViewCells is nullable, so a null list reads as empty.
   */
  override val cells: List<Cell>
    get() {
      return itemViewCells.orEmpty()
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as SGVCard

    if (itemViewCells != other.itemViewCells) return false
    if (overrideStyles != other.overrideStyles) return false

    return true
  }

  override fun hashCode(): Int {
    return Objects.hash(itemViewCells, overrideStyles)
  }

  companion object {
    /**
     * Taken from the RestClient singleton on first use, not when the class loads.
     */
    val gson: Gson by lazy {
      RestClient.getInstance().component.gson
    }

    private const val CELLS_KEY = "ItemViewCells"
    private const val UI_ELEMENTS_KEY = "UIElements"
    fun toCardData(map: Map<*, *>): SGVCard {
      // The map is turned into a JSON tree so each key can be parsed into its typed list; the
      // anonymous TypeToken subclasses keep the element types that erasure would drop.
      val rawDataJson = gson.toJsonTree(map).asJsonObject
      val itemViewCellList = rawDataJson.get(CELLS_KEY)?.let {
        gson.fromJson<List<Cell>>(it, object : TypeToken<List<Cell>>() {}.type)
      }.orEmpty()
      val overrides = rawDataJson.get(UI_ELEMENTS_KEY)?.let {
        gson.fromJson<List<OverrideStyle>>(it, object : TypeToken<List<OverrideStyle>>() {}.type)
      }.orEmpty()
      return SGVCard(itemViewCellList, overrides)
    }
  }

}
