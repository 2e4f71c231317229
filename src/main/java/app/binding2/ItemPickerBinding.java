/*
 * Declares the views of a number-picker row, a title, left and right buttons, a NumberPicker and a
 * divider layout on each side, plus two bindable values: a plain ThemeColors snapshot and a
 * Boolean LiveData. No inflate helpers are declared, and a concrete subclass implements both
 * setters.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class ItemPickerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button leftButton;
    @NonNull
    public final android.widget.Button rightButton;
    @NonNull
    public final android.widget.NumberPicker numberPicker;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout numberPickerLeftDivider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout numberPickerRightDivider;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    /**
     * A plain value, so new colors reach the views only through another setState call; the
     * LiveData below can instead be observed for changes.
     */
    @Bindable
    protected ThemeColors state;
    @Bindable
    protected androidx.lifecycle.LiveData<Boolean> mRequired;

    /**
     * Only stores the views it is given; _localFieldCount tells the runtime how many observable
     * slots the subclass uses.
     */
    protected ItemPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button leftButton
        , android.widget.Button rightButton
        , android.widget.NumberPicker numberPicker
        , androidx.constraintlayout.widget.ConstraintLayout numberPickerLeftDivider
        , androidx.constraintlayout.widget.ConstraintLayout numberPickerRightDivider
        , com.zennetec.sdk.mam.ui.views.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.numberPicker = numberPicker;
        this.numberPickerLeftDivider = numberPickerLeftDivider;
        this.numberPickerRightDivider = numberPickerRightDivider;
        this.title = title;
    }

    public abstract void setState(@Nullable ThemeColors state);
    public abstract void setRequired(@Nullable LiveData<Boolean> required);

}
