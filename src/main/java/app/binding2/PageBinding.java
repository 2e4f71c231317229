/*
 * Holds the page layout's views and two variables, the theme colours and the page. Each setter
 * stores its value, raises the dirty flag and calls requestRebind, and the framework later runs
 * executeBindings, which clears the flag and applies the theme. Nothing is observed, so new
 * colours reach the views only through another setter call or invalidateAll.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.core.views.IconView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page;

/**
 * Binding for one page of a parameter screen (layout parameter_page_view): the gen-AI note banner
 * (icon, message, action button) above the list of the page's sections.
 */
public class PageBinding extends ViewDataBinding {
    @NonNull
    public final View genAiBanner;
    @NonNull
    public final IconView genAiIcon;
    @NonNull
    public final TextView genAiMessage;
    @NonNull
    public final TextView genAiActionButton;
    @NonNull
    public final RecyclerView rvParameterSection;

    @Nullable
    private ThemeColors themeColors;
    @Nullable
    private Page page;
    /**
     * True from a setter or invalidateAll until the next executeBindings; hasPendingBindings
     * reports it.
     */
    private boolean dirty;

    public PageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means no observables are registered, so onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0);
        this.genAiBanner = root.findViewById(R.id.page_gen_ai_banner);
        this.genAiIcon = root.findViewById(R.id.page_gen_ai_icon);
        this.genAiMessage = root.findViewById(R.id.page_gen_ai_message);
        this.genAiActionButton = root.findViewById(R.id.page_gen_ai_action_button);
        this.rvParameterSection = root.findViewById(R.id.page_section_recycler_view);
        // Tags the root with this binding so that DataBindingUtil.getBinding can return it from
        // the view.
        setRootTag(root);
        // Schedules a first pass, so a theme set before the first frame is applied then.
        invalidateAll();
    }

    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parameter_page_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new PageBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Nullable
    public ThemeColors getThemeColors() {
        return themeColors;
    }

    public void setThemeColors(@Nullable ThemeColors themeColors) {
        this.themeColors = themeColors;
        dirty = true;
        requestRebind();
    }

    @Nullable
    public Page getPage() {
        return page;
    }

    public void setPage(@Nullable Page page) {
        this.page = page;
        dirty = true;
        requestRebind();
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

    /**
     * Variables are set only through the typed setters; a generic call by variable ID is refused
     * with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Tints the banner's message and button text with the theme's primary text colour. */
    @Override
    protected void executeBindings() {
        // Cleared before the views are touched, so a setter called during or after this pass
        // raises it again and gets its own pass.
        dirty = false;
        // With no theme, the message and button keep their current colours.
        if (themeColors != null) {
            genAiMessage.setTextColor(themeColors.getPrimaryTextColor());
            genAiActionButton.setTextColor(themeColors.getPrimaryTextColor());
        }
    }
}
