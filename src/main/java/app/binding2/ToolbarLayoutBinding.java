/*
 * Exposes title and subtitle text views, a themed toolbar and a content constraint layout as final
 * fields. It also holds a loading flag and LiveData-wrapped ThemeColors as bindable variables,
 * which subclasses apply through the abstract setters.
 */
package app.binding2;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @androidx.annotation.NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    @androidx.annotation.NonNull
    public final com.zennetec.nowviews.ThemedToolbar toolbar;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    
    /**
     * A primitive boolean, so it defaults to false and setLoading cannot receive null, unlike the
     * Boolean variables elsewhere in the package.
     */
    @Bindable
    protected boolean loading;
    @Bindable
    protected androidx.lifecycle.LiveData<app.model.ThemeColors> data;

    protected ToolbarLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , com.zennetec.sdk.mam.ui.views.TextView subtitleView
        , com.zennetec.nowviews.ThemedToolbar toolbar
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
    ) {
        // Stores the views positionally, exactly as passed, and hands _localFieldCount to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }



    public abstract void setLoading(boolean Loading);
    public abstract void setData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Data);

}
