/*
 * Renders a chat response whose text carries citation tokens wrapped in zero-width spaces, and
 * turns each token into a tappable inline citation. ResponseWithInlineCitation can reveal the
 * content word by word. createInline then expands citation titles into the text and parses it as
 * HTML or Markdown through a RichTextState under a global mutex. It also styles the expanded
 * titles and attaches inline content to every "[n]" token. The resulting AnnotatedString and
 * inline-content map feed ExpandableText, where each token's placeholder draws InlineCitationItem.
 * Top-level helpers convert v2 JSON tokens and VA streaming tokens into the "[n]" form the rest of
 * the pipeline reads, and collect raw citations keyed by sysId.
 */
package com.zennetec.nowchat.ui.inlinecitations

import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.theme.LocalTextStyle
import app.search.results.CardCitation
import app.search.results.ConversationalCitation
import app.search.results.InfoCitation
import app.search.results.KnowledgeGraphCitation
import app.search.results.PersonCitation
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.helpers.AnnotatedStringHelper
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.controls.inline.synthesized.PersonSheet
import com.zennetec.nowchat.ui.viewmodeltransformers.KGItem
import com.zennetec.nowchat.utilities.compose.ExpandableText
import com.zennetec.nowchat.utilities.compose.Link
import com.zennetec.nowviews.composeTextView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.text.BreakIterator
import java.text.StringCharacterIterator

const val CITATION_TOKEN_PATTERN = "\\u200b\\[(\\d+)]\\u200b"
/**
 * Matches a v2 token whose brackets hold a JSON object; the lazy body stops at the first "}"
 * directly followed by "]" and a zero-width space.
 */
const val CITATION_V2_TOKEN_PATTERN = "\\u200b\\[(\\{.+?\\})]\\u200b"
/**
 * Matches tokens such as "(kb_article_7)": lowercase letters and underscores, an underscore, then
 * the digits captured in group 1; the lazy digits still take the whole number because ")" must
 * follow.
 */
const val CITATION_VA_STREAMING_TOKEN_PATTERN = "\\([a-z_]+_(\\d+?)\\)"
/**
 * Matches a token after insertInlineCitationText has expanded it: one leading character that is
 * neither "]" nor a backslash, two zero-width spaces, "[n]", a zero-width space, the title in
 * group 2, and a closing zero-width space.
 */
const val INLINE_CITATION_TOKEN_PATTERN = "[^]\\\\]\\u200b\\u200b\\[(\\d+)]\\u200b(.*?)\\u200b"

/**
 * Marker indent written into the rich text config; list paragraphs whose first and rest indents
 * both equal this value in sp are rewritten by replaceTextIndentPlaceholder.
 */
const val RICH_TEXT_LIST_INDENT_PLACEHOLDER = 3
/** Lines shown before "show more" (the value ExpandableText's preview uses). */
private const val RESPONSE_COLLAPSED_MAX_LINES = 3

/**
 * One Moshi adapter shared by mapV2SynthesizedResponseToV1 and extractRawInlineCitations to read
 * the JSON inside v2 tokens.
 */
private val citationRawAdapter: JsonAdapter<CitationRaw> =
    Moshi.Builder().build().adapter(CitationRaw::class.java)

/** Serialises parsing into a rich text state, so only one parse reads or writes it at a time. */
private val richTextParseMutex = Mutex()

/**
 * Compiled once when the file loads and reused by every parse and conversion below.
 */
val InlineCitationTokenRegex = Regex(INLINE_CITATION_TOKEN_PATTERN)
val CitationTokenRegex = Regex(CITATION_TOKEN_PATTERN)
val CitationV2TokenRegex = Regex(CITATION_V2_TOKEN_PATTERN)
val CitationVAStreamingTokenRegex = Regex(CITATION_VA_STREAMING_TOKEN_PATTERN)

/**
 * Preview showing a numbered bubble for an InfoCitation and an icon for a ConversationalCitation,
 * both with inline citations enabled.
 */
@Composable
private fun CitationItemPreview() {
    val infoCitation = CardCitation(
        citation = InfoCitation(
            sysId = "1",
            table = "table",
            url = "url",
            index = 1,
            text = "Info Citation!",
            number = 1
        )
    )
    val conversationalCitation = CardCitation(
        citation = ConversationalCitation(
            number = 1,
            sysId = "sysId",
            table = "sourceType",
            index = 1,
            sourceType = "table",
            fields = mapOf("field1" to "value1", "field2" to "value2"),
            url = "url",
            image = null,
            text = "Conversational Citation"
        )
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .height(20.dp)
                .width(20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            InlineCitationItem(
                true,
                infoCitation,
                true,
                {}
            )
        }

        Box(
            modifier = Modifier
                .height(20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            InlineCitationItem(
                true,
                conversationalCitation,
                true,
                {}
            )
        }
    }
}

/**
 * Preview feeding the same citation list to an HTML response and a Markdown response.
 */
@Composable
private fun CitationSheetPreview() {
    val content =
        "<h3>What is Spam?</h3><p>Spam refers " +
            "to unsolicited commercial email (UCE) or unsolicited bulk email (UBE) on " +
            "the Internet." + " \u200b[1]\u200b It can include phishing scams, foreign bank scams, " +
            "pyramid schemes, and ads for pornographic websites, among others \u200b[2]\u200b." +
            "</p><p>To reduce the amount of spam you receive, consider the following:" +
            "</p><ul><li>This is an item \u200b[3]\u200b" +
            ".</li><li>Be cautious when releasing your email address" +
            " and know how it will be used. \u200b[4]\u200b" +
            "</li><li>Be proactive in adjusting your web browser's" +
            " security settings. </li></ul><p>If you receive unsolicited spam of a " +
            "sexual nature, IT can reassure concerned parties that spammers do not wait " +
            "to be asked; they are in the business of aggressive marketing. \u200b" +
            "</p><p>Relevant Catalog Item:</p><ul><li>Now " +
            "Assist Show Notification \u200b" +
            "</li></ul><p>This catalog item will display all " +
            "actionable notifications that are pending to be seen, which could " +
            "potentially include notifications related to spam management   " +
            "\u200b[1]\u200b" +
            " \u200b[2]\u200b \u200b[3]\u200b" +
            " \u200b[4]\u200b.</p>"

    val markdown =
        "- To update your laptop, if you are using Mac OS X, you can use the Software Update feature to " +
            "download and install updates or access the Mac App Store for full releases and other software \u200b[1]\u200b.  \n" +
            "- For ordering a new laptop, here are some options based on your Sales department:  \n" +
            "  - **Sales Laptop**: Acer Aspire NX, a corporate standard laptop for sales employees \u200b[2]\u200b.  \n" +
            "  - **Standard Laptop**: Lenovo x1 Carbon, ideal for most computing tasks \u200b[3]\u200b.  \n" +
            "  - **Development Laptop (PC)**: Dell XPS 13, high-performance processing and storage \u200b[4]\u200b.  \n" +
            "  - **Order a Windows laptop for new employees**: Help new employees get a new Windows laptop.\n" +
            "  - **Order a Macbook for new employees**: Help new employees get a new Macbook"

    // Tokens resolve by list position, not by each citation's number field: "[3]" picks the
    // KnowledgeGraphCitation and "[4]" the PersonCitation, and the fifth entry is not referenced
    // by either text above.
    val citations = listOf(
        CardCitation(
            citation = InfoCitation(
                sysId = "1",
                table = "table",
                url = "url1",
                index = 1,
                text = "Citation 1",
                number = 1
            )
        ),
        CardCitation(
            citation = ConversationalCitation(
                number = 2,
                sysId = "1",
                index = 2,
                sourceType = "table",
                table = "table",
                fields = mapOf(),
                url = "url1",
                text = "Citation 2"
            )
        ),
        CardCitation(
            citation = KnowledgeGraphCitation(
                "Knowledge Graph",
                "Knowledge Graph Header",
                "icon.png",
                "https://example.com/kg",
                2,
                "Knowledge Graph Citation",
                2,
                "table",
                "Table Display Value"
            )
        ),
        CardCitation(
            citation = PersonCitation(
                "Person Label",
                "Person Header",
                "url1",
                null,
                listOf(
                    PersonSheet.Field(
                        id = "field1",
                        label = "Field 1",
                        value = PersonSheet.FieldValue.buildFieldValue(
                            fieldId = "field1",
                            value = "Value 1"
                        )
                    ),
                    PersonSheet.Field(
                        id = "field2",
                        label = "Field 2",
                        value = PersonSheet.FieldValue.buildFieldValue(
                            fieldId = "field2",
                            value = "Value 2"
                        )
                    )
                ),
                null,
                2,
                "Person Citation",
                2
            )
        ),
        CardCitation(
            citation = InfoCitation(
                sysId = "1",
                table = "table",
                url = "url1",
                index = 3,
                text = "Citation 3",
                number = 3
            )
        )
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ResponseWithInlineCitation(
            content = content,
            contentTextType = TextType.HTML,
            citations = citations,
            inlineCitationsEnabled = true,
            isChecked = true,
            onCitationClick = {},
            onViewRecordsClicked = {},
            kgList = listOf(),
            isCitationsEnabled = true,
        )
        Spacer(modifier = Modifier.padding(20.dp))

        ResponseWithInlineCitation(
            content = markdown,
            contentTextType = TextType.MARKDOWN,
            citations = citations,
            inlineCitationsEnabled = true,
            isChecked = true,
            onCitationClick = {},
            onViewRecordsClicked = {},
            kgList = listOf(),
            isCitationsEnabled = true,
        )
    }
}

/**
 * Draws one citation as a numbered circle when inline citations are off or the citation is an
 * InfoCitation or PersonCitation, and as an icon otherwise; both forms report taps through
 * onCitationClick with the whole CardCitation.
 */
@Composable
private fun InlineCitationItem(
    renderCitationInline: Boolean,
    citation: CardCitation,
    inlineCitationsEnabled: Boolean,
    onCitationClick: (CardCitation) -> Unit
) {
    val firstCitation = citation.citation
    // These are the same cases insertInlineCitationText leaves unexpanded, so they show only a
    // number, while expanded citations get an icon in front of their title text.
    if (!inlineCitationsEnabled || firstCitation is InfoCitation || firstCitation is PersonCitation) {
        val backgroundColor = if (LocalInspectionMode.current) {
            Color.Red
        } else {
            color { highlightGray }
        }
        // The spoken label combines index() with text(), using an empty string when text() is
        // null, while the visible label is number().
        val citationAccessibilityLabel = stringResource(
            id = R.string.snowchat_now_assist_citation_number,
            firstCitation.index(),
            firstCitation.text() ?: ""
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    backgroundColor,
                    shape = CircleShape
                )
                .clickable { onCitationClick(citation) }
                .semantics(mergeDescendants = true) {
                    contentDescription = citationAccessibilityLabel
                },
            contentAlignment = Alignment.Center
        ) {
            composeTextView(
                text = firstCitation.number().toString(),
                textColor = colorInt { this.textPrimary },
                textStyle = R.style.Caption1
            )
        }
    } else {
        // A ConversationalCitation counts as conversational only when isUrlAction is false;
        // URL-action ones and every other type fall through to the knowledge base icon.
        val iconType = when {
            firstCitation is ConversationalCitation && !firstCitation.isUrlAction -> CitationIconType.CONVERSATIONAL
            firstCitation is KnowledgeGraphCitation -> CitationIconType.KNOWLEDGE_GRAPH
            else -> CitationIconType.KNOWLEDGE_BASE
        }

        CitationIcon(
            citationIconType = iconType,
            iconDescription = firstCitation.text(),
            iconColor = inlineCitationLinkColor(renderCitationInline),
            onClick = { onCitationClick(citation) }
        )
    }
}

/**
 * Shows a response with inline citations. State flows from content to substringText (the revealed
 * prefix), through createInline, into text and inlineContent, and then to ExpandableText. The text
 * is collapsed to RESPONSE_COLLAPSED_MAX_LINES until the user expands it.
 */
@Composable
fun ResponseWithInlineCitation(
    content: String,
    contentTextType: TextType,
    citations: List<CardCitation>,
    streamingEnabled: Boolean = false,
    inlineCitationsEnabled: Boolean,
    isChecked: Boolean = false,
    textColor: Int = 6,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    streamingEnd: (() -> Unit)? = null,
    onLinkClick: ((Link) -> Unit)? = null,
    onCitationClick: (CardCitation) -> Unit,
    onViewRecordsClicked: () -> Unit,
    kgList: List<KGItem>,
    isCitationsEnabled: Boolean,
    streamingTextChanged: (() -> Unit)? = null
) {
    var text by
        remember { mutableStateOf(AnnotatedString("")) }
    var inlineContent by remember { mutableStateOf(mapOf<String, InlineTextContent>()) }
    // isChecked only seeds the expansion state on first composition; remember has no key, so later
    // values of isChecked are not read, and changes travel outward through onCheckedChange
    // instead.
    var renderMoreText by remember { mutableStateOf(isChecked) }
    val richTextState = rememberRichTextState()
    val style = LocalTextStyle.current.body.copy(
        lineHeight = 22.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Bottom, LineHeightStyle.Trim.None)
    )
    val isPreview = LocalInspectionMode.current
    val disabledLinkColor: Color = inlineCitationDisabledLinkColor()
    val linkColor: Color = inlineCitationLinkColor()
    // A fresh BreakIterator is made whenever content or the streaming flag changes, matching the
    // keys of the streaming effect below.
    val breakIterator = remember(streamingEnabled, content) { BreakIterator.getWordInstance() }
    var substringText by remember { mutableStateOf("") }

    // Reveals the content word by word while streaming
    LaunchedEffect(key1 = content, key2 = streamingEnabled) {
        // Shows everything at once when not streaming, when content is empty, or when content is
        // now shorter than what is already shown, because resuming from the old length would start
        // past the end.
        if (!streamingEnabled || content.isEmpty() || content.length < substringText.length) {
            substringText = content
            return@LaunchedEffect
        }

        // Starts from the already shown length; since a content change restarts this effect, a
        // longer content string continues where the previous reveal stopped instead of starting
        // over.
        val iterator = StringCharacterIterator(content, substringText.length)
        breakIterator.setText(iterator)
        // following() moves to the first word boundary after the shown length and next() steps one
        // boundary further. For "Hello world." with nothing shown, the boundaries are 5, 6, 11 and
        // 12, so the reveals are "Hello " (35 ms), "Hello world" (35 ms) and "Hello world." (200
        // ms).
        breakIterator.following(substringText.length)
        var pos = breakIterator.next()
        while (pos != BreakIterator.DONE && pos <= content.length) {
            substringText = content.substring(0, pos)
            pos = breakIterator.next()
            delay(getTypingDelay(substringText))
        }
        // Reached only when the loop runs to the end; the early return above skips it, and a key
        // change cancels the effect before it gets here.
        streamingEnd?.invoke()
    }

    // Runs on first composition and again after each revealed step.
    LaunchedEffect(key1 = substringText) {
        streamingTextChanged?.invoke()
    }

    // Keyed on the remembered state, so the list indent marker and link color are set once per
    // state, using the link color from that composition.
    LaunchedEffect(richTextState) {
        richTextState.config.listIndent = RICH_TEXT_LIST_INDENT_PLACEHOLDER
        richTextState.config.linkColor = linkColor
    }

    // Re-parses the whole revealed prefix on every step, so each word added while streaming
    // triggers a full HTML or Markdown parse.
    LaunchedEffect(
        substringText,
        contentTextType,
        citations,
        isCitationsEnabled
    ) {
        val result = createInline(
            richTextState = richTextState,
            source = substringText,
            textType = contentTextType,
            citations = citations,
            onCitationClick = onCitationClick,
            inlineCitationColor = linkColor,
            inlineCitationDisabledColor = disabledLinkColor,
            dispatcher = if (isPreview) {
                Dispatchers.Main
            } else {
                Dispatchers.Default
            },
            inlineCitationsEnabled = inlineCitationsEnabled,
            isEnabled = isCitationsEnabled
        )
        // List indent markers are swapped for real indents before the text reaches ExpandableText.
        text = result.first.replaceTextIndentPlaceholder()
        inlineContent = result.second
    }

    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ExpandableText(
            richTextState = richTextState,
            text = text,
            showViewRecords = kgList.isNotEmpty(),
            onViewRecordsClicked = onViewRecordsClicked,
            isExpanded = renderMoreText,
            modifier = Modifier.fillMaxWidth(),
            onExpandedChange = {
                renderMoreText = it
                onCheckedChange?.invoke(renderMoreText)
            },
            color = color { this.textSecondary },
            textAlign = TextAlign.Start,
            style = style,
            inlineContent = inlineContent,
            maxLines = RESPONSE_COLLAPSED_MAX_LINES,
            onLinkClick = onLinkClick
        )
    }
}

/**
 * Picks the full link color for enabled citations and the 0.25-alpha variant for disabled ones; in
 * previews these become red and gray.
 */
@Composable
fun inlineCitationLinkColor(renderCitationInline: Boolean): Color =
    if (renderCitationInline) {
        inlineCitationLinkColor()
    } else {
        inlineCitationDisabledLinkColor()
    }

@Composable
fun inlineCitationDisabledLinkColor(): Color =
    if (LocalInspectionMode.current) {
        Color.Gray
    } else {
        color { linkPrimary }.copy(alpha = 0.25f)
    }

@Composable
fun inlineCitationLinkColor(): Color = if (LocalInspectionMode.current) {
    Color.Red
} else {
    color { linkPrimary }
}

/**
 * Builds the display text in this order: expand citation titles into the raw source, parse it as
 * HTML or Markdown, style the expanded titles, then attach inline content for every "[n]" token.
 * Expansion must come before parsing so the titles sit inside the markup. The later passes search
 * the parsed text, so they depend on the zero-width-space tokens surviving the parse.
 */
private suspend fun createInline(
    richTextState: RichTextState,
    source: String,
    textType: TextType,
    citations: List<CardCitation>,
    onCitationClick: (CardCitation) -> Unit,
    inlineCitationColor: Color = Color.Red,
    inlineCitationDisabledColor: Color = Color.Gray,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    inlineCitationsEnabled: Boolean,
    isEnabled: Boolean
): Pair<AnnotatedString, Map<String, InlineTextContent>> {
    return withContext(dispatcher) {
        val sourceCitationsReplaced =
            insertInlineCitationText(source, citations, inlineCitationsEnabled)
        // The mutex is global, so parses from every response run one at a time. Setting the text
        // and reading annotatedString happen inside one lock, so another parse cannot replace the
        // state in between.
        val annotatedText = richTextParseMutex.withLock {
            try {
                if (textType == TextType.HTML) {
                    richTextState.setHtml(sourceCitationsReplaced)
                } else {
                    richTextState.setMarkdown(sourceCitationsReplaced)
                }
                richTextState.annotatedString
            } catch (e: Exception) {
                NowChatLog.e("Unable to parse input text", e)
                AnnotatedString(text = source)
            }
        }

        // A builder seeded with the parsed text lets both passes add annotations and styles
        // without changing its characters.
        val stringBuilder = AnnotatedString.Builder(annotatedText)
        processInlineCitations(
            stringBuilder,
            inlineCitationColor,
            inlineCitationDisabledColor,
            isEnabled
        )

        val inlineContent = addInlineContentStringAnnotations(
            stringBuilder,
            citations,
            isEnabled,
            inlineCitationsEnabled,
            onCitationClick
        )

        Pair(stringBuilder.toAnnotatedString(), inlineContent)
    }
}

/**
 * Finds every "[n]" token in the parsed text, including the one inside each expanded title. Each
 * token gets a "[n]" key in the returned map and an annotation over its range under the tag
 * Compose text uses to look up inline content. A repeated number reuses its key, and the map entry
 * is rebuilt each time.
 */
private fun addInlineContentStringAnnotations(
    stringBuilder: AnnotatedString.Builder,
    citations: List<CardCitation>,
    isEnabled: Boolean,
    inlineCitationsEnabled: Boolean,
    onCitationClick: (CardCitation) -> Unit
): Map<String, InlineTextContent> {
    val tokens = CitationTokenRegex.findAll(stringBuilder.toAnnotatedString()).toList()
    val inlineContent = mutableMapOf<String, InlineTextContent>()

    tokens.forEach { token ->
        token.groups[1]?.value?.let { value ->
            val citationNumber = value.toInt()

            inlineContent["[$citationNumber]"] =
                createInlineTextContent(
                    citationNumber,
                    citations,
                    isEnabled,
                    inlineCitationsEnabled,
                    onCitationClick
                )
            // The end is range.last, so the annotated range stops just before the closing
            // zero-width space; Compose draws the placeholder in place of the annotated
            // characters.
            stringBuilder.addStringAnnotation(
                "androidx.compose.foundation.text.inlineContent",
                "[$citationNumber]",
                token.range.first,
                token.range.last
            )
        }
    }

    return inlineContent
}

/**
 * Citation "[n]" maps to list index n-1, and getOrNull yields null for n = 0 or n past the end,
 * e.g. "[5]" with four citations. A null gives a zero-size placeholder that hides the token.
 */
private fun createInlineTextContent(
    citationNumber: Int,
    citations: List<CardCitation>,
    isEnabled: Boolean,
    inlineCitationsEnabled: Boolean,
    onCitationClick: (CardCitation) -> Unit
): InlineTextContent {
    val citation = citations.getOrNull(index = citationNumber - 1)

    return when (citation) {
        null -> {
            InlineTextContent(
                placeholder = Placeholder(
                    width = 0.em,
                    height = 0.em,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Bottom
                ),
                children = {}
            )
        }
        else -> {
            // A 20 by 20 sp slot aligned to the bottom of the line, holding the bubble or icon
            // from InlineCitationItem.
            InlineTextContent(
                placeholder = Placeholder(
                    width = 20.sp,
                    height = 20.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Bottom
                ),
                children = {
                    InlineCitationItem(
                        isEnabled,
                        citation,
                        inlineCitationsEnabled
                    ) { clickedCitation ->
                        onCitationClick(clickedCitation)
                    }
                }

            )
        }
    }
}

/**
 * Rewrites marker indents into real ones. A paragraph with 3 sp first and rest indents that starts
 * with "•" gets 12 sp for the first line and 24 sp for wrapped lines, and any other marked
 * paragraph gets 12 and 32. All other paragraphs are returned unchanged.
 */
fun AnnotatedString.replaceTextIndentPlaceholder(): AnnotatedString {
    return AnnotatedStringHelper.amend(this) { paragraph ->
        var indent: TextIndent? = paragraph.item.textIndent
        if (indent != null && indent.firstLine == RICH_TEXT_LIST_INDENT_PLACEHOLDER.sp && indent.restLine == RICH_TEXT_LIST_INDENT_PLACEHOLDER.sp) {
            val bullet = "•"
            val paragraphWithBullet = this.subSequence(paragraph.start, paragraph.end).toString()
                .startsWith(bullet)

            val (firstLine, restLine) = if (paragraphWithBullet) Pair(12, 24) else Pair(12, 32)

            indent = TextIndent(
                firstLine = firstLine.sp,
                restLine = restLine.sp
            )
            paragraph.copy(item = paragraph.item.copy(textIndent = indent))
        } else {
            paragraph
        }
    }
}

private fun insertInlineCitationText(
    source: String,
    citations: List<CardCitation>,
    inlineCitationsEnabled: Boolean,
): String {
    var result = ""
    var textIndex = 0

    CitationTokenRegex.findAll(source).toList().forEach { token ->
        val citationIndex = token.groups[1]?.value?.let { it.toInt() - 1 }
        val citation = citationIndex?.let { citations.getOrNull(it) }

        // Each slice runs from the end of the previous token to the end of this one, so
        // replaceFirst only sees this token; text after the last token is appended after the loop.
        val sourceSubstring = source.substring(startIndex = textIndex, endIndex = token.range.last + 1)
        val content = if (!inlineCitationsEnabled || citation == null || citation.citation is InfoCitation || citation.citation is PersonCitation) {
            sourceSubstring
        } else {
            sourceSubstring.replaceFirst(token.value, "\u200b${token.value}${citation.citation.text()}\u200b")
        }
        result = "$result$content"

        textIndex = token.range.last + 1
    }
    result = "$result${source.substring(startIndex = textIndex)}"
    return result
}

fun mapV2SynthesizedResponseToV1(source: String): String {
    var result = ""
    var textIndex = 0

    CitationV2TokenRegex.findAll(source).toList().forEach { token ->
        val citationRawString = token.groups[1]?.value ?: ""
        val citationRaw = try {
            citationRawAdapter.fromJson(citationRawString)
        } catch (e: Exception) {
            null
        }
        // Falls back to the number at the end of the placeholder
        val replacementV1 = citationRaw?.replacementV1
            ?: citationRaw?.placeholder?.split("_")?.lastOrNull()?.toIntOrNull()?.let { "[$it]" }
            ?: ""

        // The same slice technique as insertInlineCitationText: text between tokens is kept, and
        // only this slice's token is replaced.
        val sourceSubstring = source.substring(startIndex = textIndex, endIndex = token.range.last + 1)
        result += sourceSubstring.replaceFirst(token.value, "\u200b$replacementV1\u200b")

        textIndex = token.range.last + 1
    }
    return result + source.substring(startIndex = textIndex)
}

fun mapVAStreamingResponseToV1(source: String): String {
    var result = ""
    var textIndex = 0

    CitationVAStreamingTokenRegex.findAll(source).toList().forEach { token ->
        val replacement = token.groups[1]?.value?.let { "\u200b[$it]\u200b" } ?: ""
        val tokenValue = token.groups[0]?.value ?: return@forEach

        val sourceSubstring = source.substring(startIndex = textIndex, endIndex = token.range.last + 1)
        result += sourceSubstring.replaceFirst(tokenValue, replacement)

        textIndex = token.range.last + 1
    }
    return result + source.substring(startIndex = textIndex)
}

/**
 * Handles each expanded token found by InlineCitationTokenRegex. The match range gets an
 * "INLINE_CITATION_CITATION" annotation carrying the citation number, and a color: the link color,
 * or the disabled color when isEnabled is false. The range begins at the match's leading character
 * before the zero-width spaces and ends at range.last, so the closing zero-width space is outside
 * it.
 */
private fun processInlineCitations(
    stringBuilder: AnnotatedString.Builder,
    inlineCitationColor: Color,
    inlineCitationDisabledColor: Color,
    isEnabled: Boolean
) {
    val inlineCitationTagList = InlineCitationTokenRegex.findAll(stringBuilder.toAnnotatedString()).toList()

    inlineCitationTagList.forEach { token ->
        val citationNumber = token.groups[1]?.value ?: return@forEach
        stringBuilder.addStringAnnotation(
            "INLINE_CITATION_CITATION",
            citationNumber,
            start = token.range.first,
            end = token.range.last
        )

        stringBuilder.addStyle(
            style = SpanStyle(
                color = if (isEnabled) inlineCitationColor else inlineCitationDisabledColor
            ),
            start = token.range.first,
            end = token.range.last
        )
    }
}

// No pause after inner punctuation, a longer one after a sentence or line ends
private fun getTypingDelay(text: String): Long {
    // Delays are in milliseconds, and an empty prefix gets no pause.
    return if (text.isEmpty() || text.last() in arrayOf(',', '!', '?', ':', ';')) {
        0L
    } else if (text.last() in arrayOf('.', '\n')) {
        200L
    } else {
        35L
    }
}

/**
 * Parses the JSON of every v2 token into CitationRaw, drops tokens that fail to parse, and keys
 * the rest by sysId as a string; when two tokens share a sysId, the later one wins.
 */
fun extractRawInlineCitations(source: String): Map<String, CitationRaw> =
    CitationV2TokenRegex.findAll(source).toList().mapNotNull { match ->
        val citationRawString = match.groups[1]?.value ?: ""
        try {
            citationRawAdapter.fromJson(citationRawString)
        } catch (e: Exception) {
            null
        }
    }.associateBy { citationRaw: CitationRaw ->
        citationRaw.sysId.toString()
    }
