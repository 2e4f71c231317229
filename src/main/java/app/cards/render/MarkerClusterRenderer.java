/*
 * Draws markers for a clustering map. The clustering library calls the overridden hooks to render
 * and update cluster and single-item markers. Each hook builds a bitmap through one of two
 * ClusterIconView instances, picking the selected one when an item reports isVisible. Clusters get
 * their size as the label and the first item's priority as color, while single items get an empty
 * label. itemMarkers is rebuilt on every clustering pass so the public refresh methods can reach
 * the marker of a grouped item, or swap a marker to a template icon.
 */
package app.cards.render;

import android.content.Context;
import android.graphics.Bitmap;

import app.model.ThemeColorsProvider;

import com.google.android.gms.maps.model.MarkerOptions;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import logging.Logger;

import cards.MobileCardsPropertyProvider;

import templates.BoundsChangeListener;

public class MarkerClusterRenderer extends com.google.maps.android.clustering.view.DefaultClusterRenderer<MarkerItem> implements com.google.android.gms.maps.GoogleMap.OnCameraIdleListener {

    private final Context context;

    /**
     * Two prebuilt views, one per layout, are reused for every marker, so each layout is inflated
     * only twice per renderer.
     */
    private final ClusterIconView normalIconView;
    private final ClusterIconView selectedIconView;
    private final SgvBitmapRenderer templateIconFactory;
    /**
     * Maps each item to the cluster that held it in the latest onClustersChanged pass; it is
     * cleared and refilled each pass, so items no longer clustered drop out.
     */
    private final Map<MarkerItem, com.google.maps.android.clustering.Cluster<MarkerItem>> itemMarkers = new HashMap<>();

    /**
     * Holds the GoogleMap passed to the constructor; onCameraIdle reads its projection for the
     * visible bounds.
     */
    private final com.google.android.gms.maps.GoogleMap clusterManager;
    private BoundsChangeListener listener;

    public MarkerClusterRenderer(
            Context context, com.google.android.gms.maps.GoogleMap googleMap,
            com.google.maps.android.clustering.ClusterManager<MarkerItem> clusterManager,
            ThemeColorsProvider themeColorsProvider,
            MobileCardsPropertyProvider propertyProvider,
            javax.inject.Provider<AppseeAnalyticsTracker> analyticsTrackerProvider) {

        super(context, googleMap, clusterManager);
        this.context = context;
        this.clusterManager = googleMap;
        normalIconView = new ClusterIconView(context, false, themeColorsProvider);
        selectedIconView = new ClusterIconView(context, true, themeColorsProvider);
        templateIconFactory = new SgvBitmapRenderer(
                context, SgvModelProvider.getModel(),
                themeColorsProvider, propertyProvider, analyticsTrackerProvider
        );
    }

    /**
     * Takes the first item the cluster's iterator yields, so with mixed priorities the color
     * depends on iteration order; an empty cluster gives 0, a fully transparent color.
     */
    private int getFirstPriority(com.google.maps.android.clustering.Cluster<MarkerItem> cluster) {
        Iterator<MarkerItem> it = cluster.getItems().iterator();
        if (it.hasNext()) {
            return it.next().getPriority();
        }
        return 0;
    }

    private Bitmap createClusterIcon(com.google.maps.android.clustering.Cluster<MarkerItem> cluster, boolean selected, int priority) {
        // Without a cluster, the label is empty and applyMargin is false, so renderIcon draws only
        // the bare icon.
        CharSequence label = cluster != null ? String.valueOf(cluster.getSize()) : "";

        //Check if all clustered markers are at the same location
        boolean applyMargin = cluster != null && allSamePosition(cluster);

        if (selected) {
            return selectedIconView.renderIcon(label, priority, applyMargin);
        }
        return normalIconView.renderIcon(label, priority, applyMargin);
    }

    /**
     * Each item is compared to the cluster position with exact LatLng equality, and the first
     * difference ends the loop; an empty cluster counts as all at the same position.
     */
    private boolean allSamePosition(com.google.maps.android.clustering.Cluster<MarkerItem> cluster) {
        boolean applyMargin = true;
        for (MarkerItem item : cluster.getItems()) {
            if (!item.getPosition().equals(cluster.getPosition())) {
                applyMargin = false;
                break;
            }
        }
        return applyMargin;
    }

    /**
     * A cluster shows the selected icon as soon as one of its items has its visible flag set.
     */
    private boolean anySelected(com.google.maps.android.clustering.Cluster<MarkerItem> cluster) {
        for (MarkerItem item : cluster.getItems()) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    private void setIconBitmap(com.google.android.gms.maps.model.Marker markers, Bitmap clusterIcon) {
        if (markers != null)
            markers.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(clusterIcon));
    }

    @Override
    protected void onBeforeClusterRendered(com.google.maps.android.clustering.Cluster<MarkerItem> cluster, MarkerOptions markerOptions) {
        // The icon is set on the options before the marker is added, so the cluster marker appears
        // already colored and labelled.
        int priority = getFirstPriority(cluster);
        Bitmap clusterIcon = createClusterIcon(cluster, anySelected(cluster), priority);
        markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(clusterIcon));
    }

    @Override
    public void onCameraIdle() {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if setItemListener runs in between.
        BoundsChangeListener itemListener = listener;
        if (itemListener != null) {
            itemListener.onBoundsChanged(clusterManager.getProjection().getVisibleRegion().latLngBounds);
        }
    }

    @Override
    public void onClustersChanged(Set<? extends com.google.maps.android.clustering.Cluster<MarkerItem>> clusters) {
        // The parent runs first, then the lookup map is rebuilt from the whole set; if an item
        // appears in more than one cluster, the last one iterated wins.
        super.onClustersChanged(clusters);

        //Build map item to cluster for lookup during selection
        itemMarkers.clear();
        for (com.google.maps.android.clustering.Cluster<MarkerItem> cluster : clusters) {
            for (MarkerItem item : cluster.getItems()) {
                itemMarkers.put(item, cluster);
            }
        }
    }

    @Override
    protected void onClusterUpdated(com.google.maps.android.clustering.Cluster<MarkerItem> cluster, com.google.android.gms.maps.model.Marker markers) {
        //Check if marker has been previously initialized
        if (markers.getTag() != null) {
            // In this class the tag is set only by onClusterItemRendered; an untagged marker gets
            // neither the parent update nor a new icon.
            super.onClusterUpdated(cluster, markers);
            int priority = getFirstPriority(cluster);
            Bitmap clusterIcon = createClusterIcon(cluster, anySelected(cluster), priority);
            markers.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(clusterIcon));
        }
    }

    @Override
    protected boolean shouldRenderAsCluster(com.google.maps.android.clustering.Cluster cluster) {
        // A pair of items already draws as a cluster icon; only lone items render as item markers.
        return cluster.getSize() > 1;
    }

    public void refreshItemIcon(MarkerItem item, boolean fullSwap) {
        // The item's own marker is tried first, and a grouped item falls back to its cluster's
        // marker through itemMarkers; if neither lookup finds one, markers stays null and
        // setIconBitmap does nothing.
        com.google.android.gms.maps.model.Marker markers = getMarker(item);
        if (markers == null) {
            //Map item could be cluster item (grouped markers)
            markers = getMarker(itemMarkers.get(item));
        }
        if (fullSwap) {
            //Replace marker content with the template icon
            updateTemplateIcon(item.getItem(), markers);
        } else {
            updateNormalIcon(markers, item.getPriority());
        }
    }

    public void updateNormalIcon(com.google.android.gms.maps.model.Marker markers, int priority) {
        // Passing the marker's cluster keeps the count label on a cluster marker; selected is
        // forced to false here whatever the items' flags are.
        Bitmap clusterIcon = createClusterIcon(getCluster(markers), false, priority);
        setIconBitmap(markers, clusterIcon);
    }

    public void refreshSelectedItemIcon(MarkerItem item, boolean fullSwap) {
        com.google.android.gms.maps.model.Marker markers = getMarker(item);
        if (markers == null) {
            //Map item could be cluster item (grouped markers)
            markers = getMarker(itemMarkers.get(item));
        }
        if (fullSwap) {
            //Replace marker content with the template icon
            updateTemplateIcon(item.getItem(), markers);
        }else{
            updateSelectedIcon(markers, item.getPriority());
        }
    }

    public void updateSelectedIcon(com.google.android.gms.maps.model.Marker markers, int priority) {
        Bitmap clusterIcon = createClusterIcon(getCluster(markers), true, priority);
        setIconBitmap(markers, clusterIcon);
    }

    public void updateTemplateIcon(ListTemplateItem item, com.google.android.gms.maps.model.Marker markers) {
        // The bitmap comes from the item's template data rather than from priority, so a cluster
        // marker swapped this way loses its count label.
        Bitmap templateIcon = templateIconFactory.renderItem(item);
        setIconBitmap(markers, templateIcon);
    }

    public void setItemListener(BoundsChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBeforeClusterItemRendered(MarkerItem clusterItem, MarkerOptions markerOptions) {
        int priority = clusterItem.getPriority();
        // Single items always get an empty label, so only the pin is drawn, in the selected layout
        // when the item is visible.
        Bitmap clusterIcon = clusterItem.isVisible() ? selectedIconView.renderIcon("", priority, false) : normalIconView.renderIcon("", clusterItem.getPriority(), false);
        markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(clusterIcon));
    }

    @Override
    protected void onClusterItemRendered(MarkerItem item, com.google.android.gms.maps.model.Marker markers) {
        Logger.d("MAP: onClusterItemRendered called");
        super.onClusterItemRendered(item, markers);
        // The tag marks the marker as rendered; both update hooks check it before changing icons.
        markers.setTag("marker");
    }

    @Override
    protected void onClusterItemUpdated(MarkerItem clusterItem, com.google.android.gms.maps.model.Marker marker) {
        Logger.d("MAP: onClusterItemUpdated called");
        Bitmap clusterIcon;
        int priority = clusterItem.getPriority();
        //Check if marker has previously been initialized
        clusterIcon = clusterItem.isVisible() ? selectedIconView.renderIcon("", priority, false) : normalIconView.renderIcon("", clusterItem.getPriority(), false);
        // The bitmap is built even for an untagged marker, but only a tagged marker receives it.
        if (marker.getTag() != null) {
            marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(clusterIcon));
        }
    }
}
