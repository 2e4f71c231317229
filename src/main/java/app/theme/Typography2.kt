/*
 * Bundles the app's named text styles, each a constructor parameter with a default built from a
 * NowFonts instance, so callers can replace any single style or the whole font set. Defaults are
 * evaluated in order, so later ones can read fonts and earlier styles.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * nowChatButton copies subheadOne and overrides its weight and letter spacing, so a
 * caller-supplied subheadOne carries into it unless nowChatButton is also passed.
 */
class Typography2(
    val fonts: NowFonts = NowFonts(),
    val titleTwo: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fonts.robotoRegular
    ),

    val subheadOne: TextStyle = TextStyle(fontSize = 14.sp, fontFamily = fonts.robotoMedium),

    val subheadTwo: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts.robotoRegular
    ),

    val captionTwo: TextStyle = TextStyle(fontSize = 10.sp, fontFamily = fonts.robotoMedium),
    val captionOne: TextStyle = TextStyle(fontSize = 12.sp, fontFamily = fonts.robotoRegular),

    val headline: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fonts.robotoRegular
    ),

    val body: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts.robotoRegular
    ),

    private val nowChatButton: TextStyle = subheadOne.copy(
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.005f).sp
    ),

    private val highlightedValue: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontFamily = fonts.robotoMedium
    ),

    private val largeTitle: TextStyle = TextStyle(
        fontSize = 34.sp,
        fontFamily = fonts.robotoMedium
    )
)
