/*
 * Binds a date/time picker layout to a ThemeColors value and a
 * DateTimePickerFragment.DisplayState, whose six observable fields drive view visibility, text and
 * tab styling. Each source has one bit in mDirtyFlags: 0x1 timeVisible, 0x2 dateTabSelected, 0x4
 * dateVisible, 0x8 timeText, 0x10 timeTabSelected, 0x20 dateText, 0x40 theme, 0x80 display state
 * and 0x100 full invalidate. Setters and observable callbacks set bits under a lock and request a
 * rebind. executeBindings re-registers and reads only the fields whose bits are set, then updates
 * only the views those fields feed. The theme object is not observed, so changing its colors in
 * place has no effect until setThemeData is called again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment;

public class DialogDateTimePickerBinding extends TimePickerBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the picker container is located by id, at slot 8; it is bound but gets no theme or
        // state updates here.
        sViewsWithIds.put(ViewIds.pickerContainer, 8);
    }
    // DIRTY
    private long mDirtyFlags = -1L;

    public DialogDateTimePickerBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 9 slots, 0 to 8, from the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogDateTimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields match observed slots 0 to 5. The seventh view argument is null, so that
        // base-class field is null for this layout and any code using it must allow for that.
        super(bindingComponent, root, 6
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , null
            , (android.widget.LinearLayout) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        // Tags are reset for every view mapped by tag; the picker container in slot 8 was found by
        // id and is skipped.
        this.startTimeText.setTag(null);
        this.endTimeText.setTag(null);
        this.startContainer.setTag(null);
        this.startDivider.setTag(null);
        this.endDivider.setTag(null);
        this.middleContainer.setTag(null);
        this.summaryText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Forces the first full bind so the views show the state instead of layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings (0x140, 0x1bf and each
                // field mask), so it forces a full refresh.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type for a known id throws at the cast.
        if (189 == variableId) {
            setThemeData((ThemeColors) variable);
        }
        else if (203 == variableId) {
            setDateTimePicker((DateTimePickerFragment.DisplayState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeData(ThemeColors ThemeData) {
        this.themeData = ThemeData;
        synchronized(this) {
            // 0x40 appears only in mask 0x140, so a theme change recolors the views without
            // re-reading the display state.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setDateTimePicker(DateTimePickerFragment.DisplayState DateTimePicker) {
        this.dateTimePicker = DateTimePicker;
        synchronized(this) {
            // 0x80 is in every field mask (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0) but not in
            // 0x140, so a new display state re-registers and re-reads all six fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 timeVisible, 1 dateTabSelected, 2
        // dateVisible, 3 timeText, 4 timeTabSelected, 5 dateText.
        switch (localFieldId) {
            case 0 :
                return onFirstIntChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onSecondIntChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onThirdIntChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onFirstTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onFourthIntChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onSecondTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstIntChanged(androidx.databinding.ObservableInt firstInt, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the observable's value changed; any other id returns false and
            // causes no rebind.
            case 0: {
                synchronized (this) {
                    // Bit 0x1 reaches only mask 0x181, the middleContainer visibility.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondIntChanged(androidx.databinding.ObservableInt secondInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 reaches only mask 0x182, the summaryText style.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onThirdIntChanged(androidx.databinding.ObservableInt thirdInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 reaches only mask 0x184, the startContainer visibility.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFirstTextChanged(androidx.databinding.ObservableField<java.lang.String> firstText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x8 reaches only mask 0x188, the detailText text.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFourthIntChanged(androidx.databinding.ObservableInt fourthInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x10 reaches only mask 0x190, the detailText style.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondTextChanged(androidx.databinding.ObservableField<java.lang.String> secondText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x20 reaches only mask 0x1a0, the summaryText text.
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that updates arriving mid-bind schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> secondText = null;
        androidx.databinding.ObservableField<java.lang.String> firstText = null;
        app.model.ThemeColors themeData = this.themeData;
        int dateTabSelectedGet = 0;
        androidx.databinding.ObservableInt timeVisible = null;
        int themeDataDialogBackgroundColor = 0;
        androidx.databinding.ObservableInt dateTabSelected = null;
        java.lang.String firstTextGet = null;
        com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment.DisplayState dateTimePicker = this.dateTimePicker;
        java.lang.String secondTextGet = null;
        int timeTabSelectedGet = 0;
        int themeDataDialogButtonTextColor = 0;
        int timeVisibleGet = 0;
        int dateVisibleGet = 0;
        androidx.databinding.ObservableInt dateVisible = null;
        int themeDataTextColor = 0;
        androidx.databinding.ObservableInt timeTabSelected = null;
        int themeDataDividerColor = 0;

        // A null theme yields color 0; the three blocks below use the same 0x140 test, which holds
        // on a theme change or a full invalidate.
        if ((dirtyFlags & 0x140L) != 0) {


                // read themeData.getDialogBackgroundColor()
                themeDataDialogBackgroundColor = themeData != null ? themeData.getDialogBackgroundColor() : 0;
            }
        if ((dirtyFlags & 0x140L) != 0) {



                // read themeData.getDialogButtonTextColor()
                themeDataDialogButtonTextColor = themeData != null ? themeData.getDialogButtonTextColor() : 0;
            }
        if ((dirtyFlags & 0x140L) != 0) {



                // read themeData.getTextColor()
                themeDataTextColor = themeData != null ? themeData.getTextColor() : 0;
            }
        if ((dirtyFlags & 0x140L) != 0) {



                // read themeData.getDividerColor()
                themeDataDividerColor = themeData != null ? themeData.getDividerColor() : 0;
            }
        // 0x1bf is every bit except 0x40, so a theme-only change skips all display state reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


                // Example for mask 0x190: a timeTabSelected change (0x10), a new state (0x80) or a
                // full refresh (0x100) enters, but a dateText change (0x20) does not.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (dateTimePicker != null) {
                            // read dateTimePicker.timeTabSelected
                            timeTabSelected = dateTimePicker.timeTabSelected;
                        }
                        // Runs even when the field is null, which detaches any observer left in
                        // slot 4 by an earlier DisplayState.
                        updateRegistration(4, timeTabSelected);


                        // A null field leaves the value at 0; the same holds for the other int
                        // fields below.
                        if (timeTabSelected != null) {
                            // read dateTimePicker.timeTabSelected.get()
                            timeTabSelectedGet = timeTabSelected.get();
                        }
                    }
                if ((dirtyFlags & 0x182L) != 0) {

                        if (dateTimePicker != null) {
                            // read dateTimePicker.dateTabSelected
                            dateTabSelected = dateTimePicker.dateTabSelected;
                        }
                        updateRegistration(1, dateTabSelected);


                        if (dateTabSelected != null) {
                            // read dateTimePicker.dateTabSelected.get()
                            dateTabSelectedGet = dateTabSelected.get();
                        }
                    }
                if ((dirtyFlags & 0x181L) != 0) {

                        if (dateTimePicker != null) {
                            // read dateTimePicker.timeVisible
                            timeVisible = dateTimePicker.timeVisible;
                        }
                        updateRegistration(0, timeVisible);


                        if (timeVisible != null) {
                            // read dateTimePicker.timeVisible.get()
                            timeVisibleGet = timeVisible.get();
                        }
                    }
                if ((dirtyFlags & 0x184L) != 0) {

                        if (dateTimePicker != null) {
                            // read dateTimePicker.dateVisible
                            dateVisible = dateTimePicker.dateVisible;
                        }
                        updateRegistration(2, dateVisible);


                        if (dateVisible != null) {
                            // read dateTimePicker.dateVisible.get()
                            dateVisibleGet = dateVisible.get();
                        }
                    }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (dateTimePicker != null) {
                            // read dateTimePicker.timeText
                            firstText = dateTimePicker.timeText;
                        }
                        updateRegistration(3, firstText);


                        // A null field or null value leaves the text null; dateText below behaves
                        // the same.
                        if (firstText != null) {
                            // read dateTimePicker.timeText.get()
                            firstTextGet = firstText.get();
                        }
                    }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (dateTimePicker != null) {
                            // read dateTimePicker.dateText
                            secondText = dateTimePicker.dateText;
                        }
                        updateRegistration(5, secondText);


                        if (secondText != null) {
                            // read dateTimePicker.dateText.get()
                            secondTextGet = secondText.get();
                        }
                    }
            }
        if ((dirtyFlags & 0x140L) != 0) {

            // Both time labels take the button text color, while the summary and detail texts take
            // the plain text color.
            this.startTimeText.setTextColor(themeDataDialogButtonTextColor);
            this.endTimeText.setTextColor(themeDataDialogButtonTextColor);

                // Colors are wrapped as ColorDrawables before being set as backgrounds.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.startDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeDataDividerColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground((androidx.constraintlayout.widget.ConstraintLayout) this.endDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeDataDialogBackgroundColor));
            this.summaryText.setTextColor(themeDataTextColor);
            this.detailText.setTextColor(themeDataTextColor);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The int goes straight to setVisibility, so it must be a View visibility constant
            // such as VISIBLE (0), INVISIBLE (4) or GONE (8); the same holds for middleContainer.
            this.startContainer.setVisibility(dateVisibleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.middleContainer.setVisibility(timeVisibleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // summaryText shows dateText and detailText shows timeText; text and style have
            // separate masks, so each can update alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, secondTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The date tab's selected int is passed to the helper to set the summary text's style.
            app.ui.util.ViewBindingHelper.setTextStyle(this.summaryText, dateTabSelectedGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, firstTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The time tab's selected int sets the detail text's style in the same way.
            app.ui.util.ViewBindingHelper.setTextStyle(this.detailText, timeTabSelectedGet);
        }
    }
}
