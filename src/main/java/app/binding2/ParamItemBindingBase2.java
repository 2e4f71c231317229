/*
 * Abstract base for parameter-item bindings that holds six views, alias fields pointing at two of
 * them, and four bindable variables. It has two concrete helpers for callers. setInputState turns
 * an input's label into the title, and setTheme wraps a fixed ThemeColors in a MutableLiveData so
 * that subclasses only handle the LiveData path. All other setters are left to subclasses.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class ParamItemBindingBase2 extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final android.widget.FrameLayout container;
    public final com.zennetec.sdk.mam.ui.views.TextView nameText;
    public final android.widget.FrameLayout badgeContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.zennetec.sdk.mam.ui.views.TextView valueText;
    // the same views under the names the modal screens use: the header icon is their back / close
    // button, the container their action (save) area
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    public final android.widget.FrameLayout saveButton;
    // the scan screen's toolbar (SingleScanBinding2): its name text takes the focus while it scans
    public final android.view.View helper;
    // variables
    @Bindable
    protected String subtitle;
    @Bindable
    protected boolean mandatory;
    @Bindable
    protected boolean hasPlaceholder;
    @Bindable
    protected LiveData<app.model.ThemeColors> statusData;

    /**
     * Arguments are positional and several share a type, so swapping nameText and valueText, or
     * container and badgeContainer, would still compile but attach the wrong views.
     */
    protected ParamItemBindingBase2(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout container
        , com.zennetec.sdk.mam.ui.views.TextView nameText
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.FrameLayout badgeContainer
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.zennetec.sdk.mam.ui.views.TextView valueText
        ) {
        super(bindingComponent, root, localFieldCount);;
        this.container = container;
        this.nameText = nameText;
        this.iconView = iconView;
        this.badgeContainer = badgeContainer;
        this.rootLayout = rootLayout;
        this.valueText = valueText;
        // The aliases are the same objects as iconView and container, not copies, so a change made
        // through one name shows through the other.
        this.backButton = iconView;
        this.closeButton = iconView;
        this.closeIcon = iconView;
        this.saveButton = container;
        this.helper = nameText;
    }
    /** The input that the scan screen scans into: its label is the toolbar's title. */
    public void setInputState(@androidx.annotation.Nullable app.input.InputUiState inputState) {
        if (inputState != null) {
            // An empty label falls back to the label name, and a null inputState leaves the title
            // unchanged. For example, label "" with label name "Amount" gives the title "Amount",
            // while label "Total" gives "Total".
            setTitle(inputState.getLabel().isEmpty() ? inputState.getLabelName() : inputState.getLabel());
        }
    }
    /** Theme colours given once rather than followed through a LiveData. */
    public void setTheme(@androidx.annotation.Nullable app.model.ThemeColors theme) {
        // Each call creates a new MutableLiveData holding the theme, null included, so any
        // LiveData passed earlier to setStatusData is replaced rather than updated.
        setStatusData(new androidx.lifecycle.MutableLiveData<>(theme));
    }
    public abstract void setMandatory(boolean Mandatory);
    public abstract void setEmpty(boolean Empty);
    public abstract void setStatusData(androidx.lifecycle.LiveData<app.model.ThemeColors> StatusData);
    public abstract void setSubtitle(String Subtitle);
    public abstract void setTitle(String Title);
    /**
     * setData, setThemeColors and setStatusData all take the same LiveData type; which variable
     * each one drives is up to the subclass.
     */
    public abstract void setData(androidx.lifecycle.LiveData<app.model.ThemeColors> Data);
    public abstract void setThemeColors(androidx.lifecycle.LiveData<app.model.ThemeColors> ThemeColors);
    public abstract void setBackVisible(boolean BackVisible);
    public abstract void setReadOnly(boolean ReadOnly);
    public abstract void setShowActions(boolean ShowActions);
    public abstract void setHint(String Hint);
}
