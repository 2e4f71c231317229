package com.zennetec.sdk.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.PaintCompat;

import com.zennetec.sdk.IdRes;

import java.util.Locale;

/**
 * Contains all the custom icon font supported by the app.
 */
public enum IconFont {

    /**
     * Glyphicon icon font.
     */
    GLYPHICONS("GLYPHICONS", IdRes.glyphicons),
    /**
     * IcoMoon icon font.
     */
    ICOMOON_FREE("IcoMoon-Free", IdRes.icomoonFree),
    /**
     * Font-awesome font.
     */
    FONT_AWESOME("Font Awesome 5 Free", IdRes.fontAwesome),
    /**
     * Font-awesome pro font.
     */
    FONT_AWESOME_PRO("Font Awesome 5 Pro Regular", IdRes.fontAwesomePro),
    /**
     * Icomoon font icons.
     */
    FONT_ICOMOON("icomoon", IdRes.icomoon),
    /**
     * Icomoon tab bar icon font, selected state.
     */
    FONT_ICOMOON_TAB_BAR_SELECTED("icomoon_tab_bar_selected", IdRes.icomoonTabBarSelected),
    /**
     * Icomoon tab bar icon font, unselected state.
     */
    FONT_ICOMOON_TAB_BAR_UNSELECTED("icomoon_tab_bar_unselected", IdRes.icomoonTabBarUnselected),

    /**
     * Now mobile button icons.
     */
    QUICK_ACTIONS("now-mobile-icons-buttons", IdRes.nowMobileIconsButtons),

    /**
     * Now mobile card icons.
     */
    SGVIEW("now-mobile-icons-cards", com.zennetec.mobilesky.R.font.now_mobile_icons_cards),

    /**
     * Navigation bar icons.
     */
    NAVIGATION_BAR("now-mobile-icons-ALPnavbar", IdRes.nowMobileIconsAlpNavbar),

    /**
     * Now mobile icons, also used for icons without a font name.
     */
    APPLET("now-mobile-icons", com.zennetec.mobilesky.R.font.now_mobile_icons),

    /**
     * Hardcoded now mobile icons.
     */
    BOTTOM_SHEET_FORM_ICONS("now-mobile-icons-hardcoded", IdRes.nowMobileIconsHardcoded),

    /**
     * Chat bot icon font.
     */
    CHESTER_CHAT_BOT("ChesterChatBotIconV2", IdRes.chesterChatBotIconV2),

    /**
     * Assistant icon font.
     */
    ASK_PEP("AskPepV4", IdRes.askPepV4);

    /**
     * One Paint shared by all hasGlyph calls; its typeface is overwritten on each call, so
     * concurrent calls can interfere.
     */
    private static final Paint paint = new Paint();

    private final String name;
    private final int fontResource;
    private Typeface typeface;
    /**
     * Direction the cached typeface was loaded under; a change triggers a reload in getTypeface.
     */
    private int directionFromLocale = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());

    IconFont(String name, int fontResource) {
        this.name = name;
        this.fontResource = fontResource;
    }

    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }

    public static boolean hasGlyph(String codepoint, Typeface typeface) {
        paint.setTypeface(typeface);
        // Checks the decoded glyph, not the raw codepoint string, against the given typeface.
        return PaintCompat.hasGlyph(paint, ColorParser.decodeGlyph(codepoint));
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Gets the typeface of the icon font with the given name.
     *
     * @param context  Application context
     * @param fontName font name
     * @return the matching font's typeface or the default typeface
     */
    public static Typeface findByName(Context context, String fontName) {
        // Matching ignores case, so "ICOMOON" finds FONT_ICOMOON.
        for (IconFont iconFont : IconFont.values()) {
            if (iconFont.getName().equalsIgnoreCase(fontName)) {
                return iconFont.getTypeface(context);
            }
        }
        // Unknown names give Typeface.DEFAULT, not null, so callers always get a usable typeface.
        return getDefaultTypeface();
    }

    /**
     * Gets the name of the icon font.
     *
     * @return icon name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the loaded typeface of the resource, reloading it when
     * the layout direction of the default locale has changed.
     *
     * @param context Application context
     * @return loaded font typeface
     */
    public Typeface getTypeface(Context context) {
        // The cache is per enum constant and unsynchronized; parallel first calls may each load
        // the font, and the last load wins.
        if (typeface == null || directionFromLocale != TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())) {
            // ResourcesCompat.getFont may return null, which leaves the cache empty so the next
            // call tries again.
            typeface = ResourcesCompat.getFont(context, fontResource);
            directionFromLocale = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        }
        return typeface;
    }
}
