/*
 * Holds the view references and the bindable card model for a card layout, for a concrete subclass
 * to bind. The constructor passes the binding component, root view and observed-field count on to
 * ViewDataBinding. It then stores each of the twelve views in a final field, so callers reach the
 * views directly instead of looking them up.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardModelBinding extends ViewDataBinding {

    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.map.CardModel mCard;

    public final androidx.cardview.widget.CardView cardView;
    public final com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView offlineCloud;
    public final android.widget.ImageView imageStart;
    public final android.widget.ImageView imageEnd;
    public final androidx.cardview.widget.CardView outerCard;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final android.view.View overlay;
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    public final com.zennetec.sdk.mam.ui.views.TextView bodyView;
    public final com.zennetec.sdk.mam.ui.views.TextView footerView;
    public final com.zennetec.sdk.mam.ui.views.TextView actionView;

    protected CardModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView offlineCloud
        , android.widget.ImageView imageStart
        , android.widget.ImageView imageEnd
        , androidx.cardview.widget.CardView outerCard
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.RelativeLayout rootLayout
        , android.view.View overlay
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , com.zennetec.sdk.mam.ui.views.TextView bodyView
        , com.zennetec.sdk.mam.ui.views.TextView footerView
        , com.zennetec.sdk.mam.ui.views.TextView actionView
    ) {
        // Tells ViewDataBinding how many observable local fields the subclass registers. It must
        // run before the field assignments because Java requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.offlineCloud = offlineCloud;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.outerCard = outerCard;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.overlay = overlay;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.actionView = actionView;
    }
}
