/*
 * Declares the view and bindable values of the action-button layout: one MaterialButton plus an
 * attachment item, a label resource id, a layout weight and start and end margins. The static
 * inflate methods create the layout through the data-binding runtime and cast the result to this
 * type, and a concrete subclass implements the setters that accept the values.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.choice.InlineChoiceItem;
import app.resources2.LayoutIds;

public abstract class ActionButtonBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @Bindable
    protected InlineChoiceItem.AttachmentItem buttonItem;
    @Bindable
    protected Integer labelResId;
    @Bindable
    protected Float weight;
    @Bindable
    protected Integer marginStart;
    @Bindable
    protected Integer marginEnd;

    protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    /**
     * Inflates LayoutIds.action_button with an explicit binding component; the cast throws
     * ClassCastException if the runtime returns a binding of another type for that layout.
     */
    @Deprecated
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActionButtonBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.action_button, root, attachToRoot, bindingComponent);
    }

    /**
     * Delegates to the overload above with DataBindingUtil's default component.
     */
    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setButtonItem(@Nullable InlineChoiceItem.AttachmentItem buttonItem);
    public abstract void setLabelResId(@Nullable Integer labelResId);
    public abstract void setWeight(@Nullable Float weight);
    public abstract void setMarginStart(@Nullable Integer marginStart);
    public abstract void setMarginEnd(@Nullable Integer marginEnd);

}
