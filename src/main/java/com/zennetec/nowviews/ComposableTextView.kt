/*
 * Shows a CustomTextView inside Compose through AndroidView. The factory builds and wires the view
 * once, and the update block reapplies the arguments on each recomposition, skipping any that are
 * null. A weak map remembers the global layout listener each view last got, so an update can
 * remove it before adding the next.
 */
package com.zennetec.nowviews

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.textclassifier.TextClassifier
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.zennetec.sdk.mam.ui.views.TextView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Weak keys let an entry go once its view is collected, and the value may read as cleared once
 * nothing else holds the listener.
 */
private val globalLayoutListeners =
    WeakHashMap<CustomTextView, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>>()

@Composable
public fun ComposableTextView(
    text: CharSequence,
    modifier: Modifier = Modifier,
    params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ),
    onClick: Function1<TextView, Unit>? = null,
    textColor: Int? = null,
    textSize: Int? = null,
    typeface: Typeface? = null,
    textAppearance: Int? = null,
    classifier: TextClassifier? = null,
    maxLines: Int? = null,
    ellipsize: TextUtils.TruncateAt? = null,
    lineSpacing: Float? = null,
    onGlobalLayout: Function1<TextView, Unit>? = null,
    onLayout: Function1<TextView, Unit>? = null
) {
    AndroidView(
        factory = { createTextView(onLayout,it) },
        modifier = modifier,
        update = { configureTextView(
            params,
            text,
            onClick,
            textColor,
            textSize,
            typeface,
            textAppearance,
            classifier,
            maxLines,
            ellipsize,
            onGlobalLayout,
            lineSpacing,
            it
        ) }
    )
}

/**
 * Runs only when AndroidView first creates the view, so onLayout is bound once and a later
 * onLayout argument is not picked up.
 */
private fun createTextView(onLayout: Function1<TextView, Unit>?,context: Context): CustomTextView {
    val view = CustomTextView(context)
    view.setOnLayoutListener(ComposableLayoutListener(onLayout, view))
    return view
}

private fun configureTextView(
    params: LinearLayout.LayoutParams,
    text: CharSequence?,
    onClick: Function1<TextView, Unit>?,
    textColor: Int?,
    textSize: Int?,
    typeface: Typeface?,
    textAppearance: Int?,
    classifier: TextClassifier?,
    maxLines: Int?,
    ellipsize: TextUtils.TruncateAt?,
    onGlobalLayout: Function1<TextView, Unit>?,
    lineSpacing: Float?,
    textView: CustomTextView,
) {
    textView.layoutParams = params

    textView.text = text

    // The listener is replaced on every update so the latest onClick runs, while a null onClick
    // only turns clickability off.
    if(onClick != null){
        textView.isClickable = true
        textView.setOnClickListener {onTextViewClick(onClick,textView,it)}
    } else {
        textView.isClickable = false
    }

    textColor?.let { textView.setTextColor(it) }

    // Taken as raw pixels, so 42 gives 42f px at any screen density.
    textSize?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }

    typeface?.let { textView.typeface = it }

    // Applied after color, size and typeface, so any of those that the style defines replace the
    // values just set.
    textAppearance?.let { textView.setTextAppearance(it) }

    classifier?.let { textView.setTextClassifier(it) }

    maxLines?.let { textView.maxLines = it }

    ellipsize?.let { textView.ellipsize = it }

    // Each update replaces the global layout listener added by the previous update.
    globalLayoutListeners.remove(textView)?.get()?.let {
        textView.viewTreeObserver.removeOnGlobalLayoutListener(it)
    }
    // A new listener is registered and recorded only when onGlobalLayout is non-null.
    textView.invokeOnGlobalLayout(onGlobalLayout)?.let { globalLayoutListeners[textView] = WeakReference(it) }

    lineSpacing?.let { textView.setLineSpacing(it,1.0f) }
}

private fun onTextViewClick(
    onClick: Function1<TextView, Unit>,
    it: CustomTextView,
    clickedView: View,
) {
    onClick.invoke(it)
}

/**
 * Adds a GlobalLayoutCallback to this view's current observer and returns it so the caller can
 * remove it later. With a null callback it adds nothing and returns null.
 */
public fun TextView.invokeOnGlobalLayout(
    callback: Function1<TextView, Unit>?,
): ViewTreeObserver.OnGlobalLayoutListener? {
    if (callback != null) {
        val layoutCallback = GlobalLayoutCallback(
            callback,
            this,
        )
        viewTreeObserver.addOnGlobalLayoutListener(layoutCallback)
        return layoutCallback
    }
    return null
}
