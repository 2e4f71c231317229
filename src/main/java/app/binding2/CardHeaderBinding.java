/*
 * Declares the abstract binding for a card header layout: an included toolbar binding and a
 * description text view, held in final fields that the constructor sets once. Two bindable
 * variables, a deep-link view model and a LiveData of theme colors, live in protected fields, and
 * each concrete subclass implements their setters.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.deeplink.DeepLinkViewModel;
import app.model.ThemeColors;

public abstract class CardHeaderBinding extends ViewDataBinding {
    public final ToolbarSimpleBinding headerView;
    public final TextView descriptionView;
    @Bindable
    protected DeepLinkViewModel mItemData;
    @Bindable
    protected LiveData<ThemeColors> mLiveViewModel;
    protected CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarSimpleBinding headerView
        , TextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.descriptionView = descriptionView;
    }
    public abstract void setItemData(DeepLinkViewModel itemData);
    public abstract void setLiveViewModel(LiveData<ThemeColors> liveViewModel);
}
