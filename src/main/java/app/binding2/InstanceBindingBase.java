/*
 * Abstract data binding for the add environment screen. It holds eleven references handed over by
 * the generated subclass, ten views plus the binding of the included toolbar, and declares
 * abstract setters for its two bindable variables. The subclass builds the views, passes them in
 * constructor order and implements the setters.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.core.views.EditTextWithSuffix;
import com.zennetec.mobilesky.ui.environments.EnvironmentViewModel;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Base of the add environment screen's binding (fragment_environment_add): the connect button,
 * the content panel, the two inputs (the URL input shows a suffix), the scan button, icons and
 * texts, the included toolbar (summaryCard); bindable theme colours and the screen's view model.
 */
public abstract class InstanceBindingBase extends ViewDataBinding {
    public final Button primaryButton;
    public final ConstraintLayout contentLayout;
    public final EditText primaryField;
    public final EditTextWithSuffix secondaryField;
    public final TextView qrButton;
    public final AppCompatImageView leftIcon;
    public final TextView helperView;
    public final AppCompatImageView rightIcon;
    /**
     * Binding of the included toolbar layout, not a view; its own views are reached through it.
     */
    public final SummaryCardBinding summaryCard;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Theme colours as LiveData; as with any LiveData variable in data binding, its changes reach
     * views only once the binding has a lifecycle owner.
     */
    @Bindable
    protected LiveData<ThemeColors> statusData;
    /**
     * Screen view model; stays null until the subclass's setEnvironmentModel stores it.
     */
    @Bindable
    protected EnvironmentViewModel environmentModel;

    /**
     * Arguments are stored unchanged, with no null checks, after ViewDataBinding's constructor
     * receives the component, the root and the count of observed fields.
     */
    protected InstanceBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button primaryButton, ConstraintLayout contentLayout, EditText primaryField,
            EditTextWithSuffix secondaryField, TextView qrButton, AppCompatImageView leftIcon,
            TextView helperView, AppCompatImageView rightIcon, SummaryCardBinding summaryCard,
            TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.primaryField = primaryField;
        this.secondaryField = secondaryField;
        this.qrButton = qrButton;
        this.leftIcon = leftIcon;
        this.helperView = helperView;
        this.rightIcon = rightIcon;
        this.summaryCard = summaryCard;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setStatusData(LiveData<ThemeColors> statusData);

    public abstract void setEnvironmentModel(EnvironmentViewModel environmentModel);
}
