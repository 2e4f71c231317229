/*
 * Holds typed references to a calendar dialog's views (three buttons, a MaterialCalendarView,
 * three text views and two constraint layouts), with two boolean flags and a plain ThemeColors
 * value as bindable state. The constructor passes the component, root and observable-slot count to
 * ViewDataBinding and then stores the views. The three setters are left to a concrete subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class CalendarDialogBinding extends ViewDataBinding {
    public final Button buttonA;
    public final Button buttonB;
    public final Button buttonC;
    @Bindable
    protected boolean mFlagA;
    @Bindable
    protected boolean mFlagB;
    @Bindable
    protected ThemeColors mViewModel;
    public final ConstraintLayout panel;

    public final MaterialCalendarView calendar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;

    public final ConstraintLayout root;

    protected CalendarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, Button buttonA, Button buttonB, Button buttonC,
            ConstraintLayout panel, MaterialCalendarView calendar, TextView titleView,
            TextView subtitleView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.buttonC = buttonC;
        this.panel = panel;
        this.calendar = calendar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    public abstract void setFlagA(boolean flagA);

    public abstract void setFlagB(boolean flagB);

    public abstract void setViewModel(ThemeColors viewModel);
}
