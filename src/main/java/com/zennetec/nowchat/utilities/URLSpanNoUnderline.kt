/*
 * A link span that can set its own link color and never draws an underline.
 */
package com.zennetec.nowchat.utilities

import android.text.TextPaint
import android.text.style.URLSpan

open class URLSpanNoUnderline(url: String?, val color: Int? = null) : URLSpan(url) {
  override fun updateDrawState(ds: TextPaint) {
    color?.let {
      ds.linkColor = it
    }
    super.updateDrawState(ds)
    // Set after super, because the base drawing turns the underline on.
    ds.isUnderlineText = false
  }
}
