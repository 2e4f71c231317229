/*
 * Declares the abstract binding for a layout with a check box inside a constraint container, plus
 * a bindable LiveData of ThemeColors that a concrete subclass receives through setHeaderData. The
 * inflate overloads inflate checkBoxLayout and cast the resulting binding to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class CheckBoxBinding extends androidx.databinding.ViewDataBinding  {

    /**
     * Holds the header LiveData; subclasses write it in setHeaderData.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<app.model.ThemeColors> mHeaderData;

    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    protected CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
    }

    /**
     * Uses the default binding component; the four-argument overload lets a caller supply its own.
     */
    public static CheckBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CheckBoxBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources2.ResourceIds.checkBoxLayout, root, attachToRoot, component);
    }

    public abstract void setHeaderData(@androidx.annotation.Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> headerData);
}
