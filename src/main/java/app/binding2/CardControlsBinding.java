/*
 * Base binding for a card layout. It holds the card view and its close and expand buttons as final
 * fields, plus a bindable LiveData of theme colors whose setter each subclass implements. The
 * constructor only passes the root and the local field count to ViewDataBinding, then stores the
 * views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class CardControlsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final android.widget.ImageButton closeButton;

    @NonNull
    public final android.widget.ImageButton expandButton;

    @Bindable
    protected LiveData<ThemeColors> data;

    protected CardControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  androidx.cardview.widget.CardView cardView,
                                  android.widget.ImageButton closeButton,
                                  android.widget.ImageButton expandButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.expandButton = expandButton;
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);
}
