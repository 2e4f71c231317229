/*
 * Declares the views and bindable variables of a filter summary layout for concrete bindings to
 * fill in. Subclasses pass seven views to the constructor and must implement setSummary and
 * setFilter.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterSelectionViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class FilterSummaryBinding extends ViewDataBinding  {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final ConstraintLayout buttonBar;
    /**
     * Subclasses assign these in their setters and read them when binding.
     */
    @Bindable
    protected LiveData<ThemeColors> summary;
    @Bindable
    protected FilterSelectionViewModel filter;
    @Bindable
    protected boolean loading;

    /**
     * Constructor parameters map to fields in order: titleText to titleView, itemsText to
     * subtitleView, errorText to statusView, emptyText to footerView and actions to buttonBar.
     */
    protected FilterSummaryBinding(Object bindingComponent, View root, int sourceCodeId,
                                   TextView titleText, ConstraintLayout contentLayout,
                                   TextView itemsText, TextView errorText, FrameLayout overlay,
                                   TextView emptyText, ConstraintLayout actions) {
        super(bindingComponent, root, sourceCodeId);
        this.titleView = titleText;
        this.contentLayout = contentLayout;
        this.subtitleView = itemsText;
        this.statusView = errorText;
        this.overlay = overlay;
        this.footerView = emptyText;
        this.buttonBar = actions;
    }

    /**
     * Implementations are expected to store the LiveData and schedule a rebind.
     */
    public abstract void setSummary(@Nullable LiveData<ThemeColors> summary);

    public abstract void setFilter(@Nullable FilterSelectionViewModel filter);

}
