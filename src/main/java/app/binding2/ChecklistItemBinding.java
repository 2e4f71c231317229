/*
 * Abstract binding for a checklist row holding a CheckBox and a divider, plus two bindable
 * variables: theme colors and a ChecklistCell.Item. A concrete subclass implements the two setters
 * and turns these values into view updates.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChecklistItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.view.View divider;
    /**
     * Protected so the subclass can read it while binding. It changes only through the abstract
     * setters below.
     */
    @Bindable
    protected app.model.ThemeColors mState;
    @Bindable
    protected com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell.Item mItem;

    protected ChecklistItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.divider = divider;
    }

    /**
     * Takes ThemeColors directly rather than a LiveData.
     */
    public abstract void setState(@Nullable app.model.ThemeColors State);
    public abstract void setItem(@Nullable com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell.Item Item);
}
