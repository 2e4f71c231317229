/*
 * Builds map marker bitmaps from one inflated marker layout. The constructor reads pixel sizes
 * from dimension resources and inflates either the selected or the normal layout once, caching its
 * child views. Each renderIcon call then recolors and rearranges those same cached views and hands
 * off to renderMeasured. One instance serves many markers, so each call must reset every property
 * it touches, which is why every branch of renderIcon sets the top margin and the visibilities.
 * The priority argument is used throughout as a color int.
 */
package app.cards.render;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.ThemeColors;
import app.model.ThemeColorsProvider;

import com.zennetec.mobilesky.R;
import app.resources2.ViewIds;

public class ClusterIconView extends ViewBitmapRenderer {
    /**
     * Fixed at construction; it picks the layout and decides whether the extra selected pin view
     * is looked up.
     */
    protected final boolean selected;
    protected final int strokeWidth;
    protected final int selectedPadding;
    protected final int normalPadding;
    protected final int singleCharPadding;
    protected final int selectedTopMargin;
    protected final int normalTopMargin;

    protected TextView countText;
    protected TextView labelText;
    protected FrameLayout labelContainer;
    protected View iconRoot;
    protected Drawable iconBackground;
    protected ImageView iconImage;
    protected GradientDrawable iconBackgroundDrawable;
    protected ImageView iconTint;
    protected ImageView selectedIconImage;

    public ClusterIconView(Context context, boolean selected, ThemeColorsProvider themeColorsProvider) {
        super(context, themeColorsProvider);
        // All sizes are read once here in pixels, so each later render reuses them without
        // touching resources.
        strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.marker_stroke_width);
        selectedPadding = context.getResources().getDimensionPixelSize(R.dimen.marker_selected_label_padding);
        normalPadding = context.getResources().getDimensionPixelSize(R.dimen.marker_label_padding);
        singleCharPadding = context.getResources().getDimensionPixelSize(R.dimen.marker_small_padding);
        selectedTopMargin = context.getResources().getDimensionPixelSize(R.dimen.marker_label_padding);
        normalTopMargin = context.getResources().getDimensionPixelSize(R.dimen.marker_small_padding);

        // This must be assigned before createIconView runs, because getIconLayoutId reads it to
        // choose the layout.
        this.selected = selected;
        createIconView();
    }

    protected int getIconLayoutId() {
        return selected ? R.layout.map_marker_selected : R.layout.map_marker;
    }

    /**
     * The inflated layout must contain every id looked up below, and the count text's background
     * must be a GradientDrawable, or the cast on the count background throws ClassCastException.
     */
    public void createIconView() {
        ViewGroup viewRoot = (ViewGroup) LayoutInflater.from(getContext()).inflate(getIconLayoutId(), null, false);
        setView(viewRoot);

        iconTint = viewRoot.findViewById(ViewIds.marker_pin);
        // Only the selected layout has this second pin, so for normal instances selectedIconImage
        // stays null and renderIcon skips it.
        if (selected) {
            selectedIconImage = viewRoot.findViewById(ViewIds.marker_pin_selected);
        }
        iconRoot = viewRoot.findViewById(ViewIds.marker_icon_container);
        iconBackground = iconRoot.getBackground();
        iconImage = viewRoot.findViewById(ViewIds.marker_icon);

        labelContainer = viewRoot.findViewById(ViewIds.marker_count_container);
        countText = labelContainer.findViewById(ViewIds.marker_count);
        iconBackgroundDrawable = (GradientDrawable) countText.getBackground();
        labelText = viewRoot.findViewById(ViewIds.marker_label);
    }

    public Bitmap renderIcon(CharSequence label, int priority, boolean applyMargin) {
        // Label length decides the mode: null or "" shows the bare icon, "7" or "42" counts as
        // short, and "123" (length 3) counts as long, which only changes the label padding.
        boolean hasLabel = label != null && label.length() > 0;
        boolean isLongLabel = hasLabel && label.length() > 2;

        ThemeColors themeColors = getThemeColors().get();

        labelText.setText(label);
        labelText.setTextColor(themeColors.getForegroundColor());
        countText.setText(label);
        countText.setTextColor(priority);

        // The existing params object is edited in place, and every branch below sets topMargin, so
        // a margin from an earlier call never carries over.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iconRoot.getLayoutParams();

        iconImage.setColorFilter(themeColors.getForegroundColor());
        // SRC_IN keeps the background's shape but paints it fully in the priority color.
        iconBackground.setColorFilter(new PorterDuffColorFilter(priority, PorterDuff.Mode.SRC_IN));
        iconTint.setImageTintList(ColorStateList.valueOf(priority));
        if (selectedIconImage != null) {
            selectedIconImage.setImageTintList(ColorStateList.valueOf(priority));
        }
        // The count badge gets an outline in the priority color, strokeWidth pixels wide, around a
        // fill in the dialog background color.
        iconBackgroundDrawable.setStroke(strokeWidth, priority);
        iconBackgroundDrawable.setColor(themeColors.getDialogBackgroundColor());

        if (!hasLabel) {
            params.topMargin = 0;
            labelText.setVisibility(View.GONE);
            labelContainer.setVisibility(View.GONE);
            iconImage.setVisibility(View.VISIBLE);
        } else {
            // For markers stacked on one spot, the icon stays visible and the count badge shows
            // with it, the icon pushed down by a top margin; the selected layout uses the
            // label-padding size, the normal one the small size.
            if (applyMargin) {
                iconImage.setVisibility(View.VISIBLE);
                labelContainer.setVisibility(View.VISIBLE);
                labelText.setVisibility(View.GONE);
                //Apply top margin for the icon
                if (selected) {
                    params.topMargin = selectedTopMargin;
                } else {
                    params.topMargin = normalTopMargin;
                }
            } else {
                // For a spread-out cluster, the text label replaces the icon; for example "3" gets
                // singleCharPadding on both sides, while "120" gets the selected or normal
                // padding.
                params.topMargin = 0;
                if (isLongLabel) {
                    if (selected) {
                        labelText.setPaddingRelative(selectedPadding, 0, selectedPadding, 0);
                    } else {
                        labelText.setPaddingRelative(normalPadding, 0, normalPadding, 0);
                    }
                } else {
                    labelText.setPaddingRelative(singleCharPadding, 0, singleCharPadding, 0);
                }
                labelText.setVisibility(View.VISIBLE);
                iconImage.setVisibility(View.GONE);
                labelContainer.setVisibility(View.GONE);
            }
        }
        return renderMeasured();
    }
}
