/*
 * A two-icon toggle that switches between the INTERSECTION mode (left icon) and the UNION mode
 * (right icon). Clicks and outside calls both go through setFilterMode, which repaints the view
 * and tells the listener, but only when the mode actually changes. updateColors uses the optional
 * ThemeColors when set and falls back to resource colors otherwise.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.resources2.DrawableIds;
import app.binding2.IconPairBinding;
import app.resources2.ColorIds;
import app.model.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.utils.IconFont;

public class FilterModeSwitcher extends LinearLayout {

    private IconPairBinding binding;
    private FilterMode filterMode;
    private FilterModeListener filterModeListener;
    private ThemeColors themeColors;

    public FilterModeSwitcher(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The mode starts at its default, and no listener is set yet, so this first paint notifies
        // no one.
        filterMode = FilterMode.getDefault();
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = IconPairBinding.inflate(inflater, this, true);
        binding.leftIcon.setOnClickListener(v -> setFilterMode(FilterMode.INTERSECTION));
        binding.rightIcon.setOnClickListener(v -> setFilterMode(FilterMode.UNION));
        updateColors();
    }

    /**
     * The selected icon is tinted with the background color, because it sits on the tinted half of
     * the background, and the other icon is tinted with the theme color. In right-to-left layouts
     * the left and right background halves are swapped, so the highlight stays under the matching
     * icon.
     */
    private void updateColors() {
        int themeColor;
        int backgroundColor;
        if (themeColors != null) {
            themeColor = themeColors.getPositiveButtonTextColor();
        } else {
             themeColor = ContextCompat.getColor(getContext(), ColorIds.text_color_inverse);
        }
        if (themeColors != null) {
            backgroundColor = themeColors.getThemeColorLowerAltZ();
        } else{
            backgroundColor = ContextCompat.getColor(getContext(), ColorIds.theme_color_lower_z_alt);
        }

        Drawable drawable;
        if (filterMode == FilterMode.INTERSECTION) {
            binding.leftIcon.setColorFilter(backgroundColor);
            binding.rightIcon.setColorFilter(themeColor);
            //Left
            int drawableId = IconFont.isRtl() ?
                    DrawableIds.switch_background_right :
                    DrawableIds.switch_background_left;
            drawable = ResourcesCompat.getDrawable(getResources(), drawableId, null);
        } else {
            binding.leftIcon.setColorFilter(themeColor);
            binding.rightIcon.setColorFilter(backgroundColor);
            //Right
            int drawableId = IconFont.isRtl() ?
                    DrawableIds.switch_background_left :
                    DrawableIds.switch_background_right;
            drawable = ResourcesCompat.getDrawable(getResources(), drawableId, null);
        }

        // Set color for background
        drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        setBackground(drawable);
    }

    public void setFilterMode(FilterMode filterMode) {
        // Setting the mode it already has does nothing, so the listener fires only on real
        // changes, whether they come from clicks or from code.
        if (this.filterMode != filterMode) {
            this.filterMode = filterMode;
            updateColors();
            if (filterModeListener != null) {
                filterModeListener.onFilterModeChanged(filterMode);
            }
        }
    }

    public void setOnFiltersModeChangeListener(FilterModeListener listener) {
        this.filterModeListener = listener;
    }

    /**
     * Repaints right away so the new colors show without a mode change.
     */
    public void setThemeColors(ThemeColors themeColors) {
        this.themeColors = themeColors;
        updateColors();
    }

    public interface FilterModeListener {
        void onFilterModeChanged(FilterMode filterMode);
    }
}
