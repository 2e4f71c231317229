/*
 * Binds a parameter input layout to fifteen variables set through setVariable or its typed
 * setters. The layout includes a title, description, search field, list, progress view, overlay,
 * top and bottom bars, and three included layouts. Setters record dirty bits in two long bit sets
 * under the object's lock and request a rebind. executeBindings then snapshots and clears those
 * bits, unboxes the Boolean flags (null counts as false) and reads theme colors from the observed
 * status LiveData. From these it derives each view's visibility and color, storing branch outcomes
 * as extra bits so later blocks recompute only what a change reaches. The status LiveData and the
 * adapter's hidden-state LiveData feed back through onFieldChange, and the three included bindings
 * get the lifecycle owner, invalidation and a final executeBindingsOn call.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.model.ThemeColors;
import app.parameter.multiselect.ReferenceListActionHandler;
import app.parameter2.ParameterView;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class ParameterInputBinding2 extends ParamsInputBinding {
    /**
     * Sized for the 25 binding slots that mapBindings fills; the slot numbers here match the
     * indices read in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(25);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout at slot 6 hosts one include, whose binding lands in slot 21, the
        // FooterBinding argument of the super constructor.
        sIncludes.setIncludes(6, new String[]{"reference_list_single_select_selected_item_view"}, new int[]{21}, new int[]{ResourceIds.reference_list_single_select_selected_item_view});
        // Slot 10 hosts two includes of the same layout, placed in slots 22 and 23, the two
        // FooterButtonParameterBinding arguments.
        sIncludes.setIncludes(10, new String[]{"footer_button_parameter", "footer_button_parameter"}, new int[]{22, 23}, new int[]{ResourceIds.footer_button_parameter, ResourceIds.footer_button_parameter});
        sViewsWithIds = new SparseIntArray();
        // The anchor view is found by its view id rather than by a binding tag, and is stored in
        // slot 24.
        sViewsWithIds.put(ViewIds.anchor_view, 24);
    }

    /**
     * Root of the slot 6 include; its visibility follows the adapter's hidden-state LiveData.
     */
    private final LinearLayout mboundView6;
    /**
     * Gets its accessibility importance from the mHasSelection flag.
     */
    private final RelativeLayout mboundView12;
    /**
     * Bits 0 to 18 mark changed variables and observed LiveData: bit 0 is status, bit 1 the
     * adapter hidden state, bit 5 input, and so on up to bit 18 for multiSelect. Bit 19 means
     * everything is stale. executeBindings adds higher bits in its local copy to remember branch
     * outcomes. Read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Second bit set, used by executeBindings for further branch outcomes; invalidateAll clears
     * it.
     */
    private long mDirtyFlags_1;

    public ParameterInputBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns the 25 slots, including the three
        // include bindings and the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ParameterInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local field ids, matching cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5, (FooterButtonParameterBinding) bindings[22], (RecyclerView) bindings[17], (TextView) bindings[2], (TextView) bindings[14], (View) bindings[13], (ConstraintLayout) bindings[1], (ParameterInputDescriptionView) bindings[7], (View) bindings[5], (ImageView) bindings[3], (TextView) bindings[15], (ProgressView) bindings[20], (TextView) bindings[4], (View) bindings[9], (View) bindings[19], (ParamsSearchView) bindings[8], (ConstraintLayout) bindings[10], (FooterButtonParameterBinding) bindings[23], (FooterBinding) bindings[21], (RecyclerView) bindings[18], (View) bindings[11], (View) bindings[24], (LinearLayout) bindings[0], (TextView) bindings[16]);
        // All bits stay set only until invalidateAll, at the end of the constructor, replaces them
        // with bit 19 alone.
        this.mDirtyFlags = -1;
        this.mDirtyFlags_1 = -1;
        setContainedBinding(this.header);
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.list.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        this.description.setTag(null);
        this.overlay.setTag(null);
        this.icon.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.label.setTag(null);
        this.progress.setTag(null);
        this.emptyText.setTag(null);
        this.topBar.setTag(null);
        this.bottomBar.setTag(null);
        this.search.setTag(null);
        this.root.setTag(null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.footer);
        this.results.setTag(null);
        this.leftDivider.setTag(null);
        this.buttons.setTag(null);
        this.caption.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Forces the first executeBindings pass to compute every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 524288 is bit 19, and every mask tested in executeBindings includes it, so the next
            // pass recomputes all blocks. For example, 0x80001 covers bit 0 (status) and bit 19.
            this.mDirtyFlags = 524288;
            this.mDirtyFlags_1 = 0;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately before a
        // single rebind is requested.
        this.footer.invalidateAll();
        this.header.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first under the lock; the included bindings are asked only when
            // this binding has nothing pending.
            if (this.mDirtyFlags != 0 || this.mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes each numeric variable id to its typed setter and returns false for ids this
        // layout does not declare. A value of the wrong type throws ClassCastException from the
        // cast.
        if (189 == variableId) {
            setStatus((LiveData) variable);
            return true;
        }
        if (60 == variableId) {
            setInput((Input) variable);
            return true;
        }
        if (168 == variableId) {
            setLoading((Boolean) variable);
            return true;
        }
        if (54 == variableId) {
            setShowList((Boolean) variable);
            return true;
        }
        if (131 == variableId) {
            setCount((Integer) variable);
            return true;
        }
        if (97 == variableId) {
            setShowEmpty((Boolean) variable);
            return true;
        }
        if (58 == variableId) {
            setSearchable((Boolean) variable);
            return true;
        }
        if (4 == variableId) {
            setAdapter((ClientScriptAffectedInputViewHolder) variable);
            return true;
        }
        if (151 == variableId) {
            setExpanded((Boolean) variable);
            return true;
        }
        if (1 == variableId) {
            setValue((ParameterView) variable);
            return true;
        }
        if (41 == variableId) {
            setHasSelection((Boolean) variable);
            return true;
        }
        if (82 == variableId) {
            setShowProgress((Boolean) variable);
            return true;
        }
        if (150 == variableId) {
            setState((ReferenceListActionHandler) variable);
            return true;
        }
        if (64 == variableId) {
            setShowDescription((Boolean) variable);
            return true;
        }
        if (170 == variableId) {
            setMultiSelect((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 for the status LiveData
        // and 1 for the adapter's hidden state. Ids 2 to 4 are matched to the included binding
        // types.
        switch (localFieldId) {
            case 0:
                return onChangeValueData((LiveData) object, fieldId);
            case 1:
                return onChangeEnabledData((LiveData) object, fieldId);
            case 2:
                return onChangeListViewModel((FooterButtonParameterBinding) object, fieldId);
            case 3:
                return onChangeInputViewModel((FooterButtonParameterBinding) object, fieldId);
            case 4:
                return onChangeItemViewModel((FooterBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeValueData(LiveData<ThemeColors> object, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, marks bit 0; other field ids are
        // reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeEnabledData(LiveData<Boolean> object, int fieldId) {
        // Bit 1 reopens the block that reads the adapter's hidden state.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeListViewModel(FooterButtonParameterBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeInputViewModel(FooterButtonParameterBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeItemViewModel(FooterBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setValue(ParameterView value) {
        this.mValue = value;
    }

    @Override
    public void setStatus(LiveData<ThemeColors> Status) {
        // Registers the LiveData under local field 0, so its updates reach onChangeValueData and
        // set bit 0 again.
        updateLiveDataRegistration(0, Status);
        this.mStatus = Status;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setInput(Input Input) {
        // Bit 5 drives the input block (label, category, description, mandatory) and the title
        // visibility.
        this.mInput = Input;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        // executeBindings reads mLoading into its local showProgress, keyed to bit 6.
        this.mLoading = Loading;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setShowList(Boolean ShowList) {
        this.mShowList = ShowList;
    }

    @Override
    public void setCount(Integer Count) {
        // Bit 8 only reaches the caption block, where a null or zero count shows the caption.
        this.mCount = Count;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setSearchable(Boolean Searchable) {
        // The value goes to mShowSearch, which executeBindings reads as loading under bit 10.
        this.mShowSearch = Searchable;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setAdapter(ClientScriptAffectedInputViewHolder Adapter) {
        // Bit 11 reopens the block that registers the adapter's hidden-state LiveData, so
        // replacing the adapter moves the observer to the new one.
        this.mAdapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean Expanded) {
        // mExpanded becomes the multiSelect input of executeBindings, keyed to bit 12.
        this.mExpanded = Expanded;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setHasSelection(Boolean HasSelection) {
        // mHasSelection feeds the expanded logic under bit 14.
        this.mHasSelection = HasSelection;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setShowProgress(Boolean ShowProgress) {
        // mShowProgress is read as showSearch under bit 15.
        this.mShowProgress = ShowProgress;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setShowDescription(Boolean ShowDescription) {
        // mShowDescription is read as showEmpty under bit 17.
        this.mShowDescription = ShowDescription;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setMultiSelect(Boolean MultiSelect) {
        // mMultiSelect is read as showDescription under bit 18.
        this.mMultiSelect = MultiSelect;
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setState(ReferenceListActionHandler State) {
        this.mState = State;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Flags are copied and cleared together under the lock. A setter running during this pass
        // then sets fresh bits and causes another rebind, rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            dirtyFlags_1 = this.mDirtyFlags_1;
            this.mDirtyFlags_1 = 0;
        }
        // Each local is read from a field under a different name, and the masks below follow that
        // field's setter bit. For example, loading comes from mShowSearch and is tested with bit
        // 10 (0x400).
        LiveData<ThemeColors> status = this.mStatus;
        Input input = this.mInput;
        Boolean showProgress = this.mLoading;
        Integer count = this.mCount;
        Boolean showList = this.mShowEmpty;
        Boolean loading = this.mShowSearch;
        ClientScriptAffectedInputViewHolder adapter = this.mAdapter;
        Boolean multiSelect = this.mExpanded;
        Boolean expanded = this.mHasSelection;
        Boolean showSearch = this.mShowProgress;
        Boolean showEmpty = this.mShowDescription;
        Boolean showDescription = this.mMultiSelect;

        // Each block below recomputes only the values whose dirty bits are set.
        ThemeColors theme = null;
        int backgroundColor = 0;
        int primaryColor = 0;
        int surfaceColor = 0;
        int titleTextColor = 0;
        int textColor = 0;
        int dividerColor = 0;
        // 0x80001 is bit 0 (status) or bit 19. With no status, or a null value, every color stays
        // 0.
        if ((dirtyFlags & 0x80001L) != 0) {
            if (status != null) {
                theme = status.getValue();
            }
            if (theme != null) {
                backgroundColor = theme.getBackgroundColor();
                primaryColor = theme.getPrimaryColor();
                surfaceColor = theme.getSurfaceColor();
                titleTextColor = theme.getTitleTextColor();
                textColor = theme.getTextColor();
                dividerColor = theme.getDividerColor();
            }
        }

        // 0x84020 covers bits 5 (input), 14 (mHasSelection) and 19.
        long inputFlags = dirtyFlags & 0x84020L;
        boolean mandatory = false;
        boolean hasDescription = false;
        String descriptionRenderType = null;
        String displayLabel = null;
        String description = null;
        String category = null;
        if (inputFlags != 0) {
            // Label, category and render type are only needed when the input itself changed (bit
            // 5) or on full invalidation.
            if ((dirtyFlags & 0x80020L) != 0) {
                Attributes attributes = null;
                if (input != null) {
                    attributes = input.getAttributes();
                    displayLabel = input.getDisplayLabel();
                    category = input.getCategory();
                }
                descriptionRenderType = attributes != null ? attributes.getDescriptionRenderType() : null;
            }
            if (input != null) {
                description = input.getDescription();
                mandatory = input.getMandatory();
            }
            if (inputFlags != 0) {
                // Bit 39 records that the input is mandatory, which later makes the expanded
                // re-read compute the mandatory icon flag; bit 38 records the opposite.
                dirtyFlags |= mandatory ? 0x8000000000L : 0x4000000000L;
            }
            boolean empty = TextUtils.isEmpty(description);
            hasDescription = !empty;
            if ((dirtyFlags & 0x84020L) != 0) {
                // Bit 59 records a non-empty description and bit 58 an empty one. Bit 59 is one
                // reason the expanded flag is unboxed again further down.
                dirtyFlags |= !empty ? 576460752303423488L : 288230376151711744L;
            }
        }

        long showListFlags = dirtyFlags & 0x80200L;
        int topBarVisibility = 0;
        // showList holds mShowEmpty. Null unboxes to false and gives 8 (GONE) for the top bar;
        // true gives 0 (VISIBLE).
        if (showListFlags != 0) {
            boolean isShowList = ViewDataBinding.safeUnbox(showList);
            if (showListFlags != 0) {
                dirtyFlags |= isShowList ? 33554432L : 16777216L;
            }
            topBarVisibility = isShowList ? 0 : 8;
        }

        long loadingFlags = dirtyFlags & 0xa1440L;
        boolean isLoading = false;
        boolean notLoading = false;
        if (loadingFlags != 0) {
            // The mask 0xa1440 covers bits 6, 10, 12, 17 and 19. isLoading is mShowSearch, false
            // when null.
            isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0) {
                dirtyFlags |= isLoading ? 2147483648L : 1073741824L;
            }
            // Bit 1 of the second set records isLoading true and bit 0 records false; bit 1 later
            // makes showEmpty available for the loading cases.
            if ((dirtyFlags & 0xa0440L) != 0) {
                if (isLoading) {
                    dirtyFlags_1 |= 2L;
                } else {
                    dirtyFlags_1 |= 1L;
                }
            }
            long progressFlags = dirtyFlags & 0x80440L;
            if (progressFlags != 0) {
                notLoading = !isLoading;
                if (progressFlags != 0) {
                    if (!isLoading) {
                        // Bit 5 of the second set is raised only when not loading, which makes a
                        // later block unbox mLoading. When loading, the progress view is hidden
                        // without reading it.
                        dirtyFlags_1 |= 0x20L;
                    } else {
                        dirtyFlags_1 |= 0x10L;
                    }
                }
            }
        }

        long shimmerFlags = dirtyFlags & 0x80802L;
        int shimmerVisibility = 0;
        if (shimmerFlags != 0) {
            // The hidden state is taken from the current adapter and re-registered as local field
            // 1 on each pass through this block, so its updates call onChangeEnabledData.
            LiveData shimmerData = adapter != null ? adapter.getHiddenState() : null;
            updateLiveDataRegistration(1, shimmerData);
            boolean isShimmerVisible = ViewDataBinding.safeUnbox(shimmerData != null ? (Boolean) shimmerData.getValue() : null);
            if (shimmerFlags != 0) {
                dirtyFlags |= isShimmerVisible ? 9007199254740992L : 4503599627370496L;
            }
            // True gives 4 (INVISIBLE), which keeps the layout's space; false or a null value
            // gives 0.
            shimmerVisibility = isShimmerVisible ? 4 : 0;
        }

        long multiSelectFlags = dirtyFlags & 0xa1000L;
        boolean isMultiSelect = false;
        boolean notMultiSelect = false;
        if (multiSelectFlags != 0) {
            // isMultiSelect is mExpanded.
            isMultiSelect = ViewDataBinding.safeUnbox(multiSelect);
            notMultiSelect = !isMultiSelect;
            if (multiSelectFlags != 0) {
                dirtyFlags |= !isMultiSelect ? 2305843009213693952L : 1152921504606846976L;
            }
        }

        long expandedFlags = dirtyFlags & 0x84000L;
        // Starts at 1 and is cleared below unless the caption case holds and the count is zero.
        int countIsZero = 1;
        int overlayVisibility = 0;
        int accessibilityMode = 0;
        boolean notExpandedUnboxed = false;
        boolean notExpanded = false;
        boolean isExpanded = false;
        if (expandedFlags != 0) {
            isExpanded = ViewDataBinding.safeUnbox(expanded);
            if (expandedFlags != 0) {
                dirtyFlags |= isExpanded ? 10995116277760L : 5497558138880L;
            }
            notExpanded = !isExpanded;
            // When expanded (mHasSelection true), the overlay gets 8 (GONE) and accessibility gets
            // 4 (no, hiding descendants); otherwise they get 0 and 1 (yes).
            overlayVisibility = isExpanded ? 8 : 0;
            accessibilityMode = isExpanded ? 4 : 1;
            notExpandedUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(notExpanded));
        }

        long showSearchFlags = dirtyFlags & 0x88020L;
        boolean isShowSearch = false;
        if (showSearchFlags != 0) {
            isShowSearch = ViewDataBinding.safeUnbox(showSearch);
            if (showSearchFlags != 0) {
                // Long.MIN_VALUE is bit 63, the only trigger of the category block below; bit 62
                // marks the false case.
                dirtyFlags |= isShowSearch ? Long.MIN_VALUE : 4611686018427387904L;
            }
        }

        boolean isShowEmpty = false;
        boolean notShowEmpty = false;
        if ((dirtyFlags & 0xa1141L) != 0) {
            // isShowEmpty is mShowDescription.
            isShowEmpty = ViewDataBinding.safeUnbox(showEmpty);
            if ((dirtyFlags & 0xa1040L) != 0) {
                dirtyFlags |= isShowEmpty ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0xa0001L) != 0) {
                // Chooses theme colors for the header button: bits 3 and 7 of the second set (136)
                // when true, bits 2 and 6 (68) when false. The color block below reads exactly
                // these bits.
                dirtyFlags_1 |= isShowEmpty ? 136L : 68L;
            }
            long showEmptyFlags = dirtyFlags & 0xa1100L;
            if (showEmptyFlags != 0) {
                notShowEmpty = !isShowEmpty;
                if (showEmptyFlags != 0) {
                    dirtyFlags |= !isShowEmpty ? 34359738368L : 17179869184L;
                }
            }
        }

        long showDescriptionFlags = dirtyFlags & 0xc4000L;
        boolean isShowDescription = false;
        boolean notShowDescription = false;
        if (showDescriptionFlags != 0) {
            // isShowDescription is mMultiSelect; bits 51/50 and 45/44 record it and its negation
            // for the expanded re-read below.
            isShowDescription = ViewDataBinding.safeUnbox(showDescription);
            if (showDescriptionFlags != 0) {
                dirtyFlags |= isShowDescription ? 2251799813685248L : 1125899906842624L;
            }
            notShowDescription = !isShowDescription;
            if ((dirtyFlags & 0xc4000L) != 0) {
                dirtyFlags |= !isShowDescription ? 35184372088832L : 17592186044416L;
            }
        }

        boolean hasCategory = false;
        // Runs only when bit 63 was set, so the category is checked only while showSearch is true.
        // An empty or null category leaves hasCategory false.
        if ((dirtyFlags & 0x8000000000000000L) != 0) {
            if (input != null) {
                category = input.getCategory();
            }
            hasCategory = !TextUtils.isEmpty(category);
        }

        boolean isShowProgress = false;
        boolean notShowProgress = false;
        if ((dirtyFlags_1 & 0x20L) != 0) {
            // Reached only when not loading (second-set bit 5); a null mLoading counts as false.
            isShowProgress = ViewDataBinding.safeUnbox(showProgress);
            notShowProgress = !isShowProgress;
        }

        boolean mandatoryNotExpanded = false;
        // Re-reads the expanded flag for paths that need it even when bit 14 is clean: bit 59
        // (description present), bits 51 and 45 (mMultiSelect either way) and bit 39 (mandatory).
        // For example, if only setMultiSelect ran, bit 18 alone is dirty, the expanded block above
        // was skipped, and notExpanded is computed here for the root and footer.
        if ((dirtyFlags & 0x808208000000000L) != 0) {
            isExpanded = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x84000L) != 0) {
                dirtyFlags |= isExpanded ? 10995116277760L : 5497558138880L;
            }
            if ((dirtyFlags & 0x808200000000000L) != 0) {
                notExpanded = !isExpanded;
            }
            // The mandatory icon flag is computed only under bit 39, that is, when the input is
            // mandatory.
            if ((dirtyFlags & 0x8000000000L) != 0) {
                mandatoryNotExpanded = !isExpanded;
            }
        }

        // Bit 61 (mExpanded false), bit 31 (mShowSearch true) or second-set bit 1 needs the
        // showEmpty value read again.
        if ((dirtyFlags & 0x2000000080000000L) != 0 || (dirtyFlags_1 & 2L) != 0) {
            isShowEmpty = ViewDataBinding.safeUnbox(showEmpty);
            if ((dirtyFlags & 0xa1040L) != 0) {
                dirtyFlags |= isShowEmpty ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0xa0001L) != 0) {
                dirtyFlags_1 |= isShowEmpty ? 136L : 68L;
            }
            if ((dirtyFlags_1 & 2L) != 0) {
                notShowEmpty = !isShowEmpty;
                if ((dirtyFlags & 0xa1100L) != 0) {
                    dirtyFlags |= !isShowEmpty ? 34359738368L : 17179869184L;
                }
            }
        }

        long loadingShowEmptyFlags = dirtyFlags & 0xa1440L;
        boolean loadingAndShowEmpty = false;
        if (loadingShowEmptyFlags != 0) {
            // True only when mShowSearch and mShowDescription are both true.
            loadingAndShowEmpty = isLoading ? isShowEmpty : false;
            if (loadingShowEmptyFlags != 0) {
                dirtyFlags |= loadingAndShowEmpty ? 8388608L : 4194304L;
            }
        }

        boolean descriptionVisible;
        if ((dirtyFlags & 0x84020L) != 0) {
            // A non-mandatory input never shows the icon, whatever mandatoryNotExpanded held.
            if (!mandatory) {
                mandatoryNotExpanded = false;
            }
            // The description shows when its text is present and mHasSelection is false.
            descriptionVisible = hasDescription ? notExpanded : false;
        } else {
            descriptionVisible = false;
            mandatoryNotExpanded = false;
        }

        boolean rootVisible;
        boolean footerVisible;
        if ((dirtyFlags & 0xc4000L) != 0) {
            // With mHasSelection false, exactly one of root and footer is visible: root when
            // mMultiSelect is true, footer when it is false. With mHasSelection true, neither is
            // visible.
            rootVisible = !isShowDescription ? false : notExpanded;
            footerVisible = notShowDescription ? notExpanded : false;
        } else {
            rootVisible = false;
            footerVisible = false;
        }

        long labelFlags = dirtyFlags & 0xa1000L;
        int labelVisibility = 0;
        if (labelFlags != 0) {
            // The label shows only when mExpanded is false and mShowDescription is true; this
            // gives 0 (VISIBLE), otherwise 8 (GONE).
            boolean showLabel = notMultiSelect ? isShowEmpty : false;
            if (labelFlags != 0) {
                dirtyFlags |= showLabel ? 140737488355328L : 70368744177664L;
            }
            labelVisibility = showLabel ? 0 : 8;
        }

        boolean titleVisible = false;
        if ((dirtyFlags & 0x88020L) != 0) {
            // The title shows when mShowProgress is true and the input has a non-empty category.
            titleVisible = !isShowSearch ? false : hasCategory;
        }

        long loadingNotShowEmptyFlags = dirtyFlags & 0xa0440L;
        boolean loadingAndNotShowEmpty = false;
        if (loadingNotShowEmptyFlags != 0) {
            // True when mShowSearch is true and mShowDescription is false.
            loadingAndNotShowEmpty = isLoading ? notShowEmpty : false;
            if (loadingNotShowEmptyFlags != 0) {
                dirtyFlags |= loadingAndNotShowEmpty ? 144115188075855872L : 72057594037927936L;
            }
        }

        // The progress view shows only when mShowSearch and mLoading both unbox to false, so with
        // both null it is visible.
        boolean progressVisible = (dirtyFlags & 0x80440L) != 0 ? (!notLoading ? false : notShowProgress) : false;

        int secondaryColor = 0;
        // Reloads the theme for the header button colors chosen by the second-set bits. If the
        // value is null, the colors keep what the first block set, or 0.
        if ((dirtyFlags_1 & 0xccL) != 0) {
            if (status != null) {
                theme = status.getValue();
            }
            if ((dirtyFlags_1 & 0x48L) != 0 && theme != null) {
                primaryColor = theme.getPrimaryColor();
            }
            if ((dirtyFlags_1 & 4L) != 0 && theme != null) {
                surfaceColor = theme.getSurfaceColor();
            }
            if ((dirtyFlags_1 & 0x80L) != 0 && theme != null) {
                secondaryColor = theme.getSecondaryColor();
            }
        }

        boolean progressHidden = false;
        // Bit 57 marks loadingAndNotShowEmpty, the results case that needs mLoading.
        if ((dirtyFlags & 0x200000000000000L) != 0) {
            isShowProgress = ViewDataBinding.safeUnbox(showProgress);
            progressHidden = !isShowProgress;
        }

        if ((dirtyFlags & 0x2800800000L) != 0) {
            // Bits 37, 35 and 23 mark the showEmpty, notShowEmpty and loadingAndShowEmpty cases,
            // which combine with mExpanded below.
            isMultiSelect = ViewDataBinding.safeUnbox(multiSelect);
        }

        long listFlags = dirtyFlags & 0xa1440L;
        boolean listCandidate = false;
        if (listFlags != 0) {
            // The list candidate holds when mShowSearch, mShowDescription and mExpanded are all
            // true.
            listCandidate = loadingAndShowEmpty ? isMultiSelect : false;
            if (listFlags != 0) {
                dirtyFlags |= listCandidate ? 2097152L : 1048576L;
            }
        }

        long captionCandidateFlags = dirtyFlags & 0xa1100L;
        boolean captionCandidate = false;
        if (captionCandidateFlags != 0) {
            // The caption candidate holds when mShowDescription is false and mExpanded is true;
            // bit 33 marks it for the count check.
            captionCandidate = notShowEmpty ? isMultiSelect : false;
            if (captionCandidateFlags != 0) {
                dirtyFlags |= captionCandidate ? 8589934592L : 4294967296L;
            }
        }

        long subtitleCandidateFlags = dirtyFlags & 0xa1040L;
        boolean showEmptyMultiSelect = false;
        if (subtitleCandidateFlags != 0) {
            showEmptyMultiSelect = isShowEmpty ? isMultiSelect : false;
            if (subtitleCandidateFlags != 0) {
                dirtyFlags |= showEmptyMultiSelect ? 562949953421312L : 281474976710656L;
            }
        }

        long resultsFlags = dirtyFlags & 0xa0440L;
        int resultsVisibility = 0;
        if (resultsFlags != 0) {
            // Results show when mShowSearch is true, mShowDescription is false and mLoading is
            // false; otherwise they are GONE.
            boolean showResults = loadingAndNotShowEmpty ? progressHidden : false;
            if (resultsFlags != 0) {
                dirtyFlags |= showResults ? 36028797018963968L : 18014398509481984L;
            }
            resultsVisibility = showResults ? 0 : 8;
        }

        int headerButtonColor;
        int headerButtonTextColor;
        if ((dirtyFlags & 0xa0001L) != 0) {
            // For example, with mShowDescription true the button takes the primary color and its
            // text the secondary color; with false, the button takes the surface color and its
            // text the primary color.
            headerButtonColor = isShowEmpty ? primaryColor : surfaceColor;
            headerButtonTextColor = !isShowEmpty ? primaryColor : secondaryColor;
        } else {
            headerButtonColor = 0;
            headerButtonTextColor = 0;
        }

        // Bits 49 and 21 mark the subtitle and list candidates, which both need mLoading.
        if ((dirtyFlags & 0x2000000200000L) != 0) {
            isShowProgress = ViewDataBinding.safeUnbox(showProgress);
            if ((dirtyFlags & 0x200000L) != 0) {
                progressHidden = !isShowProgress;
            }
        }

        // countIsZero stays 1 only when caption candidate bit 33 is set and count unboxes to 0,
        // with a null count counting as 0. For example, a count of 0 keeps 1 and a count of 3
        // clears it.
        if ((dirtyFlags & 0x200000000L) == 0 || ViewDataBinding.safeUnbox(count) != 0) {
            countIsZero = 0;
        }

        long listVisibilityFlags = dirtyFlags & 0xa1440L;
        int listVisibility = 0;
        if (listVisibilityFlags != 0) {
            // The list shows when its candidate holds and mLoading is false.
            boolean listShown = listCandidate ? progressHidden : false;
            if (listVisibilityFlags != 0) {
                dirtyFlags |= listShown ? 134217728L : 67108864L;
            }
            listVisibility = listShown ? 0 : 8;
        }

        long captionFlags = dirtyFlags & 0xa1100L;
        int captionVisibility = 0;
        if (captionFlags != 0) {
            if (!captionCandidate) {
                countIsZero = 0;
            }
            if (captionFlags != 0) {
                dirtyFlags |= countIsZero != 0 ? 536870912L : 268435456L;
            }
            // A count of zero gives 0 (VISIBLE) for the caption; otherwise it gets 8 (GONE).
            captionVisibility = countIsZero != 0 ? 0 : 8;
        }

        long subtitleFlags = dirtyFlags & 0xa1040L;
        // The ternary binds as (flags and candidate) ? isShowProgress : false, so the subtitle
        // shows when mShowDescription, mExpanded and mLoading are all true.
        boolean subtitleVisible = subtitleFlags != 0 && showEmptyMultiSelect ? isShowProgress : false;

        // Each view is written only when a bit its value depends on is set, so unchanged views are
        // left alone.
        if ((dirtyFlags & 0xa0001L) != 0) {
            this.header.setButtonColor(headerButtonColor);
            this.header.setButtonTextColor(headerButtonTextColor);
        }
        if ((dirtyFlags & 0x80001L) != 0) {
            this.header.setAccentColor(primaryColor);
            this.subtitle.setTextColor(textColor);
            // convertColorToDrawable wraps each int color in a ColorDrawable for the background
            // adapter.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.overlay, Converters.convertColorToDrawable(backgroundColor));
            this.label.setTextColor(textColor);
            // theme may be null here when status holds no value.
            ProgressView.applyTheme(this.progress, theme);
            this.emptyText.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.topBar, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.search, Converters.convertColorToDrawable(surfaceColor));
            ViewBindingAdapter.setBackground(this.leftDivider, Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // Bit 19 alone applies here: the buttons are enabled once per full invalidation, and
            // no variable changes this.
            this.header.setButtonEnabled(Boolean.TRUE);
            this.toolbar.setButtonEnabled(Boolean.TRUE);
        }
        if ((dirtyFlags & 0xa1440L) != 0) {
            this.list.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x80020L) != 0) {
            TextViewBindingAdapter.setText(this.title, category);
            this.description.setInputDescContent(description);
            this.description.setInputDescStyle(descriptionRenderType);
            TextViewBindingAdapter.setText(this.emptyText, displayLabel);
        }
        if ((dirtyFlags & 0x88020L) != 0) {
            ViewBindingHelper.setVisible(this.title, titleVisible);
        }
        if (subtitleFlags != 0) {
            ViewBindingHelper.setVisible(this.subtitle, subtitleVisible);
        }
        if ((dirtyFlags & 0x84000L) != 0) {
            ViewBindingHelper.setVisible(this.container, notExpandedUnboxed);
            this.overlay.setVisibility(overlayVisibility);
            ViewBindingHelper.setVisible(this.emptyText, notExpandedUnboxed);
            ViewBindingHelper.setVisible(this.bottomBar, isExpanded);
            // setImportantForAccessibility exists from API 16, so older platforms skip this call.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.mboundView12.setImportantForAccessibility(accessibilityMode);
            }
        }
        if ((dirtyFlags & 0x84020L) != 0) {
            ViewBindingHelper.setVisible(this.description, descriptionVisible);
            ViewBindingHelper.setVisible(this.icon, mandatoryNotExpanded);
        }
        if ((dirtyFlags & 0x80802L) != 0) {
            this.mboundView6.setVisibility(shimmerVisibility);
        }
        if ((dirtyFlags & 0xa1000L) != 0) {
            this.label.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x80440L) != 0) {
            ViewBindingHelper.setVisible(this.progress, progressVisible);
        }
        if ((dirtyFlags & 0x80200L) != 0) {
            this.topBar.setVisibility(topBarVisibility);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            ViewBindingHelper.setVisible(this.root, rootVisible);
            // The footer binding's root view is toggled, not a view inside it.
            ViewBindingHelper.setVisible(this.footer.getRoot(), footerVisible);
        }
        if ((dirtyFlags & 0xa0440L) != 0) {
            this.results.setVisibility(resultsVisibility);
        }
        if ((dirtyFlags & 0xa1100L) != 0) {
            this.caption.setVisibility(captionVisibility);
        }
        // Included bindings run after this binding has written to them, so the header colors and
        // button states set above apply in the same pass.
        ViewDataBinding.executeBindingsOn(this.footer);
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
