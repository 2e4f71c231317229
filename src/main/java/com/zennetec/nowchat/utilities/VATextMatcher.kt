/*
 * Wraps a regex Matcher over text. Web uses Android's Patterns.WEB_URL and Email uses a local
 * pattern, so callers iterate matches through one type.
 */
package com.zennetec.nowchat.utilities

import android.util.Patterns
import java.util.regex.Matcher
import java.util.regex.Pattern

sealed class VATextMatcher {
  abstract val matcher: Matcher

  class Web(val text: CharSequence) : VATextMatcher() {
    override val matcher: Matcher = Patterns.WEB_URL.matcher(text)
  }

  class Email(text: CharSequence) : VATextMatcher() {
    private val emailPattern: String = "([a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,})"

    override val matcher: Matcher = Pattern.compile(emailPattern).matcher(text)
  }
}
