/*
 * Read-only set of theme colour values, each returned as an int and looked up by role: text,
 * brand, primary, backgrounds and screen header.
 */
package app.ui.theme;

public interface ThemeColors {

    int getTextPrimary();

    int getTextTertiary();

    int getTextActionable();

    int getBrand();

    int getBackgroundSecondary();

    int getPrimary();

    int getScreenHeaderTextColor();

    int getBackgroundTertiary();
}
