/*
 * Wraps an inflated list-segment layout, looks up its six required views once and exposes them as
 * final fields, grouping the error view and its retry button into RetryLayout. Callers get an
 * instance from inflate() or bind(), because the constructor is private. bind() fails fast with a
 * NullPointerException naming the layout if any required view is absent. The two variables sit in
 * plain fields that the fragment sets and reads back. executeBindings() writes nothing, so setting
 * them changes no view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel;

import app.model.ThemeColors;

/**
 * Binding of a list segment embedded in a form (layout kdocs6_list_segment): the pull-to-refresh
 * list, the frame that takes the empty state, the error view with its retry button and the footer
 * container. Its variables are the list view model ("listModel") and the theme ("dataState"), as
 * in the full list template binding.
 */
public class FragmentListSegmentBinding extends ViewDataBinding {

    /** The error view shown instead of the list, with its retry button. */
    public static final class RetryLayout {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final Button retryButton;

        /**
         * Package-private, so in this code only bind() builds it, and only from views it has
         * already checked for null.
         */
        RetryLayout(@NonNull LinearLayout root, @NonNull Button retryButton) {
            this.root = root;
            this.retryButton = retryButton;
        }
    }

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout emptyStateItemViewContainer;
    @NonNull
    public final LinearLayout footerContainer;
    /**
     * Holds the error layout and its retry button, which bind() finds under the segment's error
     * and retry ids.
     */
    @NonNull
    public final RetryLayout toolbarBinding;

    @Nullable
    private ListTemplateViewModel listModel;
    @Nullable
    private LiveData<ThemeColors> dataState;

    private FragmentListSegmentBinding(@Nullable Object bindingComponent, @NonNull View root,
                                       @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView,
                                       @NonNull FrameLayout emptyStateItemViewContainer, @NonNull LinearLayout footerContainer,
                                       @NonNull RetryLayout toolbarBinding) {
        // Zero observable local fields are registered, so no LiveData or observable change ever
        // schedules a rebind of this binding.
        super(bindingComponent, root, 0);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.emptyStateItemViewContainer = emptyStateItemViewContainer;
        this.footerContainer = footerContainer;
        this.toolbarBinding = toolbarBinding;
        // Tags the root so DataBindingUtil can later find this binding again from the view.
        setRootTag(root);
    }

    @NonNull
    public static FragmentListSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout params; attaching
        // is done below by hand. A true flag needs a non-null parent, because parent.addView is
        // called without a check.
        View root = inflater.inflate(R.layout.kdocs6_list_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListSegmentBinding bind(@NonNull View root) {
        SwipeRefreshLayout swipeRefreshLayout = root.findViewById(R.id.kdocs6_segment_swipe_refresh);
        RecyclerView recyclerView = root.findViewById(R.id.kdocs6_segment_list);
        FrameLayout emptyStateItemViewContainer = root.findViewById(R.id.kdocs6_segment_empty_state_container);
        LinearLayout footerContainer = root.findViewById(R.id.kdocs6_segment_footer_container);
        LinearLayout errorLayout = root.findViewById(R.id.kdocs6_segment_error_layout);
        Button retryButton = root.findViewById(R.id.kdocs6_segment_retry_button);
        // All six lookups must succeed. A missing one stops binding here instead of leaving null
        // in a @NonNull field.
        if (swipeRefreshLayout == null || recyclerView == null || emptyStateItemViewContainer == null
                || footerContainer == null || errorLayout == null || retryButton == null) {
            throw new NullPointerException("Missing required view in " + root.getResources().getResourceName(R.layout.kdocs6_list_segment));
        }
        return new FragmentListSegmentBinding(DataBindingUtil.getDefaultComponent(), root, swipeRefreshLayout,
                recyclerView, emptyStateItemViewContainer, footerContainer, new RetryLayout(errorLayout, retryButton));
    }

    public void setListModel(@Nullable ListTemplateViewModel listModel) {
        // Only stored: no rebind is requested, because executeBindings() reads neither variable.
        this.listModel = listModel;
    }

    @Nullable
    public ListTemplateViewModel getListModel() {
        return listModel;
    }

    public void setDataState(@Nullable LiveData<ThemeColors> dataState) {
        this.dataState = dataState;
    }

    @Nullable
    public LiveData<ThemeColors> getDataState() {
        return dataState;
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind through the base class. With an empty executeBindings() this
        // re-applies nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because this binding keeps no dirty state to flush.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as unknown, so generic setVariable() callers cannot set
        // listModel or dataState. They must use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rows, the empty state and the footer are filled by the fragment and its adapters;
        // no view of this layout takes a value from the variables directly.
    }
}
