package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

// Maps an index to the mapper's result for the list item at that position
class ListItemMapper(
  private val mapper: (Any?) -> Any?,
  private val list: List<Any?>
) : (Int) -> Any? {
  /**
   * Throws IndexOutOfBoundsException when idx is outside the list's bounds.
   */
  override fun invoke(idx: Int): Any? {
    return mapper(list[idx])
  }
}
