/*
 * Binds a parameter input row whose own views and two included child bindings take text, colours,
 * padding, enabled state and a signature image from several sources: an Input, a ParameterView,
 * theme and loading LiveData, file storage and several flags. Each setter stores its variable,
 * sets one dirtyFlags bit, notifies its variable id and requests a rebind. The LiveData setters
 * also register their source, so later value changes set the same bit through onFieldChange.
 * executeBindings snapshots and clears the flags, derives extra bits from read-only state, updates
 * views per mask and finally rebinds both children.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.util.ViewBindingHelper;
import callback.BindingClickListener;
import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.storage.FileStore;
import app.parameter2.ParameterView;
import app.resources2.ResourceIdTable;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import ui.signature.SignatureBindings;
import app.model.ThemeColors;

public class ParameterInputItemBinding extends ParameterFormBinding implements BindingClickListener.ClickListener {
    /**
     * Kept privately because the base class exposes no field for slot 6. It receives the
     * description content and style.
     */
    private final ParameterInputDescriptionView inputDescriptionView;

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Twelve slots in all. Slot 0, the outer layout, includes a layout bound into slot 10, and
        // slot 3 includes one bound into slot 9; the constructor passes both on as the contained
        // bindings.
        includedLayouts = new IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[]{"item_input_action"}, new int[]{10}, new int[]{ResourceIds.item_input_action});
        includedLayouts.setIncludes(3, new String[]{"item_input_action_icon"}, new int[]{9}, new int[]{ResourceIds.item_input_action_icon});
        viewIdMap = new SparseIntArray();
        // input_frame is found by id into slot 11 and passed as the FrameLayout argument.
        viewIdMap.put(ViewIds.input_frame, 11);
    }

    /**
     * Slot 0, the outer layout, kept here so its bottom padding can follow the selected flag.
     */
    private final ConstraintLayout rootLayout2;
    /**
     * Bit meanings from the setters: 1 theme data, 4 loading, 16 expanded, 32 input, 64 storage,
     * 128 item, 256 selected, 512 visible, 1024 option, 2048 full invalidation. Higher bits are
     * derived inside executeBindings.
     */
    private long dirtyFlags;
    /**
     * Wraps this object as its ClickListener with id 1. It is attached to rootLayout only on a
     * full pass.
     */
    private final View.OnClickListener clickListener;

    public ParameterInputItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private ParameterInputItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed on is the count of local observable fields, matching cases 0 to 3 of
        // onFieldChange.
        super(bindingComponent, root, 4, (ItemInputActionBinding) bindings[9], (TextView) bindings[1], (FrameLayout) bindings[11], (ParameterCardBinding) bindings[10], (AppCompatImageView) bindings[7], (ImageView) bindings[2], (AppCompatImageView) bindings[8], (TextView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[3]);
        dirtyFlags = -1L;
        // setContainedBinding ties each included binding to this one, so the child's rebind
        // requests go through this binding.
        setContainedBinding(header);
        titleView.setTag(null);
        setContainedBinding(footer);
        iconView.setTag(null);
        imageView.setTag(null);
        rootLayout2 = (ConstraintLayout) bindings[0];
        rootLayout2.setTag(null);
        inputDescriptionView = (ParameterInputDescriptionView) bindings[6];
        inputDescriptionView.setTag(null);
        actionIcon.setTag(null);
        captionView.setTag(null);
        subtitleView.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        clickListener = new BindingClickListener(this, 1);
        // Replaces the -1 start value with the full-invalidation bit and also invalidates both
        // children.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending work in either child counts too, because this binding runs their bindings at the
        // end of executeBindings.
        if (header.hasPendingBindings()) return true;
        if (footer.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 marks every binding as dirty
            dirtyFlags = 2048L;
        }
        // Children keep dirty flags of their own, so a full invalidation here must reach them
        // separately.
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData bound inside the included layouts is observed with the same
        // lifecycle owner.
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations: 0 is the theme LiveData from setData, 2 the loading
        // LiveData from setLoading, and 1 and 3 the included bindings. Each handler sets its bit
        // only for fieldId 0, the whole-object change, and returning true makes the framework
        // request a rebind.
        switch (localFieldId) {
            case 0:
                return onItemChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onIconItemChanged((ParameterCardBinding) object, fieldId);
            case 2:
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onActionItemChanged((ItemInputActionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(LiveData<ThemeColors> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onIconItemChanged(ParameterCardBinding iconItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onActionItemChanged(ItemInputActionBinding actionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ParameterView item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStorage(FileStore storage) {
        this.storage = storage;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setInput(Input input) {
        this.input = input;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLoading(LiveData<Boolean> loading) {
        // Replaces any previously observed source in local slot 2 with the new one, so later value
        // changes reach onEnabledChanged.
        updateLiveDataRegistration(2, loading);
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setData(LiveData<ThemeColors> data) {
        // Observing slot 0 means later theme updates set bit 1 and trigger a rebind without
        // setData being called again.
        updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setOption(ParameterViewModel option) {
        this.option = option;
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Each of the nine declared variable ids routes to its own setter. An unknown id leaves
        // var false and is reported as not handled.
        boolean var = true;
        if (189 == variableId) {
            setData((LiveData<ThemeColors>) value);
            return true;
        } else if (69 == variableId) {
            setExpanded((Boolean) value);
            return true;
        } else if (71 == variableId) {
            setLoading((LiveData<Boolean>) value);
            return true;
        } else if (60 == variableId) {
            setInput((Input) value);
            return true;
        } else if (49 == variableId) {
            setStorage((FileStore) value);
            return true;
        } else if (1 == variableId) {
            setItem((ParameterView) value);
            return true;
        } else if (85 == variableId) {
            setSelected((Boolean) value);
            return true;
        } else if (91 == variableId) {
            setVisible((Boolean) value);
            return true;
        }
        else {
            if (143 != variableId) {
                var = false;
            } else {
                setOption((ParameterViewModel) value);
            }
        }
        return var;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<ThemeColors> data = this.data;
        Boolean expanded = this.expanded;
        LiveData<Boolean> loading = this.loading;
        Input input = this.input;
        FileStore storage = this.storage;
        ParameterView item = this.item;
        Boolean selected = this.selected;
        Boolean visible = this.visible;
        ParameterViewModel option = this.option;
        String noHint = null;
        int actionIconTint = 0;
        ThemeColors item_getValue;
        int captionViewTextColor;
        int subtitleViewTextColor;
        int inputHintViewTextColor;
        // Mask 0x801 is the theme bit or the full bit. A missing LiveData or a null value leaves
        // all three colours at 0.
        if ((dirtyFlags & 0x801L) != 0L) {
            if (data != null) {
                item_getValue = data.getValue();
            } else {
                item_getValue = null;
            }
            if (item_getValue != null) {
                subtitleViewTextColor = item_getValue.getDialogTitleColor();
                captionViewTextColor = item_getValue.getLabelTextColor();
                inputHintViewTextColor = item_getValue.getHintTextColor();
            } else {
                subtitleViewTextColor = 0;
                captionViewTextColor = 0;
                inputHintViewTextColor = 0;
            }
        } else {
            item_getValue = null;
            subtitleViewTextColor = 0;
            captionViewTextColor = 0;
            inputHintViewTextColor = 0;
        }

        // Mask 0x810 is the expanded bit or the full bit. safeUnbox turns a null expanded into
        // false, so an unset flag picks the collapsed margin and top padding.
        long expandedFlags = dirtyFlags & 0x810L;
        float topPadding;
        float imageViewMargin;
        boolean expandedValue;
        if (expandedFlags != 0L) {
            expandedValue = ViewDataBinding.safeUnbox(expanded);
            if (expandedFlags != 0L) {
                dirtyFlags |= expandedValue ? 35651584L : 17825792L;
            }
            imageViewMargin = imageView.getResources().getDimension(expandedValue ? ResourceIdTable.required_icon_margin_expanded : ResourceIdTable.required_icon_margin);
            if (expandedValue) {
                topPadding = rootLayout.getResources().getDimension(ResourceIdTable.input_padding_expanded);
            } else {
                topPadding = rootLayout.getResources().getDimension(ResourceIdTable.input_padding);
            }
        } else {
            expandedValue = false;
            topPadding = 0.0f;
            imageViewMargin = 0.0f;
        }

        if ((dirtyFlags & 0x804L) != 0L) {
            if (loading != null) {
                loading.getValue();
            }
        }

        boolean inputReadOnly;
        float footerActionIconAlphaValue;
        String captionViewText;
        boolean headerRequiredValue;
        String inputDescriptionContent;
        String inputDescriptionStyle;
        boolean footerEnableValue;
        String inputHeaderCategoryValue;
        // Mask 0xc61 groups the bits that the input-dependent results below need: theme, input,
        // storage, option and full. Input fields are read only under 0x820. A null input gives
        // null texts, a null description style and headerRequiredValue false.
        if ((dirtyFlags & 0xc61L) != 0L) {
            long inputLong = dirtyFlags & 0x820L;
            if (inputLong != 0L) {
                Attributes inputAttributes;
                if (input != null) {
                    inputHeaderCategoryValue = input.getCategory();
                    inputAttributes = input.getAttributes();
                    inputDescriptionContent = input.getDescription();
                    captionViewText = input.getDisplayLabel();
                    headerRequiredValue = input.getMandatory();
                } else {
                    inputHeaderCategoryValue = null;
                    inputAttributes = null;
                    inputDescriptionContent = null;
                    captionViewText = null;
                    headerRequiredValue = false;
                }
                if (inputAttributes != null) {
                    inputDescriptionStyle = inputAttributes.getDescriptionRenderType();
                } else {
                    inputDescriptionStyle = null;
                }
            } else {
                inputHeaderCategoryValue = null;
                inputDescriptionStyle = null;
                inputDescriptionContent = null;
                captionViewText = null;
                headerRequiredValue = false;
            }
            if ((dirtyFlags & 0x821L) != 0L) {
                if (input != null) {
                    inputReadOnly = input.getReadOnly();
                } else {
                    inputReadOnly = false;
                }
                if (inputLong != 0L) {
                    dirtyFlags |= inputReadOnly ? 663552L : 331776L;
                }
                // Read-only sets bit 0x8000 and editable sets 0x4000. These bits steer which theme
                // colour is fetched for the action icon tint further down.
                if ((dirtyFlags & 0x821L) != 0L) {
                    if (inputReadOnly) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x820L) != 0L) {
                    // For example, a read-only input dims the action icon to alpha 0.25 and
                    // disables it, while an editable one keeps alpha 1.0 and stays enabled.
                    footerActionIconAlphaValue = inputReadOnly ? 0.25f : 1.0f;
                    footerEnableValue = !inputReadOnly;
                } else {
                    footerActionIconAlphaValue = 0.0f;
                    footerEnableValue = false;
                }
            } else {
                inputReadOnly = false;
                footerActionIconAlphaValue = 0.0f;
                footerEnableValue = false;
            }
        } else {
            inputHeaderCategoryValue = null;
            captionViewText = null;
            inputDescriptionStyle = null;
            inputDescriptionContent = null;
            footerEnableValue = false;
            headerRequiredValue = false;
            inputReadOnly = false;
            footerActionIconAlphaValue = 0.0f;
        }

        long selectedFlags = dirtyFlags & 0x900L;
        float rootLayoutBottomPadding;
        float bottomPadding;
        if (selectedFlags != 0L) {
            // Selected swaps the two bottom paddings: true gives rootLayout the normal padding and
            // rootLayout2 the expanded one, and false gives the reverse. A null value counts as
            // false.
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0L) {
                dirtyFlags |= selectedValue ? 142606336L : 71303168L;
            }
            if (selectedValue) {
                rootLayoutBottomPadding = rootLayout.getResources().getDimension(ResourceIdTable.input_padding);
            } else {
                rootLayoutBottomPadding = rootLayout.getResources().getDimension(ResourceIdTable.input_padding_expanded);
            }
            bottomPadding = rootLayout2.getResources().getDimension(selectedValue ? ResourceIdTable.input_padding_expanded : ResourceIdTable.input_padding);
        } else {
            bottomPadding = 0.0f;
            rootLayoutBottomPadding = 0.0f;
        }

        long visibleFlags = dirtyFlags & 0xa00L;
        int editableTint;
        // Bit 0x8000 takes the hint colour and bit 0x4000 the positive button colour. Without a
        // theme, the hint colour keeps its earlier value and the editable tint falls to 0.
        if ((dirtyFlags & 0xc000L) != 0L) {
            if (data != null) {
                // The value is read again here because item_getValue is still null when the theme
                // bit was not set.
                item_getValue = data.getValue();
            }
            if ((dirtyFlags & 0x8000L) != 0L && item_getValue != null) {
                inputHintViewTextColor = item_getValue.getHintTextColor();
            }
            if ((dirtyFlags & 0x4000L) != 0L && item_getValue != null) {
                editableTint = item_getValue.getPositiveButtonTextColor();
            } else {
                editableTint = 0;
            }
        } else {
            editableTint = 0;
        }
        // The placeholder is read only when bit 0x40000, which the editable branch above sets, is
        // present.
        String placeholder = (dirtyFlags & 0x40000L) != 0L && input != null ? input.getPlaceholder() : null;
        long readOnlyFlags = dirtyFlags & 0x821L;
        if (readOnlyFlags != 0L) {
            actionIconTint = inputReadOnly ? inputHintViewTextColor : editableTint;
        }
        long inputFlags = dirtyFlags & 0x820L;
        // When the input bits are set, a read-only input gets an empty hint and an editable one
        // its placeholder. The null fallback is never applied, because the hint is set under the
        // same mask.
        String placeholderValue = inputFlags != 0L ? inputReadOnly ? "" : placeholder : noHint;
        // Mask 0x880 is the item bit or the full bit. It hands the ParameterView to both children.
        if ((dirtyFlags & 0x880L) != 0L) {
            header.setListener(item);
            footer.setValue(item);
        }
        if (inputFlags != 0L) {
            header.setInput(input);
            TextViewBindingAdapter.setText(titleView, inputHeaderCategoryValue);
            footer.setInput(input);
            iconView.setEnabled(footerEnableValue);
            ViewBindingHelper.setVisibleIf(imageView, headerRequiredValue);
            inputDescriptionView.setInputDescContent(inputDescriptionContent);
            inputDescriptionView.setInputDescStyle(inputDescriptionStyle);
            TextViewBindingAdapter.setText(captionView, captionViewText);
            subtitleView.setHint(placeholderValue);
            // Alpha is set only on API 11 and above, and the image tint further down only on API
            // 21 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                iconView.setAlpha(footerActionIconAlphaValue);
            }
        }
        if ((dirtyFlags & 0x804L) != 0L) {
            // Passes the loading LiveData object itself, not its current value, to both children.
            header.setEnabledLiveData(loading);
            footer.setEnabled(loading);
        }
        // Mask 0xa00 is the visible bit or the full bit.
        if (visibleFlags != 0L) {
            header.setEnabled(visible);
        }
        if ((dirtyFlags & 0x801L) != 0L) {
            header.setViewModelLiveData(data);
            footer.setStatus(data);
            captionView.setTextColor(captionViewTextColor);
            subtitleView.setTextColor(subtitleViewTextColor);
            subtitleView.setHintTextColor(inputHintViewTextColor);
        }
        if ((dirtyFlags & 0x810L) != 0L) {
            ViewBindingHelper.setVisibleIf(titleView, expandedValue);
            ViewBindingHelper.setMargins(imageView, null, null, imageViewMargin, null, null);
            ViewBindingAdapter.setPaddingTop(rootLayout, topPadding);
        }
        // actionIconTint was chosen above: the hint colour when read-only, the positive button
        // colour when editable.
        if (readOnlyFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            iconView.setImageTintList(Converters.convertColorToColorStateList(actionIconTint));
        }
        if ((dirtyFlags & 0x900L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(rootLayout2, bottomPadding);
            ViewBindingAdapter.setPaddingBottom(rootLayout, rootLayoutBottomPadding);
        }
        // The signature image needs input, option and storage, so mask 0xc60 covers all three plus
        // the full bit. The text needs only input and option, so it uses 0xc20.
        if ((dirtyFlags & 0xc60L) != 0L) {
            SignatureBindings.bindSignatureImage(actionIcon, input, option, storage);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            SignatureBindings.bindSignatureText(subtitleView, input, option);
        }
        // The listener never changes after construction, so it is attached only on a full pass.
        if ((dirtyFlags & 0x800L) != 0L) {
            rootLayout.setOnClickListener(clickListener);
        }
        // The children run last, so they bind the values this pass has just pushed into them.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(footer);
    }

    @Override
    public final void onClick(int position, View view) {
        Input input = this.input;
        ParameterView item = this.item;
        if (item != null) {
            item.showInputElement(input);
        }
    }
}
