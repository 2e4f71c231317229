/*
 * Abstract holder for a latest-score card: it keeps a MaterialCardView and seven TextViews as
 * public final fields, and declares two bindable inputs, a LatestScoreModel and a ThemeColors
 * item. A concrete subclass implements both setters, writes the protected fields and fills the
 * views when it binds.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;

public abstract class LatestScoreBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView footerView;

    /**
     * Protected so that the implementing subclass can store into it from setLatestScore and read
     * it during binding.
     */
    @Bindable
    protected LatestScoreModel mLatestScore;

    @Bindable
    protected ThemeColors mItem;

    /**
     * The parameters arrive in the order in which a subclass casts them out of its bindings array,
     * so reordering them means reordering every such call.
     */
    protected LatestScoreBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView subtitleView, TextView valueView, TextView labelView,
        MaterialCardView cardView, TextView detailView, TextView statusView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.cardView = cardView;
        this.detailView = detailView;
        this.statusView = statusView;
        this.footerView = footerView;
    }

    public abstract void setLatestScore(@Nullable LatestScoreModel latestScore);

    public abstract void setItem(@Nullable ThemeColors item);
}
