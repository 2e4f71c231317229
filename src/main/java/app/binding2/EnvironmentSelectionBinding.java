/*
 * Declares the abstract binding for an environment selection row. It exposes sixteen views, from
 * panels and icons to a progress bar and four TextViews, as final fields, plus five bindable
 * variables: an EnvironmentType and three Boolean state flags plus theme colors. Values reach the
 * views only through the abstract setters, and unlike several sibling bindings it declares no
 * inflate method.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class EnvironmentSelectionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionPanel;

    @NonNull
    public final ConstraintLayout bodyPanel;

    @NonNull
    public final ConstraintLayout contentPanel;

    @NonNull
    public final ConstraintLayout detailPanel;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout footerPanel;

    @NonNull
    public final AppCompatImageView iconClose;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final AppCompatImageView iconStart;

    /**
     * Here header is a plain View, not a nested binding object.
     */
    @NonNull
    public final View header;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * The Boolean variables are boxed and may be null; how null is treated is left to the setter
     * implementations.
     */
    @Bindable
    protected EnvironmentType environment;

    @Bindable
    protected Boolean enabled;

    @Bindable
    protected Boolean selected;

    @Bindable
    protected Boolean loading;

    @Bindable
    protected ThemeColors listItem;

    /**
     * Each view is assigned by name, so the parameter order here, not the field order, is what
     * callers must follow; index is passed on as the observed-field slot count.
     */
    protected EnvironmentSelectionBinding(@Nullable Object dataBindingComponent,
            @NonNull View root, int index, @NonNull View header, @NonNull View divider,
            @NonNull ConstraintLayout contentPanel, @NonNull ConstraintLayout detailPanel,
            @NonNull ConstraintLayout actionPanel, @NonNull ConstraintLayout footerPanel,
            @NonNull ConstraintLayout bodyPanel, @NonNull View separator,
            @NonNull AppCompatImageView iconStart, @NonNull AppCompatImageView iconEnd,
            @NonNull AppCompatImageView iconClose, @NonNull ProgressBar progressBar,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
            @NonNull TextView hintText) {
        super(dataBindingComponent, root, index);
        // FIELD INIT STARTS HERE
        this.header = header;
        this.divider = divider;
        this.contentPanel = contentPanel;
        this.detailPanel = detailPanel;
        this.actionPanel = actionPanel;
        this.footerPanel = footerPanel;
        this.bodyPanel = bodyPanel;
        this.separator = separator;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.iconClose = iconClose;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        // FIELD INIT ENDS HERE
    }

    /**
     * Each setter takes a nullable value and is implemented by a subclass.
     */
    public abstract void setEnvironment(@Nullable EnvironmentType environment);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setListItem(@Nullable ThemeColors listItem);
}
