/*
 * Abstract data-binding base for a template list screen. It holds final references to the refresh
 * layout, list, overlays, empty views, retry button and an included empty-state binding, and it
 * declares a bindable view model and a theme LiveData. A concrete subclass maps the inflated
 * layout, passes each view to the constructor and implements the two setters that drive later
 * rebinding.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel;

import app.model.ThemeColors;

public abstract class TemplateListBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Null until setListModel is called; declared bindable so the setter can announce the change.
     */
    @Bindable
    protected ListTemplateViewModel listModel;

    @NonNull
    public final DocumentTemplateEmptyBinding emptyState;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout loadingOverlay;

    @NonNull
    public final FrameLayout errorOverlay;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Theme colors; null until setDataState is called, and a null holder is accepted.
     */
    @Bindable
    protected LiveData<ThemeColors> dataState;

    public abstract void setListModel(@Nullable ListTemplateViewModel listModel);

    public abstract void setDataState(@Nullable LiveData<ThemeColors> dataState);

    /**
     * Parameter order differs from field order, so a subclass must pass the views in this order.
     * All are non-null and stored unchanged, while localFieldCount sizes the observed-slot table
     * in ViewDataBinding.
     */
    protected TemplateListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button retryButton
        , @NonNull ConstraintLayout rootLayout
        , @NonNull LinearLayout emptyView
        , @NonNull FrameLayout loadingOverlay
        , @NonNull FrameLayout errorOverlay
        , @NonNull LinearLayout headerLayout
        , @NonNull DocumentTemplateEmptyBinding emptyState
        , @NonNull RecyclerView recyclerView
        , @NonNull SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.loadingOverlay = loadingOverlay;
        this.errorOverlay = errorOverlay;
        this.headerLayout = headerLayout;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
