package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Base binding of the drag ranking item (drag_ranking_item; ColorBadgeBinding fills it in): a
 * colour badge view and its label in a container, coloured from the observed theme.
 */
public abstract class BaseColorBinding extends ViewDataBinding {
    @NonNull
    public final View colorView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView labelView;
    @Bindable
    protected LiveData<ThemeColors> colorSource;

    protected BaseColorBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , View colorView
        , ConstraintLayout container
        , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorView = colorView;
        this.container = container;
        this.labelView = labelView;
    }

    public abstract void setColors(@Nullable LiveData<ThemeColors> colors);
}
