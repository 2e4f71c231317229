/*
 * Holds grid layout settings as a plain mutable bean: callers write values through setters and
 * read them back through getters. No field depends on another, and nothing checks ranges, so a
 * negative span count or an out-of-range index is stored exactly as given. Three reference-typed
 * settings (alignment, orientation, overflow mode) are filled lazily: when the field is null, the
 * getter substitutes a default and writes it back into the field, so a read can change the
 * object's state.
 */
package app.grid;

import com.zennetec.nowchat.ui.models.Alignment;

public class GridLayout {
    /**
     * Starts at 3 when never set; setSpanCount replaces it with any int, including zero or a
     * negative number.
     */
    private int spanCount = 3;
    private OverflowMode mode;
    private Orientation orientation;
    private Alignment alignment;
    /**
     * The primitive fields below hold Java defaults (0, false, 0L, 0f) until their setters run,
     * except the two given explicit starting values here and in selectedIndex.
     */
    private int offset, scrollPosition;
    private int count, limit, height, maxWidth, padding;
    private int spacing;

    private boolean enabled, visible, clickable, focusable, animated;
    private int gravity, index;
    private long timestamp, duration;
    /**
     * Starts at -1 rather than 0, so a fresh instance can be told apart from one whose selection
     * was set to index 0.
     */
    private int selectedIndex = -1;
    private int marginTop, marginEnd;

    private int sortOrder;
    private float scale;
    private int radius;

    public void setVisible(boolean visible) { this.visible = visible; }
    public void setSpanCount(int spanCount) { this.spanCount = spanCount; }
    public void setAnimated(boolean animated) { this.animated = animated; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }

    public void setCount(int count) { this.count = count; }
    public void setFocusable(boolean focusable) { this.focusable = focusable; }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setScrollPosition(int scrollPosition) { this.scrollPosition = scrollPosition; }

    public void setOrientation(Orientation orientation) { this.orientation = orientation; }
    public void setMaxWidth(int maxWidth) { this.maxWidth = maxWidth; }
    public void setIndex(int index) { this.index = index; }

    public void setHeight(int height) {this.height = height;}
    public void setLimit(int limit) { this.limit = limit; }
    public void setOffset(int offset) { this.offset = offset; }

    public void setPadding(int padding) { this.padding = padding; }
    public void setMode(OverflowMode mode) { this.mode = mode; }

    public void setScale(float scale) { this.scale = scale; }
    public void setRadius(int radius) { this.radius = radius; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
    public void setGravity(int gravity) { this.gravity = gravity; }

    public void setMarginTop(int marginTop) { this.marginTop = marginTop; }
    public void setMarginEnd(int marginEnd) { this.marginEnd = marginEnd; }
    public void setSelectedIndex(int selectedIndex) { this.selectedIndex = selectedIndex; }

    public void setSpacing(int spacing) { this.spacing = spacing; }
    public long getDuration() { return duration; }

    /**
     * Stores Alignment.NONE in the field on the first read when nothing was set; a later
     * setAlignment(null) makes the next read store NONE again.
     */
    public Alignment getAlignment() { return alignment == null ? alignment = Alignment.NONE : alignment; }
    public int getSpanCount() { return spanCount; }
    public long getTimestamp() { return timestamp; }

    public int getScrollPosition() { return scrollPosition; }
    /**
     * Uses the same lazy fallback as getAlignment, with HORIZONTAL as the stored default.
     */
    public Orientation getOrientation() { return orientation == null ? orientation = Orientation.HORIZONTAL : orientation; }

    public int getMaxWidth() { return maxWidth; }
    public int getIndex() { return index; }
    public int getHeight() { return height; }
    public int getLimit() { return limit; }
    public int getOffset() { return offset; }

    public int getPadding() { return padding; }
    /**
     * Uses the same lazy fallback, storing OverflowMode.Off when no mode was set.
     */
    public OverflowMode getMode() { return mode == null ? mode = OverflowMode.Off : mode; }

    public float getScale() { return scale; }
    public int getRadius() { return radius; }
    public int getSortOrder() { return sortOrder; }
    public int getGravity() { return gravity; }

    public int getMarginTop() { return marginTop; }
    public int getMarginEnd() { return marginEnd; }
    public int getSelectedIndex() { return selectedIndex; }

    public boolean isVisible() { return visible; }
    public boolean isAnimated() { return animated; }
    public boolean isClickable() { return clickable; }
    public boolean isEnabled() { return enabled; }

    public void setDuration(long duration) { this.duration = duration; }
    public void setAlignment(Alignment alignment) { this.alignment = alignment; }
}
