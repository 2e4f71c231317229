/*
 * Declares the search field and list of the impersonation user list, plus one bindable LiveData of
 * theme colours, and leaves the binding logic to a subclass. The constructor stores the two views
 * the subclass hands over. setListData is abstract, and getListData returns whatever the subclass
 * has stored in mListData. inflate goes through DataBindingUtil, which picks the binding class
 * registered for the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

/**
 * Base binding of the impersonation user list (fragment_impersonate_list_users): the search field
 * on top and the list of users below it, coloured from the theme colours (listData).
 */
public abstract class FragmentImpersonateListUsersBinding extends ViewDataBinding {
    @NonNull
    public final ParamsSearchView searchView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass's setListData; null until that is called.
     */
    @Bindable
    protected LiveData<ThemeColors> mListData;

    protected FragmentImpersonateListUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ParamsSearchView searchView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    /** The theme colours the list follows. */
    public abstract void setListData(@Nullable LiveData<ThemeColors> listData);

    @Nullable
    public LiveData<ThemeColors> getListData() {
        return mListData;
    }

    @NonNull
    public static FragmentImpersonateListUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns a generic binding that is cast to this type, so the class
        // registered for this layout has to extend this one.
        return DataBindingUtil.inflate(inflater, ResourceIds.fragment_impersonate_list_users, root, attachToRoot);
    }
}
