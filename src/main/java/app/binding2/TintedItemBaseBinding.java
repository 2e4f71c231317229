/*
 * Keeps an icon and a label on a tinted background view for a data binding subclass, plus theme
 * colours as LiveData in the bindable item field, which the abstract setStatusData is meant to
 * set.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

/** Base binding of an icon and label on a tinted background (TintedItemBinding fills it in). */
public abstract class TintedItemBaseBinding extends ViewDataBinding {
    /**
     * Passed in separately from the _root given to ViewDataBinding; the subclass decides which
     * view it is.
     */
    @NonNull
    public final View root;
    @NonNull
    public final ImageView itemIcon;
    @NonNull
    public final TextView label;
    @Bindable
    protected LiveData<ThemeColors> item;

    protected TintedItemBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , View root
        , ImageView itemIcon
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.itemIcon = itemIcon;
        this.label = label;
    }

    /**
     * The subclass's setter for the colours; no getter is offered here.
     */
    public abstract void setStatusData(@Nullable LiveData<ThemeColors> statusData);
}
