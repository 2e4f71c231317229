/*
 * Base binding of a pie chart card. The constructor receives the card's views from a subclass and
 * keeps them as public fields. Two bindable values, the theme and a highlighted flag, are set
 * through abstract setters. Nothing in this class reads the views or the values.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

/** Base binding of a pie chart card with texts and a legend list (PieCardBinding fills it in). */
public abstract class PieCardBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView footerText;
    /**
     * Holds the card's ThemeColors under the name summary; it is protected and has no getter here.
     */
    @Bindable
    protected ThemeColors summary;
    /**
     * Boxed Boolean, so null is a third state apart from true and false.
     */
    @Bindable
    protected Boolean highlighted;

    protected PieCardBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , LinearLayout bodyLayout
        , PieChart pieChart
        , MaterialCardView cardView
        , LinearLayout titleLayout
        , TextView headerText
        , TextView captionText
        , RecyclerView list
        , TextView subtitleText
        , TextView titleText
        , TextView footerText
    ) {
        // _localFieldCount is the number of observables that ViewDataBinding tracks for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        // The views are stored in the order they are passed; a subclass that passes them in a
        // different order binds the wrong view to each name.
        this.bodyLayout = bodyLayout;
        this.pieChart = pieChart;
        this.cardView = cardView;
        this.titleLayout = titleLayout;
        this.headerText = headerText;
        this.captionText = captionText;
        this.list = list;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    public abstract void setSummary(@Nullable ThemeColors summary);

    public abstract void setHighlighted(@Nullable Boolean highlighted);
}
