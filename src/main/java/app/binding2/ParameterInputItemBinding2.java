/*
 * Binds one parameter input row. Its inputs are an input model, expanded, editable and selected
 * flags, a display model, a view holder that exposes shimmer state, and LiveData for theme colors
 * and loading; it turns these into state on the row's views, on two action sub-bindings and on a
 * card sub-binding. Each setter stores its value, ORs a bit into dirtyFlags and requests a rebind,
 * and LiveData observers registered under local field ids do the same when their values change.
 * executeBindings later takes and clears the flags under the object lock, reads only the inputs
 * whose bits are set, derives colors, visibilities, alpha and padding, applies them, and then runs
 * the nested bindings. Bits above 0x1000 are set only inside executeBindings, to record which
 * branch a derived value took so later blocks know which extra values to fetch.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.barcode.ClientScriptAffectedInputViewHolder;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdTable;
import app.resources2.ViewIds;
import app.ui.util.ColorUtils2;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;
import com.zennetec.sdk.ui.views.IconView;

/**
 * Bits in dirtyFlags: 0x1 theme-color LiveData, 0x2 card binding, 0x4 loading LiveData, 0x8 first
 * action binding, 0x10 shimmer LiveData, 0x20 second action binding, 0x40 input, 0x80 expanded,
 * 0x100 view holder, 0x200 display model, 0x400 editable, 0x800 selected, 0x1000 full
 * invalidation. Every update mask in executeBindings includes 0x1000, so a full invalidation
 * refreshes every view group.
 */
public class ParameterInputItemBinding2 extends BaseObservableViewDataBinding {
    /**
     * Sized for the 25 binding slots that mapBindings fills; slots 0, 3 and 9 are the parents that
     * host included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(25);
    /**
     * Maps ids of views that have no binding expressions to their slots (19 to 24), so mapBindings
     * can still find them and hand them to the superclass constructor.
     */
    private static final SparseIntArray viewIdsMap;
    private final ConstraintLayout rootLayout;
    private final ParameterInputDescriptionView inputDescriptionView;
    private final View backgroundView;
    // Each bit marks a variable or derived value that still has to be rebound.
    private long dirtyFlags;

    static {
        // The include at slot 18 is later cast to the card binding, and the includes at slots 16
        // and 17 to the two action bindings; the slot numbers must stay in step with the casts in
        // the private constructor.
        includedLayouts.setIncludes(0, new String[]{"item_input_action"}, new int[]{18}, new int[]{ResourceIds.item_input_action});
        includedLayouts.setIncludes(3, new String[]{"item_input_action_icon"}, new int[]{16}, new int[]{ResourceIds.item_input_action_icon});
        includedLayouts.setIncludes(9, new String[]{"item_input_action_icon"}, new int[]{17}, new int[]{ResourceIds.item_input_action_icon});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ViewIds.input_header_layout, 19);
        viewIdsMap.put(ViewIds.input_first_action_layout, 20);
        viewIdsMap.put(ViewIds.input_first_action_icon, 21);
        viewIdsMap.put(ViewIds.input_second_action_layout, 22);
        viewIdsMap.put(ViewIds.input_second_action_icon, 23);
        viewIdsMap.put(ViewIds.input_footer_layout, 24);
    }

    /**
     * Collects the 25 views and included bindings from the inflated hierarchy into an array
     * indexed by slot, then hands it to the private constructor.
     */
    public ParameterInputItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewIdsMap));
    }

    private ParameterInputItemBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The superclass receives the slot views and included bindings in a fixed order, so the
        // indices here must match both the include table and viewIdsMap.
        super(bindingComponent, root, 6, (ItemInputActionBinding) bindings[17], (ItemInputActionBinding) bindings[16], (IconView) bindings[21], (IconView) bindings[23], (LinearLayout) bindings[20], (LinearLayout) bindings[22], (TextView) bindings[6], (TextView) bindings[13], (RelativeLayout) bindings[19], (AppCompatCheckBox) bindings[7], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3], (TextView) bindings[8], (FrameLayout) bindings[24], (ParameterCardBinding) bindings[18], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[10], (SwitchCompat) bindings[12], (CardView) bindings[2], (CardView) bindings[14], (ConstraintLayout) bindings[9], (TextView) bindings[11]);
        // All bits are set until invalidateAll below narrows the flags to the full-invalidation
        // bit.
        this.dirtyFlags = -1L;
        // Registering each included binding as contained ties it to this binding's rebind cycle
        // and lifecycle handling.
        this.setContainedBinding(this.actionOneBinding);
        this.setContainedBinding(this.actionTwoBinding);
        // Clearing the tags removes the binding markers left by the layout, so the views carry no
        // stale tag data once bound.
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.checkBox.setTag((Object) null);
        this.checkBoxLayout.setTag((Object) null);
        this.inputLayout.setTag((Object) null);
        this.labelView.setTag((Object) null);
        this.setContainedBinding(this.cardBinding);
        this.infoIcon.setTag((Object) null);
        this.clearIcon.setTag((Object) null);
        // The root, the description view and the background view are kept as private fields
        // because the superclass does not expose them.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.inputDescriptionView = (ParameterInputDescriptionView) bindings[15];
        this.inputDescriptionView.setTag((Object) null);
        this.backgroundView = (View) bindings[5];
        this.backgroundView.setTag((Object) null);
        this.toggleSwitch.setTag((Object) null);
        this.checkBoxShimmerCard.setTag((Object) null);
        this.switchShimmerCard.setTag((Object) null);
        this.nonCheckboxLayout.setTag((Object) null);
        this.valueText.setTag((Object) null);
        this.setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so a new row shows
        // derived state before any setter is called.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is synchronized; the nested checks below run outside the lock because
        // each nested binding guards its own state.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The row counts as pending if any nested binding still has work, even when this binding's
        // own flags are clear.
        if (this.actionTwoBinding.hasPendingBindings()) {
            return true;
        } else if (this.actionOneBinding.hasPendingBindings()) {
            return true;
        } else if (this.cardBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, the flags with the full-invalidation bit; that bit alone
            // passes every update mask in executeBindings.
            this.dirtyFlags = 4096L;
        }
        // Nested bindings are invalidated too, because their variables are refreshed from this
        // binding only when matching flags are set.
        this.actionTwoBinding.invalidateAll();
        this.actionOneBinding.invalidateAll();
        this.cardBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // The numeric ids are generated binding-variable ids; each one routes to exactly one
        // setter, and any other id leaves the state unchanged and returns false.
        if (189 == variableId) {
            // The casts are unchecked, so a value of the wrong type for a known id fails with
            // ClassCastException here or later when it is used.
            this.setInputValue((LiveData<ThemeColors>) value);
        } else if (71 == variableId) {
            this.setLoadingData((LiveData<Boolean>) value);
        } else if (60 == variableId) {
            this.setInput((Input) value);
        } else if (26 == variableId) {
            this.setExpanded((Boolean) value);
        } else if (4 == variableId) {
            this.setPageModel((ClientScriptAffectedInputViewHolder) value);
        } else if (1 == variableId) {
            this.setDisplayModel((ParameterView) value);
        } else if (85 == variableId) {
            this.setEditableFlag((Boolean) value);
        } else if (91 == variableId) {
            this.setSelectedFlag((Boolean) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Nested bindings get the same owner, so their LiveData observers follow the same
        // lifecycle as this row's.
        super.setLifecycleOwner(lifecycleOwner);
        this.actionTwoBinding.setLifecycleOwner(lifecycleOwner);
        this.actionOneBinding.setLifecycleOwner(lifecycleOwner);
        this.cardBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 theme-color LiveData, 1 card binding, 2 loading LiveData, 3 first
        // action binding, 4 shimmer LiveData, 5 second action binding. Any other id is ignored and
        // returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            } else {
                                return this.onChangeActionTwoBinding((ItemInputActionBinding) object, fieldId);
                            }
                        } else {
                            return this.onChangeEnabledData((LiveData<Boolean>) object, fieldId);
                        }
                    } else {
                        return this.onChangeActionOneBinding((ItemInputActionBinding) object, fieldId);
                    }
                } else {
                    return this.onChangeReadOnlyData((LiveData<Boolean>) object, fieldId);
                }
            } else {
                return this.onChangeIconBinding((ParameterCardBinding) object, fieldId);
            }
        } else {
            return this.onChangeValueData((LiveData<ThemeColors>) object, fieldId);
        }
    }

    /**
     * Only field id 0, which is a change of the whole observed object, sets a dirty bit; other
     * field ids report no change.
     */
    private boolean onChangeActionTwoBinding(ItemInputActionBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeActionOneBinding(ItemInputActionBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles local field 4, which is the shimmer LiveData that executeBindings registers from the
     * view holder, and marks bit 0x10 so shimmer-dependent visibilities are recomputed.
     */
    private boolean onChangeEnabledData(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeIconBinding(ParameterCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeReadOnlyData(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached when the theme-color LiveData emits, and marks the same bit as setInputValue so
     * every color block reruns.
     */
    private boolean onChangeValueData(LiveData<ThemeColors> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setInput(@Nullable Input Input) {
        // Unlike the LiveData setters, plain variables are stored without observer registration; a
        // later mutation inside the Input object is not seen until a setter or invalidation is
        // called.
        this.input = Input;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 64L;
        }

        // Notifies observers of this binding for the matching variable id, then schedules
        // executeBindings.
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 128L;
        }

        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setPageModel(@Nullable ClientScriptAffectedInputViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 256L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setDisplayModel(@Nullable ParameterView displayModel) {
        this.displayModel = displayModel;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 512L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setEditableFlag(@Nullable Boolean editable) {
        this.editable = editable;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 1024L;
        }

        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setSelectedFlag(@Nullable Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 2048L;
        }

        this.notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setInputValue(@Nullable LiveData<ThemeColors> value) {
        // Registers the observer under local field 0 before the field is replaced, which swaps the
        // observer from any previous LiveData to the new one.
        this.updateLiveDataRegistration(0, value);
        this.inputValue = value;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 1L;
        }

        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLoadingData(@Nullable LiveData<Boolean> value) {
        // The loading LiveData is observed under local field 2, so a loading change marks bit 0x4
        // through onChangeReadOnlyData.
        this.updateLiveDataRegistration(2, value);
        this.loading = value;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 4L;
        }

        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        // Flags are copied and cleared under the lock; a setter that runs after this point
        // re-marks its bit and requests another pass instead of being lost.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Variables are read into locals once, so one pass uses a consistent snapshot even if
        // setters run meanwhile.
        LiveData<ThemeColors> inputValue = this.inputValue;
        LiveData<Boolean> isLoading = this.loading;
        Input input = this.input;
        Boolean expanded = this.expanded;
        ClientScriptAffectedInputViewHolder viewHolder = this.viewHolder;
        ParameterView displayModel = this.displayModel;
        Boolean editable = this.editable;
        Boolean inputSelected = this.selected;
        // 0x1085 combines full invalidation, expanded, loading and theme colors, the inputs that
        // affect the switch colors.
        long colorFlags = localDirtyFlags & 0x1085L;
        int checkBoxTint = 0;
        ThemeColors colors;
        boolean loadingBool;
        int accentWithAlpha;
        int inactiveWithAlpha;
        int iconColor;
        int textColor;
        int labelTextColor;
        int shadowColor;
        int inactiveColor;
        int accentColor;
        int readOnlyColor;
        if (colorFlags != 0L) {
            if (inputValue != null) {
                colors = inputValue.getValue();
            } else {
                colors = null;
            }
            Boolean isLoadingValue = isLoading != null ? isLoading.getValue() : null;
            // Icon, text, label and shadow colors are needed only when the theme colors or
            // everything changed; otherwise they stay 0 and are not applied.
            if ((localDirtyFlags & 0x1001L) != 0L && colors != null) {
                iconColor = colors.getIconColor();
                textColor = colors.getTextColor();
                labelTextColor = colors.getLabelTextColor();
                shadowColor = colors.getShadowColor();
            } else {
                iconColor = 0;
                textColor = 0;
                labelTextColor = 0;
                shadowColor = 0;
            }
            if (colors != null) {
                accentColor = colors.getAccentColor();
                inactiveColor = colors.getInactiveColor();
                readOnlyColor = colors.getReadOnlyColor();
            } else {
                accentColor = 0;
                inactiveColor = 0;
                readOnlyColor = 0;
            }
            // A null LiveData or a null value unboxes to false, so a missing loading state is
            // treated as not loading.
            loadingBool = ViewDataBinding.safeUnbox(isLoadingValue);
            // Records the loading branch: when loading, bit 0x1000000 asks for the plain thumb
            // color; otherwise bit 0x800000 asks for the alternate thumb color. A second bit marks
            // each branch as well.
            localDirtyFlags = colorFlags != 0L ? localDirtyFlags | (loadingBool ? 4398063288320L : 2199031644160L) : localDirtyFlags;
            // Inactive color at 70 percent alpha, passed to the switch color adapter.
            inactiveWithAlpha = ColorUtils2.withAlpha(inactiveColor, 0.7F);
            // When loading, the accent alpha is 0.6; otherwise it is 0.3, so the same accent color
            // gives two different track tints.
            accentWithAlpha = ColorUtils2.withAlpha(accentColor, loadingBool ? 0.6F : 0.3F);
        } else {
            labelTextColor = 0;
            shadowColor = 0;
            iconColor = 0;
            accentColor = 0;
            inactiveColor = 0;
            readOnlyColor = 0;
            textColor = 0;
            loadingBool = false;
            accentWithAlpha = 0;
            inactiveWithAlpha = 0;
            colors = null;
        }

        // 8 is View.GONE; hideBackground starts true, so the background stays hidden unless the
        // later check clears it.
        int goneVisibility = 8;
        boolean hideBackground = true;
        int checkBoxVisibility;
        int nonCheckboxVisibility;
        boolean readOnly;
        boolean mandatory;
        String descriptionRenderType;
        String displayLabel;
        boolean inputNotLoading;
        String description;
        boolean notReadOnly;
        // 0x11d1 covers invalidation, selected skipped, view holder, expanded, input, shimmer and
        // theme colors, which are all the paths that read fields of the input.
        if ((localDirtyFlags & 0x11d1L) != 0L) {
            // Render type, label, description and loading state are read only when the input
            // itself or everything changed.
            long inputFlags = localDirtyFlags & 0x1040L;
            if (inputFlags != 0L) {
                Attributes attributes;
                Attributes renderAttributes;
                boolean inputLoading;
                if (input != null) {
                    attributes = input.getAttributes();
                    description = input.getDescription();
                    displayLabel = input.getDisplayLabel();
                    renderAttributes = input.getAttributes();
                    inputLoading = input.isLoading();
                } else {
                    inputLoading = false;
                    attributes = null;
                    description = null;
                    displayLabel = null;
                    renderAttributes = null;
                }
                if (attributes != null) {
                    descriptionRenderType = attributes.getDescriptionRenderType();
                } else {
                    descriptionRenderType = null;
                }
                RenderType renderType;
                if (renderAttributes != null) {
                    renderType = renderAttributes.getRenderType();
                } else {
                    renderType = null;
                }
                // inputNotLoading drives the enabled state of both icons; a null input counts as
                // not loading, so the icons are enabled.
                inputNotLoading = !inputLoading;
                RenderType checkboxType = RenderType.CHECKBOX;
                boolean isCheckbox = renderType == checkboxType;
                boolean isNotCheckbox = renderType != checkboxType;
                if (inputFlags != 0L) {
                    // Records the checkbox branch in high bits; these mark which derived value was
                    // chosen and do not trigger view updates themselves.
                    localDirtyFlags |= isCheckbox ? 17179869184L : 8589934592L;
                }
                if ((localDirtyFlags & 0x1040L) != 0L) {
                    localDirtyFlags |= isNotCheckbox ? 262144L : 131072L;
                }
                // A CHECKBOX render type shows the checkbox layout (0, VISIBLE) and hides the
                // other layout (8, GONE). A null input gives a null render type, so the
                // non-checkbox layout shows.
                checkBoxVisibility = isCheckbox ? 0 : 8;
                nonCheckboxVisibility = isNotCheckbox ? 0 : 8;
            } else {
                nonCheckboxVisibility = 0;
                checkBoxVisibility = 0;
                inputNotLoading = false;
                descriptionRenderType = null;
                description = null;
                displayLabel = null;
            }
            // Read-only state is needed for the checkbox tint (with theme colors), for label alpha
            // (with expanded) and for enabling the controls.
            if ((localDirtyFlags & 0x10c1L) != 0L) {
                if (input != null) {
                    readOnly = input.getReadOnly();
                } else {
                    readOnly = false;
                }
                if ((localDirtyFlags & 0x1041L) != 0L) {
                    // Bit 0x4000 asks the later color block to fetch the read-only color, and bit
                    // 0x2000 asks it to fetch the accent color; only the one the tint will use is
                    // read.
                    if (readOnly) {
                        localDirtyFlags |= 0x4000L;
                    } else {
                        localDirtyFlags |= 0x2000L;
                    }
                }
                if ((localDirtyFlags & 0x10c0L) != 0L) {
                    if (readOnly) {
                        localDirtyFlags |= 0x100000000000L;
                    } else {
                        localDirtyFlags |= 0x80000000000L;
                    }
                }
                // notReadOnly is computed here only when the input changed; otherwise it may be
                // set later when the background needs it.
                notReadOnly = (localDirtyFlags & 0x1040L) != 0L ? !readOnly : false;
            } else {
                readOnly = false;
                notReadOnly = false;
            }
            // Mandatory is read when the input, view holder or shimmer changed, because the
            // required marker depends on both.
            long mandatoryFlags = localDirtyFlags & 0x1150L;
            if (mandatoryFlags != 0L) {
                if (input != null) {
                    mandatory = input.getMandatory();
                } else {
                    mandatory = false;
                }
                if (mandatoryFlags != 0L) {
                    // A mandatory input sets bit 0x4000000, which forces the shimmer state to be
                    // read further down even if only the input changed.
                    localDirtyFlags |= mandatory ? 67108864L : 33554432L;
                }
            } else {
                mandatory = false;
            }
        } else {
            nonCheckboxVisibility = 0;
            checkBoxVisibility = 0;
            inputNotLoading = false;
            readOnly = false;
            notReadOnly = false;
            mandatory = false;
            descriptionRenderType = null;
            displayLabel = null;
            description = null;
        }

        boolean notExpanded;
        boolean expandedBool;
        // The expanded flag feeds the checked state, the switch colors, the label alpha and the
        // background, so it is unboxed for any of those paths; null counts as false.
        if ((localDirtyFlags & 0x11d5L) != 0L) {
            expandedBool = ViewDataBinding.safeUnbox(expanded);
            if ((localDirtyFlags & 0x1085L) != 0L) {
                // When not expanded, bit 0x800000000000 requests the dimmed inactive color
                // computed below.
                localDirtyFlags |= expandedBool ? 281474976710656L : 140737488355328L;
            }
            long expandedFlags = localDirtyFlags & 0x11d0L;
            if (expandedFlags != 0L) {
                notExpanded = !expandedBool;
                if (expandedFlags != 0L) {
                    // When expanded, bit 0x2000000000 forces a shimmer read, since the background
                    // then depends on shimmer.
                    localDirtyFlags |= !expandedBool ? 274877906944L : 137438953472L;
                }
            } else {
                notExpanded = false;
            }
        } else {
            expandedBool = false;
            notExpanded = false;
        }

        LiveData shimmerData;
        Boolean shimmerValue;
        boolean shimmerVisible;
        boolean notShimmer;
        int controlVisibility;
        int shimmerVisibility;
        // 0x1910 covers invalidation, selected, view holder and shimmer; the shimmer LiveData
        // comes from the view holder, and a null holder counts as not shimmering.
        if ((localDirtyFlags & 0x1910L) != 0L) {
            if (viewHolder != null) {
                shimmerData = viewHolder.getShimmerVisibleLiveData();
            } else {
                shimmerData = null;
            }
            // Registering under local field 4 replaces any observer of a previous holder's
            // LiveData, so shimmer changes come back through onChangeEnabledData.
            this.updateLiveDataRegistration(4, shimmerData);
            if (shimmerData != null) {
                shimmerValue = (Boolean) shimmerData.getValue();
            } else {
                shimmerValue = null;
            }
            shimmerVisible = ViewDataBinding.safeUnbox(shimmerValue);
            if ((localDirtyFlags & 0x1110L) != 0L) {
                localDirtyFlags |= shimmerVisible ? 69793218560L : 34896609280L;
            }
            if ((localDirtyFlags & 0x1110L) != 0L) {
                // While shimmering, the shimmer cards are VISIBLE and the real controls are
                // INVISIBLE (4); the controls keep their layout space, so the row does not jump
                // when loading ends.
                shimmerVisibility = shimmerVisible ? 0 : 8;
                controlVisibility = shimmerVisible ? 4 : 0;
            } else {
                shimmerVisibility = 0;
                controlVisibility = 0;
            }
            notShimmer = !shimmerVisible;
            // Not shimmering sets bit 0x10000000000, which is the only case where the selected
            // flag is unboxed for action visibility.
            if ((localDirtyFlags & 0x1910L) != 0L) {
                if (!shimmerVisible) {
                    localDirtyFlags |= 0x10000000000L;
                } else {
                    localDirtyFlags |= 0x8000000000L;
                }
            }
        } else {
            shimmerVisible = false;
            notShimmer = false;
            shimmerVisibility = 0;
            controlVisibility = 0;
            shimmerData = null;
            shimmerValue = null;
        }

        long editableFlags = localDirtyFlags & 0x1440L;
        boolean editableBool;
        if (editableFlags != 0L) {
            editableBool = ViewDataBinding.safeUnbox(editable);
            if (editableFlags != 0L) {
                // A non-editable row sets bit 0x80000, which is the only case where the
                // description is examined for padding.
                localDirtyFlags |= editableBool ? 1048576L : 524288L;
            }
        } else {
            editableBool = false;
        }

        int thumbColor;
        int thumbAltColor;
        // Thumb colors are fetched only for the branch that the loading flag selected earlier, and
        // reuse the theme-color snapshot when it was already read.
        if ((localDirtyFlags & 0x1800000L) != 0L) {
            if (inputValue != null) {
                colors = inputValue.getValue();
            }
            thumbColor = (localDirtyFlags & 0x1000000L) != 0L && colors != null ? colors.getThumbColor() : 0;
            thumbAltColor = (localDirtyFlags & 0x800000L) != 0L && colors != null ? colors.getThumbAltColor() : 0;
        } else {
            thumbColor = 0;
            thumbAltColor = 0;
        }

        boolean hasDescription;
        // Re-reads the description, since the input block may have been skipped; TextUtils.isEmpty
        // treats null and "" alike, so both give false.
        if ((localDirtyFlags & 0x80000L) != 0L) {
            if (input != null) {
                description = input.getDescription();
            }
            hasDescription = !TextUtils.isEmpty(description);
        } else {
            hasDescription = false;
        }

        int inactiveDimmed;
        // Bit 0x800000000000 is set only when not expanded, so the 30 percent inactive color is
        // computed only when the switch will use it.
        if ((localDirtyFlags & 0x800000000000L) != 0L) {
            inactiveDimmed = ColorUtils2.withAlpha(inactiveColor, 0.3F);
        } else {
            inactiveDimmed = 0;
        }

        // Reached for a mandatory or expanded input; it reads the shimmer state that the earlier
        // block skipped when neither the holder nor the shimmer bits were dirty.
        if ((localDirtyFlags & 0x2004000000L) != 0L) {
            if (viewHolder != null) {
                shimmerData = viewHolder.getShimmerVisibleLiveData();
            }
            this.updateLiveDataRegistration(4, shimmerData);
            // If no holder LiveData is available, it falls back to any value read earlier in this
            // pass, and null still unboxes to false.
            shimmerVisible = ViewDataBinding.safeUnbox(shimmerData != null ? (Boolean) shimmerData.getValue() : shimmerValue);
            if ((localDirtyFlags & 0x1110L) != 0L) {
                localDirtyFlags |= shimmerVisible ? 69793218560L : 34896609280L;
            }
            if ((localDirtyFlags & 0x4000000L) != 0L) {
                notShimmer = !shimmerVisible;
                if ((localDirtyFlags & 0x1910L) != 0L) {
                    if (!shimmerVisible) {
                        localDirtyFlags |= 0x10000000000L;
                    } else {
                        localDirtyFlags |= 0x8000000000L;
                    }
                }
            }
        }

        long paddingFlags = localDirtyFlags & 0x1440L;
        float paddingBottom;
        if (paddingFlags != 0L) {
            // Editable rows always get the larger padding. Example: editable false with
            // description "Notes" also gets input_padding_bottom_expanded, while editable false
            // with a null description gets input_padding_bottom.
            if (editableBool) {
                hasDescription = true;
            }
            if (paddingFlags != 0L) {
                localDirtyFlags |= hasDescription ? 1125899906842624L : 562949953421312L;
            }
            paddingBottom = this.rootLayout.getResources().getDimension(hasDescription ? ResourceIdTable.input_padding_bottom_expanded : ResourceIdTable.input_padding_bottom);
        } else {
            paddingBottom = 0.0F;
        }

        // Picks the switch colors from the loading and expanded branches: not loading uses the
        // alternate thumb color, and not expanded uses the inactive color at 30 percent alpha
        // instead of the full one.
        if ((localDirtyFlags & 0x1085L) != 0L) {
            if (!loadingBool) {
                thumbColor = thumbAltColor;
            }
            if (!expandedBool) {
                inactiveColor = inactiveDimmed;
            }
        } else {
            inactiveColor = 0;
            thumbColor = 0;
        }

        long requiredFlags = localDirtyFlags & 0x1150L;
        boolean showRequired;
        int requiredVisibility;
        if (requiredFlags != 0L) {
            // The required marker shows only for a mandatory input that is not shimmering; while
            // shimmering it is hidden along with the real controls.
            if (mandatory) {
                showRequired = notShimmer;
            } else {
                showRequired = false;
            }
            if (requiredFlags != 0L) {
                localDirtyFlags |= showRequired ? 65536L : 32768L;
            }
            // requiredVisibility is applied to the info icon: 0 (VISIBLE) when required, otherwise
            // 8 (GONE).
            if (showRequired) {
                requiredVisibility = 0;
            } else {
                requiredVisibility = 8;
            }
        } else {
            requiredVisibility = 0;
            showRequired = false;
        }

        // From here shimmerVisible means hidden, that is, collapsed or shimmering; the
        // 0x200000000000 bit for the not-hidden case triggers the read-only lookup below.
        long hiddenFlags = localDirtyFlags & 0x11d0L;
        if (hiddenFlags != 0L) {
            if (notExpanded) {
                shimmerVisible = true;
            }
            if (hiddenFlags != 0L) {
                localDirtyFlags |= shimmerVisible ? 70368744177664L : 35184372088832L;
            }
        } else {
            shimmerVisible = false;
        }

        // Re-reads read-only state when the background may show; the input block above could have
        // been skipped because only expanded or shimmer changed.
        if ((localDirtyFlags & 0x200000000000L) != 0L) {
            if (input != null) {
                readOnly = input.getReadOnly();
            }
            if ((localDirtyFlags & 0x1041L) != 0L) {
                if (readOnly) {
                    localDirtyFlags |= 0x4000L;
                } else {
                    localDirtyFlags |= 0x2000L;
                }
            }
            if ((localDirtyFlags & 0x10c0L) != 0L) {
                if (readOnly) {
                    localDirtyFlags |= 0x100000000000L;
                } else {
                    localDirtyFlags |= 0x80000000000L;
                }
            }
            notReadOnly = !readOnly;
        }

        boolean selectedBool;
        // The selected flag is unboxed only when not shimmering; null counts as not selected.
        if ((localDirtyFlags & 0x10000000000L) != 0L) {
            selectedBool = ViewDataBinding.safeUnbox(inputSelected);
        } else {
            selectedBool = false;
        }

        long actionFlags = localDirtyFlags & 0x1910L;
        int actionVisibility;
        if (actionFlags != 0L) {
            // Shimmer forces the actions off, so both action rows are VISIBLE only when selected
            // and not shimmering, and GONE otherwise.
            if (!notShimmer) {
                selectedBool = false;
            }
            if (actionFlags != 0L) {
                localDirtyFlags |= selectedBool ? 4194304L : 2097152L;
            }
            actionVisibility = selectedBool ? 0 : 8;
        } else {
            actionVisibility = 0;
        }

        long backgroundFlags = localDirtyFlags & 0x11d0L;
        int backgroundVisibility;
        if (backgroundFlags != 0L) {
            // The background is shown only when the row is expanded, not shimmering and read-only.
            // Example: expanded, no shimmer, readOnly true gives notReadOnly false, so visibility
            // is 0 (VISIBLE).
            if (!shimmerVisible) {
                hideBackground = notReadOnly;
            }
            if (backgroundFlags != 0L) {
                localDirtyFlags |= hideBackground ? 268435456L : 134217728L;
            }
            backgroundVisibility = !hideBackground ? 0 : goneVisibility;
        } else {
            backgroundVisibility = 0;
        }

        // Fetches only the accent or read-only color requested by the read-only branch, for the
        // checkbox tint.
        if ((localDirtyFlags & 0x6000L) != 0L) {
            if (inputValue != null) {
                colors = inputValue.getValue();
            }
            if ((localDirtyFlags & 0x2000L) != 0L && colors != null) {
                accentColor = colors.getAccentColor();
            }
            if ((localDirtyFlags & 0x4000L) != 0L && colors != null) {
                readOnlyColor = colors.getReadOnlyColor();
            }
        }

        long alphaFlags = localDirtyFlags & 0x10c0L;
        float labelAlpha;
        if (alphaFlags != 0L) {
            // The label is dimmed only when it is both read-only and collapsed: readOnly true with
            // expanded false gives alpha 0.5, and any other combination gives 1.0.
            if (!readOnly) {
                notExpanded = false;
            }
            if (alphaFlags != 0L) {
                localDirtyFlags |= notExpanded ? 4294967296L : 2147483648L;
            }
            labelAlpha = notExpanded ? 0.5F : 1.0F;
        } else {
            labelAlpha = 0.0F;
        }

        long tintFlags = localDirtyFlags & 0x1041L;
        if (tintFlags != 0L) {
            // The checkbox button is tinted with the read-only color for read-only inputs and with
            // the accent color otherwise.
            checkBoxTint = readOnly ? readOnlyColor : accentColor;
        }
        long switchColorFlags = localDirtyFlags & 0x1085L;

        // The display model goes to both action bindings and to the card, whose setter is named
        // setValue.
        if ((localDirtyFlags & 0x1200L) != 0L) {
            this.actionOneBinding.setDisplayModel(displayModel);
            this.actionTwoBinding.setDisplayModel(displayModel);
            this.cardBinding.setValue(displayModel);
        }

        // Every view derived from the input is updated together: enabled state, layout visibility,
        // label text, icon enabled state and description.
        if ((localDirtyFlags & 0x1040L) != 0L) {
            this.actionOneBinding.setInput(input);
            this.actionTwoBinding.setInput(input);
            this.checkBox.setEnabled(notReadOnly);
            this.checkBoxLayout.setVisibility(checkBoxVisibility);
            // The label and the value text both show the display label.
            TextViewBindingAdapter.setText(this.labelView, displayLabel);
            this.cardBinding.setInput(input);
            ThemeBindingAdapters.bindEnabledState(this.infoIcon, inputNotLoading);
            ThemeBindingAdapters.bindEnabledState(this.clearIcon, inputNotLoading);
            this.inputDescriptionView.setInputDescContent(description);
            this.inputDescriptionView.setInputDescStyle(descriptionRenderType);
            this.toggleSwitch.setEnabled(notReadOnly);
            this.nonCheckboxLayout.setVisibility(nonCheckboxVisibility);
            TextViewBindingAdapter.setText(this.valueText, displayLabel);
        }

        // The loading LiveData itself, not its value, is passed on, so the nested bindings observe
        // it on their own.
        if ((localDirtyFlags & 0x1004L) != 0L) {
            this.actionOneBinding.setEnabledData(isLoading);
            this.actionTwoBinding.setEnabledData(isLoading);
            this.cardBinding.setEnabled(isLoading);
        }

        if ((localDirtyFlags & 0x1800L) != 0L) {
            this.actionOneBinding.setSelectedData(inputSelected);
            this.actionTwoBinding.setSelectedData(inputSelected);
        }

        // Theme colors are pushed to the nested bindings and applied to the text, icon, shadow and
        // background views; the background is filled with the text color.
        if ((localDirtyFlags & 0x1001L) != 0L) {
            this.actionOneBinding.setInputValue(inputValue);
            this.actionTwoBinding.setInputValue(inputValue);
            this.titleView.setTextColor(textColor);
            this.subtitleView.setTextColor(textColor);
            this.labelView.setTextColor(textColor);
            this.cardBinding.setStatus(inputValue);
            ViewBindingHelper.setIconTint(this.infoIcon, iconColor);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(textColor));
            TextViewBindingAdapter.setShadowColor(this.toggleSwitch, shadowColor);
            this.valueText.setTextColor(labelTextColor);

            // setImageTintList exists only from API 21; on older devices the clear icon keeps its
            // own tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.clearIcon.setImageTintList(Converters.convertColorToColorStateList(iconColor));
            }
        }

        if ((localDirtyFlags & 0x1910L) != 0L) {
            this.actionOneBinding.getRoot().setVisibility(actionVisibility);
            this.actionTwoBinding.getRoot().setVisibility(actionVisibility);
        }

        // setButtonTintList exists only from API 21; earlier devices keep the checkbox's default
        // tint.
        if (tintFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(checkBoxTint));
        }

        // Both controls reflect the expanded flag; which control is visible is decided by the
        // render type.
        if ((localDirtyFlags & 0x1080L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, expandedBool);
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, expandedBool);
        }

        // Controls and shimmer cards swap visibility together, so only one of them is seen at a
        // time.
        if ((localDirtyFlags & 0x1110L) != 0L) {
            this.checkBox.setVisibility(controlVisibility);
            this.toggleSwitch.setVisibility(controlVisibility);
            this.checkBoxShimmerCard.setVisibility(shimmerVisibility);
            this.switchShimmerCard.setVisibility(shimmerVisibility);
        }

        // View.setAlpha exists only from API 11; below that the label stays opaque.
        if ((localDirtyFlags & 0x10c0L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.labelView.setAlpha(labelAlpha);
        }

        // The info icon's visibility and the clear icon's required marker follow the same
        // showRequired value.
        if ((localDirtyFlags & 0x1150L) != 0L) {
            this.infoIcon.setVisibility(requiredVisibility);
            ViewBindingHelper.setRequiredVisible(this.clearIcon, showRequired);
        }

        // Padding depends on editable and the description, so it is updated only for editable,
        // input or full changes.
        if ((localDirtyFlags & 0x1440L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.rootLayout, paddingBottom);
        }

        if ((localDirtyFlags & 0x11d0L) != 0L) {
            this.backgroundView.setVisibility(backgroundVisibility);
        }

        // Receives accent, thumb and read-only colors and the two alpha-adjusted colors; the last
        // argument is the inactive color, or its dimmed form when collapsed.
        if (switchColorFlags != 0L) {
            ThemeBindingAdapters.bindSwitchColors(this.toggleSwitch, accentColor, thumbColor, readOnlyColor, accentWithAlpha, inactiveWithAlpha, inactiveColor);
        }

        // Nested bindings run last, after this pass has given them their variables, so they bind
        // the new values at once instead of waiting for their own frame.
        ViewDataBinding.executeBindingsOn(this.actionTwoBinding);
        ViewDataBinding.executeBindingsOn(this.actionOneBinding);
        ViewDataBinding.executeBindingsOn(this.cardBinding);
    }
}
