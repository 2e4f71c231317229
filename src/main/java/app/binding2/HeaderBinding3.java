/*
 * Drives one barcode input row in two directions. It pushes a bound InputUiState, theme colours, a
 * result string and the action flag into the views, and it sends the user's edits, the done action
 * and focus changes back to the state's callbacks. Each setter stores its value, ORs in a dirty
 * bit and requests a rebind. executeBindings swaps the bits out under the lock and updates only
 * the views whose bits are set, with 0x20 selecting every block. The row comes either from
 * inflate, which builds the views in code, or from a tagged layout through mapBindings.
 */
package app.binding2;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.input.InputUiState;
import app.model.ThemeColors;
import app.resources2.ViewIds;

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * One barcode input row of the scan screens: a close action with the scanned result line, the
 * label, the value field, the helper line and an auxiliary action view. Used as the header / footer
 * of the single scan screen (SingleScanBinding, SingleScanBinding2) and as the rows of the
 * multi-group scan. Built in code; the bound {@link InputUiState}, theme colours and result are
 * applied on the next executeBindings. editText and inputEditText are the same field, under the
 * names the callers use.
 * Typing is passed to the state's onTextChanged, the IME action "done" to onTextCommitted.
 * Dirty bits: 0x1 input state, 0x2 theme colours, 0x4 result theme LiveData, 0x8 result text,
 * 0x10 show action (the auxiliary view), 0x20 full rebind.
 */
public class HeaderBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final TextView helper;
    @NonNull
    public final View auxiliaryView;

    @Nullable
    private InputUiState inputState;
    @Nullable
    private ThemeColors themeColors;
    @Nullable
    private LiveData<ThemeColors> resultTheme;
    @Nullable
    private String result;
    /**
     * Starts true, so the auxiliary view is visible until setShowAction(false) is called.
     */
    private boolean showAction = true;
    /**
     * True only around the programmatic setText in executeBindings; the text watcher checks it so
     * that this text is not reported to onTextChanged.
     */
    private boolean binding;
    /**
     * Guarded by synchronized(this): the setters OR bits in, and executeBindings reads and clears
     * them in one step.
     */
    private long dirtyFlags;

    protected HeaderBinding3(@Nullable Object bindingComponent, @NonNull View root, @NonNull ImageButton closeButton,
                             @NonNull TextView resultText, @NonNull TextView labelView, @NonNull EditText editText,
                             @NonNull TextView helper, @NonNull View auxiliaryView) {
        // One local field, index 0, which is used by the result-theme LiveData.
        super(bindingComponent, root, 1);
        this.closeButton = closeButton;
        this.resultText = resultText;
        this.labelView = labelView;
        this.editText = editText;
        // Both names refer to the same EditText instance, so listeners and bindings reach it under
        // either name.
        this.inputEditText = editText;
        this.helper = helper;
        this.auxiliaryView = auxiliaryView;
        // Typed text and focus loss go back to the bound state's callbacks; text set while
        // binding is not echoed back.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                InputUiState state = inputState;
                if (state != null && !binding) {
                    state.onTextChanged(state.getKey(), editable.toString());
                }
            }
        });
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after onTextCommitted.
        editText.setOnEditorActionListener((view, actionId, event) -> {
            InputUiState state = inputState;
            if (state != null && actionId == EditorInfo.IME_ACTION_DONE) {
                state.onTextCommitted(state.getKey(), String.valueOf(editText.getText()));
            }
            return false;
        });
        // Fires on both gaining and losing focus; hasFocus is passed through, so the callback
        // receives true on gain and false on loss.
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            InputUiState state = inputState;
            if (state != null && state.getOnFocusLoss() != null) {
                state.getOnFocusLoss().invoke(state.getKey(), hasFocus);
            }
        });
        // Schedules the first bind with the full-rebind bit.
        invalidateAll();
    }

    /** Bound from the layout parameter_barcode_item, whose views are tagged binding_1 to binding_6. */
    public HeaderBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 holds the root and slots 1 to 6 the tagged views, in the order the
        // other constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private HeaderBinding3(@Nullable Object bindingComponent, @NonNull View root, @NonNull Object[] views) {
        this(bindingComponent, root, (ImageButton) views[1], (TextView) views[2], (TextView) views[3], (EditText) views[4],
                (TextView) views[5], (View) views[6]);
        // Clears the binding tags of every slot, the root's included, before setRootTag tags the
        // root with this binding.
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone already selects every block in
            // executeBindings and other pending bits would add nothing.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is matched by its type; a null value is routed by its id, 60 for the input
        // state and 189 for the theme colours.
        if (variable instanceof InputUiState || (variable == null && variableId == 60)) {
            setInputState((InputUiState) variable);
            return true;
        }
        if (variable instanceof ThemeColors || (variable == null && variableId == 189)) {
            setThemeColors((ThemeColors) variable);
            return true;
        }
        return false;
    }

    @Nullable
    public InputUiState getInputState() {
        return inputState;
    }

    public void setInputState(@Nullable InputUiState inputState) {
        this.inputState = inputState;
        markDirty(0x1L);
    }

    @Nullable
    public ThemeColors getThemeColors() {
        return themeColors;
    }

    public void setThemeColors(@Nullable ThemeColors themeColors) {
        this.themeColors = themeColors;
        markDirty(0x2L);
    }

    /** Same as setThemeColors. */
    public void setTheme(@Nullable ThemeColors themeColors) {
        setThemeColors(themeColors);
    }

    /** Theme colours followed through a LiveData (the scan screen's result theme). */
    public void setResult(@Nullable LiveData<ThemeColors> resultTheme) {
        // Registers the LiveData as local field 0, so each new value reaches onFieldChange and
        // sets 0x4; passing null unregisters it.
        updateLiveDataRegistration(0, resultTheme);
        this.resultTheme = resultTheme;
        markDirty(0x4L);
    }

    /** The scanned value shown next to the close action. */
    public void setResult(@Nullable String result) {
        // This overload shares its name with the LiveData setter, so a bare null argument needs a
        // cast to select one of them.
        this.result = result;
        markDirty(0x8L);
    }

    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
        markDirty(0x10L);
    }

    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData value changes arrive with fieldId 0; any other field or id is ignored and
        // causes no rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        InputUiState state = inputState;
        // 0x21 runs this block on an input-state change or a full rebind; with no state bound,
        // none of these views are touched.
        if ((flags & 0x21L) != 0L && state != null) {
            // An empty label falls back to getLabelName.
            labelView.setText((CharSequence) (state.getLabel().isEmpty() ? state.getLabelName() : state.getLabel()));
            String value = state.getDisplayValue();
            // Equal text is skipped so the cursor and watcher stay undisturbed. When the text
            // differs, the binding flag brackets setText so that afterTextChanged does not send
            // the value back to onTextChanged.
            if (!TextUtils.equals(editText.getText(), value)) {
                binding = true;
                editText.setText(value);
                binding = false;
            }
            // The hint is chosen in order: hint, then placeholder, then placeholderValue. For
            // example, an empty hint with placeholder "Scan code" gives "Scan code".
            String hint = !state.getHint().isEmpty() ? state.getHint()
                    : (!state.getPlaceholder().isEmpty() ? state.getPlaceholder() : state.getPlaceholderValue());
            editText.setHint(hint);
            editText.setEnabled(!state.isDisabled());
            helper.setText(state.getDescription());
            // Focus is requested when the state says so; a state that is not focused does not
            // clear focus the field already has.
            if (state.isFocused() && !editText.hasFocus()) {
                editText.requestFocus();
            }
        }
        // 0x28 covers a result change or a full rebind.
        if ((flags & 0x28L) != 0L) {
            resultText.setText(result);
            // A null or empty result hides the line; for example, setResult("") gives GONE.
            resultText.setVisibility(TextUtils.isEmpty(result) ? View.GONE : View.VISIBLE);
        }
        // 0x30 covers a setShowAction call or a full rebind.
        if ((flags & 0x30L) != 0L) {
            auxiliaryView.setVisibility(showAction ? View.VISIBLE : View.GONE);
        }
        if ((flags & 0x21L) != 0L) {
            // A row with no input bound (the scan screen's result line) shows no field.
            int field = state == null ? View.GONE : View.VISIBLE;
            labelView.setVisibility(field);
            editText.setVisibility(field);
            helper.setVisibility(field);
        }
        ThemeColors colors = themeColors;
        // A directly set ThemeColors takes priority, and the LiveData's value is used only when
        // none is set. 0x26 covers the theme, the result theme and a full rebind.
        if ((flags & 0x26L) != 0L && colors == null && resultTheme != null) {
            colors = resultTheme.getValue();
        }
        // With neither source present, all colours stay as they were.
        if ((flags & 0x26L) != 0L && colors != null) {
            labelView.setTextColor(colors.getLabelTextColor());
            editText.setTextColor(colors.getPrimaryTextColor());
            editText.setHintTextColor(colors.getHintTextColor());
            helper.setTextColor(colors.getSubtitleColor());
            resultText.setTextColor(colors.getPrimaryTextColor());
            closeButton.setColorFilter(colors.getIconColor());
        }
    }

    @NonNull
    public static HeaderBinding3 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root keeps its own MATCH_PARENT by WRAP_CONTENT params, set
        // in the other overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        // 8dp in pixels. The root gets sides of twice that and top and bottom of once, and the
        // auxiliary view is three times that square; at density 3.0 that is 24px padding, 48px
        // sides and a 72px auxiliary view.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding * 2, padding, padding * 2, padding);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        ImageButton close = new ImageButton(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Removing the background leaves only the icon, without the default button frame.
        close.setBackground(null);
        top.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView resultText = new TextView(context);
        // Stays hidden until executeBindings sees a non-empty result.
        resultText.setVisibility(View.GONE);
        top.addView(resultText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView label = new TextView(context);
        // Only the label and the field get ids; the other views are reached through the binding's
        // fields.
        label.setId(ViewIds.labelText);
        root.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        EditText edit = new EditText(context);
        edit.setId(ViewIds.valueEditText);
        edit.setSingleLine(true);
        row.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        View auxiliary = new View(context);
        row.addView(auxiliary, new LinearLayout.LayoutParams(padding * 3, padding * 3));

        TextView helper = new TextView(context);
        helper.setFocusable(true);
        helper.setFocusableInTouchMode(true);
        root.addView(helper, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Passes a null binding component; the constructor installs the same listeners and first
        // bind as on the tagged-layout path.
        return new HeaderBinding3(null, root, close, resultText, label, edit, helper, auxiliary);
    }
}
