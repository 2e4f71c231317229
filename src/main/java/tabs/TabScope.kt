package tabs

import ca.c

/**
 * Each constant's annotation value and its value property hold the same text as its name.
 */
enum class TabScope(val value: String) {
  @c("NONE") NONE("NONE"),
  @c("ALL_TABS") ALL_TABS("ALL_TABS"),
  @c("CURRENT_TAB") CURRENT_TAB("CURRENT_TAB")
  ;
}
