package com.zennetec.mobilesky.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

import app.model.ThemeColors;
import app.ui.util.ViewUtils;

/**
 * Divider decoration that can skip the last divider and excluded positions, with
 * special handling for {@link FlexboxLayoutManager} in landscape mode.
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    private final Rect bounds = new Rect();
    private final ArrayList<Integer> excludedPositions = new ArrayList<>();
    private Drawable divider;
    private int orientation;
    private boolean skipLast;

    /**
     * Creates a divider {@link RecyclerView.ItemDecoration} that can be used with a
     * LinearLayoutManager.
     *
     * @param divider     Divider to be displayed between items of the RecyclerView.
     * @param orientation Divider orientation. Should be {@link RecyclerView#HORIZONTAL} or {@link
     *                    RecyclerView#VERTICAL}.
     */
    public DividerItemDecoration2(Drawable divider, int orientation) {
        this.divider = divider;
        setOrientation(orientation);
    }

    /**
     * Creates a decoration without a divider; subclasses supply it through
     * {@link #getItemDivider(RecyclerView, View)}.
     */
    protected DividerItemDecoration2(int orientation) {
        setOrientation(orientation);
    }

    /**
     * Returns the index of the last flex line.
     */
    private int getLastLineIndex(RecyclerView parent) {
        FlexboxLayoutManager flexboxLayoutManager = ((FlexboxLayoutManager) parent.getLayoutManager());
        // Index of the last flex line; -1 when there are no lines. It assumes a Flexbox layout
        // manager and is only called when one is set.
        return flexboxLayoutManager.getFlexLines().size() - 1;
    }

    /**
     * Creates decoration for horizontal orientation.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        c.save();
        final int top;
        final int bottom;
        // When clipping to padding, dividers span only the padded area and drawing is clipped to
        // it.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            Drawable itemDivider = getItemDivider(parent, child);
            if (itemDivider == null) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adds the translation so the divider follows the child during item animations.
            final int right = bounds.right + Math.round(child.getTranslationX());
            final int left = right - itemDivider.getIntrinsicWidth();
            itemDivider.setBounds(left, top, right, bottom);
            itemDivider.draw(c);
        }
        c.restore();
    }

    /**
     * Creates decoration for vertical orientation. Will ignore last divider if skipLast = true.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        c.save();
        final int left;
        final int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        // Loop bound over visible children. The adapter count below caps it, so a list with fewer
        // items than children does not overrun.
        int lastChildIndex = parent.getChildCount();
        // Adapter position from which dividers are skipped when skipLast is set.
        int skipFrom = Integer.MAX_VALUE;

        // We are checking to see if we are in the landscape mode and if we are need to skip the last line.
        if (ViewUtils.isLandscape(parent.getContext()) && parent.getLayoutManager() instanceof FlexboxLayoutManager) {
            int lastLine = skipLast ? getLastLineIndex(parent) : -1;
            if (lastLine >= 0) {
                // In landscape Flexbox the items of the last flex line get no divider.
                skipFrom = ((FlexboxLayoutManager) parent.getLayoutManager()).getFlexLines()
                        .get(lastLine).getFirstIndex();
            }
        } else {
            if (parent.getAdapter() != null && parent.getAdapter().getItemCount() < lastChildIndex) {
                lastChildIndex = parent.getAdapter().getItemCount();
            }
            if (skipLast) {
                // Leaving out the last adapter item drops the trailing divider.
                skipFrom = parent.getAdapter() != null ? parent.getAdapter().getItemCount() - 1 : 0;
            }
        }
        for (int i = 0; i < lastChildIndex; i++) {
            final View child = parent.getChildAt(i);
            // Compared against the adapter position, as getItemOffsets does.
            int position = parent.getChildViewHolder(child).getBindingAdapterPosition();
            if (excludedPositions.contains(position) || position >= skipFrom) {
                continue;
            }
            Drawable itemDivider = getItemDivider(parent, child);
            if (itemDivider == null) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - itemDivider.getIntrinsicHeight();
            itemDivider.setBounds(left, top, right, bottom);
            itemDivider.draw(c);
        }
        c.restore();
    }

    /**
     * Sets positions for which we want to skip the decoration
     */
    public void setExcludedPositions(ArrayList<Integer> positions) {
        excludedPositions.clear();
        // Copies the given values, so later changes to the caller's list have no effect.
        excludedPositions.addAll(positions);
    }

    /**
     * Subclasses can override this method and provide different dividers for different
     * ViewHolders. For example, a grid layout can provide different dividers for different
     * grid items.
     * <p>
     * Default implementation returns the divider provided by the constructor.
     *
     * @param parent The RecyclerView for which the dividers are being created.
     * @param child  The child for which the divider is being drawn. You can use the current
     *               translation and position values of the View for drawing decisions.
     * @return The divider to be drawn for the given child view. If it returns null, no divider
     * will be drawn.
     */
    protected Drawable getItemDivider(RecyclerView parent, View child) {
        return divider;
    }

    public void setDividerTint(ThemeColors themeColors) {
        // Throws when no divider was given, as with the protected constructor.
        divider.setTint(themeColors.getThemeColorLowerAltV());
    }

    public void setSkipLast(boolean skipLast) {
        this.skipLast = skipLast;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable itemDivider = getItemDivider(parent, view);
        if (itemDivider == null) {
            // No divider means no space is reserved.
            rect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        if (viewHolder != null) {
            // Excluded positions are matched by adapter position, so no offset is reserved for
            // them.
            if (excludedPositions.contains(viewHolder.getBindingAdapterPosition())) {
                rect.set(0, 0, 0, 0);
                return;
            }
        }

        if (orientation == RecyclerView.VERTICAL) {
            // Space is reserved below or to the right, matching where the draw methods paint.
            rect.set(0, 0, 0, itemDivider.getIntrinsicHeight());
        } else {
            rect.set(0, 0, itemDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State parentState) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    /**
     * Sets the orientation for this divider. This should be called if
     * {@link RecyclerView.LayoutManager} changes orientation.
     *
     * @see RecyclerView#HORIZONTAL
     * @see RecyclerView#VERTICAL
     */
    public void setOrientation(int orientation) {
        // Any value other than HORIZONTAL or VERTICAL is rejected, so a wrong orientation fails at
        // construction.
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }
}
