/*
 * Declares the abstract binding for a two-line text item, with a title view and a subtitle view
 * held in final fields. An impersonation view model and a LiveData of theme colors are bindable
 * variables that concrete subclasses set through the abstract setters.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.impersonate.ImpersonationViewModel;
import app.model.ThemeColors;

public abstract class TitleTextBinding5 extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    @Bindable
    protected ImpersonationViewModel mItemModel;
    @Bindable
    protected LiveData<ThemeColors> mLiveViewModel;
    protected TitleTextBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setItemModel(ImpersonationViewModel itemModel);
    public abstract void setLiveViewModel(LiveData<ThemeColors> liveViewModel);
}
