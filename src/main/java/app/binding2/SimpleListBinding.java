/*
 * Binds a list screen to a theme LiveData and a ParamsViewModel3. The theme recolors the banner,
 * toolbar and add button and is handed as a LiveData to the included searchView binding, while the
 * model's busy flag and hasValidValues drive the add button's disabled state and visibility.
 * Setters and observer callbacks record dirty bits and request a rebind, and executeBindings
 * consumes them. Bits: 0x1 theme, 0x2 included binding, 0x4 busy ObservableBoolean, 0x8 model,
 * 0x10 full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.ui.params.ParamsViewModel3;

import app.model.ThemeColors;

public class SimpleListBinding extends BannerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Six slots: the include on slot 0, the root, places the toolbar_simple binding in slot 3,
        // and addView and list are found by id into slots 4 and 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {3},
            new int[] { app.resources2.LayoutIds.toolbar_simple});
        viewIds = new SparseIntArray();
        viewIds.put(app.resources2.ViewIds.addView, 4);
        viewIds.put(app.resources2.ViewIds.list, 5);
    }

    // bit set of pending binding changes
    private long dirtyFlags = -1L;

    public SimpleListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private SimpleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 the theme LiveData, 1 the included binding, 2 the model's
        // busy ObservableBoolean, matching onFieldChange.
        super(bindingComponent, root, 3
                , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
                , (ToolbarBinding) bindings[3]
        );
        this.banner.setTag(null);
        this.toolbar.setTag(null);
        this.addButton.setTag(null);
        setContainedBinding(this.searchView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 belongs to every mask tested in executeBindings (0x11, 0x1c, 0x18), so all
                // views are rewritten.
                dirtyFlags = 0x10L;
        }
        searchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (searchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 189 routes to setResults and 203 to setParams; any other id returns false.
        if (189 == variableId) {
            setResults((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setParams((ParamsViewModel3) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResults(@Nullable androidx.lifecycle.LiveData<ThemeColors> Results) {
        // Re-points the observer at local field 0 to the new LiveData so theme value changes reach
        // onItemChanged.
        updateLiveDataRegistration(0, Results);
        this.results = Results;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setParams(@Nullable ParamsViewModel3 Params) {
        // The model itself is not observed, only its busy field, which executeBindings registers;
        // hasValidValues is reread only when setParams runs again or everything is invalidated.
        this.params = Params;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }


    private boolean onItemChanged(androidx.lifecycle.LiveData<ThemeColors> androidxLifecycleLiveDataItemStyle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding ToolbarSimpleBindingToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean androidxDatabindingObservableBoolean, int fieldId) {
        // A busy toggle reports field id 0 and sets 0x4, which only the 0x1c mask contains.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner so LiveData observed inside the included binding follows the
        // same lifecycle.
        searchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock lets changes made during binding queue a new pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> results = this.results;
        ThemeColors resultsValue = null;
        boolean searchViewValidGetValue = false;
        int resultsValueStatusBackgroundColor = 0;
        ParamsViewModel3 params = this.params;
        androidx.databinding.ObservableBoolean searchViewBusy = null;
        int resultsValueTabActiveForegroundColor = 0;
        boolean searchViewBusyGet = false;

        // Reads the theme only for 0x1 or 0x10; with no LiveData or no value the colors stay 0 and
        // null reaches the adapters.
        if ((dirtyFlags & 0x11L) != 0) {

                        if (results != null) {
                            // read results.getValue()
                            resultsValue = results.getValue();
                        }


                if (resultsValue != null) {
                    // read results.getValue().getStatusBackgroundColor()
                    resultsValueStatusBackgroundColor = resultsValue.getStatusBackgroundColor();
                    // read results.getValue().getBackgroundColor()
                    resultsValueTabActiveForegroundColor = resultsValue.getBackgroundColor();
                }
        }
        // Runs for busy, model or full invalidation. hasValidValues is read only under 0x18;
        // otherwise searchViewValidGetValue keeps false, which never reaches the view because the
        // visibility write uses the same 0x18 mask.
        if ((dirtyFlags & 0x1cL) != 0) {

                if((dirtyFlags & 0x18L) != 0) {

                        if (params != null) {
                            // read params.isValid()
                            searchViewValidGetValue = params.hasValidValues();
                        }
                }

                        if (params != null) {
                            // read params.busy
                            searchViewBusy = params.busy;
                        }
                        // Registration at local field 2 follows the current model's busy instance:
                        // a new model moves the observer, and a null model drops it.
                        updateRegistration(2, searchViewBusy);


                if (searchViewBusy != null) {
                    // read params.busy.get()
                    searchViewBusyGet = searchViewBusy.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // Example: the busy flag flips, leaving 0x4; 0x4 & 0x11 is 0, so these theme writes
            // are skipped, 0x4 & 0x1c is nonzero, so the disabled state is rewritten, and 0x4 &
            // 0x18 is 0, so visibility stays as it was.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.banner, androidx.databinding.adapters.Converters.convertColorToDrawable(resultsValueStatusBackgroundColor));
            app.adapters.ThemeBindingAdapters.bindBannerTheme(this.banner, resultsValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(resultsValueTabActiveForegroundColor));
            app.adapters.ThemeBindingAdapters.bindFabTheme(this.addButton, resultsValue);
            // Hands over the LiveData itself rather than its current value.
            this.searchView.setHeaderData(results);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            app.adapters.ThemeBindingAdapters.bindDisabledState(this.addButton, searchViewBusyGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            app.ui.util.BindingAdapters.setVisible(this.addButton, searchViewValidGetValue);
        }
        // Runs the included binding's pending work at the end of every pass.
        executeBindingsOn(searchView);
    }
}
