/*
 * Declares typed references to a modal layout's views: an action text view, a banner, a container,
 * a list and an included toolbar whose own binding is exposed. The view fields are final and set
 * once through the constructor. The two bindable variables are stored only through abstract
 * setters, so a subclass decides how a new value marks the binding dirty and schedules a rebind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.offline.OutboxViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ParameterModalBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final BannerMessageView bannerMessage;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ToolbarSimpleBinding toolbarBinding;

    /**
     * Both variables are protected so a concrete subclass can read them while binding, and they
     * hold null until a setter runs.
     */
    @Bindable
    protected OutboxViewModel parameterModel;

    @Bindable
    protected LiveData<ThemeColors> valueLiveData;

    protected ParameterModalBinding3(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull TextView actionButton, @NonNull BannerMessageView bannerMessage,
        @NonNull ConstraintLayout container, @NonNull RecyclerView listView,
        @NonNull ToolbarSimpleBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bannerMessage = bannerMessage;
        this.container = container;
        this.listView = listView;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setParameterModel(@Nullable OutboxViewModel parameterModel);

    public abstract void setValueLiveData(@Nullable LiveData<ThemeColors> valueLiveData);
}
