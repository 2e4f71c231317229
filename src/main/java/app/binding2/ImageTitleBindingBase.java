package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding for a legend row of a donut or line chart: the legend icon, the title, the amount
 * (subtitle) and the marker. The single variable is style. The legend view holders know the views
 * as legendContainer, legendShape, legendLabel, accessibleLegendShape and amountLabel; those
 * fields hold the same views.
 */
public abstract class ImageTitleBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView legendMarker;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView legendIcon;
    @NonNull
    public final LinearLayout legendContainer;
    @NonNull
    public final ImageView legendShape;
    @NonNull
    public final TextView legendLabel;
    @NonNull
    public final ImageView accessibleLegendShape;
    @NonNull
    public final TextView amountLabel;
    @Bindable
    protected ThemeColors mStyle;

    protected ImageTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView legendMarker
        , TextView subtitleText
        , LinearLayout container
        , TextView titleText
        , ImageView legendIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.legendMarker = legendMarker;
        this.subtitleText = subtitleText;
        this.container = container;
        this.titleText = titleText;
        this.legendIcon = legendIcon;
        this.legendContainer = container;
        this.legendShape = legendIcon;
        this.legendLabel = titleText;
        this.accessibleLegendShape = legendMarker;
        this.amountLabel = subtitleText;
    }

    public abstract void setStyle(@Nullable ThemeColors style);

    @Nullable
    public ThemeColors getStyle() {
        return mStyle;
    }

    /** The style variable, under the name the legend view holders use. */
    @Nullable
    public ThemeColors getThemeColors() {
        return mStyle;
    }

    public void setThemeColors(@Nullable ThemeColors themeColors) {
        setStyle(themeColors);
    }
}
