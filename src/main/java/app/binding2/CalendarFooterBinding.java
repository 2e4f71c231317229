/*
 * Binds a calendar dialog layout to a ThemeColors model and two boolean flags. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock, then recolours only the views whose inputs changed.
 * flagA and flagB choose whether buttonB and buttonC take the dialog text colour or the inactive
 * text colour, and flagB also drives buttonC's enabled state.
 */
package app.binding2;

import android.view.View;

public class CalendarFooterBinding extends CalendarDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the two views found by id into slots 8 and 9 of the ten-slot bindings array; slot 0 is
     * the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources2.ViewIds.calendar_view, 8);
        sViewsWithIds.put(app.resources2.ViewIds.calendar_container, 9);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CalendarFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the mapped views to the superclass with zero observed local fields, clears the bound
     * views' tags and tags the root. invalidateAll runs last, so every field is assigned before a
     * pass can be scheduled.
     */
    private CalendarFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        this.buttonA.setTag(null);
        this.buttonB.setTag(null);
        this.buttonC.setTag(null);
        this.panel.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits. 0x8 is part of every mask tested in
                // executeBindings (0xb, 0xa, 0xe, 0xc), so one pass rewrites all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setFlagA((boolean) variable);
        }
        else if (188 == variableId) {
            setViewModel((app.model.ThemeColors) variable);
        }
        else if (44 == variableId) {
            setFlagB((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlagA(boolean FlagA) {
        this.mFlagA = FlagA;
        // Bit 0x1 only meets mask 0xb, so a change here recolours buttonB alone.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setViewModel(app.model.ThemeColors ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x2 is in masks 0xb, 0xa and 0xe, so a new model recolours the panel, header texts,
        // background and all three buttons.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setFlagB(boolean FlagB) {
        this.mFlagB = FlagB;
        // Bit 0x4 is in masks 0xe and 0xc, so it recolours buttonC and re-applies its enabled
        // state.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the setters' lock, so a setter that runs during the
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean flagA = mFlagA;
        app.model.ThemeColors viewModel = mViewModel;
        boolean flagB = mFlagB;
        int panelBackgroundColor = 0;
        int backgroundColor = 0;
        int dialogTextColor = 0;
        int headerTextColor = 0;
        int inactiveTextColor = 0;
        int buttonBTextColor = 0;
        int buttonCTextColor = 0;

        // Turns flagA into bit 0x20 (true) or 0x10 (false), so only the text colour that branch
        // needs is read below.
        if ((dirtyFlags & 0xbL) != 0) {
            if (flagA) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    panelBackgroundColor = viewModel.getPanelBackgroundColor();
                    backgroundColor = viewModel.getBackgroundColor();
                    dialogTextColor = viewModel.getDialogTextColor();
                    headerTextColor = viewModel.getScreenHeaderTextColor();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (flagB) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        // Example: only flagA changed, to true, so dirtyFlags 0x1 becomes 0x21 and skips the 0xa
        // and 0xe blocks. 0x20 then reads dialogTextColor here, and buttonB gets it while buttonC
        // is left alone. With a null model the colour stays 0.
        if ((dirtyFlags & 0xf0L) != 0) {
                if ((dirtyFlags & 0xa0L) != 0 && viewModel != null) {
                    dialogTextColor = viewModel.getDialogTextColor();
                }
                if ((dirtyFlags & 0x50L) != 0 && viewModel != null) {
                    inactiveTextColor = viewModel.getInactiveTextColor();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                buttonBTextColor = flagA ? dialogTextColor : inactiveTextColor;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                buttonCTextColor = flagB ? dialogTextColor : inactiveTextColor;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.buttonA.setTextColor(dialogTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.panel, androidx.databinding.adapters.Converters.convertColorToDrawable(panelBackgroundColor));
            this.titleView.setTextColor(headerTextColor);
            this.subtitleView.setTextColor(headerTextColor);
            this.footerView.setTextColor(headerTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.buttonB.setTextColor(buttonBTextColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.buttonC.setTextColor(buttonCTextColor);
        }
        // Enabled state depends on flagB alone, so the model bit 0x2 is left out of this mask.
        if ((dirtyFlags & 0xcL) != 0) {
                app.adapters.ThemeBindingAdapters.bindEnabledState(this.buttonC, flagB);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flagA
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): flagB
        flag 3 (0x8L): null
        flag 4 (0x10L): flagA is false
        flag 5 (0x20L): flagA is true
        flag 6 (0x40L): flagB is false
        flag 7 (0x80L): flagB is true
    flag mapping end*/
}
