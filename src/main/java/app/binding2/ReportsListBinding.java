/*
 * Abstract binding for a reports list layout. It holds a frame, a list container, a banner, a
 * RecyclerView, a nested toolbar binding and an empty-state text, and leaves the setters for a
 * FoldersViewModel and a LiveData of ThemeColors to a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.reportslist.FoldersViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ReportsListBinding extends ViewDataBinding {

    @Bindable
    protected FoldersViewModel reportsList;
    @Bindable
    protected LiveData<ThemeColors> viewState;

    // views
    public final FrameLayout frame;
    public final LinearLayout listContainer;
    public final BannerMessageView banner;
    public final RecyclerView recycler;
    /**
     * The included layout's binding comes in as errorStateToolbar and is kept as errorState, just
     * as the emptyTextView parameter is kept as emptyText.
     */
    public final ToolbarSimpleBinding errorState;
    public final TextView emptyText;

    protected ReportsListBinding(Object bindingComponent, View root, int localFieldCount,
                              FrameLayout frame, LinearLayout listContainer, BannerMessageView banner,
                              RecyclerView recycler, ToolbarSimpleBinding errorStateToolbar, TextView emptyTextView) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.frame = frame;
        this.listContainer = listContainer;
        this.banner = banner;
        this.recycler = recycler;
        this.errorState = errorStateToolbar;
        this.emptyText = emptyTextView;
    }

    public abstract void setViewState(LiveData<ThemeColors> viewState);

    public abstract void setReportsList(FoldersViewModel reportsList);
}
