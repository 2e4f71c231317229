/*
 * Holds one map point for clustering: a fixed position plus mutable display data. The renderer
 * reads mainly two of these fields: priority, used as the icon color, and the visible flag, used
 * as the selected state. The snippet is always null and the z-index always 0.
 */
package app.cards.render;

import com.google.android.gms.maps.model.LatLng;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

public class MarkerItem implements com.google.maps.android.clustering.ClusterItem {
    /**
     * Final, so an item never moves; a new location needs a new MarkerItem.
     */
    private final LatLng position;
    private String title;
    private String subtitle;
    private ListTemplateItem item;
    private String label;
    private int priority;
    private int clusterSize;
    private boolean visible;
    private int index;
    private String id;
    private String address;

    public MarkerItem(LatLng position) {
        this.position = position;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public Float getZIndex() {
        return 0f;
    }

    public ListTemplateItem getItem() {
        return item;
    }

    public String getLabel() {
        return label;
    }

    public int getPriority() {
        return priority;
    }

    public int getClusterSize() {
        return clusterSize;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setSubtitle(String description) {
        this.subtitle = description;
    }

    /**
     * The renderer treats this flag as selection and draws the selected layout when it is true.
     */
    public void setVisible(boolean selected) {
        visible = selected;
    }

    public void setItem(ListTemplateItem item) {
        this.item = item;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The renderer uses this value directly as an ARGB color for the pin, the background and the
     * badge outline.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setClusterSize(int clusterSize) {
        this.clusterSize = clusterSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Adapter position of the item; marker taps use it to scroll the carousel. */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
