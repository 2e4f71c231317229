package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterModeSwitcher;
import com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListViewModel;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Abstract base of the filter list binding (fragment_filter_list, DocumentFilterBinding): the header
 * background, the categories include (itemList), the container, the progress view, the filter mode
 * switch, the empty text and the filter list. FiltersListFragment names some views differently, so
 * they are held under both names: categoryHeader (itemList), filterListContainer (headerBackground),
 * modeSwitch (filterModeSwitcher), progressBar (progressView) and emptyText (titleText). The view
 * model is the "filterModel" variable (setViewModel is the same) and the theme the "resultsData"
 * variable (setDocumentLiveData is the same).
 */
public abstract class DocumentFilterBindingBase extends ViewDataBinding {
    @NonNull
    public final View headerBackground;
    @NonNull
    public final ItemListBinding2 itemList;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final FilterModeSwitcher filterModeSwitcher;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView filterRecyclerView;

    @NonNull
    public final ItemListBinding2 categoryHeader;
    @NonNull
    public final View filterListContainer;
    @NonNull
    public final FilterModeSwitcher modeSwitch;
    @NonNull
    public final ProgressView progressBar;
    @NonNull
    public final TextView emptyText;

    @Bindable
    protected LiveData<ThemeColors> mResultsData;
    @Bindable
    protected FiltersListViewModel mFilterModel;

    protected DocumentFilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            View headerBackground, ItemListBinding2 itemList, ConstraintLayout container,
            ProgressView progressView, FilterModeSwitcher filterModeSwitcher, TextView titleText,
            RecyclerView filterRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBackground = headerBackground;
        this.itemList = itemList;
        this.container = container;
        this.progressView = progressView;
        this.filterModeSwitcher = filterModeSwitcher;
        this.titleText = titleText;
        this.filterRecyclerView = filterRecyclerView;
        this.categoryHeader = itemList;
        this.filterListContainer = headerBackground;
        this.modeSwitch = filterModeSwitcher;
        this.progressBar = progressView;
        this.emptyText = titleText;
    }

    public abstract void setResultsData(@Nullable LiveData<ThemeColors> resultsData);

    public abstract void setFilterModel(@Nullable FiltersListViewModel filterModel);

    /** Same as setFilterModel. */
    public void setViewModel(@Nullable FiltersListViewModel viewModel) {
        setFilterModel(viewModel);
    }

    /** Same as setResultsData. */
    public void setDocumentLiveData(@Nullable LiveData<ThemeColors> documentLiveData) {
        setResultsData(documentLiveData);
    }

    @Nullable
    public LiveData<ThemeColors> getResultsData() {
        return mResultsData;
    }

    @Nullable
    public FiltersListViewModel getFilterModel() {
        return mFilterModel;
    }
}
