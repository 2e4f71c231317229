/*
 * Shows a form's parameters in a RecyclerView, choosing a row layout and view holder from each
 * parameter's input type, with multi-entry parameters given their own view type. Edits made in a
 * row are written back into the adapter's own Param list by matching ids. Text and switch rows go
 * through applyParamValue to the value listener. QR rows go through updateParamValue to the action
 * listener. Row holders read adapter-wide state (enabled, selectedPosition, selectionMode,
 * suppressEmptyHint, pendingFocusPosition) only while binding, so a change to that state shows
 * only after the affected rows are rebound.
 */
package com.zennetec.mobilesky.ui.params;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.ui.utils.DoubleInputFilter;
import com.zennetec.mobilesky.ui.utils.LongInputFilter;
import activities.ActivityHelper;
import com.zennetec.mobilesky.utils.TextChangeWatcher;
import com.zennetec.sdk.auth.GlideManagers;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.utils.AccessibilityUtils;
import com.zennetec.sdk.utils.ColorParser;
import com.zennetec.storage.EncryptedFileInputStream;
import com.zennetec.storage.FileStore;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import properties.InputFormScreenPropertyProvider;
import diff.FilterDiffCallback;
import app.locale.LocaleStringFormatter;
import logging.Logger;
import app.model.ThemeColors;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.OfflineModeManager;
import app.resources2.ViewIds;
import app.ui.util.ViewUtils;

import app.binding2.ImageParamBinding;
import app.binding2.ParamBindingBase;
import app.binding2.ParamEditBinding;
import app.binding2.ParamItemBinding;
import app.binding2.ParamItemBindingBase;
import bindings.ParamListPickerBinding;
import bindings.ParamSignatureBinding;
import app.binding2.ParamSwitchBindingBase;
import bindings.ParamTextBoxBinding;

public class ParamListAdapter extends RecyclerView.Adapter
{
    /**
     * Each array is created once and shared by every numeric or decimal text row, so all those
     * rows set the same filter instance.
     */
    private static final InputFilter[] INTEGER_FILTERS = new InputFilter[]{new LongInputFilter()};
    private static final InputFilter[] DECIMAL_FILTERS = new InputFilter[]{new DoubleInputFilter()};

    /**
     * Passed to image rows through bind and to signature rows at creation, where it opens the
     * stored files.
     */
    private final FileStore fileVault;
    private final List<Param> params;
    /**
     * Fixed at construction from the offline state and never changed later. List picker rows use
     * it to disable pickers that have no list.
     */
    private final boolean readOnly;
    private final ImageParamHolder imageMediator;
    /**
     * Only switch rows use this; their layout binding observes it directly instead of reading the
     * enabled field.
     */
    private final LiveData<Boolean> enabledLiveData;
    private InputFormScreenPropertyProvider dateTimeConfig;
    private LiveData<ThemeColors> themeLiveData;
    /**
     * Applies accessibility labelling to inline text rows each time their style is refreshed,
     * passing whether the parameter is mandatory.
     */
    private ParamAccessibilityHelper fieldStyler;
    private ParamValueUpdater valueListener;
    private ParamActionListener paramActionListener;
    private ParamEntryListener clickListener;
    private ParamSelectionListener focusListener;
    /**
     * When true, the QR rows keep their left icon hidden even when the field is empty.
     */
    private boolean suppressEmptyHint;
    /**
     * Chooses how QR rows react to typing: SINGLE uses one watcher, while MULTI and GROUPED also
     * commit on the Enter key and drop a trailing newline.
     */
    private ParamKind selectionMode = ParamKind.SINGLE;
    /**
     * -1 means no row is waiting for focus. Any other value makes every bind of that position
     * request focus and, after a delay, announce it.
     */
    private int pendingFocusPosition = -1;
    /**
     * Starts at 0, so the first QR row counts as selected until setSelectedPosition picks another.
     */
    private int selectedPosition;
    /**
     * One-shot flag, so the soft keyboard is opened from onBindViewHolder at most once for this
     * adapter.
     */
    private boolean hasFocusedFirst;
    /**
     * Read by QR rows during bind; disableEditing and enableEditing flip it and rebind every row.
     */
    private boolean enabled = true;

    /**
     * The offline state is sampled once here. A later change in connectivity does not change
     * readOnly for this adapter.
     */
    public ParamListAdapter(OfflineModeManager offlineModeManager, LiveData<ThemeColors> theme, ImageParamHolder imageMediator, FileStore fileVault, InputFormScreenPropertyProvider dateTimeConfig, LiveData<Boolean> enabledLiveData, ParamAccessibilityHelper accessibilityHelper)
    {
        params = new ArrayList<>();
        // Verify if the app is in offline mode
        readOnly = offlineModeManager.isOffline();
        themeLiveData = theme;
        // Keep track of the object that handles image picking
        this.imageMediator = imageMediator;
        this.fileVault = fileVault;
        this.dateTimeConfig = dateTimeConfig;
        this.enabledLiveData = enabledLiveData;
        this.fieldStyler = accessibilityHelper;
    }

    /**
     * Finds the param by id and replaces its value. The action listener is told only when a param
     * matched, with the caller's position and its removeEntry flag (Enter and single-mode typing
     * pass true, multi-mode typing passes false).
     */
    private void updateParamValue(ParamValue paramValue, int position, boolean removeEntry)
    {
        Param p = null;
        for (Param param : params)
        {
            if (param.getId().equals(paramValue.getId()))
            {
                param.setParamValue(paramValue);
                p = param;
                break;
            }
        }

        if (paramActionListener != null && p != null)
            paramActionListener.onValueChanged(p, position, removeEntry);
    }

    /**
     * Unlike updateParamValue, this copies the encryption table, field and context from the value
     * being replaced, so a new value typed in a row keeps the old value's encryption settings. The
     * value listener is called even when no param has that id.
     */
    private void applyParamValue(ParamValue paramValue)
    {
        for (Param param : params)
        {
            if (param.getId().equals(paramValue.getId()))
            {
                // With no earlier value there is nothing to copy, and the new value keeps whatever
                // encryption settings it was built with.
                if (param.getParamValue() != null)
                {
                    paramValue.setEncryptionTable(param.getParamValue().getEncryptionTable());
                    paramValue.setEncryptionField(param.getParamValue().getEncryptionField());
                    paramValue.setEncryptionContext(param.getParamValue().getEncryptionContext());
                }
                param.setParamValue(paramValue);
                break;
            }
        }

        if (valueListener != null)
            valueListener.updateParamValue(paramValue);
    }

    /**
     * Focus is requested at once. The TYPE_VIEW_FOCUSED event is posted 1500 ms later on the
     * calling thread's looper, so accessibility services hear about the row after the list has
     * settled.
     */
    private void focusWithDelay(View v)
    {
        v.requestFocus();
        new Handler().postDelayed(() -> {
            v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }, 1500);
    }

    private Input.InputType getInputTypeAt(int position)
    {
        return getInputType2(params.get(position).getParamField());
    }

    /**
     * A BOOLEAN parameter always renders as a switch, whatever input type it declares. A field
     * with no Input is UNSUPPORTED, which has no case in onCreateViewHolder and so gets an empty
     * view.
     */
    private Input.InputType getInputType2(ParamFieldModel param)
    {
        if (param.getInput() != null)
        {
            switch (param.getParamType())
            {
                case BOOLEAN:
                {
                    return Input.InputType.CHECK_BOX;
                }
                default:
                    return param.getInput().getInputType();
            }
        }
        else
        {
            return Input.InputType.UNSUPPORTED;
        }
    }

    /**
     * Returns a snapshot copy, so callers can't change the adapter's list without going through
     * setParams.
     */
    public List<Param> getParams()
    {
        return new ArrayList<>(params);
    }

    public void setPendingFocusPosition(int pendingFocusPosition)
    {
        this.pendingFocusPosition = pendingFocusPosition;
    }

    /**
     * Both the old and the new row are notified, so the old QR row drops focus and the new one
     * takes it in focusIfSelected when they rebind. Setting the same position again does nothing.
     */
    public void setSelectedPosition(int position)
    {
        if (selectedPosition != position)
        {
            int prevSelectedPosition = this.selectedPosition;
            this.selectedPosition = position;
            notifyItemChanged(prevSelectedPosition);
            notifyItemChanged(position);
        }
    }

    void setHideEmptyHint(boolean hasEntries)
    {
        this.suppressEmptyHint = hasEntries;
    }

    void setClickListener(ParamEntryListener clickListener)
    {
        this.clickListener = clickListener;
    }

    void setFocusListener(ParamSelectionListener focusListener)
    {
        this.focusListener = focusListener;
    }

    /**
     * The diff has to be computed while params still holds the old contents. The list is replaced
     * next, and only then are the updates dispatched, so the RecyclerView sees the new size when
     * it applies them.
     */
    public void setParams(List<Param> data)
    {
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new FilterDiffCallback(params, data));

        params.clear();
        params.addAll(data);

        result.dispatchUpdatesTo(this);
    }

    void setParamActionListener(ParamActionListener paramActionListener)
    {
        this.paramActionListener = paramActionListener;
    }

    public void setSelectionMode(ParamKind selectionMode)
    {
        this.selectionMode = selectionMode;
    }

    public void setTheme(LiveData<ThemeColors> themeColor)
    {
        themeLiveData = themeColor;
    }

    void setValueListener(ParamValueUpdater valueListener)
    {
        this.valueListener = valueListener;
    }

    /**
     * One row per param, including rows whose type maps to an empty view.
     */
    @Override public int getItemCount()
    {
        return params.size();
    }

    /**
     * View types are InputType ordinals, with 999 for multi-entry params. This relies on no
     * InputType ordinal equalling 999. Multi-entry wins over the input type, so a multi-entry text
     * field still gets the multi-entry row.
     */
    @Override
    public int getItemViewType(int position)
    {
        Param param = params.get(position);
        if (param.getParamField().isMultiEntry())
        {
            return 999;
        }
        return getInputTypeAt(position).ordinal();
    }

    /**
     * Binds the row and, for most types, adds a click that first reports the row's current adapter
     * position as removed and then passes the param as added, in that order. Types with no case
     * bind nothing, but can still take a pending focus.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Param param = params.get(position);
        if (getItemViewType(position) == 999)
        {
            ((MultiEntryViewHolder) holder).bind(param);
            // The click listener reads the holder's current position, so it stays accurate when the
            // list changes without this row being rebound.
            holder.itemView.setOnClickListener(view -> {
                if (clickListener != null)
                {
                    clickListener.onEntryRemoved(holder.getAdapterPosition());
                    clickListener.onEntryAdded(param);
                }
            });
            return;
        }

        // Once ensured that the param is not a multientry param (see above) is safe to do a switch over the
        // param's input type.
        switch (getInputTypeAt(position))
        {
            case CHECK_BOX:
                {
                    ((CheckBoxViewHolder) holder).bind(param);
                    break;
                }
            case TEXT_BOX:
                {
                    ((TextBoxViewHolder) holder).bind(param);
                    holder.itemView.setOnClickListener(view -> {
                        if (clickListener != null)
                        {
                            clickListener.onEntryRemoved(holder.getAdapterPosition());
                            clickListener.onEntryAdded(param);
                        }
                    });
                    break;
                }
            case INLINE_DATE_PICKER:
            case INLINE_DATE_TIME_PICKER:
                {
                    ((DateViewHolder) holder).bind(param);
                    holder.itemView.setOnClickListener(view -> {
                        if (clickListener != null)
                        {
                            clickListener.onEntryRemoved(holder.getAdapterPosition());
                            clickListener.onEntryAdded(param);
                        }
                    });
                    break;
                }
            case INLINE_TEXT_FIELD:
            case INLINE_TEXT_VIEW:
                {
                    TextFieldViewHolder textFieldViewHolder = (TextFieldViewHolder)holder;
                    // The identity check compares against the param this holder showed last,
                    // because bind below replaces it. The keyboard therefore opens only when a
                    // holder is rebound to the same param object, and at most once.
                    if (!hasFocusedFirst && param == textFieldViewHolder.param)
                    {
                        hasFocusedFirst = true;
                        ViewUtils.showSoftKeyboardLegacy(holder.itemView.getContext(), textFieldViewHolder.binding.inputField);
                    }
                    textFieldViewHolder.bind(param);
                    break;
                }
            case LIST_PICKER:
            case SEARCH_LIST_PICKER:
            {
                ListPickerViewHolder listPickerViewHolder = (ListPickerViewHolder) holder;
                listPickerViewHolder.bind(param, readOnly);
                // bind runs first because it may disable the row and clear its click listener.
                // Checking isEnabled afterwards keeps disabled pickers without a click handler.
                if (holder.itemView.isEnabled())
                {
                    holder.itemView.setOnClickListener(view -> {
                        if (clickListener != null)
                        {
                            clickListener.onEntryRemoved(holder.getAdapterPosition());
                            clickListener.onEntryAdded(param);
                        }
                    });
                }
                break;
            }
            case IMAGE_PICKER:
                ((ImagePickerViewHolder) holder).bind(param, fileVault);
                break;
            case QR:
                ((QrViewHolder) holder).bind(param, position);
                break;
            case SIGNATURE_PICKER:
                ((SignaturePickerViewHolder) holder).bind(param);
                holder.itemView.setOnClickListener(view -> {
                    if (clickListener != null)
                    {
                        clickListener.onEntryRemoved(holder.getAdapterPosition());
                        clickListener.onEntryAdded(param);
                    }
                });
                break;
            case SUB_FORM:
                ((MultiEntryViewHolder) holder).bind(param);
                holder.itemView.setOnClickListener(view -> {
                    if (clickListener != null)
                    {
                        clickListener.onEntryRemoved(holder.getAdapterPosition());
                        clickListener.onEntryAdded(param);
                    }
                });
                break;
        }
        // Runs after the type-specific bind, so focus goes to the fully bound row. The position is
        // not cleared, so it applies again each time this row is bound.
        if (position == pendingFocusPosition)
            focusWithDelay(holder.itemView);
    }

    /**
     * viewType is either 999 or an InputType ordinal from getItemViewType. Image and QR rows read
     * themeLiveData.getValue(), so a theme value must already be set when those rows are created.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == 999)
        {
            ParamItemBindingBase m = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.param_item, parent, false);
            m.setTheme(themeLiveData);
            return new MultiEntryViewHolder(m);
        }

        // An ordinal outside the cases below falls through to the empty placeholder after the
        // switch.
        switch (Input.InputType.values()[viewType])
        {
            case CHECK_BOX:
            {
                ParamSwitchBindingBase b = ParamSwitchBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                b.setThemeColors(themeLiveData);
                b.setEnabled(enabledLiveData);
                return new CheckBoxViewHolder(b);
            }
            case TEXT_BOX:
            {
                ParamTextBoxBinding b = (ParamTextBoxBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.param_text_box, parent, false);
                b.setTheme(themeLiveData);
                return new TextBoxViewHolder(b);
            }
            case INLINE_DATE_PICKER:
            case INLINE_DATE_TIME_PICKER:
            {
                ParamItemBinding b = ParamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                b.setParamLiveData(themeLiveData);
                return new DateViewHolder(b, themeLiveData, dateTimeConfig);
            }
            case INLINE_TEXT_FIELD:
            case INLINE_TEXT_VIEW:
            {
                ParamBindingBase b = (ParamBindingBase) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.param_inline_text, parent, false);
                b.setTheme(themeLiveData);
                return new TextFieldViewHolder(b);
            }
            case LIST_PICKER:
            case SEARCH_LIST_PICKER:
            {
                ParamListPickerBinding b = (ParamListPickerBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.param_list_picker, parent, false);
                b.setTheme(themeLiveData);
                return new ListPickerViewHolder(b, themeLiveData);
            }
            case QR:
                ParamEditBinding paramEditBinding = (ParamEditBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.param_qr, parent, false);
                paramEditBinding.setData(themeLiveData);
                return new QrViewHolder(paramEditBinding);

            case IMAGE_PICKER:
                ImageParamBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.param_image, parent, false);
                binding.setState(themeLiveData);
                // The image layout gets the theme value as it is now, not the LiveData, so a later
                // theme change does not reach rows that already exist.
                binding.imageLayout.setThemeColors(themeLiveData.getValue());
                return new ImagePickerViewHolder(binding, imageMediator);
            case SIGNATURE_PICKER:
                {
                    ParamSignatureBinding b = (ParamSignatureBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.param_signature, parent, false);
                    b.setTheme(themeLiveData);
                    return new SignaturePickerViewHolder(b, fileVault);
                }
            case SUB_FORM:
                {
                    ParamItemBindingBase b = (ParamItemBindingBase) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.param_item, parent, false);
                    b.setTheme(themeLiveData);
                    return new MultiEntryViewHolder(b);
                }
        }

        // Keeps unsupported input types from crashing the list; the row is a bare View with no
        // content.
        return new EmptyViewHolder(new View(parent.getContext()));
    }

    /**
     * The guard avoids a full rebind when editing is already off. Otherwise every row rebinds so
     * QR rows can drop their listeners.
     */
    public void disableEditing()
    {
        if (!enabled)
            return;

        enabled = false;
        notifyDataSetChanged();
    }

    public void enableEditing()
    {
        if (enabled)
            return;

        enabled = true;
        notifyDataSetChanged();
    }

    /**
     * Used for both multi-entry params and SUB_FORM inputs. The row shows a label and an
     * entry-count hint, and the adapter adds the click handling.
     */
    private static class MultiEntryViewHolder extends RecyclerView.ViewHolder
    {
        private final ParamItemBindingBase binding;

        MultiEntryViewHolder(ParamItemBindingBase binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A null entry list counts as 0. For example, three entries fill the plural count string
         * with n = 3. When the value is not a MultiEntryParamValue the hint text is left
         * unchanged.
         */
        private void bindMultiEntryCount(Param param)
        {
            if (param.getParamValue() instanceof MultiEntryParamValue)
            {
                MultiEntryParamValue multiEntryParamValue = (MultiEntryParamValue) param.getParamValue();
                ArrayList entries = (ArrayList) multiEntryParamValue.getValue();
                int n = entries == null ? 0 : entries.size();
                Resources res = itemView.getResources();
                String text = LocaleStringFormatter.INSTANCE.getStringFromResources(res, R.string.common_multi_entry_count, n);
                binding.hintText.setText(text);
            }
        }

        public void bind(Param param)
        {
            binding.setParam(param);
            binding.labelText.setText(ParamLabelFormatter.getLabel(param));
            bindMultiEntryCount(param);
        }
    }

    /**
     * A switch row. Only the container takes clicks, and it flips the switch, announces the new
     * state and writes a BooleanParamValue back through applyParamValue.
     */
    private class CheckBoxViewHolder extends RecyclerView.ViewHolder
    {
        private final ParamSwitchBindingBase binding;

        private String paramId = null;

        CheckBoxViewHolder(ParamSwitchBindingBase binding)
        {
            super(binding.getRoot());
            this.binding = binding;

            // With the switch itself not clickable, the container listener is the only toggle
            // path, so the value and the announcement stay in step.
            binding.switchView.setClickable(false);
            binding.container.setOnClickListener((sender) -> {
                boolean checked = !binding.switchView.isChecked();
                binding.switchView.setChecked(checked);
                String announceText = checked ? binding.getRoot().getContext().getString(R.string.common_switch_on) : binding.getRoot().getContext().getString(R.string.common_switch_off);
                AccessibilityUtils.announceText((AccessibilityManager) binding.getRoot().getContext().getSystemService(Context.ACCESSIBILITY_SERVICE), announceText, binding.getRoot().getContext().getPackageName());
                // paramId is null only while bind runs, so a click during a rebind does not write
                // a value under the previous param's id.
                if (paramId != null)
                    outerAdapter().applyParamValue(new BooleanParamValue(paramId, checked));
            });
        }

        public void bind(final Param param)
        {
            // Cleared before setParam so the click handler can't write while the holder is
            // switching to the new param.
            paramId = null;
            binding.setParam(param);
            binding.setThemeColors(themeLiveData);
            paramId = param.getId();
            // A new delegate is set on each bind so that it captures the current param's title.
            // The state description reads the switch when the node is built, so it matches the
            // current checked state.
            ViewCompat.setAccessibilityDelegate(binding.container, new AccessibilityDelegateCompat()
            {
                @Override public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info)
                {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setRoleDescription(binding.getRoot().getContext().getString(com.zennetec.mobilesky.R.string.calendar_screen_accessibility_switch));
                    info.setStateDescription(binding.switchView.isChecked() ? binding.getRoot().getContext().getString(R.string.common_switch_on) : binding.getRoot().getContext().getString(R.string.common_switch_off));
                    info.setContentDescription(param.getParamField().getVisualization().getTitle());
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.getId(), binding.getRoot().getContext().getString(R.string.common_toggle)));
                }
            });
        }

        private ParamListAdapter outerAdapter()
        {
            return ParamListAdapter.this;
        }
    }

    /**
     * A date or date-time row. It shows the value as text with a tinted icon and sets an
     * accessibility label naming DatePicker.
     */
    private static class DateViewHolder extends RecyclerView.ViewHolder
    {
        private final ParamItemBinding binding;
        private final LiveData<ThemeColors> themeLiveData;
        private final InputFormScreenPropertyProvider dateTimeConfig;

        DateViewHolder(ParamItemBinding binding, LiveData<ThemeColors> themeLiveData, InputFormScreenPropertyProvider dateTimeConfig)
        {
            super(binding.getRoot());
            this.binding = binding;
            this.themeLiveData = themeLiveData;
            this.dateTimeConfig = dateTimeConfig;
        }

        /**
         * The param's value must be a DateParamValue; the casts below throw otherwise. The theme
         * LiveData must also hold a value for the icon tint.
         */
        public void bind(Param param)
        {
            binding.setParam(param);

            String iconContentDescription = "";
            int resId;
            // Date-time rows get the calendar drawable and date-only rows the clock drawable, each
            // with a matching spoken description.
            if (param.getParamField().getInput().getInputType() == Input.InputType.INLINE_DATE_TIME_PICKER)
            {
                resId = DrawableIds.ic_ic_calendar;
                iconContentDescription = binding.getRoot().getResources().getString(com.zennetec.mobilesky.R.string.calendar_screen_accessibility_pick_a_date_and_time);
                // With date-time display turned off by the screen config, the row falls back to
                // the param's own string form.
                if (dateTimeConfig.isDateTimeEnabled()) binding.title.setText(((DateParamValue) param.getParamValue()).getDateTimeInUTC());
                else binding.title.setText(param.toString());
            }
            else
            {
                resId = DrawableIds.ic_ic_clock;
                iconContentDescription = binding.getRoot().getResources().getString(com.zennetec.mobilesky.R.string.calendar_screen_accessibility_pick_a_date);
                binding.title.setText(((DateParamValue) param.getParamValue()).getDateInUTC());
            }

            Drawable icon = ContextCompat.getDrawable(itemView.getContext(), resId);
            icon.setColorFilter(themeLiveData.getValue().getPositiveButtonTextColor(), PorterDuff.Mode.SRC_IN);
            binding.icon.setImageDrawable(icon);
            binding.icon.setContentDescription(iconContentDescription);
            AccessibilityUtils.setContentLabel(binding.getRoot(), DatePicker.class.getSimpleName(), null);
        }
    }

    /**
     * An inline editable text row. It keeps two watchers: one writes typed values back by param
     * type, and one restyles the divider, hint and placeholder on every change.
     */
    private class TextFieldViewHolder extends RecyclerView.ViewHolder
    {
        private final ParamBindingBase binding;

        /**
         * Set to null at the start of bind and to the new id only after the watcher is chosen.
         * Watchers skip writing while it is null.
         */
        private String paramId = null;
        private TextWatcher textWatcher;
        private TextWatcher styleWatcher;
        private Param param;

        TextFieldViewHolder(ParamBindingBase binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }

        private Context getContext6()
        {
            return itemView.getContext();
        }

        /**
         * Focus picks the divider color and thickness: for example 2 dp in the positive color when
         * focused, and 1 dp in the lower alt color otherwise. An unfocused empty field hides the
         * floating hint, shows the placeholder and uses the title as the input hint.
         */
        private void updateStyle()
        {
            if (binding.inputField.isFocused())
            {
                binding.divider.setBackgroundColor(themeLiveData.getValue().getPositiveButtonTextColor());
                binding.divider.getLayoutParams().height = ColorParser.dpToPx(getContext6(), 2);
                binding.hintView.setTextColor(themeLiveData.getValue().getPositiveButtonTextColor());
            }
            else
            {
                binding.divider.setBackgroundColor(themeLiveData.getValue().getThemeColorLowerAltV());
                binding.divider.getLayoutParams().height = ColorParser.dpToPx(getContext6(), 1);
                binding.hintView.setTextColor(themeLiveData.getValue().getNegativeButtonTextColor());
            }

            if (!binding.inputField.isFocused() && TextUtils.isEmpty(binding.inputField.getText()))
            {
                binding.hintView.setVisibility(View.GONE);
                binding.placeholderView.setVisibility(View.VISIBLE);
                binding.inputField.setHint(param.getParamField().getVisualization().getTitle());
            }
            else
            {
                binding.hintView.setVisibility(View.VISIBLE);
                binding.placeholderView.setVisibility(View.GONE);
                binding.inputField.setHint(null);
            }

            fieldStyler.bindAccessibility(binding, param.isMandatory);

        }

        public void bind(Param param)
        {
            this.param = param;
            // The old value watcher is removed before anything else, so setting the new param's
            // text can't write into the previous param.
            binding.inputField.removeTextChangedListener(this.textWatcher);
            ParamFieldModel paramField;

            paramId = null;
            paramField = param.getParamField();
            binding.setParam(param);

            updateStyle();

            // The previous style watcher is removed before a new one is added, so reused holders
            // keep a single watcher that restyles the field.
            binding.inputField.removeTextChangedListener(styleWatcher);
            styleWatcher = new TextChangeWatcher(s -> {
                updateStyle();
            });
            binding.inputField.addTextChangedListener(styleWatcher);

            // The selection listener is called on both gaining and losing focus. The keyboard is
            // shown or hidden to match, and the style is refreshed either way.
            binding.inputField.setOnFocusChangeListener((v, b) -> {
                if (outerAdapter().focusListener != null)
                {
                    outerAdapter().focusListener.onParamSelected(param);
                }
                if (b)
                {
                    ViewUtils.showSoftKeyboardLegacy(getContext6(), binding.inputField);
                }
                else
                {
                    ViewUtils.hideSoftKeyboard(binding.inputField);
                }
                updateStyle();
            });

            // Numeric and decimal params get a signed number keyboard and a filter. All other
            // types store the raw text as a StringParamValue.
            switch (paramField.getParamType())
            {
                case NUMERIC:
                    binding.inputField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    binding.inputField.setFilters(INTEGER_FILTERS);
                    this.textWatcher = new TextChangeWatcher(s -> {
                        if (paramId != null)
                        {
                            // An empty field and a lone minus sign both store null, because "-" is
                            // a sign typed before any digits. For example "42" becomes 42L.
                            Long numValue = !TextUtils.isEmpty(s) && !s.equals("-") ? Long.valueOf(s) : null;
                            applyParamValue(new IntegerParamValue(paramId, numValue));
                        }
                    });
                    break;
                case DECIMAL:
                    binding.inputField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    binding.inputField.setFilters(DECIMAL_FILTERS);

                    this.textWatcher = new TextChangeWatcher(s -> {
                        if (paramId != null)
                        {
                            // Same rule as the integer case: "" and "-" give null, while "3.5"
                            // gives 3.5.
                            Double numValue = !TextUtils.isEmpty(s) && !s.equals("-") ? Double.valueOf(s) : null;
                            applyParamValue(new DecimalParamValue(paramId, numValue));
                        }
                    });
                    break;
                default:
                    // The id is copied into a local before the null check, so the value is written
                    // under the id that was checked.
                    this.textWatcher = new TextChangeWatcher(s -> {
                        String id = paramId;
                        if (id != null)
                        {
                            applyParamValue(new StringParamValue(id, s));
                        }
                    });
                    break;
            }

            // Multi-line input with no Enter action for every param type, including the numeric
            // ones.
            binding.inputField.setSingleLine(false);
            binding.inputField.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            // From here on the watcher may write. The binding flush below can change the text, and
            // any change it makes reaches the watcher with the new id.
            paramId = param.getId();
            binding.inputField.addTextChangedListener(textWatcher);
            binding.inputField.setContentDescription(param.getParamField().getName());
            binding.executePendingBindings();
            binding.inputField.setSelection(binding.inputField.length());

            // A form with a single param focuses its field right away. In longer forms each bind
            // clears focus, so a rebind takes focus away from the field.
            if (params.size() == 1)
            {
                binding.inputField.requestFocus();
            }
            else
            {
                binding.inputField.clearFocus();
            }
        }

        private ParamListAdapter outerAdapter()
        {
            return ParamListAdapter.this;
        }
    }

    /**
     * A read-only text row. Its content comes from the layout binding, and the adapter handles
     * clicks.
     */
    private static class TextBoxViewHolder extends RecyclerView.ViewHolder
    {
        private final ParamTextBoxBinding binding;

        TextBoxViewHolder(ParamTextBoxBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Param param)
        {
            binding.setParam(param);
        }
    }

    /**
     * A picker row that dims and disables itself when the param is inactive, or when offline and
     * the field has no list.
     */
    private static class ListPickerViewHolder extends RecyclerView.ViewHolder
    {
        private final ParamListPickerBinding binding;
        ListPickerViewHolder(ParamListPickerBinding binding, LiveData<ThemeColors> data)
        {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Walks the view tree and sets alpha only on leaf views; ViewGroups themselves keep alpha
         * 1. The label leaf is skipped, so it stays fully opaque while the rest goes to 0.5.
         */
        private void applyEnabledAlpha(View v, boolean isEnabled)
        {
            float alpha = isEnabled ? 1f : 0.5f;
            if (v instanceof ViewGroup)
            {
                ViewGroup viewGroup = (ViewGroup) v;
                for (int i = 0; i < viewGroup.getChildCount(); i++)
                {
                    applyEnabledAlpha(viewGroup.getChildAt(i), isEnabled);
                }
            }
            else
            {
                if (v.getId() != ViewIds.listPickerLabel)
                {
                    v.setAlpha(alpha);
                }
            }
        }

        public void bind(Param param, boolean readOnly)
        {
            // For example, an active param with a list stays enabled offline, while an inactive
            // param is disabled in any mode.
            if ((readOnly && param.paramField.hasNoList()) || !param.isActive())
            {
                itemView.setEnabled(false);
                itemView.setOnClickListener(null);
                applyEnabledAlpha(itemView, false);
            }
            else
            {
                applyEnabledAlpha(itemView, true);
                itemView.setEnabled(true);
            }
            binding.setParam(param);
        }
    }

    /**
     * An image row. The mediator is wired once at creation, so every image row sends the icon tap
     * to the same requestImage call.
     */
    private static class ImagePickerViewHolder extends RecyclerView.ViewHolder
    {
        private final ImageParamBinding binding;

        ImagePickerViewHolder(ImageParamBinding binding, ImageParamHolder imageMediator)
        {
            super(binding.getRoot());
            this.binding = binding;
            binding.imageLayout.setImageParameterMediator(imageMediator);
            binding.icon.setOnClickListener(v -> imageMediator.requestImage());
        }

        /**
         * The file store and image list are set on each bind because holders are reused. A param
         * whose value is not an ImageParamValue gets an empty list so it doesn't show the previous
         * row's images.
         */
        public void bind(final Param param, FileStore fileVault)
        {
            binding.setParam(param);
            binding.imageLayout.setFileVault(fileVault);
            // The null check is redundant after instanceof; rows without an ImageParamValue get
            // an empty image list.
            if (param.getParamValue() instanceof ImageParamValue)
            {
                ImageParamValue imageParamValue = (ImageParamValue) param.getParamValue();
                if (imageParamValue != null)
                    binding.imageLayout.setImageData(imageParamValue.getImageData());
            }
            else
            {
                binding.imageLayout.setImageData(new ArrayList<>());
            }
            ParamFieldModel paramFieldModel = param.getParamField();
            if (paramFieldModel != null)
            {
                binding.imageLayout.setParamID(paramFieldModel.getId());

            }
        }
    }

    /**
     * A scan or typed-code row. Typing, Enter, focus, and the camera and clear icons are reported
     * to the action listener, all with the position this row was bound at.
     */
    private class QrViewHolder extends RecyclerView.ViewHolder
    {
        private final ParamEditBinding binding;

        private TextChangeWatcher textWatcher;

        QrViewHolder(ParamEditBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
            // The selection mode is read only when the holder is created, so holders made before a
            // setSelectionMode call keep the older mode in their layout binding.
            this.binding.setData(themeLiveData);
            this.binding.setParamType(selectionMode);
        }

        private void bindKeyListener(Param param, int paramPos)
        {

            // On key down, Enter commits the whole current text with removeEntry true and consumes
            // the event. Other keys and key-up events go on to the field.
            binding.inputField.setOnKeyListener((view, i, keyEvent) -> {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    switch (i)
                    {
                        case KeyEvent.KEYCODE_ENTER:
                            EditText et = (EditText) view;
                            String updatedValue = et.getText().toString();
                            outerAdapter().updateParamValue(new StringParamValue(param.getParamField(), updatedValue), paramPos, true);
                            return true;
                    }
                }
                return false;
            });
        }

        private void bindTextWatcherMulti(Param param, int paramPos)
        {
            textWatcher = new TextChangeWatcher(s -> {
                updateAlpha(s, param.isEmpty());
                // Drops one trailing newline, so "ABC\n" is stored as "ABC" and "" stays "". The
                // value is sent with removeEntry false.
                String updatedValue = s.isEmpty() ? s : s.charAt(s.length() - 1) == '\n' ? s.substring(0, s.length() - 1) : s;
                outerAdapter().updateParamValue(new StringParamValue(param.getParamField(), updatedValue), paramPos, false);
                // After typing, the clear icon shows when there is text, the value hint shows when
                // there is none, and the left icon shows on empty unless suppressEmptyHint is set.
                setCheckVisible(!updatedValue.isEmpty());
                setHintVisible(updatedValue);
                setClearVisible(!suppressEmptyHint && updatedValue.isEmpty());
            });
        }

        private void bindTextWatcherSingle(Param param, int paramPos)
        {
            textWatcher = new TextChangeWatcher(s -> {
                updateAlpha(s, param.isEmpty());
                // Single mode stores the text as typed, newlines included, and passes removeEntry
                // true on every change.
                outerAdapter().updateParamValue(new StringParamValue(param.getParamField(), s), paramPos, true);
                setCheckVisible(!s.isEmpty());
                setHintVisible(s);
                setClearVisible(!suppressEmptyHint && s.isEmpty());
            });
        }

        /**
         * The soft input mode is set to hidden while focus is requested and to visible afterwards.
         * Together with setShowSoftInputOnFocus(false) in bind, this governs the keyboard as focus
         * moves to the selected row. Rows other than the selected one drop focus.
         */
        private void focusIfSelected(int position)
        {
            Activity activity = ActivityHelper.getActivity(binding.inputField.getContext());
            if (position == selectedPosition && activity != null)
            {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                binding.inputField.requestFocus();
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
            else
            {
                binding.inputField.clearFocus();
            }
        }

        /**
         * Despite its name, this toggles the left (camera) icon.
         */
        private void setClearVisible(boolean visible)
        {
            binding.iconLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * A field is dimmed to 0.25 only when both its text and the param are empty; otherwise it
         * is fully opaque.
         */
        private void updateAlpha(final String s, boolean isEmpty)
        {
            if ((s == null || s.isEmpty()) && isEmpty)
                binding.inputField.setAlpha(0.25f);
            else
                binding.inputField.setAlpha(1.0f);
        }

        private void setHintVisible(String s)
        {
            binding.valueView.setVisibility(s.isEmpty() ? View.VISIBLE : View.GONE);
        }

        /**
         * Despite its name, this toggles the clear icon.
         */
        private void setCheckVisible(boolean visible)
        {
            binding.clearIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * paramPos is the position at bind time. It is captured in every listener, so those calls
         * report that position until the row is rebound.
         */
        @SuppressLint("ClickableViewAccessibility") public void bind(Param param, int paramPos)
        {
            binding.setParam(param);
            // The previous watcher comes off before anything else, so a reused holder never
            // reports into the previous param.
            binding.inputField.removeTextChangedListener(textWatcher);
            binding.inputField.setEnabled(enabled);

            // A disabled row keeps the left icon visible with no click handler, hides the clear
            // icon, and returns before adding a watcher or taking focus.
            if (!enabled)
            {
                binding.iconLeft.setOnClickListener(null);
                setCheckVisible(false);
                setClearVisible(true);
                return;
            }

            binding.inputField.setShowSoftInputOnFocus(false); // hide soft keyboard on focusin
            // Only gaining focus is reported; losing focus is ignored.
            binding.inputField.setOnFocusChangeListener((v, hasFocus) -> {
                if (paramActionListener != null && hasFocus)
                    paramActionListener.onQrEditTextFocused(param, paramPos);
            });

            binding.inputField.setOnClickListener(v -> {
                if (paramActionListener != null)
                    paramActionListener.onQrEditTextClicked(param, paramPos, v);
            });

            binding.iconLeft.setOnClickListener(v -> {
                if (paramActionListener != null)
                    paramActionListener.onQrCameraIconClicked(param, paramPos);
            });

            // themeLiveData must hold a value here, or the tint call fails.
            binding.clearIcon.setColorFilter(themeLiveData.getValue().getPositiveButtonTextColor(), PorterDuff.Mode.SRC_IN);
            binding.clearIcon.setOnClickListener(v -> {
                if (paramActionListener != null)
                    paramActionListener.onParamEdited(param, paramPos);
            });

            // MULTI and GROUPED share the Enter handling and the multi watcher. GROUPED also shows
            // the clear icon at once for a non-empty param, and SINGLE uses only the plain
            // watcher.
            switch (selectionMode)
            {
                case MULTI:
                    bindKeyListener(param, paramPos);
                    bindTextWatcherMulti(param, paramPos);
                    break;
                case GROUPED:
                    bindKeyListener(param, paramPos);
                    bindTextWatcherMulti(param, paramPos);
                    setCheckVisible(!param.isEmpty());
                    break;
                case SINGLE:
                    bindTextWatcherSingle(param, paramPos);
                    break;
            }
            // Without an action listener the left icon's visibility is left as it was from the
            // last bind or layout.
            if (paramActionListener != null)
            {
                setClearVisible(!suppressEmptyHint && param.isEmpty());
            }
            // The watcher is attached only after all state is set, so binding the param doesn't
            // report a text change.
            binding.inputField.addTextChangedListener(textWatcher);
            Editable s = binding.inputField.getText();
            updateAlpha(s != null ? s.toString() : null, param.isEmpty());
            // Runs last so that focus changes trigger the listeners just installed for this param.
            focusIfSelected(paramPos);
        }

        private ParamListAdapter outerAdapter()
        {
            return ParamListAdapter.this;
        }
    }

    /**
     * A signature row that loads the first stored image of the param through the file store and
     * shows it with Glide.
     */
    private static class SignaturePickerViewHolder extends RecyclerView.ViewHolder
    {
        private final ParamSignatureBinding binding;
        private final FileStore fileVault;

        SignaturePickerViewHolder(ParamSignatureBinding binding, FileStore fileVault)
        {
            super(binding.getRoot());
            this.binding = binding;
            this.fileVault = fileVault;
        }

        public void bind(final Param param)
        {
            binding.setParam(param);
            // Values that are not an ImageParamValue leave the image and description as they were.
            if (param.getParamValue() instanceof ImageParamValue)
            {
                ImageParamValue imageParamValue = (ImageParamValue) param.getParamValue();
                // The content descriptions "signature-empty" and "signature" mark whether an image
                // is shown.
                if (imageParamValue == null || imageParamValue.getImageData().isEmpty())
                {
                    binding.signatureImage.setImageDrawable(null);
                    binding.signatureContainer.setContentDescription("signature-empty");
                }
                else
                {
                    EncryptedFileInputStream inputStream;
                    try
                    {
                        // Only the first image's file key is used, even if the value holds more
                        // than one image.
                        inputStream = fileVault.openReader(imageParamValue.getImageData().get(0).getFileKey());
                    }
                    catch (FileNotFoundException e)
                    {
                        Logger.logError(e);
                        // If the file is missing the error is logged and the row is shown as
                        // empty.
                        binding.signatureImage.setImageDrawable(null);
                        binding.signatureContainer.setContentDescription("signature-empty");
                        return;
                    }
                    // Glide gets the opened encrypted stream directly and decodes it into the
                    // image view.
                    GlideManagers.withView(binding.signatureImage)
                            .load(inputStream)
                            .into(binding.signatureImage);
                    binding.signatureContainer.setContentDescription("signature");
                }
            }
        }
    }

    /**
     * Placeholder for input types without a layout; it binds nothing and shows a blank View.
     */
    private static class EmptyViewHolder extends RecyclerView.ViewHolder
    {
        EmptyViewHolder(View itemView)
        {
            super(itemView);
        }
    }
}
