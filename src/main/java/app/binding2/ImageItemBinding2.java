/*
 * Binds an image descriptive element's layout by hand. The constructor finds the views by id, the
 * setters store the element, theme and display flags, and executeBindings writes the label's text
 * and colour. Only setElement, setThemeColors and invalidateAll set the dirty flag and request a
 * rebind. hasPendingBindings reports that flag, and executeBindings clears it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.model.ThemeColors;
import app.parameter2.ParameterView;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Binding for an image descriptive element (layout parameter_image_item_view): its label, the
 * image in a frame, a card that pulses while the image loads, an error view when loading fails,
 * and a shimmer overlay while client scripts change the element.
 */
public class ImageItemBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemParameterImageContainer;
    @NonNull
    public final TextView label;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final NowImageView imageView;
    @NonNull
    public final CardView loadingAnimationView;
    @NonNull
    public final View errorView;
    @NonNull
    public final View shimmerView;

    @Nullable
    private DescriptiveElement element;
    @Nullable
    private ClientScriptAffectedInputViewHolder<?> shimmerController;
    @Nullable
    private Boolean offlineMode;
    @Nullable
    private Boolean inline;
    @Nullable
    private Boolean aloneInPage;
    @Nullable
    private LiveData<ThemeColors> themeColors;
    @Nullable
    private LiveData<Boolean> isDark;
    @Nullable
    private ParameterView parameterView;

    /**
     * True from any marked change until executeBindings starts. The constructor's invalidateAll
     * makes it true from the start.
     */
    private boolean dirty;

    public ImageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Views are looked up by id with no presence check, so the layout must contain every id
        // below.
        this.itemParameterImageContainer = root.findViewById(R.id.item_parameter_image_container);
        this.label = root.findViewById(R.id.image_item_label);
        this.imageFrame = root.findViewById(R.id.image_item_frame);
        this.imageView = root.findViewById(R.id.image_item_image_view);
        this.loadingAnimationView = root.findViewById(R.id.image_item_loading_view);
        this.errorView = root.findViewById(R.id.image_item_error_view);
        this.shimmerView = root.findViewById(R.id.image_item_shimmer_view);
        // setRootTag links root back to this binding. invalidateAll then marks it dirty, so the
        // first rebind runs executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ImageItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so root is the item view itself. It is added by hand
        // only when attachToParent is true and a parent exists; with a null parent the view stays
        // detached.
        View root = inflater.inflate(R.layout.parameter_image_item_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ImageItemBinding2(DataBindingUtil.getDefaultComponent(), root);
    }

    @Nullable
    public DescriptiveElement getElement() {
        return element;
    }

    public void setElement(@Nullable DescriptiveElement element) {
        this.element = element;
        dirty = true;
        requestRebind();
    }

    @Nullable
    public ClientScriptAffectedInputViewHolder<?> getShimmerController() {
        return shimmerController;
    }

    /**
     * This setter, and those for offlineMode, inline, aloneInPage, isDark and parameterView, only
     * store the value. None marks the binding dirty, and executeBindings reads none of them.
     */
    public void setShimmerController(@Nullable ClientScriptAffectedInputViewHolder<?> shimmerController) {
        this.shimmerController = shimmerController;
    }

    @Nullable
    public Boolean getOfflineMode() {
        return offlineMode;
    }

    public void setOfflineMode(@Nullable Boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    @Nullable
    public Boolean getInline() {
        return inline;
    }

    public void setInline(@Nullable Boolean inline) {
        this.inline = inline;
    }

    @Nullable
    public Boolean getAloneInPage() {
        return aloneInPage;
    }

    public void setAloneInPage(@Nullable Boolean aloneInPage) {
        this.aloneInPage = aloneInPage;
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return themeColors;
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        // Only the LiveData reference is kept. The binding does not observe it, so a later value
        // change shows only when something else triggers a rebind.
        this.themeColors = themeColors;
        dirty = true;
        requestRebind();
    }

    @Nullable
    public LiveData<Boolean> getIsDark() {
        return isDark;
    }

    public void setIsDark(@Nullable LiveData<Boolean> isDark) {
        this.isDark = isDark;
    }

    public void setParameterView(@Nullable ParameterView parameterView) {
        this.parameterView = parameterView;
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

    /** Shows the element's label, tinted with the theme's primary text colour. */
    @Override
    protected void executeBindings() {
        // The flag is cleared before the views are touched, so a change requested during binding
        // marks it dirty again.
        dirty = false;
        // A null element leaves the label's previous text in place.
        if (element != null) {
            label.setText(element.getLabel());
        }
        // Reads the LiveData's current value at bind time. With no LiveData, or no value in it
        // yet, the label keeps its previous colour.
        ThemeColors colors = themeColors == null ? null : themeColors.getValue();
        if (colors != null) {
            label.setTextColor(colors.getPrimaryTextColor());
        }
    }
}
