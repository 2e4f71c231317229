/*
 * Most public setters here are aliases that forward unchanged to a few core setters: setVisible,
 * setEnabled, setActivated, setTint, applyColor, setTextStyle, setTextBold and applyTheme. A
 * change to a core setter therefore reaches every alias that calls it. The class keeps no state,
 * and each method touches only the view passed in. Setters tied to one widget type, such as
 * setStrokeColor, setImageResource or setSelectionEnabled, do nothing for other views.
 */
package app.ui.util;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.card.MaterialCardView;

import app.model.ThemeColors;

/**
 * Static setters the data-binding classes call for visibility, enabled state, tints, text styles
 * and input theming. A null view or null theme leaves everything unchanged.
 */
public final class ViewBindingHelper {

    private ViewBindingHelper() {
    }

    // Visibility

    /** VISIBLE when true, GONE otherwise. */
    public static void setVisible(@Nullable View view, boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden view takes no layout space and its
            // neighbours move into its place.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * This alias and the ones after it, up to setRequiredVisible, forward unchanged to setVisible,
     * so they share its null check and GONE behaviour.
     */
    public static void setVisibility(@Nullable View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibleOrGone(@Nullable View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibleIf(@Nullable View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibleState(@Nullable View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setShown(@Nullable View view, boolean shown) {
        setVisible(view, shown);
    }

    public static void showIf(@Nullable View view, boolean shown) {
        setVisible(view, shown);
    }

    public static void bindVisible(@Nullable View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void bindActionVisible(@Nullable View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setRequiredVisible(@Nullable View view, boolean required) {
        setVisible(view, required);
    }

    /** GONE when true, VISIBLE otherwise. */
    public static void setHidden(@Nullable View view, boolean hidden) {
        setVisible(view, !hidden);
    }

    /** Removes the navigation icon of a toolbar when not visible. */
    public static void setNavigationIconVisible(@Nullable View view, boolean visible) {
        // The AndroidX and framework Toolbars are separate classes, so each is checked. Passing
        // true does nothing, so a removed icon is never restored here.
        if (view instanceof Toolbar && !visible) {
            ((Toolbar) view).setNavigationIcon(null);
        } else if (view instanceof android.widget.Toolbar && !visible) {
            ((android.widget.Toolbar) view).setNavigationIcon(null);
        }
    }

    // Enabled and activated state

    public static void setEnabled(@Nullable View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    public static void setViewEnabled(@Nullable View view, boolean enabled) {
        setEnabled(view, enabled);
    }

    public static void setEnabledState(@Nullable View view, boolean enabled) {
        setEnabled(view, enabled);
    }

    public static void setActivated(@Nullable View view, boolean activated) {
        if (view != null) {
            view.setActivated(activated);
        }
    }

    /** Shows the state through the view's activated state, so its state-list drawables follow. */
    public static void stateView(@Nullable View view, boolean state) {
        setActivated(view, state);
    }

    /** Lets the user select and copy the text of a TextView. */
    public static void setSelectionEnabled(@Nullable View view, boolean enabled) {
        // Other views are left unchanged. For a TextView, setTextIsSelectable also changes whether
        // the view is focusable and clickable.
        if (view instanceof TextView) {
            ((TextView) view).setTextIsSelectable(enabled);
        }
    }

    /** Marks the view as a heading for accessibility services. */
    public static void setHeading(@Nullable View view, boolean heading) {
        if (view != null) {
            ViewCompat.setAccessibilityHeading(view, heading);
        }
    }

    // Colors and tints

    /** Tints the image of an ImageView, the compound drawables of a TextView, or else the background. */
    public static void setTint(@Nullable View view, @ColorInt int color) {
        if (view == null) {
            return;
        }
        // One color for every state, so pressed or disabled views get no separate tint.
        ColorStateList tint = ColorStateList.valueOf(color);
        if (view instanceof ImageView) {
            ImageViewCompat.setImageTintList((ImageView) view, tint);
        } else if (view instanceof CompoundButton) {
            CompoundButtonCompat.setButtonTintList((CompoundButton) view, tint);
        } else if (view instanceof TextView) {
            TextViewCompat.setCompoundDrawableTintList((TextView) view, tint);
        } else {
            // Any other view gets a background tint, which keeps the background's shape.
            ViewCompat.setBackgroundTintList(view, tint);
        }
    }

    /**
     * setImageTint, setIconTint, setTintColor, bindTint and applyTint all forward to setTint
     * unchanged.
     */
    public static void setImageTint(@Nullable View view, @ColorInt int color) {
        setTint(view, color);
    }

    public static void setIconTint(@Nullable View view, @ColorInt int color) {
        setTint(view, color);
    }

    public static void setTintColor(@Nullable View view, @ColorInt int color) {
        setTint(view, color);
    }

    public static void bindTint(@Nullable View view, @ColorInt int color) {
        setTint(view, color);
    }

    public static void applyTint(@Nullable View view, @ColorInt int color) {
        setTint(view, color);
    }

    /** Text color of a TextView, tint of any other view. */
    public static void applyColor(@Nullable View view, @ColorInt int color) {
        // CompoundButton is excluded even though it is a TextView, so a checkbox goes through
        // setTint and gets its button tinted rather than its text recolored.
        if (view instanceof TextView && !(view instanceof CompoundButton)) {
            ((TextView) view).setTextColor(color);
        } else {
            setTint(view, color);
        }
    }

    public static void bindColor(@Nullable View view, @ColorInt int color) {
        applyColor(view, color);
    }

    /** Tints the background, keeping its shape. */
    public static void setBackground(@Nullable View view, @ColorInt int color) {
        if (view != null) {
            // Unlike setTint, this always tints the background, even for an ImageView or TextView,
            // where setTint would tint the image or the compound drawables instead.
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
        }
    }

    public static void setStrokeColor(@Nullable View view, @ColorInt int color) {
        if (view instanceof MaterialCardView) {
            ((MaterialCardView) view).setStrokeColor(color);
        }
    }

    public static void setImageResource(@Nullable View view, int resId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
    }

    // Text

    /** Sets the string resource, or clears the text for a null one. */
    public static void setTextRes(@Nullable View view, @Nullable Integer resId) {
        if (!(view instanceof TextView)) {
            return;
        }
        // A resource id of 0 is not a valid id, so it clears the text the same way null does
        // instead of being looked up.
        if (resId == null || resId == 0) {
            ((TextView) view).setText(null);
        } else {
            ((TextView) view).setText(resId);
        }
    }

    /** Applies a Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC) to the current typeface. */
    public static void setTextStyle(@Nullable View view, int style) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Typeface typeface = textView.getTypeface();
            // Typeface.create keeps the family of the current typeface and changes only its style,
            // so a serif text given BOLD becomes bold serif. When no typeface is set, the default
            // family in that style is used.
            textView.setTypeface(typeface != null ? Typeface.create(typeface, style) : Typeface.defaultFromStyle(style));
        }
    }

    public static void applyTextStyle(@Nullable View view, int style) {
        setTextStyle(view, style);
    }

    /**
     * Passing false applies NORMAL, which also drops any italic the current typeface had.
     */
    public static void setTextBold(@Nullable View view, boolean bold) {
        setTextStyle(view, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * bindTextStyle, setEmphasized and setTextEmphasis all forward to setTextBold unchanged.
     */
    public static void bindTextStyle(@Nullable View view, boolean bold) {
        setTextBold(view, bold);
    }

    public static void setEmphasized(@Nullable View view, boolean emphasized) {
        setTextBold(view, emphasized);
    }

    public static void setTextEmphasis(@Nullable View view, boolean emphasized) {
        setTextBold(view, emphasized);
    }

    /** Underlines the text. */
    public static void setTextFlag(@Nullable View view, boolean underline) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            int flags = textView.getPaintFlags();
            // Only the underline bit changes, and every other paint flag is kept. For example,
            // flags 0x01 with underline set become 0x09, because UNDERLINE_TEXT_FLAG is 0x08.
            textView.setPaintFlags(underline ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    // Layout

    /** Sets each margin that is not null (all sides first, then start, top, end, bottom), in pixels. */
    public static void setMargins(@Nullable View view, @Nullable Float margin, @Nullable Float start,
                                  @Nullable Float top, @Nullable Float end, @Nullable Float bottom) {
        // A view with null layout params, or with params that carry no margins, is left unchanged.
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // All sides are set first, so a single side given alongside them wins. For example, margin
        // 8 with top 16 gives 8 on start, end and bottom and 16 on top.
        if (margin != null) {
            int all = Math.round(margin);
            // Start and end follow the layout direction, so in a right-to-left layout the start
            // margin is on the right.
            params.setMarginStart(all);
            params.setMarginEnd(all);
            params.topMargin = all;
            params.bottomMargin = all;
        }
        if (start != null) {
            params.setMarginStart(Math.round(start));
        }
        if (top != null) {
            params.topMargin = Math.round(top);
        }
        if (end != null) {
            params.setMarginEnd(Math.round(end));
        }
        if (bottom != null) {
            params.bottomMargin = Math.round(bottom);
        }
        // Setting the params back makes the view request a new layout. Changing the fields alone
        // would not trigger one.
        view.setLayoutParams(params);
    }

    public static void bindBarrierMargin(@Nullable View view, float margin) {
        // The value is rounded to the nearest whole number first. Views that are not Barriers are
        // ignored.
        if (view instanceof Barrier) {
            ((Barrier) view).setMargin(Math.round(margin));
        }
    }

    // Input theming

    /**
     * Colors a text field (text, hint, underline) from the theme. On a container, each EditText
     * inside it is themed.
     */
    public static void applyTheme(@Nullable View view, @Nullable ThemeColors themeColors) {
        if (view == null || themeColors == null) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(themeColors.getInputTextColor());
            textView.setHintTextColor(themeColors.getHintTextColor());
            // The border color is applied as a background tint, so the background drawable's shape
            // is kept.
            ViewCompat.setBackgroundTintList(textView, ColorStateList.valueOf(themeColors.getInputBorderColor()));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Only EditTexts and nested containers are visited, so labels and other plain
                // TextViews inside a container keep their colors. The recursion reaches EditTexts
                // at any depth.
                if (child instanceof EditText || child instanceof ViewGroup) {
                    applyTheme(child, themeColors);
                }
            }
        }
    }

    /**
     * This alias and the six after it forward unchanged to applyTheme.
     */
    public static void applyThemeColors(@Nullable View view, @Nullable ThemeColors themeColors) {
        applyTheme(view, themeColors);
    }

    public static void setThemeColors(@Nullable View view, @Nullable ThemeColors themeColors) {
        applyTheme(view, themeColors);
    }

    public static void bindTheme(@Nullable View view, @Nullable ThemeColors themeColors) {
        applyTheme(view, themeColors);
    }

    public static void applyInputTheme(@Nullable View view, @Nullable ThemeColors themeColors) {
        applyTheme(view, themeColors);
    }

    public static void bindInputTheme(@Nullable View view, @Nullable ThemeColors themeColors) {
        applyTheme(view, themeColors);
    }

    public static void applyEditTextTheme(@Nullable View view, @Nullable ThemeColors themeColors) {
        applyTheme(view, themeColors);
    }

    /**
     * Search inputs get the same text, hint and border colors as any other field.
     */
    public static void applySearchInputTheme(@Nullable View view, @Nullable ThemeColors themeColors) {
        applyTheme(view, themeColors);
    }
}
