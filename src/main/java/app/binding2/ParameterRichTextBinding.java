/*
 * Binds a rich text descriptive element's row by hand rather than through variable ids. The
 * constructor finds the five views by id and queues a bind. Only setItem, setThemeColors and
 * invalidateAll mark the binding dirty and request a rebind; executeBindings then writes the
 * element's label and the theme's text colour. setHtmlMode changes view visibility at once, and
 * the remaining setters only store their value. The dirty flag is the one piece of state that the
 * setters and executeBindings share.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.model.ThemeColors;
import app.parameter2.ParameterView;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement;

/**
 * Binding for a rich text descriptive element (layout parameter_rich_text_item_view): its label,
 * the text shown either as plain text or as HTML in a web view (htmlMode), and a shimmer card
 * while client scripts change the element.
 */
public class ParameterRichTextBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final WebView webView;
    @NonNull
    public final View shimmerView;

    @Nullable
    private DescriptiveElement item;
    @Nullable
    private ClientScriptAffectedInputViewHolder<?> shimmerController;
    @Nullable
    private Boolean offlineMode;
    @Nullable
    private Boolean inline;
    @Nullable
    private Boolean expanded;
    @Nullable
    private Boolean aloneInPage;
    @Nullable
    private LiveData<ThemeColors> themeColors;
    @Nullable
    private Boolean htmlMode;
    @Nullable
    private String value;
    @Nullable
    private ParameterView parameterView;

    /**
     * True from a change until executeBindings runs; hasPendingBindings reports it.
     */
    private boolean dirty;

    public ParameterRichTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 local fields: the theme LiveData is read, not observed, and its current value is taken
        // each time executeBindings runs.
        super(bindingComponent, root, 0);
        this.itemContainer = root.findViewById(R.id.rich_text_item_container);
        this.labelView = root.findViewById(R.id.rich_text_label_view);
        this.textView = root.findViewById(R.id.rich_text_text_view);
        this.webView = root.findViewById(R.id.rich_text_web_view);
        this.shimmerView = root.findViewById(R.id.rich_text_shimmer_view);
        // Tags the root with this binding so that DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ParameterRichTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the item's own view rather than the
        // parent; it is then added by hand.
        View root = inflater.inflate(R.layout.parameter_rich_text_item_view, parent, false);
        // With attachToParent true but no parent, the view is left detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ParameterRichTextBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Nullable
    public DescriptiveElement getItem() {
        return item;
    }

    public void setItem(@Nullable DescriptiveElement item) {
        // Setting a new item marks the binding dirty so that the label is rewritten at the next
        // rebind.
        this.item = item;
        dirty = true;
        requestRebind();
    }

    @Nullable
    public ClientScriptAffectedInputViewHolder<?> getShimmerController() {
        return shimmerController;
    }

    /**
     * Stored only; no rebind is requested.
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
    public Boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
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
        // Dirty plus requestRebind, so the colours are read again at the next rebind.
        this.themeColors = themeColors;
        dirty = true;
        requestRebind();
    }

    @Nullable
    public Boolean getHtmlMode() {
        return htmlMode;
    }

    /** HTML content shows in the web view, plain text in the text view; the other one is hidden. */
    public void setHtmlMode(@Nullable Boolean htmlMode) {
        this.htmlMode = htmlMode;
        // A null mode counts as false, so plain text is shown.
        boolean html = htmlMode != null && htmlMode;
        // Applied at once without a rebind, so the switch takes effect before
        // executePendingBindings runs.
        webView.setVisibility(html ? View.VISIBLE : View.GONE);
        textView.setVisibility(html ? View.GONE : View.VISIBLE);
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public void setValue(@Nullable String value) {
        // Stored only and returned by getValue; no view is updated here.
        this.value = value;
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
        // No variable is settable by id; every id returns false, so callers use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Shows the element's label and tints label and text with the theme's primary text colour. */
    @Override
    protected void executeBindings() {
        // Cleared before the writes, so a setter called while they run marks the binding dirty
        // again.
        dirty = false;
        // A null item leaves the label text as it was.
        if (item != null) {
            labelView.setText(item.getLabel());
        }
        // getValue is null while the LiveData holds no value; in that case both colours stay
        // unchanged.
        ThemeColors colors = themeColors == null ? null : themeColors.getValue();
        if (colors != null) {
            labelView.setTextColor(colors.getPrimaryTextColor());
            textView.setTextColor(colors.getPrimaryTextColor());
        }
    }
}
