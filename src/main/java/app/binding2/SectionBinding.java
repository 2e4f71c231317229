/*
 * Data binding for one parameter section, written by hand: it finds its views by id and keeps the
 * section model and theme LiveData in plain fields. A single boolean, rather than flag bits,
 * tracks pending work. Setting the model or theme, or calling invalidateAll, marks it dirty and
 * requests a rebind. executeBindings clears the flag and copies the label and, when the theme has
 * a value, its colour. No field is registered as observed, so the LiveData is read only at bind
 * time.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section;

/**
 * Binding for one section of a parameter page (layout parameter_section_view): the section's
 * label above a card that holds the list of the section's inputs.
 */
public class SectionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout sectionContainer;
    @NonNull
    public final View containerSectionLabel;
    @NonNull
    public final TextView sectionLabel;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    private Section model;
    @Nullable
    private LiveData<ThemeColors> themeData;
    @Nullable
    private LiveData<Boolean> isDark;

    /**
     * A single dirty bit: true from construction until the first binding pass, and true again
     * after setModel, setThemeData or invalidateAll.
     */
    private boolean dirty;

    public SectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.sectionContainer = root.findViewById(R.id.section_container);
        this.containerSectionLabel = root.findViewById(R.id.container_section_label);
        this.sectionLabel = root.findViewById(R.id.section_label);
        this.cardView = root.findViewById(R.id.section_card_view);
        this.recyclerView = root.findViewById(R.id.section_recycler_view);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, so the binding's root is always this
        // layout's own root view; the parent still supplies layout params during inflation.
        View root = inflater.inflate(R.layout.parameter_section_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SectionBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Nullable
    public Section getModel() {
        return model;
    }

    public void setModel(@Nullable Section model) {
        this.model = model;
        dirty = true;
        requestRebind();
    }

    @Nullable
    public LiveData<ThemeColors> getThemeData() {
        return themeData;
    }

    public void setThemeData(@Nullable LiveData<ThemeColors> themeData) {
        this.themeData = themeData;
        dirty = true;
        requestRebind();
    }

    @Nullable
    public LiveData<Boolean> getIsDark() {
        return isDark;
    }

    public void setIsDark(@Nullable LiveData<Boolean> isDark) {
        // Only stores the value: it does not mark the binding dirty or request a rebind, and
        // executeBindings does not read it.
        this.isDark = isDark;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Shows the section's label, tinted with the theme's primary text colour. */
    @Override
    protected void executeBindings() {
        // Cleared before the views are touched, so hasPendingBindings reports false for the rest
        // of this pass.
        dirty = false;
        sectionLabel.setText(model == null ? null : model.getLabel());
        // Reads the current value once; a value posted to the LiveData later is not shown until
        // setModel, setThemeData or invalidateAll requests another pass.
        ThemeColors colors = themeData == null ? null : themeData.getValue();
        if (colors != null) {
            sectionLabel.setTextColor(colors.getPrimaryTextColor());
        }
    }
}
