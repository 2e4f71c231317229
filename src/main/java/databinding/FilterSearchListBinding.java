package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.params.input.list.ParamSingleSelectViewModel;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding of the search list of a list filter (layout filterSearchLayout): a toolbar part
 * (footer: toolbar, title, clear button and search view), the "select all" check box, the result
 * list and the apply button, bound to the single-select list view model and the theme colours.
 */
public abstract class FilterSearchListBinding extends ViewDataBinding {

    /** The toolbar part of the screen: the toolbar, its title, the clear button and the search view. */
    public static final class Footer {
        @NonNull
        public final ThemedToolbar toolbar;
        @NonNull
        public final TextView title;
        @NonNull
        public final View clearButton;
        @NonNull
        public final ParamsSearchView searchView;

        public Footer(@NonNull ThemedToolbar toolbar, @NonNull TextView title, @NonNull View clearButton,
                @NonNull ParamsSearchView searchView) {
            this.toolbar = toolbar;
            this.title = title;
            this.clearButton = clearButton;
            this.searchView = searchView;
        }
    }

    @NonNull
    public final Footer footer;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final Button button;

    @Bindable
    protected ParamSingleSelectViewModel mListState;

    @Bindable
    protected LiveData<ThemeColors> mData;

    protected FilterSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Footer footer, CheckBox checkBox, RecyclerView recycler, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.checkBox = checkBox;
        this.recycler = recycler;
        this.button = button;
    }

    public abstract void setListState(@Nullable ParamSingleSelectViewModel listState);

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    @Nullable
    public ParamSingleSelectViewModel getListState() {
        return mListState;
    }

    @Nullable
    public LiveData<ThemeColors> getData() {
        return mData;
    }
}
