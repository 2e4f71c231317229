package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the fifth row included in the item detail layout (ItemDetailBinding3.fifthRow).
 * No caller reads views or variables of it.
 */
public abstract class FifthRowBinding extends ViewDataBinding {
    protected FifthRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
