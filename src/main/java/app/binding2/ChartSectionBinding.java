package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;

/**
 * Base binding for a home page section that holds charts: the section container with its title,
 * subtitle and the list of charts. Variables: style (the theme colors), sectionModel and disabled.
 * The view holders know the container, list and title also as chartSectionContainer / headerView,
 * chartSectionRecyclerView and chartSectionTitle; those fields hold the same views.
 */
public abstract class ChartSectionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView chartSectionRecyclerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout chartSectionContainer;
    @NonNull
    public final View headerView;
    @NonNull
    public final TextView chartSectionTitle;
    @Bindable
    protected ThemeColors mStyle;
    @Bindable
    protected AlpSectionModel mSectionModel;
    @Bindable
    protected Boolean mDisabled;

    protected ChartSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , RecyclerView chartSectionRecyclerView
        , TextView subtitleView
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.chartSectionRecyclerView = chartSectionRecyclerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.chartSectionContainer = container;
        this.headerView = container;
        this.chartSectionTitle = titleView;
    }

    public abstract void setStyle(@Nullable ThemeColors style);

    public abstract void setSectionModel(@Nullable AlpSectionModel sectionModel);

    @Nullable
    public ThemeColors getStyle() {
        return mStyle;
    }

    @Nullable
    public AlpSectionModel getSectionModel() {
        return mSectionModel;
    }

    /** The style variable, under the name the view holders use. */
    @Nullable
    public ThemeColors getThemeColors() {
        return mStyle;
    }

    public void setThemeColors(@Nullable ThemeColors themeColors) {
        setStyle(themeColors);
    }

    /** The sectionModel variable, under the name the view holders use. */
    @Nullable
    public AlpSectionModel getModel() {
        return mSectionModel;
    }

    public void setModel(@Nullable AlpSectionModel model) {
        setSectionModel(model);
    }
}
