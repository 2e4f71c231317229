/*
 * Declares the views and bindable values of the selected-value row for a generated subclass to
 * fill in. The constructor receives the background, the group, the label and value texts and the
 * root layout from the subclass and stores them as public fields. Both setters are abstract, so
 * the subclass is what writes themeColors and selectedValue and triggers a rebind.
 * getSelectedValue reads back only what the subclass stored.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

/**
 * Abstract base of the selected-value row (SelectedViewBinding): background, the label / value group
 * and the shown value, themed from a LiveData. setDisplayText is the same as setSelectedValue.
 */
public abstract class FooterBinding extends ViewDataBinding {

    public final View background;
    public final Group selectedGroup;
    public final TextView labelText;
    public final TextView valueText;
    public final ConstraintLayout rootLayout;

    /**
     * Theme colours as a LiveData; registering it for observation is left to the subclass's
     * setThemeColors.
     */
    @Bindable
    protected LiveData<ThemeColors> themeColors;
    @Bindable
    protected String selectedValue;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, where it sizes the table of observed
     * local fields.
     */
    protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount, View background,
                            Group selectedGroup, TextView labelText, TextView valueText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.selectedGroup = selectedGroup;
        this.labelText = labelText;
        this.valueText = valueText;
        this.rootLayout = rootLayout;
    }

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    public abstract void setSelectedValue(@Nullable String selectedValue);

    @Nullable
    public String getSelectedValue() {
        return selectedValue;
    }

    /** Same as setSelectedValue. */
    public void setDisplayText(@Nullable String displayText) {
        setSelectedValue(displayText);
    }
}
