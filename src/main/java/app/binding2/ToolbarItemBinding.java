/*
 * Abstract binding for a toolbar item made of a divider, four labels and a container layout,
 * styled by one ThemeColors variable. A subclass implements setItem and passes the six views to
 * the constructor once the layout has been mapped.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class ToolbarItemBinding extends ViewDataBinding {

    @Bindable
    protected ThemeColors item;

    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelA;
    @NonNull
    public final TextView labelB;
    @NonNull
    public final TextView labelC;
    @NonNull
    public final TextView labelD;
    @NonNull
    public final ConstraintLayout container;

    /**
     * The four labels share one type and are assigned by position, so a subclass that passes them
     * in another order still compiles but binds the wrong views.
     */
    protected ToolbarItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull View View
        , @NonNull TextView TextViewA
        , @NonNull TextView TextViewB
        , @NonNull TextView TextViewC
        , @NonNull TextView TextViewD
        , @NonNull ConstraintLayout ConstraintLayout
    ) {
        // The field count lets a subclass reserve observable slots in the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = View;
        this.labelA = TextViewA;
        this.labelB = TextViewB;
        this.labelC = TextViewC;
        this.labelD = TextViewD;
        this.container = ConstraintLayout;
    }

    public abstract void setItem(@Nullable ThemeColors Item);
}
