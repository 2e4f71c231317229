/*
 * Binds one chip of a single-select choice list to a MaterialButton found by id in the inflated
 * layout. Each setter stores its value and pushes it straight to the button, so no work waits for
 * executeBindings. The view holder sets the choice item, then the colours and opacity. The getters
 * return the stored values, which stay null until set.
 */
package app.binding2;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.choice.InlineChoiceItem;

import com.google.android.material.button.MaterialButton;
import com.zennetec.mobilesky.R;

/**
 * Binding for one chip of a single-select inline choice list (layout parameter_single_choice_item_view):
 * a button labelled with the choice, whose text, fill and stroke colours and opacity are set by the
 * view holder from the selection and read-only state.
 */
public class SingleChoiceItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton choiceLabel;

    /**
     * Kept only so getChoiceItem can hand it back; the label text is written when the item is set.
     */
    @Nullable
    private InlineChoiceItem.ChoiceItem choiceItem;
    @Nullable
    private Integer textColor;
    @Nullable
    private Float alpha;
    @Nullable
    private Integer backgroundColor;
    @Nullable
    private Integer strokeColor;

    /**
     * Views are looked up by id here instead of through mapBindings, and no observable local
     * fields are registered, so the count is 0.
     */
    public SingleChoiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.choiceLabel = root.findViewById(R.id.single_choice_label);
        // Tags the root with this binding so the data binding library can map the view back to it.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent still supplies layout params; the view is added by hand
        // only when asked and a parent exists.
        View root = inflater.inflate(R.layout.parameter_single_choice_item_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SingleChoiceItemBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Nullable
    public InlineChoiceItem.ChoiceItem getChoiceItem() {
        return choiceItem;
    }

    public void setChoiceItem(@Nullable InlineChoiceItem.ChoiceItem choiceItem) {
        this.choiceItem = choiceItem;
        // A null item clears the label; otherwise the choice's label is shown.
        choiceLabel.setText(choiceItem == null ? null : choiceItem.getChoice().getLabel());
    }

    @Nullable
    public Integer getTextColor() {
        return textColor;
    }

    public void setTextColor(@Nullable Integer textColor) {
        this.textColor = textColor;
        // Null only clears the stored value, and the button keeps whatever text colour it last
        // had.
        if (textColor != null) {
            choiceLabel.setTextColor(textColor);
        }
    }

    @Nullable
    public Float getAlpha() {
        return alpha;
    }

    public void setAlpha(@Nullable Float alpha) {
        this.alpha = alpha;
        // Null means fully opaque: setAlpha(null) gives 1f, while setAlpha(0.4f) dims the chip to
        // 40%.
        choiceLabel.setAlpha(alpha == null ? 1f : alpha);
    }

    @Nullable
    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(@Nullable Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
        if (backgroundColor != null) {
            // A single-colour ColorStateList gives every button state, pressed or disabled, the
            // same fill.
            choiceLabel.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        }
    }

    @Nullable
    public Integer getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(@Nullable Integer strokeColor) {
        this.strokeColor = strokeColor;
        if (strokeColor != null) {
            choiceLabel.setStrokeColor(ColorStateList.valueOf(strokeColor));
        }
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; executeBindings has nothing to do because the setters apply
        // their values at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id, and false tells the library the variable was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
