/*
 * Top-level helpers that recolour an AlertDialog's window background, title and buttons from a
 * ThemeColors. The button helpers fetch buttons with getButton, and the safe calls skip any button
 * it does not return.
 */
package app.model

import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog

fun setDialogBackground(alertDialog: AlertDialog, themeColors: ThemeColors?) {
    themeColors?.dialogBackgroundColor?.let {
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(it))
    }
}

/**
 * Paints both buttons in positiveButtonTextColor, whereas setButtonTextColors gives the negative
 * button negativeButtonTextColor.
 */
fun setPositiveAndNegativeTextColors(alertDialog: AlertDialog, themeColors: ThemeColors?) {
    themeColors?.positiveButtonTextColor?.let {
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it)
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(it)
    }
}

fun setStyledTitle(alertDialog: AlertDialog, titleText: String, themeColors: ThemeColors?) {
    val spannableTitle = SpannableString(titleText)
    // The span runs over the whole title, 0 to 5 for "Hello", and the title is set even when
    // themeColors is null.
    themeColors?.let {
        spannableTitle.setSpan(
            ForegroundColorSpan(it.dialogTitleColor), 0, spannableTitle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    alertDialog.setTitle(spannableTitle)
}

fun setButtonTextColors(alertDialog: AlertDialog, themeColors: ThemeColors?) {
    themeColors?.positiveButtonTextColor?.let {
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it)
    }

    themeColors?.negativeButtonTextColor?.let {
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(it)
    }
}
