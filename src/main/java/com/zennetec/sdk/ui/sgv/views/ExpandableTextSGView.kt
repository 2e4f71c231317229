/*
 * Shows a cell's text collapsed to a set number of lines, ending in an ellipsis and a styled,
 * tappable "show more" label, and grows to the full text with a height animation when the label is
 * tapped. bindCell starts the flow: an expanded cell gets its full text at once, otherwise the
 * view stays invisible while a coroutine waits for layout and checks for truncation. When the text
 * is truncated, resetTextLayout and addShowMoreButton hand off to makeShowMoreVisible, which trims
 * the text until the label fits inside the visible lines. createView must have set textView before
 * bindCell runs, and the cell's isExpanded flag carries the expanded state across rebinds.
 */
package com.zennetec.sdk.ui.sgv.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.zennetec.lang.R
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.SgvDimens
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.ExpandableTextSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel

import app.model.ThemeColors
import app.snackbar2.AccessibilityHelpers
import app.richtext.SpanClickMovementMethod
import reporting.ErrorReporter

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Locale
import timber.log.Timber

/**
 * Renders a TextCell through the SGVBaseView pipeline and adds the collapse and expand behaviour
 * on top of it.
 */
internal class ExpandableTextSGView(
    private val context: Context,
    expandableTextSGVModel: ExpandableTextSGVModel,
    parentLayoutParams: LinearLayout.LayoutParams?,
    orientation: LinearLayoutSGVModel.Orientation?,
    selectedTextColor: String?,
    selectedBackgroundColor: String?,
    parentKey: String?,
    serverPropertiesRepo: ServerPropertiesPreferences?,
    themeColorsProvider: javax.inject.Provider<ThemeColors>,
    showDateTimeInUTCEnabled: Boolean,
    showDateTimeSeconds: Boolean,
    showTimeIn24HourFormat: Boolean,
    private val appseeAnalyticsTrackerProvider: javax.inject.Provider<AppseeAnalyticsTracker>
) : SGVBaseView(
        context,
        expandableTextSGVModel,
        parentLayoutParams,
        orientation,
        selectedTextColor,
        selectedBackgroundColor,
        parentKey,
        serverPropertiesRepo,
        themeColorsProvider,
        showDateTimeInUTCEnabled,
        showDateTimeSeconds,
        showTimeIn24HourFormat
    ) {

    companion object {}

    private lateinit var textView: TextView
    private val ellipsis = "… "
    /**
     * Four of these invisible characters are added after the label, which makes it longer without
     * changing what the user sees.
     */
    private val zeroWidthSpace = "\uFEFF"
    /**
     * Uses the TextCell's showMoreLabel when the bound cell is a TextCell and falls back to the
     * localized resource string otherwise.
     */
    private val showMoreText = (cell.takeIf { it is TextCell }?.let {
        (it as TextCell).showMoreLabel
    } ?: context.resources.getString(R.string.common_show_more)) + zeroWidthSpace.repeat(4)
    /**
     * Color.parseColor throws on a malformed string, so a bad server colour fails while the view
     * is being constructed.
     */
    private val showMoreColor = expandableTextSGVModel.showMoreLabelColor?.let { Color.parseColor(it) }
        ?: themeColorsProvider.get().positiveButtonTextColor
    private val showMoreTypography = expandableTextSGVModel.showMoreLabelTypography ?: "BODY"
    /**
     * A missing value or a value below 1 falls back to 2 lines.
     */
    private val collapsedMaxLines = expandableTextSGVModel.collapsedMaxLines?.takeIf { it >= 1 } ?: 2
    /**
     * The context must be a LifecycleOwner, otherwise this cast throws during construction; every
     * coroutine in this class runs in its scope.
     */
    private val lifecycleOwner: LifecycleOwner = context as LifecycleOwner
    private val lifecycleScope = lifecycleOwner.lifecycleScope

    /**
     * If the provider yields no tracker, the tap is only logged as an error and is not tracked.
     */
    private fun trackShowMoreTap() {
        appseeAnalyticsTrackerProvider.get()?.trackSimpleEvent(
            AppseeAnalyticsTracker.AnalyticsEvent.SHOW_MORE_TAPPED.eventString
        ) ?: run {
            Timber.e("AppseeAnalyticsTracker is null")
        }
    }
    /**
     * Installed on the collapsing coroutines; on any failure there, the user still sees the whole
     * text with unlimited lines, and the error is reported.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, t ->
        // Default to displaying the entire string with no ellipsis or "Show more"
        textView.run {
            maxLines = Int.MAX_VALUE
            text = buildSpannedText(cell as? TextCell)
            visibility = View.VISIBLE
        }
        ErrorReporter.reportError(t, "Error collapsing ExpandableText, displaying entire string instead")
    }

    /**
     * Takes the collapsed prefix, appends the label, and lets makeShowMoreVisible shorten it until
     * the label lies inside the visible lines.
     */
    private fun addShowMoreButton() {
        lifecycleScope.launch(exceptionHandler) {
            val visibleText = getVisibleText(textView)
            val newText = appendShowMoreSpan(visibleText, showMoreText)
            textView.text = newText

            makeShowMoreVisible(visibleText, showMoreText)
        }
    }

    private fun resetTextLayout() {
        // Removes the platform ellipsis so that only the custom ellipsis and label mark the cut.
        textView.ellipsize = null
        textView.maxLines = collapsedMaxLines
        addShowMoreButton()
    }

    /**
     * The span covers only the appended label, so only the label reacts to taps;
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from joining the span.
     */
    private fun appendShowMoreSpan(fullText: CharSequence, showMoreText: CharSequence): CharSequence {
        return SpannableStringBuilder(fullText).apply {
            append(showMoreText) // add to very end
            setSpan(
                showMoreSpan,
                fullText.length,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Expects visibleText to end with showMoreText and swaps the five characters before it for the
     * two-character ellipsis. For example, a length of 100 with a 13-character label gives start
     * 82; deleting 82 to 87 and inserting "… " leaves length 97, and the span covers 84 to 97. A
     * shorter text gives a negative index, which throws.
     */
    private fun replaceWithShowMoreSpan(visibleText: CharSequence): CharSequence {
        val textWithoutSuffix = SpannableStringBuilder(visibleText).apply {
            val start = visibleText.length - showMoreText.length - (ellipsis.length + 3)
            delete(start, start + ellipsis.length + 3)
                .insert(start, ellipsis)
            setSpan(
                showMoreSpan,
                this.length - showMoreText.length,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return textWithoutSuffix
    }
    /**
     * Walks up the ancestors until it reaches a FrameLayout and sends the click there, so a tap on
     * the text acts like a tap on that container.
     */
    private fun performParentClick(view: View) {
        var parent = (getView().parent)
        while (parent !is FrameLayout) {
            parent = (parent?.let { it.parent })
        }
        parent.performClick()
    }

    /**
     * The starting height is read before the text changes, so the animation runs from the
     * collapsed height to the full one.
     */
    private fun expandText() {
        lifecycleScope.launch(Dispatchers.Main) {
            val startHeight = textView.height

            val spannedText = buildSpannedText(cell as? TextCell)
            textView.text = spannedText

            val targetHeight = measureFullHeight()
            val heightAnimator = ValueAnimator.ofInt(startHeight, targetHeight)

            heightAnimator.addUpdateListener { animator ->
                updateHeight(animator)
            }

            heightAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // At the end the height goes back to WRAP_CONTENT, so later text or width
                    // changes resize the view again instead of staying at the animated pixel
                    // value.
                    textView.layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    textView.requestLayout()
                }
            })

            heightAnimator.start()
        }
    }

    /**
     * Applies each animated height to the layout params and requests layout for every frame.
     */
    private fun updateHeight(animator: ValueAnimator) {
        val height = animator.animatedValue as Int
        textView.layoutParams?.apply { this.height = height }
        textView.requestLayout()
    }

    /**
     * Lifts the line limit, then measures at the current width with no height limit to get the
     * height the full text needs.
     */
    private fun measureFullHeight(): Int {
        textView.maxLines = Integer.MAX_VALUE
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(textView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return textView.measuredHeight
    }

    /**
     * Shared by every span this view builds, so it draws the same way and does the same thing each
     * time.
     */
    private val showMoreSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            Timber.d("Show more clickable span clicked!")
            trackShowMoreTap()
            (cell as? TextCell)?.isExpanded = true
            expandText()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = showMoreColor
            // The typography name is matched without regard to case; any name not listed gets bold
            // regular.
            ds.typeface = when (showMoreTypography.uppercase(Locale.getDefault())) {
                "BODY" -> Typeface.create("roboto_regular", Typeface.NORMAL)
                "TITLE1" -> Typeface.create("roboto", Typeface.BOLD)
                "TITLE2" -> Typeface.create("roboto", Typeface.BOLD)
                "TITLE3" -> Typeface.create("roboto_regular", Typeface.NORMAL)
                "HEADLINE" -> Typeface.create("roboto_regular", Typeface.BOLD)
                "SUBHEAD1" -> Typeface.create("roboto_regular", Typeface.BOLD)
                "SUBHEAD2" -> Typeface.create("roboto_regular", Typeface.NORMAL)
                "INDICATOR" -> Typeface.create("roboto_regular", Typeface.NORMAL)
                "CAPTION1" -> Typeface.create("roboto_regular", Typeface.NORMAL)
                "CAPTION2" -> Typeface.create("roboto_medium", Typeface.NORMAL)
                "LARGE_TITLE" -> Typeface.create("roboto_medium", Typeface.NORMAL)
                "HIGHLIGHTED_VALUE" -> Typeface.create("roboto_medium", Typeface.BOLD)
                else -> Typeface.create("roboto_regular", Typeface.BOLD)
            }

            // Any name not listed falls back to the body text size.
            ds.textSize = when (showMoreTypography.uppercase(Locale.getDefault())) {
                "BODY" -> context.resources.getDimension(SgvDimens.bodyTextSize)
                "TITLE1" -> context.resources.getDimension(SgvDimens.title1TextSize)
                "TITLE2" -> context.resources.getDimension(SgvDimens.title2TextSize)
                "TITLE3" -> context.resources.getDimension(SgvDimens.title2TextSize)
                "HEADLINE" -> context.resources.getDimension(SgvDimens.bodyTextSize)
                "SUBHEAD1" -> context.resources.getDimension(SgvDimens.subheadTextSize)
                "SUBHEAD2" -> context.resources.getDimension(SgvDimens.subheadTextSize)
                "INDICATOR" -> context.resources.getDimension(SgvDimens.caption2TextSize)
                "CAPTION1" -> context.resources.getDimension(SgvDimens.caption1TextSize)
                "CAPTION2" -> context.resources.getDimension(SgvDimens.caption2TextSize)
                "LARGE_TITLE" -> context.resources.getDimension(SgvDimens.largeTitleTextSize)
                "HIGHLIGHTED_VALUE" -> context.resources.getDimension(SgvDimens.highlightedValueTextSize)
                else -> context.resources.getDimension(SgvDimens.bodyTextSize)
            }
        }
    }

    /**
     * A null cell or a null value gives an empty string; text is parsed as compact HTML only when
     * isHtml is exactly true.
     */
    private fun buildSpannedText(textCell: TextCell?): Spanned {
        val isTextHtml = textCell?.isHtml
        val value = textCell?.value ?: ""
        var spannedText: Spanned = SpannableString(value)
        if (isTextHtml == true) {
            spannedText = Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT)
        }
        return spannedText
    }

    /**
     * The layout is null until the view has been laid out, so this suspends in 5 ms steps on the
     * main thread instead of blocking it. It returns the text up to the end of the last allowed
     * line; with collapsedMaxLines 2 that is the end of line index 1.
     */
    private suspend fun getVisibleText(textView: TextView): CharSequence {
        var layout = textView.layout
        while (layout == null) {
            delay(5)
            layout = textView.layout
        }
        val lastLineEnd = layout.getLineEnd(collapsedMaxLines - 1)
        return textView.text.subSequence(0, lastLineEnd)
    }

    /**
     * Lays out the full text with the collapsed limit and END ellipsizing; the text counts as
     * truncated only if the last line shows ellipsized characters.
     */
    private suspend fun isTextTruncated(): Boolean {
        val textCell = cell as? TextCell
        textView.apply {
            maxLines = collapsedMaxLines
            ellipsize = TextUtils.TruncateAt.END
            text = buildSpannedText(textCell)
        }
        var layout = textView.layout
        while (layout == null) {
            delay(5)
            layout = textView.layout
        }
        return layout.run {
            lineCount > 0 && getEllipsisCount(lineCount - 1) > 0
        }
    }

    /**
     * Each pass runs in a new coroutine. If the label text is in the visible lines, the final
     * ellipsis text is set; if not, the last two characters are dropped (80 becomes 78) and the
     * check runs again. Text that gets too short throws, and the exception handler then shows the
     * full text.
     */
    private fun makeShowMoreVisible(fullText: CharSequence, showMoreLabel: CharSequence) {
        lifecycleScope.launch(exceptionHandler) {
            val visibleText = getVisibleText(textView)
            if (visibleText.contains(showMoreLabel)) {
                Timber.d("all done!")
                val newText = replaceWithShowMoreSpan(visibleText)
                textView.text = newText
                // With accessibility on, the movement method lets the span be activated.
                if (AccessibilityHelpers.isAccessibilityEnabled(context)) {
                    textView.movementMethod = SpanClickMovementMethod.getMovementMethod()
                }
                textView.visibility = View.VISIBLE
            } else {
                // subSequence to lastIndex - 1 ends two characters before the current length.
                val newFullText = fullText.subSequence(0, fullText.lastIndex - 1)
                textView.text = appendShowMoreSpan(newFullText, showMoreLabel)
                makeShowMoreVisible(newFullText, showMoreLabel)
            }
        }
    }

    override fun bindCell(cell: Cell?, overrideStyle: OverrideStyle?, themeMap: Map<String, String>?) {
        super.bindCell(cell, overrideStyle, themeMap)
        val textCell = (cell as? TextCell)
        // The content description always holds the whole text, even while the visible text is
        // collapsed.
        textView.contentDescription = buildSpannedText(textCell)
        val isExpanded = textCell?.isExpanded ?: false
        if (isExpanded) {
            if (AccessibilityHelpers.isAccessibilityEnabled(context)) {
                textView.movementMethod = SpanClickMovementMethod.getMovementMethod()
            }
            textView.text = buildSpannedText(textCell)
            textView.maxLines = Int.MAX_VALUE
        } else {
            // INVISIBLE rather than GONE keeps the view in layout, so a layout exists for the
            // truncation check while the intermediate text stays hidden.
            textView.visibility = View.INVISIBLE
            lifecycleScope.launch {
                // Text that fits within the collapsed lines is shown as it is, with no label
                // added.
                if (!isTextTruncated()) {
                    if (AccessibilityHelpers.isAccessibilityEnabled(context)) {
                        textView.movementMethod = SpanClickMovementMethod.getMovementMethod()
                    }
                    textView.visibility = View.VISIBLE
                } else {
                    resetTextLayout()
                }
            }
        }
    }

    override fun createView(context: Context): View {
        textView = TextView(context)
        // With accessibility on, a tap on the text is passed to the nearest FrameLayout ancestor.
        if (AccessibilityHelpers.isAccessibilityEnabled(context)) {
            textView.setOnClickListener { performParentClick(it) }
        }
        return textView
    }
}
