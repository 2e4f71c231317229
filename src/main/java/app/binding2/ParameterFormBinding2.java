/*
 * Declares the data binding base for the parameter_form layout. It holds nine bindable values,
 * fifteen fields for views and included bindings, and the typed setters a concrete binding must
 * supply. The constructor stores every field, including two FooterButtonBinding and one
 * ParameterDescriptionBinding, in final fields. The static inflate methods build the layout
 * through ViewDataBinding.inflateInternal and cast the result to this type. Callers therefore get
 * views, setters and getters through one object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.barcode.ClientScriptAffectedInputViewHolder;
import choicelist.ChoiceListener;
import app.parameter2.ParameterView;
import app.resources2.LayoutIds;

public abstract class ParameterFormBinding2 extends ViewDataBinding {

    /**
     * Protected so concrete bindings can write these fields. The getters below return them as
     * stored, and each is null until set.
     */
    @Bindable
    protected Input mInput;
    @Bindable
    protected ParameterView mFormState;
    @Bindable
    protected ChoiceListener mTemplate;
    @Bindable
    protected ClientScriptAffectedInputViewHolder mFilter;
    @Bindable
    protected androidx.lifecycle.LiveData<app.model.ThemeColors> mStateData;
    @Bindable
    protected java.lang.Boolean mEditable;
    @Bindable
    protected java.lang.Boolean mRequired;
    @Bindable
    protected java.lang.Boolean mValid;
    @Bindable
    protected java.lang.Integer mItemCount;

    public final com.zennetec.sdk.ui.views.IconView icon;
    public final android.widget.LinearLayout container;
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    /**
     * header and sectionHeader have the same FooterButtonBinding type but are separate fields for
     * separate included layouts.
     */
    public final app.binding2.FooterButtonBinding header;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.LinearLayout footer;
    public final android.widget.LinearLayout buttonRow;
    public final androidx.recyclerview.widget.RecyclerView secondaryList;
    public final app.binding2.ParameterDescriptionBinding summary;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;
    public final app.binding2.FooterButtonBinding sectionHeader;
    public final androidx.recyclerview.widget.RecyclerView chipList;
    public final android.view.View spacer;
    public final com.zennetec.sdk.mam.ui.views.TextView caption;

    protected ParameterFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.ui.views.IconView icon
        , android.widget.LinearLayout container
        , com.zennetec.sdk.mam.ui.views.TextView title
        , app.binding2.FooterButtonBinding header
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.LinearLayout footer
        , android.widget.LinearLayout buttonRow
        , androidx.recyclerview.widget.RecyclerView secondaryList
        , app.binding2.ParameterDescriptionBinding summary
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout emptyLayout
        , app.binding2.FooterButtonBinding sectionHeader
        , androidx.recyclerview.widget.RecyclerView chipList
        , android.view.View spacer
        , com.zennetec.sdk.mam.ui.views.TextView caption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.header = header;
        this.list = list;
        this.footer = footer;
        this.buttonRow = buttonRow;
        this.secondaryList = secondaryList;
        this.summary = summary;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.sectionHeader = sectionHeader;
        this.chipList = chipList;
        this.spacer = spacer;
        this.caption = caption;
    }

    /**
     * Concrete subclasses must implement these setters, and callers outside the class hierarchy
     * set values through them.
     */
    public abstract void setInput(Input input);
    public abstract void setFormState(ParameterView formState);
    public abstract void setTemplate(ChoiceListener template);
    public abstract void setFilter(ClientScriptAffectedInputViewHolder filter);
    public abstract void setStateData(androidx.lifecycle.LiveData<app.model.ThemeColors> stateData);
    public abstract void setEditable(java.lang.Boolean editable);
    public abstract void setRequired(java.lang.Boolean required);
    public abstract void setItemCount(java.lang.Integer itemCount);
    public ParameterView getFormState() {
        return mFormState;
    }
    public ChoiceListener getTemplate() {
        return mTemplate;
    }
    /**
     * Returns the boxed value, so a caller that unboxes it while it is null gets a
     * NullPointerException.
     */
    public Boolean isValid() {
        return mValid;
    }
    public androidx.lifecycle.LiveData<app.model.ThemeColors> getStateData() {
        return mStateData;
    }
    public static ParameterFormBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ParameterFormBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root. The cast fails unless
        // the binding built for parameter_form is of this type.
        return (ParameterFormBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.parameter_form, root, attachToRoot, bindingComponent);
    }

}
