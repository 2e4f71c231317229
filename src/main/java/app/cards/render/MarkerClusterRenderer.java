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

import ok.MobileCardsPropertyProvider;

import templates.ItemListener;

/**
 * Renders clustered and single markers and swaps their icons on selection. Item-to-cluster lookups
 * rely on the map rebuilt in e().
 */
public class MarkerClusterRenderer extends ka.h<MarkerItem> implements m6.c.c_2 {

    private final Context context;

    private final ClusterIconView normalIconView;
    private final ClusterIconView selectedIconView;
    private final SgvBitmapRenderer templateIconFactory;
    private final Map<MarkerItem, ia.a_2<MarkerItem>> itemMarkers = new HashMap<>();

    private final m6.c clusterManager;
    private ItemListener listener;

    public MarkerClusterRenderer(
            Context context, m6.c googleMap,
            ia.c<MarkerItem> clusterManager,
            ThemeColorsProvider themeColorsProvider,
            MobileCardsPropertyProvider propertyProvider,
            oy.b<AppseeAnalyticsTracker> analyticsTrackerProvider) {

        super(context, googleMap, clusterManager);
        this.context = context;
        this.clusterManager = googleMap;
        normalIconView = new ClusterIconView(context, false, themeColorsProvider);
        selectedIconView = new ClusterIconView(context, true, themeColorsProvider);
        templateIconFactory = new SgvBitmapRenderer(
                context, SgvModelProvider.getSgvModel(),
                themeColorsProvider, propertyProvider, analyticsTrackerProvider
        );
    }

    /**
     * Uses the first item the cluster's iterator yields, so a mixed cluster takes one member's
     * colour. An empty cluster gives 0.
     */
    private int getFirstPriority(ia.a_2<MarkerItem> cluster) {
        Iterator<MarkerItem> it = cluster.b().iterator();
        if (it.hasNext()) {
            return it.next().getPriority();
        }
        return 0;
    }

    private Bitmap createClusterIcon(ia.a_2<MarkerItem> cluster, boolean selected, int priority) {
        // A null cluster gives an empty label, which renderIcon draws as a plain pin with no
        // count.
        CharSequence label = cluster != null ? String.valueOf(cluster.getSize()) : "";

        //Check if all clustered markers are at the same location
        boolean applyMargin = cluster != null && allSamePosition(cluster);

        if (selected) {
            return selectedIconView.renderIcon(label, priority, applyMargin);
        }
        return normalIconView.renderIcon(label, priority, applyMargin);
    }

    /**
     * True when every member sits exactly at the cluster position. This is also true for an empty
     * cluster.
     */
    private boolean allSamePosition(ia.a_2<MarkerItem> cluster) {
        boolean applyMargin = true;
        for (MarkerItem item : cluster.b()) {
            if (!item.getPosition().equals(cluster.getPosition())) {
                applyMargin = false;
                break;
            }
        }
        return applyMargin;
    }

    /**
     * One selected member is enough for the whole cluster to be drawn as selected.
     */
    private boolean anySelected(ia.a_2<MarkerItem> cluster) {
        for (MarkerItem item : cluster.b()) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    private void setIconBitmap(o6.g_2 markers, Bitmap clusterIcon) {
        // Skips items whose marker has not been created yet.
        if (markers != null)
            markers.k(o6.c.a(clusterIcon));
    }

    @Override
    protected void a0(ia.a_2<MarkerItem> cluster, MarkerOptions markerOptions) {
        int priority = getFirstPriority(cluster);
        Bitmap clusterIcon = createClusterIcon(cluster, anySelected(cluster), priority);
        markerOptions.j0(o6.c.a(clusterIcon));
    }

    @Override
    public void c() {
        ItemListener itemListener = listener;
        if (itemListener != null) {
            itemListener.onVisibleBoundsChanged(clusterManager.f().a().e);
        }
    }

    @Override
    public void e(Set<? extends ia.a_2<MarkerItem>> clusters) {
        // The superclass handles the new set first. The lookup below then reflects only the
        // clusters currently shown.
        super.e(clusters);

        //Build map item to cluster for lookup during selection
        itemMarkers.clear();
        for (ia.a_2<MarkerItem> cluster : clusters) {
            for (MarkerItem item : cluster.b()) {
                // If an item appears in several clusters, the last one iterated wins.
                itemMarkers.put(item, cluster);
            }
        }
    }

    @Override
    protected void e0(ia.a_2<MarkerItem> cluster, o6.g_2 markers) {
        //Check if marker has been previously initialized
        if (markers.c() != null) {
            super.e0(cluster, markers);
            int priority = getFirstPriority(cluster);
            Bitmap clusterIcon = createClusterIcon(cluster, anySelected(cluster), priority);
            markers.k(o6.c.a(clusterIcon));
        }
    }

    @Override
    protected boolean g0(ia.a_2 cluster) {
        // A single item is never drawn as a cluster, so a cluster needs at least two members.
        return cluster.getSize() > 1;
    }

    public void refreshItemIcon(MarkerItem item, boolean fullSwap) {
        // Looks the item up as a standalone marker first.
        o6.g_2 markers = P(item);
        if (markers == null) {
            //Map item could be cluster item (grouped markers)
            markers = O(itemMarkers.get(item));
        }
        // True draws the item's template card in place of the pin. False redraws the unselected
        // pin.
        if (fullSwap) {
            //Replace marker content with the template icon
            updateTemplateIcon(item.getItem(), markers);
        } else {
            updateNormalIcon(markers, item.getPriority());
        }
    }

    public void updateNormalIcon(o6.g_2 markers, int priority) {
        // If J gives no cluster, the label is empty and a plain pin is drawn.
        Bitmap clusterIcon = createClusterIcon(J(markers), false, priority);
        setIconBitmap(markers, clusterIcon);
    }

    public void refreshSelectedItemIcon(MarkerItem item, boolean fullSwap) {
        o6.g_2 markers = P(item);
        if (markers == null) {
            //Map item could be cluster item (grouped markers)
            markers = O(itemMarkers.get(item));
        }
        if (fullSwap) {
            //Replace marker content with the template icon
            updateTemplateIcon(item.getItem(), markers);
        }else{
            // The cluster is drawn as selected even if no member is flagged visible.
            updateSelectedIcon(markers, item.getPriority());
        }
    }

    public void updateSelectedIcon(o6.g_2 markers, int priority) {
        Bitmap clusterIcon = createClusterIcon(J(markers), true, priority);
        setIconBitmap(markers, clusterIcon);
    }

    public void updateTemplateIcon(ListTemplateItem item, o6.g_2 markers) {
        Bitmap templateIcon = templateIconFactory.renderItem(item);
        setIconBitmap(markers, templateIcon);
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void Z(MarkerItem clusterItem, MarkerOptions markerOptions) {
        int priority = clusterItem.getPriority();
        // A single item never shows a count label or a top margin.
        Bitmap clusterIcon = clusterItem.isVisible() ? selectedIconView.renderIcon("", priority, false) : normalIconView.renderIcon("", clusterItem.getPriority(), false);
        markerOptions.j0(o6.c.a(clusterIcon));
    }

    @Override
    protected void b0(MarkerItem item, o6.g_2 markers) {
        Logger.d("MAP: onClusterItemRendered called");
        super.b0(item, markers);
        // Tags each single-item marker with "marker".
        markers.p("marker");
    }

    @Override
    protected void c0(MarkerItem clusterItem, o6.g_2 marker) {
        Logger.d("MAP: onClusterItemUpdated called");
        Bitmap clusterIcon;
        int priority = clusterItem.getPriority();
        //Check if marker has previously been initialized
        clusterIcon = clusterItem.isVisible() ? selectedIconView.renderIcon("", priority, false) : normalIconView.renderIcon("", clusterItem.getPriority(), false);
        if (marker.c() != null) {
            marker.k(o6.c.a(clusterIcon));
        }
    }
}
