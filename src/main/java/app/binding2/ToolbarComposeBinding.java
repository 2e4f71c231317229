/*
 * Abstract binding for a toolbar with a back icon, menu button, search field and compose host. It
 * stores the view references a concrete subclass passes in. It also declares two bindable LiveData
 * fields, theme colors and an enabled flag, together with the abstract setters the subclass
 * implements.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class ToolbarComposeBinding extends ViewDataBinding {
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
    public final com.zennetec.sdk.mam.ui.views.EditText searchField;
    public final com.zennetec.nowviews.ThemedToolbar toolbar;

    protected ToolbarComposeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backIcon
        , androidx.appcompat.widget.AppCompatImageButton menuButton
        , androidx.compose.ui.platform.ComposeView composeHost
        , android.widget.LinearLayout contentLayout
        , com.zennetec.sdk.mam.ui.views.EditText searchField
        , com.zennetec.nowviews.ThemedToolbar toolbar
    ) {
        // _localFieldCount is handed to the base class so it can size its tracking of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.menuButton = menuButton;
        this.composeHost = composeHost;
        this.contentLayout = contentLayout;
        this.searchField = searchField;
        this.toolbar = toolbar;
    }

    /**
     * Implementations are expected to store the LiveData and mark the binding dirty for the next
     * pass.
     */
    public abstract void setHeaderLiveData(@Nullable LiveData<ThemeColors> HeaderLiveData);
    public abstract void setEnabledLiveData(@Nullable LiveData<Boolean> EnabledLiveData);
}
