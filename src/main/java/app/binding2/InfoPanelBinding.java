package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * The header panel of the parameter list / modal screens (ParameterListBinding,
 * ParameterModalBindingImpl): the parameter header row of ParamItemBindingBase2, whose icon is the
 * panel's close button and whose subtitle is the panel's label.
 */
public abstract class InfoPanelBinding extends ParamItemBindingBase2 {

    protected InfoPanelBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container,
                               TextView nameText, AppCompatImageView iconView, FrameLayout badgeContainer,
                               ConstraintLayout rootLayout, TextView valueText) {
        super(bindingComponent, root, localFieldCount, container, nameText, iconView, badgeContainer, rootLayout, valueText);
    }

    /** Same as setSubtitle. */
    public void setLabel(@Nullable String label) {
        setSubtitle(label);
    }
}
