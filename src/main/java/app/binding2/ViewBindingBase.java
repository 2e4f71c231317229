/*
 * Stores the three views of a header layout, a LinearLayout, a divider and a title, as public
 * fields for the concrete binding; it declares no bindable variable.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

/** Base binding of a filter header (FilterHeaderBinding fills it in). */
public abstract class ViewBindingBase extends ViewDataBinding {
    /**
     * A field separate from getRoot(); both name one view only if the caller passes that view here
     * too.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final TextView headerTitle;

    protected ViewBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , LinearLayout root
        , View headerDivider
        , TextView headerTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.headerDivider = headerDivider;
        this.headerTitle = headerTitle;
    }
}
