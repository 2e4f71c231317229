package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

/**
 * Base binding of the favorites toolbar (toolbar_favorites_screen), included by the favorites
 * screen (fragment_favorites; FavoritesBinding), which hands it the current theme colours.
 */
public abstract class EmptyStateView extends ViewDataBinding {
    @Bindable
    protected ThemeColors mItem;

    protected EmptyStateView(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ThemeColors item);
}
