package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The header included at the top of a search result group (ListBinding2.header): the group title
 * row with its "see all" button.
 */
public abstract class HeaderView extends ViewDataBinding {

    @NonNull
    public final View seeAllButton;

    protected HeaderView(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull View View
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seeAllButton = View;
    }
}
