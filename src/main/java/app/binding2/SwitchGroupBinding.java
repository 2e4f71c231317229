/*
 * Abstract holder for a row with a switch, a title and a divider inside a ConstraintLayout, plus a
 * constraint Group. It declares a theme-colors LiveData and a boolean LiveData as bindable
 * variables whose setters a concrete subclass implements.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * A Binding container for a switch and text controlled by a Group
 *
 */
public abstract class SwitchGroupBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Setting visibility on a Group applies it to every view the Group references, so a subclass
     * can show or hide the row's contents with one call.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final View divider;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected LiveData<ThemeColors> mDataValue;

    @Bindable
    protected LiveData<Boolean> mFlagData;

    protected SwitchGroupBinding(
            Object _bindingComponent
            , View _root
            , int _localFieldCount
            , ConstraintLayout rootLayout
            , Group group
            , View divider
            , SwitchCompat toggle
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentGroup = group;
        this.divider = divider;
        this.toggleSwitch = toggle;
        this.titleText = title;
    }

    /**
     * The ThemeColors to manage the color of controls
     *
     * @param themeData The Theme colors to set
     */
    public abstract void setDataValue(@Nullable LiveData<ThemeColors> themeData);

    /**
     * Setter for mFlagData; what the boolean drives is defined by the implementing subclass.
     */
    public abstract void setFlagData(@Nullable LiveData<Boolean> visibleData);

}
