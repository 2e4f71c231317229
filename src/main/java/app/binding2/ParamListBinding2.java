/*
 * Abstract binding for a single-select parameter list. It exposes the list's container, header
 * text, RecyclerView, check box, clear button and an included search binding as final fields. It
 * also declares a view-model variable and a LiveData theme variable, each with an abstract setter.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.params.input.list.ParamSingleSelectViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ParamListBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final Button btnClear;
    public final CheckBox checkBox;
    public final TextView headerTitle;
    public final RecyclerView listScroller;

    @Bindable
    protected ParamSingleSelectViewModel mVm;
    @Bindable
    protected LiveData<ThemeColors> mData;

    protected ParamListBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView headerTitle,
                             RecyclerView listScroller, CheckBox checkBox, Button btnClear, ParamsSearchBinding searchContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.headerTitle = headerTitle;
        this.listScroller = listScroller;
        this.checkBox = checkBox;
        this.btnClear = btnClear;
        this.searchContainer = searchContainer;
    }

    public abstract void setVm(ParamSingleSelectViewModel vm);

    public abstract void setData(LiveData<ThemeColors> data);

    /**
     * Declared after the setters but still final, so the assignment in the constructor is its only
     * one. It holds the included search layout's binding rather than a view.
     */
    public final ParamsSearchBinding searchContainer;
}
