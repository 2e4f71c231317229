/*
 * Binding for a list screen holding a RecyclerView and a header view, with a label string and a
 * theme-colour item as bindable inputs. Callers set both through the abstract setters, and the
 * concrete subclass applies them.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public abstract class ListBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * HeaderView is not imported, so it resolves to the type of that name in this package.
     */
    @NonNull
    public final HeaderView header;
    @Bindable
    protected String mLabel;
    @Bindable
    protected ThemeColors mItem;
    protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , HeaderView header
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.header = header;
    }
    public abstract void setLabel(@Nullable String Label);

    public abstract void setItem(@Nullable ThemeColors Item);

}
