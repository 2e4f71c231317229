package databinding;

import androidx.annotation.Nullable;

import app.model.ThemeColors;

/**
 * A binding that takes the current theme colors; the section adapter hands them to item bindings
 * that implement it right after inflating.
 */
public interface ThemedBinding {
    void setThemeColors(@Nullable ThemeColors themeColors);
}
