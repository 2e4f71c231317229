/*
 * Abstract binding for a search input layout. It exposes an input field, banner, root layout,
 * floating button and a nested binding for an included layout, plus a bindable LiveData of
 * ThemeColors. A subclass implements the setter.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.EditText;
import app.model.ThemeColors;

public abstract class SearchInputBinding extends ViewDataBinding  {

    public final EditText inputField;
    public final BannerMessageView offlineBanner;
    public final ConstraintLayout rootLayout;
    public final FloatingActionButton fabButton;
    /**
     * A nested binding rather than a view, so its own bindings run separately from this one's.
     */
    public final ToolbarSimpleBinding suggestionList;
    @Bindable
    protected LiveData<ThemeColors> mResultsData;

    protected SearchInputBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, EditText inputField, BannerMessageView offlineBanner, ConstraintLayout rootLayout, FloatingActionButton fabButton,
                                 ToolbarSimpleBinding suggestionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.offlineBanner = offlineBanner;
        this.rootLayout = rootLayout;
        this.fabButton = fabButton;
        this.suggestionList = suggestionList;
    }

    /**
     * Left to the subclass, which decides which views react to theme changes.
     */
    public abstract void setResultsData(
            LiveData<ThemeColors> resultsData);

}
