package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Base binding of the facet chip (facet_chip_item; HeaderIconBinding fills it in): an icon and a
 * title, drawn selected (isDark) or not from the theme colours.
 */
public abstract class HeaderIconBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected Boolean mIsDark;
    @Bindable
    protected ThemeColors mHeaderViewModel;

    protected HeaderIconBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setIsDark(@Nullable Boolean isDark);

    public abstract void setHeaderViewModel(@Nullable ThemeColors headerViewModel);
}
