/*
 * Abstract data binding base for the search results screen. It keeps references to the chip row,
 * list, progress view, title, button and a ScrollableChipsBinding for the controls, plus two
 * bindable variables: a results view model and a ThemeColors LiveData. Everything beyond storing
 * the views is left to a subclass that implements the two setters.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SearchResultsBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final ChipGroup chipGroup;
    public final HorizontalScrollView scrollView;
    public final FrameLayout container;
    public final FloatingActionButton fab;
    public final ScrollableChipsBinding controls;
    public final TextView title;
    public final ProgressView progress;
    public final RecyclerView list;
    @Bindable
    protected GlobalSearchResultsViewModel searchModel;
    @Bindable
    protected LiveData<ThemeColors> resultData;
    protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , ChipGroup chipGroup
        , HorizontalScrollView scrollView
        , FrameLayout container
        , FloatingActionButton fab
        , ScrollableChipsBinding controls
        , TextView title
        , ProgressView progress
        , RecyclerView list
        ) {
        // The slot count is handed to ViewDataBinding unchanged; the rest only stores the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.chipGroup = chipGroup;
        this.scrollView = scrollView;
        this.container = container;
        this.fab = fab;
        this.controls = controls;
        this.title = title;
        this.progress = progress;
        this.list = list;
    }
    public abstract void setSearchModel(@Nullable GlobalSearchResultsViewModel SearchModel);
    public abstract void setResults(@Nullable LiveData<ThemeColors> Results);
}
