/*
 * Abstract binding for a parameter row. Subclasses pass in a checkbox, a root constraint layout, a
 * title, an actions row and an icon frame through the constructor. The parameterState style is
 * @Bindable, and its setter is left for subclasses to implement.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ParameterItemBinding extends ViewDataBinding {
    public final AppCompatCheckBox selectCheckBox;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final LinearLayout actionsLayout;
    public final FrameLayout iconFrame;

    @Bindable
    protected ThemeColors parameterState;

    protected ParameterItemBinding(Object component, View root, int flag, AppCompatCheckBox checkBox, ConstraintLayout constraintLayout, TextView textView, LinearLayout linearLayout, FrameLayout frameLayout) {
        super(component, root, flag);
        this.selectCheckBox = checkBox;
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.actionsLayout = linearLayout;
        this.iconFrame = frameLayout;
    }

    public abstract void setParameterState(ThemeColors itemStyle);
}
