/*
 * Abstract binding for a list screen with a toolbar, back icon, menu button, search field, compose
 * host and recycler view. It stores the view references a concrete subclass passes in. It also
 * holds two bindable LiveData fields, theme colors and an enabled flag, whose setters the subclass
 * must implement.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class ListToolbarBinding extends ViewDataBinding {
    /**
     * Bindable so a concrete subclass can notify observers when it replaces this LiveData.
     */
    @Bindable
    protected LiveData<ThemeColors> mHeaderLiveData;
    @Bindable
    protected LiveData<Boolean> mEnabledLiveData;
    // views
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    public final androidx.appcompat.widget.AppCompatImageButton menuButton;
    public final androidx.compose.ui.platform.ComposeView composeHost;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final com.zennetec.sdk.mam.ui.views.EditText searchField;
    public final com.zennetec.nowviews.ThemedToolbar toolbar;

    /**
     * _localFieldCount is passed through so the base class can track the number of observable
     * fields the subclass uses.
     */
    protected ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backIcon
        , androidx.appcompat.widget.AppCompatImageButton menuButton
        , androidx.compose.ui.platform.ComposeView composeHost
        , android.widget.LinearLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView listView
        , com.zennetec.sdk.mam.ui.views.EditText searchField
        , com.zennetec.nowviews.ThemedToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.menuButton = menuButton;
        this.composeHost = composeHost;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.searchField = searchField;
        this.toolbar = toolbar;
    }

    /**
     * Implementations are expected to store the LiveData and mark the binding dirty, so the next
     * pass can apply the new colors.
     */
    public abstract void setHeaderLiveData(@Nullable LiveData<ThemeColors> HeaderLiveData);
    public abstract void setEnabledLiveData(@Nullable LiveData<Boolean> EnabledLiveData);
}
