/*
 * Holds the applications screen's views and its two variables. The constructor looks up the three
 * views once, tags the root and asks for a rebind. Because executeBindings is empty and
 * setVariable accepts nothing, the view model and theme are only stored for code that reads them
 * back, and no view is updated from them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.applist.AppsViewModel;

import app.model.ThemeColors;

/**
 * Binding of the applications screen (layout apps_fragment_list): the toolbar, and the list of
 * applications inside its pull-to-refresh layout. Holds the screen's view model and theme.
 */
public class AppListBindingBase extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    private AppsViewModel viewModel;
    @Nullable
    private LiveData<ThemeColors> theme;

    public AppListBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so the binding observes nothing itself.
        super(bindingComponent, root, 0);
        // The ids must exist in the inflated layout; each view is looked up once from the root.
        this.toolbar = root.findViewById(R.id.apps_toolbar);
        this.swipeRefresh = root.findViewById(R.id.apps_swipe_refresh);
        this.recyclerView = root.findViewById(R.id.apps_recycler_view);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AppListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The view is always inflated unattached and only added by hand when attachToRoot is set
        // and root is not null, so attachToRoot with a null root returns an unattached binding.
        View view = inflater.inflate(R.layout.apps_fragment_list, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return bind(view);
    }

    @NonNull
    public static AppListBindingBase bind(@NonNull View view) {
        return new AppListBindingBase(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * Storing the view model neither rebinds nor observes it.
     */
    public void setViewModel(@Nullable AppsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public AppsViewModel getViewModel() {
        return viewModel;
    }

    public void setTheme(@Nullable LiveData<ThemeColors> theme) {
        this.theme = theme;
    }

    @Nullable
    public LiveData<ThemeColors> getTheme() {
        return theme;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returns false for every id, so setting a variable by id is refused; the typed setters are
     * the only way in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
