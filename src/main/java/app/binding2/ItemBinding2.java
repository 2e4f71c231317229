/*
 * Abstract data binding for a navigation row: the subclass stores the navigation model through
 * setModel, and getModel returns it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.rest.models.clp.AlpNavigationModel;

/**
 * Base of a navigation row (navigation_item_row): one navigation entry of a launcher screen.
 */
public abstract class ItemBinding2 extends ViewDataBinding {

    @Bindable
    protected AlpNavigationModel mModel;

    protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable AlpNavigationModel model);

    /**
     * Returns null until the subclass's setModel has stored a model.
     */
    @Nullable
    public AlpNavigationModel getModel() {
        return mModel;
    }
}
