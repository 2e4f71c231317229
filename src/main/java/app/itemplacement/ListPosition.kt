/*
 * Holds a serializable list scroll position; both values default to zero.
 */
package app.itemplacement

import java.io.Serializable

class ListPosition(
  val firstVisibleItemIndex: Int = 0,
  val firstVisibleItemScrollOffset: Int = 0
) : Serializable
