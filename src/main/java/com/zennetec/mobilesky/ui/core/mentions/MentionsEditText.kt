/*
 * An EditText that writes mentions picked from a list into the text, marks each one with a
 * MentionSpan and counts how often each name was inserted. Every edit passes through the nested
 * MentionTextWatcher. It reports the text and the term typed after '@' to a
 * MentionsTextChangedListener, and it turns a mention shortened by backspace back into a search
 * term. bind and replaceMention detach that watcher around their own text changes so these do not
 * re-enter afterTextChanged. hide and show switch the layout params between filling the parent and
 * a height computed from dimensions.
 */
package com.zennetec.mobilesky.ui.core.mentions

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennetec.mobilesky.SkyNowApp
import app.gesture.SelectionCallback
import app.model.ThemeColors
import tokenizer.MentionTokenizer
import app.resources2.ResourceIdTable
import com.zennetec.sdk.rest.models.general.Mention
import javax.inject.Inject

class MentionsEditText(
  context: Context,
  attrs: AttributeSet?
) : com.zennetec.sdk.mam.ui.views.EditText(context, attrs), SelectionCallback<Mention> {

  @Inject
  lateinit var themeColors: ThemeColors

  @Inject
  lateinit var mentionTokenizer: MentionTokenizer
  /**
   * Maps a name without '@' to how many times bind inserted it; replaceMention lowers the count or
   * removes the entry.
   */
  private val mentionCounts = HashMap<String, Int>()
  private var mentionsTextChangedListener: MentionsTextChangedListener? = null
  /**
   * A single instance, so the same reference can be removed and added back around programmatic
   * edits.
   */
  private val textWatcher = MentionTextWatcher(this)

  companion object {}

  init {
    setupEditor(context)
  }

  private fun setupEditor(context:Context) {
    val skyNowApp = context.applicationContext as SkyNowApp
    // Injection must come before the themeColors read below, because a lateinit field throws if it
    // is read earlier.
    skyNowApp.getAppComponent().injectMentionsEditText(this)

    setTextColor(themeColors.dialogTitleColor)
    addTextChangedListener(textWatcher)
  }

  /**
   * Characters that end a search term; a backspace over one of them clears the term in
   * afterTextChanged.
   */
  private fun isDelimiter(c: Char): Boolean = listOf(' ', '@', '\n', '\t').contains(c)

  private fun rebuildMentionSpans(s: Editable, atSymbolPosition: Int) {
    val mentions = ArrayList<Mention>()
    val spans = s.getSpans(atSymbolPosition, selectionEnd, MentionSpan::class.java)
    for (span in spans) {
      mentions.add(span.mention)
      s.removeSpan(span)
    }

    // Re-attach a span to each mention text that is still present after the edit
    for (mention in mentions) {
      val name = mention.name ?: ""
      if (name.length > 0) {
        val mentionName = "@$name"
        val start = s.indexOf(mentionName, atSymbolPosition, false)
        if (start > -1 && s[start] == '@') {
          val end = start + mentionName.length
          s.setSpan(MentionSpan(mention), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
      }
    }
  }

  override fun hide() {
    // New params are assigned only when a dimension is not already MATCH_PARENT, since assigning
    // them requests a new layout.
    if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT || layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
      val fillParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.MATCH_PARENT
      )
      layoutParams = fillParams
    }
  }

  /**
   * Height is padding plus text size, both read as pixel dimensions and used as they are. For
   * example, 8 and 16 give 24.
   */
  override fun show() {
    val collapsedParams = ConstraintLayout.LayoutParams(
      ConstraintLayout.LayoutParams.MATCH_PARENT,
      ConstraintLayout.LayoutParams.MATCH_PARENT
    )
    val context = context
    val resources = context.resources

    val verticalPaddingPx = resources.getDimension(ResourceIdTable.verticalPadding)
    val textSizePx = resources.getDimension(ResourceIdTable.textSize)

    val verticalPaddingDp = verticalPaddingPx.toInt()
    val textSizeSp = textSizePx.toInt()
    val calculatedHeight = verticalPaddingDp + textSizeSp

    collapsedParams.height = calculatedHeight
    layoutParams = collapsedParams
  }

  override val editTextSelectionEnd: Int get() = selectionEnd

  override fun bind(t: Mention?) {
    t ?: return
    val token = t.name ?: ""
    var name = ""
    val endPos = selectionStart
    var startPos = endPos - 1

    // Walk back from the cursor to the '@' that started the mention
    while (startPos > -1) {
      // getChars copies from startPos into index 0, so characters[0] is the char at startPos; the
      // endPos slots hold the endPos - startPos chars copied.
      val characters = CharArray(endPos)
      text?.getChars(startPos, endPos, characters, 0)

      if (characters[0] == '@') {
        // The watcher is off while the typed term becomes the mention, so the replacement is
        // reported once here, with removedMentionSymbol false, instead of as a user edit.
        removeTextChangedListener(textWatcher)
        // Example: text "hi @an" with the cursor at 6 and name "ann". The walk finds '@' at 3, the
        // range 3..6 becomes "@ann ", the span covers 3..8 including the trailing space, and the
        // cursor moves to 8.
        name = "@$token "
        text?.replace(startPos, endPos, name)
        mentionsTextChangedListener?.onMentionsTextChanged(
          text.toString(),
          selectionEnd,
          false
        )
        addTextChangedListener(textWatcher)
        break
      }

      --startPos
    }
    // If no '@' is found the loop leaves startPos at -1 and name stays empty. Nothing was inserted
    // then, so no span is set.
    if (name.isEmpty()) return
    if (startPos < 0) {
      startPos = 0
    }

    val currentMentions = text
    val end = startPos + name.length
    currentMentions?.setSpan(
      MentionSpan(t),
      startPos,
      end,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setEditTextSelection(startPos + name.length)

    if (token.isNotEmpty()) {
      val count = mentionCounts[token]
      if (count != null) {
        mentionCounts[token] = count + 1
      } else {
        mentionCounts[token] = 1
      }
    }
  }

  override fun setEditTextSelection(index: Int) {
    // Posted to the view's message queue, so the selection is applied after the current edit and
    // its text-change callbacks finish.
    post {
      setSelection(index)
    }
  }

  fun setMentionsTextChangedListener(listener: MentionsTextChangedListener) {
    mentionsTextChangedListener = listener
  }

  interface MentionsTextChangedListener {
    fun onMentionsTextChanged(text: String, position: Int, removedMentionSymbol: Boolean)
    fun onSearchTermChanged(searchTerm: String, isBackspace: Boolean)
    fun onMentionRemoved(mention: Mention)
  }

  /**
   * Keeps the text from before each change in previousText and compares it with the result to tell
   * typing from deletion.
   */
  private class MentionTextWatcher(
    private val editText: MentionsEditText
  ) : TextWatcher {

    private var previousText = ""

    private fun replaceMention(
      s: Editable,
      atSymbolPosition: Int,
      searchTerm: String,
      previousMentionName: String
    ) {
      // Detached so the replacement below does not trigger afterTextChanged again; it is attached
      // again at the end.
      editText.removeTextChangedListener(this)
      val start = atSymbolPosition + 1

      val mentions = s.getSpans(start, editText.selectionEnd, MentionSpan::class.java)
      for (mention in mentions) {
        val mentionName = mention.mention.name ?: ""
        val mentionCount = editText.mentionCounts[mentionName] ?: 0
        // Only spans for the name just broken are dropped. Each is reported through
        // onMentionRemoved and taken off the count, and the entry is removed once the count would
        // reach zero.
        if (mentionName.length > 0 && mentionName == previousMentionName) {
          editText.mentionsTextChangedListener?.onMentionRemoved(mention.mention)
          if (mentionCount > 1) {
            editText.mentionCounts[mentionName] = mentionCount - 1
          } else {
            editText.mentionCounts.remove(mentionName)
          }
          s.removeSpan(mention)
        }
      }

      editText.text?.replace(start, editText.selectionEnd, searchTerm)
      editText.setEditTextSelection(start + searchTerm.length)
      editText.mentionsTextChangedListener?.onSearchTermChanged(searchTerm, true)
      editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable) {
      var currentIgnored = false
      val currentTextLength: Int = previousText.length
      val updatedTextLength: Int = s.length

      val removedText = currentTextLength > updatedTextLength
      // After a deletion the cursor sits where the removed text began, so previousText at that
      // index is the first removed char; for example, "a@" becoming "a" gives index 1, which is
      // '@'.
      val removedMentionSymbol = removedText &&'@' == previousText[editText.selectionEnd]

      editText.mentionsTextChangedListener?.onMentionsTextChanged(
        s.toString(),
        editText.selectionEnd,
        removedMentionSymbol
      )

      val atSymbolPosition =
        editText.mentionTokenizer.findMentionStart(s, editText.selectionEnd)

      if (atSymbolPosition > -1 && s.length > 1) {
        var searchTerm = ""
        if (s.length > editText.selectionEnd - 1) {
          val lastChar = s[editText.selectionEnd - 1]
          if (lastChar != '@') {
            // For example, "hi @an" with '@' at 3 and the cursor at 6 gives "an".
            searchTerm = s.subSequence(atSymbolPosition + 1, editText.selectionEnd).toString()

            if (removedText) {
              // Takes the char deleted at the cursor from the old text, or the new last char when
              // the cursor is at the end.
              val lastSearchTermCharacter = if (
                editText.selectionEnd < s.length &&
                previousText.length > editText.selectionEnd
              ) {
                previousText[editText.selectionEnd]
              } else {
                s.last()
              }

              if (!editText.isDelimiter(lastSearchTermCharacter)) {
                // The old text from after '@' through the deleted char. Example: "@Ann Lee" with
                // its last char erased gives cursor 7 and "Ann Lee". The space at 3 lies inside
                // it, so if "Ann Lee" is a counted name the term becomes "Ann" and the mention is
                // undone.
                val previouslyCompletedToken = previousText.substring(
                  atSymbolPosition + 1,
                  editText.selectionEnd + 1
                )

                // A deletion inside a completed mention turns it back into a search term
                val whiteSpacePosition = previouslyCompletedToken.indexOf(" ")
                if (whiteSpacePosition > 0 && whiteSpacePosition < previouslyCompletedToken.length - 1) {
                  if (editText.mentionCounts.containsKey(previouslyCompletedToken)) {
                    searchTerm =
                      previouslyCompletedToken.substring(0, whiteSpacePosition)
                    replaceMention(
                      s,
                      atSymbolPosition,
                      searchTerm,
                      previouslyCompletedToken
                    )
                    // replaceMention already reported the term, so the report below is skipped.
                    currentIgnored = true
                  }
                }
              } else {
                searchTerm = ""
              }
            }

            if (editText.mentionCounts.isNotEmpty()) {
              editText.rebuildMentionSpans(s, atSymbolPosition)
            }
          }

          if (!currentIgnored) {
            editText.mentionsTextChangedListener?.onSearchTermChanged(searchTerm, removedText)
          }
        }
      }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      previousText = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
  }
}
