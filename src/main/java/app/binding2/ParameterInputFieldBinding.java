/*
 * Binds a labelled text input row from two variables: a ThemeColors item for colors and an
 * InputUiState view model for text, hint, listeners, visibility and the disabled state. Setters
 * mark a dirty bit and request a rebind; executeBindings snapshots and clears the bits, then
 * touches only the views whose inputs changed. Clicks on the two action icons and text edits come
 * back through onClick and afterTextChanged, which forward them with the view model's key.
 * Listeners are attached to the views only on a full rebind, which invalidateAll requests from the
 * constructor.
 */
package app.binding2;

import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.BindingClickListener;
import callbacks.TextChangeHandler;
import app.input.InputUiState;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ParameterInputFieldBinding extends ParameterInputBase implements BindingClickListener.ClickListener, TextChangeHandler.TextChangeListener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray sparseIntArray;

    /**
     * Attached to primaryActionIcon on a full rebind; its id 2 matches the onClick case that calls
     * onPrimaryActionClick.
     */
    private final View.OnClickListener inputClickListener;

    private final TextViewBindingAdapter.AfterTextChanged textChangedListener;

    /**
     * Pending-change bits; setters and executeBindings use it only under synchronized (this).
     */
    private long dirtyFlags;

    /**
     * Attached to secondaryActionIcon, not to the description view; its id 3 matches the onClick
     * case that calls onSecondaryActionClick.
     */
    private final View.OnClickListener descriptionClickListener;

    public ParameterInputFieldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight view slots; with a null slot map every view is located by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sparseIntArray));
    }

    private ParameterInputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[0], (View) bindings[7], (ParameterInputDescriptionView) bindings[3], (AppCompatImageView) bindings[1], (TextView) bindings[2], (AppCompatImageView) bindings[6], (EditText) bindings[4]);
        this.dirtyFlags = -1L;
        this.primaryActionIcon.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.descriptionView.setTag(null);
        this.indicatorIcon.setTag(null);
        this.labelText.setTag(null);
        this.secondaryActionIcon.setTag(null);
        this.inputField.setTag(null);
        this.setRootTag(root);
        this.inputClickListener = new BindingClickListener(this, 2);
        // The listeners exist before invalidateAll runs, so the first pass has them to attach.
        this.textChangedListener = new TextChangeHandler(this, 1);
        this.descriptionClickListener = new BindingClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        InputUiState viewModel;
        switch (sourceId) {
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPrimaryActionClick(viewModel.getKey());
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSecondaryActionClick(viewModel.getKey());
                }
                break;
        }
    }

    // Dirty bits: 1 = item, 2 = view model, 4 = full rebind; higher bits record the branches taken below.
    protected void executeBindings() {
        long currentTime;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called mid-pass marks a fresh bit and
            // schedules another pass.
            currentTime = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeColors item = this.item;
        InputUiState viewModel = this.viewModel;
        int dividerColor;
        int indicatorColor;
        int iconColor;
        int secondaryIconColor;
        int labelColor;
        int hintColor;
        // Mask 5 is bits 1 and 4; without an item every color stays 0.
        if ((currentTime & 5L) != 0L && item != null) {
            dividerColor = item.getDividerColor();
            indicatorColor = item.getIndicatorColor();
            iconColor = item.getIconColor();
            labelColor = item.getLabelTextColor();
            secondaryIconColor = item.getSecondaryIconColor();
            hintColor = item.getHintTextColor();
        } else {
            dividerColor = 0;
            indicatorColor = 0;
            iconColor = 0;
            labelColor = 0;
            secondaryIconColor = 0;
            hintColor = 0;
        }
        float alpha = 0.0F;
        boolean hasHint;
        boolean isDisabled;
        boolean isSecondaryVisible;
        boolean isDividerVisible;
        android.widget.TextView.OnEditorActionListener editorActionListener;
        View.OnFocusChangeListener focusListener;
        String inputText;
        boolean isPrimaryVisible;
        View.OnKeyListener keyListener;
        String label;
        boolean isDescVisible;
        boolean isFocusable;
        boolean isIndicatorVisible;
        String description;
        String descriptionStyle;
        String hint;
        if ((currentTime & 7L) != 0L) {
            long stateDirty = currentTime & 6L;
            // Mask 6 is bits 2 and 4: view-model values are read only after setViewModel or a full
            // rebind.
            if (stateDirty != 0L) {
                if (viewModel != null) {
                    hint = viewModel.getHint();
                    keyListener = viewModel.getKeyListener();
                    label = viewModel.getLabel();
                    description = viewModel.getDescription();
                    descriptionStyle = viewModel.getDescriptionStyle();
                    isSecondaryVisible = viewModel.isSecondaryActionVisible();
                    isIndicatorVisible = viewModel.isIndicatorVisible();
                    isDividerVisible = viewModel.isDividerVisible();
                    editorActionListener = viewModel.getEditorActionListener();
                    focusListener = viewModel.getFocusChangeListener();
                    inputText = viewModel.getText();
                    isPrimaryVisible = viewModel.isPrimaryActionVisible();
                } else {
                    hint = null;
                    keyListener = null;
                    label = null;
                    description = null;
                    descriptionStyle = null;
                    isSecondaryVisible = false;
                    isIndicatorVisible = false;
                    isDividerVisible = false;
                    editorActionListener = null;
                    focusListener = null;
                    inputText = null;
                    isPrimaryVisible = false;
                }
                // TextUtils.isEmpty treats null and "" alike, so a null view model also counts as
                // having no hint and no description.
                boolean isHintEmpty = TextUtils.isEmpty(hint);
                boolean isDescEmpty = TextUtils.isEmpty(description);
                hasHint = !isHintEmpty;
                isDescVisible = !isDescEmpty;
                if (stateDirty != 0L) {
                    currentTime |= !isHintEmpty ? 16L : 8L;
                }
            } else {
                hint = null;
                keyListener = null;
                label = null;
                description = null;
                descriptionStyle = null;
                isSecondaryVisible = false;
                isIndicatorVisible = false;
                isDividerVisible = false;
                editorActionListener = null;
                focusListener = null;
                inputText = null;
                isPrimaryVisible = false;
                isDescVisible = false;
                hasHint = false;
            }

            // isDisabled is read whenever any of bits 1, 2 and 4 is set, because the text color
            // below depends on it even when only the item changed.
            if (viewModel != null) {
                isDisabled = viewModel.isDisabled();
            } else {
                isDisabled = false;
            }

            if ((currentTime & 6L) != 0L) {
                currentTime |= isDisabled ? 64L : 32L;
            }

            // Bit 128 marks the enabled branch and 256 the disabled one; they select which item
            // color feeds the input text.
            if ((currentTime & 7L) != 0L) {
                if (isDisabled) {
                    currentTime |= 256L;
                } else {
                    currentTime |= 128L;
                }
            }

            // A disabled input fades the whole row to 0.25 alpha and stops the field taking focus;
            // enabled rows get full alpha.
            if ((currentTime & 6L) != 0L) {
                if (isDisabled) {
                    alpha = 0.25F;
                } else {
                    alpha = 1.0F;
                }
                isFocusable = !isDisabled;
            } else {
                isFocusable = false;
            }
        } else {
            isDescVisible = false;
            description = null;
            descriptionStyle = null;
            label = null;
            isSecondaryVisible = false;
            isFocusable = false;
            isIndicatorVisible = false;
            isDividerVisible = false;
            keyListener = null;
            editorActionListener = null;
            focusListener = null;
            inputText = null;
            isPrimaryVisible = false;
            isDisabled = false;
            hint = null;
            hasHint = false;
        }

        long viewModelDirty = currentTime & 6L;
        if (viewModelDirty != 0L) {
            // An empty or missing hint falls back to the parameter_screen_scan_value string; for
            // example, a hint of "" shows that string instead.
            if (!hasHint) {
                hint = this.inputField.getResources().getString(R.string.parameter_screen_scan_value);
            }
        } else {
            hint = null;
        }

        int inputTextColor;
        // 384 is 128 | 256, so this runs on every pass that set either branch bit.
        if ((currentTime & 384L) != 0L) {
            if ((currentTime & 128L) != 0L && item != null) {
                inputTextColor = item.getInputTextColor();
            } else {
                inputTextColor = 0;
            }

            // hintColor is re-read here because it is still 0 when only the view model changed;
            // for example, setViewModel with a disabled model and a non-null item yields the
            // item's hint color for the text.
            if ((currentTime & 256L) != 0L && item != null) {
                hintColor = item.getHintTextColor();
            }
        } else {
            inputTextColor = 0;
        }

        long textColorDirty = currentTime & 7L;
        // Disabled text uses the hint color and enabled text the input color; both are 0 when the
        // item is null.
        int textColor = textColorDirty != 0L ? isDisabled ? hintColor : inputTextColor : 0;

        // All view-model driven views are updated together, so each pass with bit 2 or 4
        // overwrites listeners and text, with null when the view model is null.
        if (viewModelDirty != 0L) {
            ViewBindingHelper.setVisible(this.primaryActionIcon, isPrimaryVisible);
            ViewBindingHelper.setVisible(this.divider, isDividerVisible);
            ViewBindingHelper.setVisible(this.descriptionView, isDescVisible);
            this.descriptionView.setInputDescContent(description);
            this.descriptionView.setInputDescStyle(descriptionStyle);
            ViewBindingHelper.setVisible(this.indicatorIcon, isIndicatorVisible);
            TextViewBindingAdapter.setText(this.labelText, label);
            ViewBindingHelper.setVisible(this.secondaryActionIcon, isSecondaryVisible);
            this.inputField.setFocusable(isFocusable);
            this.inputField.setHint(hint);
            this.inputField.setOnEditorActionListener(editorActionListener);
            this.inputField.setOnKeyListener(keyListener);
            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // text.
            TextViewBindingAdapter.setText(this.inputField, inputText);
            this.inputField.setOnFocusChangeListener(focusListener);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.container.setAlpha(alpha);
            }
        }

        // Bit 4 is set only by invalidateAll, so the click listeners and text watcher are attached
        // on full rebinds rather than on each variable change.
        if ((currentTime & 4L) != 0L) {
            this.primaryActionIcon.setOnClickListener(this.inputClickListener);
            this.secondaryActionIcon.setOnClickListener(this.descriptionClickListener);
            // Only the after-text-changed callback is set; the before and on-change slots are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, this.textChangedListener, null);
        }

        if ((currentTime & 5L) != 0L) {
            // ImageView.setImageTintList needs API 21, so older devices keep untinted icons.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.primaryActionIcon.setImageTintList(Converters.convertColorToColorStateList(iconColor));
                this.indicatorIcon.setImageTintList(Converters.convertColorToColorStateList(indicatorColor));
                this.secondaryActionIcon.setImageTintList(Converters.convertColorToColorStateList(secondaryIconColor));
            }

            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            this.labelText.setTextColor(labelColor);
            this.inputField.setHintTextColor(hintColor);
            ViewBindingHelper.applyInputTheme(this.inputField, item);
        }

        // Runs for any of bits 1, 2 and 4, because the color depends on both the item and the
        // disabled state.
        if (textColorDirty != 0L) {
            this.inputField.setTextColor(textColor);
        }
    }

    @Override
    public final void afterTextChanged(int textChangeId, Editable editable) {
        InputUiState viewModel = this.viewModel;
        if (viewModel != null) {
            String key = viewModel.getKey();
            // A null editable is ignored; otherwise the full text is reported with the view
            // model's key.
            if (editable != null) {
                editable.toString();
                viewModel.onTextChanged(key, editable.toString());
            }
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * No observed fields exist, so there is never a field change to handle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable InputUiState viewModel) {
        // Sets bit 2 only, so the item colors and tints are not reapplied, though the input text
        // color is recomputed.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ThemeColors item) {
        // Sets bit 1: colors and tints are reapplied and the text color recomputed, but the
        // view-model views stay untouched.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object value) {
        // Id 189 routes to setItem and 19 to setViewModel; other ids return false.
        if (189 == variableId) {
            this.setItem((ThemeColors) value);
            return true;
        } else if (19 == variableId) {
            this.setViewModel((InputUiState) value);
            return true;
        } else {
            return false;
        }
    }

    static {
        // With both null, mapBindings relies only on binding tags to find the eight views.
        includedLayouts = null;
        sparseIntArray = null;
    }
}
