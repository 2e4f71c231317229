/*
 * Binds a layout of label/value rows that show a trace summary: an included row used as a toolbar
 * plus three more included rows, a divider, two containers and a trace list. Two inputs drive it:
 * a theme-colour LiveData and a filter view model whose title and summary are LiveData. Setters
 * and LiveData callbacks set bits in mDirtyFlags. executeBindings copies and clears that mask,
 * reads only the dirty inputs, pushes colours, header texts and subtitles into the four row
 * bindings, and then runs each row's bindings. The four rows are invalidated, checked for pending
 * work and given the lifecycle owner together with this binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.debug.FilterViewModel;
import app.model.ThemeColors;
import com.zennetec.lang.R;
import talronor.DebugTrace;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class TraceDrawerBinding extends RecyclerListBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. Slot 1 includes one row layout in slot 4, and slot 2 includes three
        // copies of the same row layout in slots 5 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"debug_drawer_trace_title_label_value_layout"},
            new int[] {4},
            new int[] {LayoutIds.debug_drawer_trace_title_label_value_layout});
        sIncludes.setIncludes(2, 
            new String[] {"debug_drawer_trace_title_label_value_layout", "debug_drawer_trace_title_label_value_layout", "debug_drawer_trace_title_label_value_layout"},
            new int[] {5, 6, 7},
            new int[] {LayoutIds.debug_drawer_trace_title_label_value_layout, LayoutIds.debug_drawer_trace_title_label_value_layout, LayoutIds.debug_drawer_trace_title_label_value_layout});
        sViewsWithIds = new SparseIntArray();
        // The trace list is the only view found by id, in slot 8.
        sViewsWithIds.put(ViewIds.trace_list, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final TextHeaderBinding timeRow;

    @NonNull
    private final LinearLayout contentLayout;

    @NonNull
    private final TextHeaderBinding countRow;

    @NonNull
    private final TextHeaderBinding sqlRow;

    private long mDirtyFlags = -1L;

    public TraceDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TraceDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 5 (the first row inside slot 2, used as toolbar), slot 3
        // (divider), slot 1 (list container) and slot 8 (the list). The four local field slots
        // match the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (TextHeaderBinding) bindings[5], (View) bindings[3]
            , (LinearLayout) bindings[1], (RecyclerView) bindings[8]
            );
        // Each included row binding is marked as contained, so this binding manages it as a child.
        setContainedBinding(this.toolbar);
        this.divider.setTag(null);
        this.listContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeRow = (TextHeaderBinding) bindings[4];
        setContainedBinding(this.timeRow);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.countRow = (TextHeaderBinding) bindings[6];
        setContainedBinding(this.countRow);
        this.sqlRow = (TextHeaderBinding) bindings[7];
        setContainedBinding(this.sqlRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, and it alone triggers the
                // header-text block, so header strings are set only after a full invalidation.
                mDirtyFlags = 0x20L;
        }
        // Every row is invalidated as well, so each child rebinds fully alongside the parent.
        timeRow.invalidateAll();
        toolbar.invalidateAll();
        countRow.invalidateAll();
        sqlRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true if this binding or any of the four rows has pending work, stopping at the
        // first one found.
        if (timeRow.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (countRow.hasPendingBindings()) {
            return true;
        }
        if (sqlRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            // Id 189 goes to the theme setter and id 203 to the filter setter; any other id
            // returns false.
            setLiveViewModel((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setItemState((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveViewModel(@Nullable LiveData<ThemeColors> TraceData) {
        // Slot 2 now observes this LiveData and the previous one is unregistered; its changes set
        // 0x4 through onChangeTraceData.
        updateLiveDataRegistration(2, TraceData);
        this.mLiveViewModel = TraceData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setItemState(@Nullable FilterViewModel Filter) {
        // Only bit 0x10 is set; filter.title and filter.summary are fetched and registered during
        // executeBindings, so their observers move to the new filter on the next pass.
        this.mItemState = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child row gets the same owner, so LiveData observed inside them follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        timeRow.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        countRow.setLifecycleOwner(lifecycleOwner);
        sqlRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-bit map: 0 to 0x1, 1 to 0x2 (title), 2 to 0x4 (theme), 3 to 0x8 (summary); a
        // callback with a non-zero field id returns false without setting a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleRow((TextHeaderBinding) object, fieldId);
            case 1 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeTraceData((LiveData<ThemeColors>) object, fieldId);
            case 3 :
                return onChangeSummary((MutableLiveData<DebugTrace>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleRow(TextHeaderBinding TitleRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTraceData(LiveData<ThemeColors> TraceData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummary(MutableLiveData<DebugTrace> Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> traceData = this.mLiveViewModel;
        FilterViewModel filter = this.mItemState;
        int transactionCount = 0;
        String displayName = null;
        ThemeColors traceDataValue = null;
        int traceDataThemeColorLowerAltV = 0;
        int traceDataThemeColorLowerAltG = 0;
        int traceDataDialogBackgroundColor = 0;
        String titleValue = null;
        String transactionCountText = null;

        // 0x24 means the theme changed or a full rebind was requested. With no LiveData or no
        // value, the three colours stay 0 and the rows receive a null item.
        if ((dirtyFlags & 0x24L) != 0) {
                if (traceData != null) {
                    // read traceData.value
                    traceDataValue = traceData.getValue();
                }

                if (traceDataValue != null) {
                    // read traceData.value.themeColorLowerAltV
                    traceDataThemeColorLowerAltV = traceDataValue.getThemeColorLowerAltV();
                    // read traceData.value.themeColorLowerAltG
                    traceDataThemeColorLowerAltG = traceDataValue.getThemeColorLowerAltG();
                    // read traceData.value.dialogBackgroundColor
                    traceDataDialogBackgroundColor = traceDataValue.getDialogBackgroundColor();
                }
        }
        // 0x3a gathers every bit that can affect the title or summary text; the two inner masks
        // then pick which of them to re-read.
        if ((dirtyFlags & 0x3aL) != 0) {
                if ((dirtyFlags & 0x32L) != 0) {
                        LiveData<String> title = null;
                        if (filter != null) {
                            // read filter.title
                            title = filter.getTitle();
                        }
                        // Registering even when title is null drops any observer left over from a
                        // previous filter.
                        updateLiveDataRegistration(1, title);

                        if (title != null) {
                            // read filter.title.getValue()
                            titleValue = title.getValue();
                        }
                }
                // 0x38 means the summary changed, the filter was replaced, or a full rebind was
                // requested.
                if ((dirtyFlags & 0x38L) != 0) {
                        LiveData<DebugTrace> summary = null;
                        if (filter != null) {
                            // read filter.summary
                            summary = filter.getSummary();
                        }
                        updateLiveDataRegistration(3, summary);

                        DebugTrace summaryValue = null;
                        if (summary != null) {
                            // read filter.summary.getValue()
                            summaryValue = summary.getValue();
                        }

                        // Example: with no summary yet, transactionCount stays 0 and displayName
                        // null, so the count row shows "0" and the time row's subtitle is null; a
                        // summary with 12 transactions shows "12".
                        if (summaryValue != null) {
                            // read filter.summary.getValue().getTransactionCount()
                            transactionCount = summaryValue.getTransactionCount();
                            // read filter.summary.getValue().getDisplayName()
                            displayName = summaryValue.getDisplayName();
                        }

                        // read Integer.toString(filter.summary.getValue().getTransactionCount())
                        transactionCountText = Integer.toString(transactionCount);
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Header texts come from string resources through the root view's Resources, and
                // are refreshed only when bit 0x20 is set.
                this.toolbar.setHeaderText(getRoot().getResources().getString(R.string.performance_time));
                this.timeRow.setHeaderText(getRoot().getResources().getString(R.string.performance_trace_label));
                this.countRow.setHeaderText(getRoot().getResources().getString(R.string.performance_api_count));
                this.sqlRow.setHeaderText(getRoot().getResources().getString(R.string.performance_sql_count_label));
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // Each row's setItem receives the unwrapped ThemeColors value, possibly null,
                // while the three backgrounds are built from colour ints.
                this.toolbar.setItem(traceDataValue);
                ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(traceDataThemeColorLowerAltV));
                ViewBindingAdapter.setBackground(this.listContainer, Converters.convertColorToDrawable(traceDataThemeColorLowerAltG));
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(traceDataDialogBackgroundColor));
                this.timeRow.setItem(traceDataValue);
                this.countRow.setItem(traceDataValue);
                this.sqlRow.setItem(traceDataValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // The time row shows the summary's display name and the count row the transaction
                // count; the sql row shows the filter title in the block below.
                this.timeRow.setSubtitleText(displayName);
                this.countRow.setSubtitleText(transactionCountText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                this.sqlRow.setSubtitleText(titleValue);
        }
        // Children run after all their inputs were set above, so the rows show this pass at once,
        // in the order timeRow, toolbar, countRow, sqlRow.
        executeBindingsOn(this.timeRow);
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.countRow);
        executeBindingsOn(this.sqlRow);
    }
}
