package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the fifth row included in the item detail layout (ItemDetailBinding3.fifthRow).
 * The accessibility binder reads its two text views (the all-items button and the selected count).
 */
public abstract class FifthRowBinding extends ViewDataBinding {
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView allButton;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView tvXSelected;

    protected FifthRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView allButton
        , com.zennetec.sdk.mam.ui.views.TextView tvXSelected
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allButton = allButton;
        this.tvXSelected = tvXSelected;
    }
}
