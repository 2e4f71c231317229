package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel;

import app.model.ThemeColors;

/**
 * Base of the environment management screen's binding (activity_environment_management): the
 * content panel, the demo account button, the frame and the coordinator for snackbars; bindable
 * theme colours (status) and the screen's view model.
 */
public abstract class EnvironmentBindingBase extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final AppCompatButton demoAccountButton;
    public final FrameLayout environmentFrame;
    public final CoordinatorLayout environmentCoordinator;
    @Bindable
    protected LiveData<ThemeColors> status;
    @Bindable
    protected EnvironmentManagementViewModel viewModel;

    protected EnvironmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout contentLayout, AppCompatButton demoAccountButton, FrameLayout environmentFrame,
            CoordinatorLayout environmentCoordinator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.demoAccountButton = demoAccountButton;
        this.environmentFrame = environmentFrame;
        this.environmentCoordinator = environmentCoordinator;
    }

    public abstract void setStatus(LiveData<ThemeColors> status);

    public abstract void setViewModel(EnvironmentManagementViewModel viewModel);
}
