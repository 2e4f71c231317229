/*
 * Binds a parameter-selection modal layout to its state. Setters and LiveData callbacks record
 * which inputs changed as bits in mDirtyFlags and request a rebind. executeBindings later consumes
 * those bits and recomputes colors and visibility only for the views those inputs affect. Theme
 * colors come from the ThemeColors held in the data LiveData. The Boolean flags required,
 * editable, multiSelect, loading, buttonVisible and collapsed decide which of the toolbar, search
 * view, subtitle, selected item, footers, progress view, placeholder and item list are shown. Four
 * contained child bindings share this binding's lifecycle owner, pending checks and invalidation,
 * and they are executed after the parent's own updates.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class ParameterModalBinding2 extends ReferenceListModalBinding {
    /**
     * The view at binding slot 0 includes a toolbar layout and a selected-item layout into slots
     * 15 and 16, and the view at slot 4 includes two copies of the footer button layout into slots
     * 17 and 18.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so mapBindings receives no id-to-slot mappings for this layout.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept here because executeBindings sets its accessibility importance whenever required
     * changes.
     */
    private final RelativeLayout mboundView0;
    /**
     * Pending-change bits: 1 data, 2 toolbar child, 4 footer A child, 8 footer B child, 16
     * reference child, 64 buttonVisible, 128 collapsed, 256 required, 512 maxSelections, 2048
     * multiSelect, 4096 editable, 8192 loading, and 16384 for a full rebind. Starting at -1 marks
     * every bit until the constructor's invalidateAll narrows it to 16384. Every read and write
     * happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        // 19 matches the array length mapBindings is asked for and the slot indices 0 to 18 used
        // by the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"toolbar_parameter_modal", "reference_list_single_select_selected_item_view"}, new int[]{15, 16}, new int[]{ResourceIds.toolbar_parameter_modal, ResourceIds.reference_list_single_select_selected_item_view});
        sIncludes.setIncludes(4, new String[]{"footer_button_parameter", "footer_button_parameter"}, new int[]{17, 18}, new int[]{ResourceIds.footer_button_parameter, ResourceIds.footer_button_parameter});
        sViewsWithIds = null;
    }

    public ParameterModalBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 19-element array that the
        // private constructor casts into typed views and child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ParameterModalBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the superclass's count of observed local fields, matching localFieldId 0 to 4
        // in onFieldChange. The remaining arguments hand each slot's view or included binding to
        // the superclass in its parameter order.
        super(bindingComponent, root, 5, (FooterButtonParameterBinding) bindings[17], (RecyclerView) bindings[10], (View) bindings[3], (TextView) bindings[8], (View) bindings[7], (BannerMessageView) bindings[1], (ProgressView) bindings[13], (ParamItemBindingBase2) bindings[15], (View) bindings[12], (ParamsSearchView) bindings[2], (ConstraintLayout) bindings[4], (FooterButtonParameterBinding) bindings[18], (FooterBinding) bindings[16], (RecyclerView) bindings[11], (View) bindings[5], (ConstraintLayout) bindings[0], (LinearLayout) bindings[14], (TextView) bindings[9]);
        // setContainedBinding makes each included binding a child of this one. Clearing each
        // view's tag removes the marker mapBindings used to locate it.
        setContainedBinding(this.footerAButton);
        this.footerAContainer.setTag(null);
        this.toolbarContainer.setTag(null);
        this.titleText.setTag(null);
        this.optionsLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[6];
        this.mboundView0.setTag(null);
        this.bannerView.setTag(null);
        this.progressView.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.searchView.setTag(null);
        this.contentContainer.setTag(null);
        this.subtitleText.setTag(null);
        setContainedBinding(this.referenceBinding);
        setContainedBinding(this.selectedItemBinding);
        this.footerBLayout.setTag(null);
        this.dividerView.setTag(null);
        this.statusView.setTag(null);
        this.placeholderLayout.setTag(null);
        this.itemsRecyclerView.setTag(null);
        // setRootTag attaches this binding to root, and invalidateAll then forces the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.selectedItemBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerAButton.hasPendingBindings()) {
            return true;
        }
        if (this.referenceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16384 (0x4000) is part of every mask that guards a view update in executeBindings,
            // so a full invalidation rebinds every view. It replaces the flags rather than ORing
            // into them.
            this.mDirtyFlags = 16384;
        }
        // Children are invalidated too, because their state is not covered by this binding's bits.
        this.toolbarBinding.invalidateAll();
        this.selectedItemBinding.invalidateAll();
        this.footerAButton.invalidateAll();
        this.referenceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemData((LiveData) object, fieldId);
            case 1:
                return onChangeToolbarState((ParamItemBindingBase2) object, fieldId);
            case 2:
                return onChangeFooterAState((FooterButtonParameterBinding) object, fieldId);
            case 3:
                return onChangeFooterBState((FooterButtonParameterBinding) object, fieldId);
            case 4:
                return onChangeReferenceState((FooterBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Any fieldId other than 0 leaves the flags unchanged and returns false, so no rebind follows;
     * the four handlers below differ only in the bit they set.
     */
    private boolean onChangeFooterAState(FooterButtonParameterBinding FooterAState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeToolbarState(ParamItemBindingBase2 ToolbarState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeFooterBState(FooterButtonParameterBinding FooterBState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeReferenceState(FooterBinding ReferenceState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 1 is the same bit setData sets, so both a new value and a new LiveData object rerun the
     * theme-color block guarded by 0x4001.
     */
    private boolean onChangeItemData(LiveData<ThemeColors> itemData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setCollapsed(Boolean collapsed) {
        this.collapsed = collapsed;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    public void setSearchEnabled(Boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    @Override
    public void setButtonVisible(Boolean buttonVisible) {
        this.buttonVisible = buttonVisible;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setInput(Input input) {
        this.input = input;
    }

    @Override
    public void setRequired(Boolean required) {
        this.required = required;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setData(LiveData<ThemeColors> data) {
        updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setMaxSelections(Integer maxSelections) {
        this.maxSelections = maxSelections;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setMultiSelect(Boolean multiSelect) {
        this.multiSelect = multiSelect;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setEditable(Boolean editable) {
        this.editable = editable;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.selectedItemBinding.setLifecycleOwner(lifecycleOwner);
        this.footerAButton.setLifecycleOwner(lifecycleOwner);
        this.referenceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (189 == variableId) {
            setData((LiveData) variable);
        } else if (60 == variableId) {
            setInput((Input) variable);
        } else if (168 == variableId) {
            setButtonVisible((Boolean) variable);
        } else if (169 == variableId) {
            setCollapsed((Boolean) variable);
        } else if (41 == variableId) {
            setRequired((Boolean) variable);
        } else if (131 == variableId) {
            setMaxSelections((Integer) variable);
        } else if (97 == variableId) {
            setSearchEnabled((Boolean) variable);
        } else if (64 == variableId) {
            setMultiSelect((Boolean) variable);
        } else if (170 == variableId) {
            setEditable((Boolean) variable);
        } else if (58 != variableId) {
            return false;
        } else {
            setLoading((Boolean) variable);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Copies the fields to locals once so the whole pass works from one snapshot.
        LiveData<ThemeColors> itemData = this.data;
        Boolean buttonVisible = this.buttonVisible;
        Boolean collapsed = this.collapsed;
        Boolean required = this.required;
        Integer maxSelections = this.maxSelections;
        Boolean multiSelect = this.multiSelect;
        Boolean editable = this.editable;
        Boolean loading = this.loading;
        ThemeColors themeColors = null;
        int primaryColor;
        int backgroundColor;
        int textColor;
        int accentColor;
        int surfaceColor;
        int bannerColor;
        // 0x4001 means the data changed or a full rebind is pending. A null LiveData or a null
        // current value leaves every color at 0, and convertColorToDrawable turns 0 into a
        // transparent background.
        if ((dirtyFlags & 0x4001L) != 0L) {
            if (itemData != null) {
                themeColors = itemData.getValue();
            }
            if (themeColors != null) {
                bannerColor = themeColors.getBannerColor();
                primaryColor = themeColors.getPrimaryColor();
                textColor = themeColors.getTextColor();
                surfaceColor = themeColors.getSurfaceColor();
                backgroundColor = themeColors.getBackgroundColor();
                accentColor = themeColors.getAccentColor();
            } else {
                textColor = 0;
                surfaceColor = 0;
                bannerColor = 0;
                primaryColor = 0;
                backgroundColor = 0;
                accentColor = 0;
            }
        } else {
            textColor = 0;
            surfaceColor = 0;
            bannerColor = 0;
            primaryColor = 0;
            backgroundColor = 0;
            accentColor = 0;
        }
        // safeUnbox turns a null collapsed into false, which hides the placeholder.
        boolean placeholderVisible = (dirtyFlags & 0x4080L) != 0L ? ViewDataBinding.safeUnbox(collapsed) : false;
        long requiredDirty = dirtyFlags & 0x4100L;
        int itemsShown = 1;
        boolean notRequired;
        int importantForAccessibility;
        boolean toolbarVisible;
        boolean requiredValue;
        // required=true records branch bit 0x4000000000 and false records 0x2000000000.
        // toolbarVisible is the inverse of required, so a required input hides the toolbar and
        // shows the search view instead.
        if (requiredDirty != 0L) {
            requiredValue = ViewDataBinding.safeUnbox(required);
            if (requiredDirty != 0L) {
                if (requiredValue) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            notRequired = !requiredValue;
            // 4 = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, 1 = IMPORTANT_FOR_ACCESSIBILITY_YES
            importantForAccessibility = requiredValue ? 4 : 1;
            toolbarVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notRequired));
        } else {
            notRequired = false;
            requiredValue = false;
            importantForAccessibility = 0;
            toolbarVisible = false;
        }
        boolean multiSelectValue;
        boolean singleSelect;
        // 0x4a41 combines the data, buttonVisible, maxSelections, multiSelect and full-rebind
        // bits, each of which needs multiSelectValue. 0x1000000 or 0x800000 records the mode for
        // the title and footer checks, 0x40400000000 or 0x20200000000 selects which theme colors
        // are read later, and 0x100000000000 or 0x80000000000 feeds the item-list decision.
        if ((dirtyFlags & 0x4a41L) != 0L) {
            multiSelectValue = ViewDataBinding.safeUnbox(multiSelect);
            if ((dirtyFlags & 0x4840L) != 0L) {
                if (multiSelectValue) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x4801L) != 0L) {
                if (multiSelectValue) {
                    dirtyFlags |= 0x40400000000L;
                } else {
                    dirtyFlags |= 0x20200000000L;
                }
            }
            long multiSelectDirty = dirtyFlags & 0x4a00L;
            if (multiSelectDirty != 0L) {
                singleSelect = !multiSelectValue;
                if (multiSelectDirty != 0L) {
                    if (!multiSelectValue) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
            } else {
                singleSelect = false;
            }
        } else {
            multiSelectValue = false;
            singleSelect = false;
        }
        // editable=true records 0x10000 (65536) and false records 0x10000000000. Both lie in the
        // 0x10000010000 mask tested below, so any editable change re-reads required.
        long editableDirty = dirtyFlags & 0x5100L;
        boolean editableValue;
        boolean notEditable;
        if (editableDirty != 0L) {
            editableValue = ViewDataBinding.safeUnbox(editable);
            if (editableDirty != 0L) {
                dirtyFlags |= editableValue ? 65536L : 32768L;
            }
            notEditable = !editableValue;
            if ((dirtyFlags & 0x5100L) != 0L) {
                dirtyFlags |= !editableValue ? 1099511627776L : 549755813888L;
            }
        } else {
            editableValue = false;
            notEditable = false;
        }
        // 0x6840 means loading, multiSelect, buttonVisible or a full rebind changed. loading=true
        // records 0x110000000, which makes a later step re-read multiSelect. When 0x6040 is set,
        // not loading records 0x1000000000, which makes buttonVisible be read for the progress
        // view.
        long loadingDirty = dirtyFlags & 0x6840L;
        boolean loadingValue;
        boolean notLoading;
        if (loadingDirty != 0L) {
            loadingValue = ViewDataBinding.safeUnbox(loading);
            if (loadingDirty != 0L) {
                if (loadingValue) {
                    dirtyFlags |= 0x110000000L;
                } else {
                    dirtyFlags |= 0x88000000L;
                }
            }
            long progressDirty = dirtyFlags & 0x6040L;
            if (progressDirty != 0L) {
                notLoading = !loadingValue;
                if (progressDirty != 0L) {
                    dirtyFlags |= !loadingValue ? 68719476736L : 34359738368L;
                }
            } else {
                notLoading = false;
            }
        } else {
            loadingValue = false;
            notLoading = false;
        }
        boolean buttonVisibleValue;
        boolean buttonHidden;
        // Reached only on the not-loading path, where buttonHidden decides the progress view.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            buttonVisibleValue = ViewDataBinding.safeUnbox(buttonVisible);
            buttonHidden = !buttonVisibleValue;
        } else {
            buttonVisibleValue = false;
            buttonHidden = false;
        }
        // Re-reads required when only editable changed, because subtitleVisible and
        // selectedItemVisible below need notRequired.
        if ((dirtyFlags & 0x10000010000L) != 0L) {
            requiredValue = ViewDataBinding.safeUnbox(required);
            if ((dirtyFlags & 0x4100L) != 0L) {
                if (requiredValue) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            notRequired = !requiredValue;
        }
        // loading=true set 0x110000000, so multiSelect and singleSelect are re-read here even if
        // only loading changed, because the footer choice below needs them.
        if ((dirtyFlags & 0x110000000L) != 0L) {
            multiSelectValue = ViewDataBinding.safeUnbox(multiSelect);
            if ((dirtyFlags & 0x4840L) != 0L) {
                if (multiSelectValue) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x4801L) != 0L) {
                if (multiSelectValue) {
                    dirtyFlags |= 0x40400000000L;
                } else {
                    dirtyFlags |= 0x20200000000L;
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                singleSelect = !multiSelectValue;
                if ((dirtyFlags & 0x4a00L) != 0L) {
                    if (!multiSelectValue) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
            }
        }
        boolean subtitleVisible;
        boolean selectedItemVisible;
        // Example: editable=true and required=false shows the subtitle and hides the selected
        // item. editable=false and required=false swaps them, and required=true hides both.
        if ((dirtyFlags & 0x5100L) != 0L) {
            subtitleVisible = editableValue ? notRequired : false;
            selectedItemVisible = notEditable ? notRequired : false;
        } else {
            subtitleVisible = false;
            selectedItemVisible = false;
        }
        long footerDirty = dirtyFlags & 0x6840L;
        boolean loadingMultiSelect;
        boolean loadingSingleSelect;
        // The footer mode is decided only while loading: loadingMultiSelect follows multiSelect
        // and loadingSingleSelect follows its inverse, and both are false when not loading. Bits
        // 0x400000 and 0x100000 record which one is true for the buttonVisible read below.
        if (footerDirty != 0L) {
            if (loadingValue) {
                loadingMultiSelect = multiSelectValue;
            } else {
                loadingMultiSelect = false;
            }
            if (loadingValue) {
                loadingSingleSelect = singleSelect;
            } else {
                loadingSingleSelect = false;
            }
            if (footerDirty != 0L) {
                dirtyFlags |= loadingMultiSelect ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x6840L) != 0L) {
                dirtyFlags |= loadingSingleSelect ? 1048576L : 524288L;
            }
        } else {
            loadingSingleSelect = false;
            loadingMultiSelect = false;
        }
        // The progress view shows only when not loading and buttonVisible is false. buttonHidden
        // stays false unless the not-loading bit 0x1000000000 was recorded.
        boolean progressVisible = (dirtyFlags & 0x6040L) != 0L ? (notLoading ? buttonHidden : false) : false;
        int onPrimaryColor;
        // Reads the extra colors that the mode bits call for: multi-select needs onPrimary and
        // accent, and single-select needs primary and accent. themeColors is fetched again because
        // the earlier fetch ran only under 0x4001.
        if ((dirtyFlags & 0x60600000000L) != 0L) {
            if (itemData != null) {
                themeColors = itemData.getValue();
            }
            if ((dirtyFlags & 0x200000000L) != 0L && themeColors != null) {
                primaryColor = themeColors.getPrimaryColor();
            }
            onPrimaryColor = (dirtyFlags & 0x40000000000L) != 0L && themeColors != null ? themeColors.getOnPrimaryColor() : 0;
            accentColor = (dirtyFlags & 0x20400000000L) != 0L && themeColors != null ? themeColors.getAccentColor() : accentColor;
        } else {
            onPrimaryColor = 0;
        }
        boolean footerAVisible;
        // buttonVisible is read again when multi-select (0x1000000) needs it for the title, or
        // when a loading footer (0x500000) needs its inverse.
        if ((dirtyFlags & 0x1500000L) != 0L) {
            buttonVisibleValue = ViewDataBinding.safeUnbox(buttonVisible);
            if ((dirtyFlags & 0x500000L) != 0L) {
                footerAVisible = !buttonVisibleValue;
            } else {
                footerAVisible = false;
            }
        } else {
            footerAVisible = false;
        }
        // itemsShown keeps its 1 only if the single-select bit is set and maxSelections is null or
        // 0. For example, single-select with maxSelections 3 gives 0, and the list is hidden.
        if ((dirtyFlags & 0x100000000000L) == 0L || ViewDataBinding.safeUnbox(maxSelections) != 0) {
            itemsShown = 0;
        }
        long footerVisibilityDirty = dirtyFlags & 0x6840L;
        int hiddenVisibility = 8;
        int footerBVisibility;
        int footerAVisibility;
        // Trace: loading=true, multiSelect=false and buttonVisible=false give loadingSingleSelect
        // true, so footer B becomes VISIBLE (0) and footer A GONE (8). With multiSelect=true the
        // two swap. When not loading, both are GONE.
        if (footerVisibilityDirty != 0L) {
            boolean footerBVisible;
            if (loadingSingleSelect) {
                footerBVisible = footerAVisible;
            } else {
                footerBVisible = false;
            }
            if (!loadingMultiSelect) {
                footerAVisible = false;
            }
            if (footerVisibilityDirty != 0L) {
                dirtyFlags |= footerBVisible ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x6840L) != 0L) {
                dirtyFlags |= footerAVisible ? 1073741824L : 536870912L;
            }
            footerBVisibility = footerBVisible ? 0 : 8;
            footerAVisibility = footerAVisible ? 0 : 8;
        } else {
            footerAVisibility = 0;
            footerBVisibility = 0;
        }
        // The title shows only in multi-select mode when buttonVisible is true.
        boolean titleVisible = (dirtyFlags & 0x4840L) != 0L ? (multiSelectValue ? buttonVisibleValue : false) : false;
        int footerTextColor;
        int footerBackgroundColor;
        // Single-select gives footer A accent text on a primary background; multi-select gives
        // onPrimary text on an accent background.
        if ((dirtyFlags & 0x4801L) != 0L) {
            footerTextColor = !multiSelectValue ? accentColor : onPrimaryColor;
            footerBackgroundColor = multiSelectValue ? accentColor : primaryColor;
        } else {
            footerTextColor = 0;
            footerBackgroundColor = 0;
        }
        long itemsDirty = dirtyFlags & 0x4a00L;
        int itemsVisibility;
        // Any mode other than single-select also clears itemsShown, so the list shows (0) only in
        // that mode and is otherwise GONE (8).
        if (itemsDirty != 0L) {
            if (!singleSelect) {
                itemsShown = 0;
            }
            if (itemsDirty != 0L) {
                dirtyFlags |= itemsShown != 0 ? 67108864L : 33554432L;
            }
            itemsVisibility = itemsShown != 0 ? 0 : hiddenVisibility;
        } else {
            itemsVisibility = 0;
        }
        if ((dirtyFlags & 0x4801L) != 0L) {
            this.footerAButton.setButtonBackgroundColor(footerBackgroundColor);
            this.footerAButton.setButtonTextColor(footerTextColor);
        }
        // Redoes every themed background and text color, hands themeColors to the banner and
        // progress views, and passes the LiveData itself to the toolbar binding.
        if ((dirtyFlags & 0x4001L) != 0L) {
            this.footerAButton.setButtonBorderColor(accentColor);
            ViewBindingAdapter.setBackground(this.toolbarContainer, Converters.convertColorToDrawable(surfaceColor));
            this.titleText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.optionsLayout, Converters.convertColorToDrawable(surfaceColor));
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(bannerColor));
            ThemeBindingAdapters.bindBannerTheme(this.bannerView, themeColors);
            ProgressView.applyTheme(this.progressView, themeColors);
            this.toolbarBinding.setData(itemData);
            ViewBindingAdapter.setBackground(this.contentContainer, Converters.convertColorToDrawable(primaryColor));
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(surfaceColor));
            ViewBindingAdapter.setBackground(this.statusView, Converters.convertColorToDrawable(backgroundColor));
        }
        // These constants are set only on a full rebind: footer A stays enabled and the toolbar
        // back control stays hidden.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.footerAButton.setButtonEnabled(Boolean.TRUE);
            this.toolbarBinding.setBackVisible(false);
        }
        if ((dirtyFlags & 0x6840L) != 0L) {
            this.footerAContainer.setVisibility(footerAVisibility);
            this.footerBLayout.setVisibility(footerBVisibility);
        }
        if ((dirtyFlags & 0x4840L) != 0L) {
            ViewBindingHelper.setVisibleOrGone(this.titleText, titleVisible);
        }
        if ((dirtyFlags & 0x4100L) != 0L) {
            // setImportantForAccessibility needs API 16, so older builds skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.mboundView0.setImportantForAccessibility(importantForAccessibility);
            }
            ViewBindingHelper.setVisibleOrGone(this.toolbarBinding.getRoot(), toolbarVisible);
            ViewBindingHelper.setVisibleOrGone(this.searchView, requiredValue);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            ViewBindingHelper.setVisibleOrGone(this.progressView, progressVisible);
        }
        if ((dirtyFlags & 0x5100L) != 0L) {
            ViewBindingHelper.setVisibleOrGone(this.subtitleText, subtitleVisible);
            ViewBindingHelper.setVisibleOrGone(this.selectedItemBinding.getRoot(), selectedItemVisible);
        }
        if ((dirtyFlags & 0x4080L) != 0L) {
            ViewBindingHelper.setVisibleOrGone(this.placeholderLayout, placeholderVisible);
        }
        if ((dirtyFlags & 0x4a00L) != 0L) {
            this.itemsRecyclerView.setVisibility(itemsVisibility);
        }
        // Children run after the parent has pushed new values into them, so they bind the current
        // state in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.selectedItemBinding);
        ViewDataBinding.executeBindingsOn(this.footerAButton);
        ViewDataBinding.executeBindingsOn(this.referenceBinding);
    }
}
