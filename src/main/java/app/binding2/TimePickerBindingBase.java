/*
 * Abstract binding base for a time picker layout: it keeps final references to start and end time
 * texts, their containers and dividers, a middle container, summary and detail texts and the root,
 * and declares two bindable variables. Subclasses store the variables and trigger rebinds through
 * the abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TimePickerBindingBase extends ViewDataBinding {

    public final TextView startTimeText;

    public final TextView endTimeText;

    public final LinearLayout startContainer;

    public final View startDivider;

    public final View endDivider;

    public final LinearLayout endContainer;

    public final ConstraintLayout rootLayout;

    public final LinearLayout middleContainer;

    public final TextView summaryText;

    public final TextView detailText;

    @Bindable
    protected ThemeColors themeData;

    @Bindable
    protected DateTimePickerFragment.DisplayState dateTimePicker;

    protected TimePickerBindingBase(Object bindingComponent, View root,
            int localFieldCount,
            TextView startTimeText,
            TextView endTimeText,
            LinearLayout startContainer,
            View startDivider,
            View endDivider,
            LinearLayout endContainer,
            ConstraintLayout rootLayout,
            LinearLayout middleContainer,
            TextView summaryText,
            TextView detailText) {
        // Every view reference is assigned once here, so the fields stay fixed for the life of the
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.startContainer = startContainer;
        this.startDivider = startDivider;
        this.endDivider = endDivider;
        this.endContainer = endContainer;
        this.rootLayout = rootLayout;
        this.middleContainer = middleContainer;
        this.summaryText = summaryText;
        this.detailText = detailText;
    }

    /**
     * Implementations store the value and mark it dirty so the next binding pass applies the
     * colours.
     */
    public abstract void setThemeData(ThemeColors themeData);

    public abstract void setDateTimePicker(DateTimePickerFragment.DisplayState dateTimePicker);
}
