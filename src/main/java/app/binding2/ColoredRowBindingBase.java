package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the coloured row (colored_row; generated subclass ColoredRowBinding): a leading
 * icon, a title and a subtitle text, a trailing icon in a container, painted from the theme colours.
 * The tab rows of the More tab (MoreTabFragment) read the same views under their own names: label
 * (the title), badge (the subtitle, the tab's badge count), icon (the leading icon) and button (the
 * whole row); their item is the theme.
 */
public abstract class ColoredRowBindingBase extends ViewDataBinding {
    public final ImageView trailingIcon;
    public final TextView subtitleText;
    public final View container;
    public final AppCompatImageView leadingIcon;
    public final RelativeLayout rootLayout;
    public final TextView titleText;

    public final TextView label;
    public final TextView badge;
    public final AppCompatImageView icon;
    public final View button;

    @Bindable
    protected LiveData<ThemeColors> theme;

    /** The parameter order matches the casts in ColoredRowBinding's constructor. */
    protected ColoredRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView trailingIcon, TextView subtitleText, View container, AppCompatImageView leadingIcon,
            RelativeLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trailingIcon = trailingIcon;
        this.subtitleText = subtitleText;
        this.container = container;
        this.leadingIcon = leadingIcon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.label = titleText;
        this.badge = subtitleText;
        this.icon = leadingIcon;
        this.button = rootLayout;
    }

    public abstract void setTheme(@Nullable LiveData<ThemeColors> theme);

    @Nullable
    public LiveData<ThemeColors> getTheme() {
        return theme;
    }

    /** The row's item is its theme (the More tab binds the selected tab's colours). */
    public void setItem(@Nullable LiveData<ThemeColors> item) {
        setTheme(item);
    }
}
