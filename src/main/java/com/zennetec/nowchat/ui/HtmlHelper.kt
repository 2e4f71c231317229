package com.zennetec.nowchat.ui

import android.text.Html
import javax.inject.Inject
import org.jsoup.Jsoup

class HtmlHelper @Inject constructor() {
    private fun replaceUnorderedListTags(htmlString: String): String {
        // Bullets are added by hand, apparently because the compact Html mode does not draw
        // markers for unordered list items.
        val doc = Jsoup.parse(htmlString)
        val unorderedLists = doc.getElementsByTag("ul")

        for (ul in unorderedLists) {
            val listItems = ul.children().filter { it.tagName() == "li" }
            // Nested lists inside an item are handled by their own pass, so every nested item gets
            // its own bullet.
            for (li in listItems) {
                li.prepend("\u2022 ")
            }
        }

        return doc.html()
    }

    fun fromHtml(html: String): CharSequence {
        return Html.fromHtml(replaceUnorderedListTags(html), Html.FROM_HTML_MODE_COMPACT)
    }

}
