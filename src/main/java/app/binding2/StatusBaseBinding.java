/*
 * Abstract data-binding base that holds a root view, a text view and a bindable LiveData of theme
 * colours. Subclasses pass in the inflated views and their count of observed local fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class StatusBaseBinding extends ViewDataBinding {

    @Bindable
    protected LiveData<ThemeColors> status;
    public final TextView labelView;

    public final View rootView;
    protected StatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View rootView, TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.labelView = labelView;
    }
}
