/*
 * Tab scope choices whose Gson names and value strings equal their constant names.
 */
package tabs

import com.google.gson.annotations.SerializedName

enum class TabScope(val value: String) {
  @SerializedName("NONE") NONE("NONE"),
  @SerializedName("ALL_TABS") ALL_TABS("ALL_TABS"),
  @SerializedName("CURRENT_TAB") CURRENT_TAB("CURRENT_TAB")
  ;
}
