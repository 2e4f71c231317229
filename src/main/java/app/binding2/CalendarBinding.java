/*
 * Binds the calendar dialog layout to a ThemeColors object and two boolean flags. It colors a
 * header panel, three text views, three buttons and the root from the theme, and turns two of the
 * buttons on or off from the flags. Each setter stores its value, sets one dirty bit and asks for
 * a rebind. executeBindings later takes and clears all dirty bits under the instance lock and
 * touches only the views whose inputs changed. Bits 0x1, 0x2 and 0x4 mark flagA, the theme and
 * flagB, and 0x8 marks a full refresh; nothing is observed, so only the setters schedule updates.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.adapters.ThemeBindingAdapters;
import com.zennetec.mobilesky.R;
import app.model.ThemeColors;

public class CalendarBinding extends CalendarDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 8 and 9 of the array that mapBindings fills hold the calendar and the dialog root,
     * found by id; slots 0 to 7 hold the remaining bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so a binding is pending from creation; the constructor's
     * invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar, 8);
        sViewsWithIds.put(R.id.dialogRoot, 9);
    }

    public CalendarBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's 10 views into one array, indexed the way the private constructor
        // reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CalendarBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange always returning false.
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
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Links the root view to this binding, then schedules a first full bind so every view gets
        // its theme and flag state.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask that sets views in executeBindings, so all views are
                // rebound on the next pass.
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
        // An unknown id returns false so the caller can try other bindings; a known id with a
        // value of the wrong type fails the cast.
        if (77 == variableId) {
            setFlagA((boolean) variable);
        }
        else if (188 == variableId) {
            setViewModel((ThemeColors) variable);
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
        synchronized(this) {
            // Bit 0x1 later drives buttonB's text color and enabled state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ThemeColors viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setFlagB(boolean FlagB) {
        this.mFlagB = FlagB;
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
        // Takes and clears the flags in one locked step, so a setter running during the bind sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean flagA = mFlagA;
        ThemeColors viewModel = mViewModel;
        boolean flagB = mFlagB;
        // the extra dirty bits select which color each flag-dependent button needs
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: after setFlagA(true) alone the flags are 0x1, which hits 0xb and becomes
            // 0x21; 0x20 asks for the accent color, while 0x10 would have asked for the disabled
            // color.
            dirtyFlags |= flagA ? 0x20L : 0x10L;
        }
        int flagBTextColor = 0;
        int screenHeaderColor = 0;
        int backgroundColor = 0;
        int accentColor = 0;
        int screenHeaderTextColor = 0;
        // Theme colors are read only when the theme or a full refresh is pending; with a null
        // theme they all stay 0.
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            screenHeaderColor = viewModel.getScreenHeaderColor();
            backgroundColor = viewModel.getBackgroundColor();
            accentColor = viewModel.getAccentColor();
            screenHeaderTextColor = viewModel.getScreenHeaderTextColor();
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // flagB picks 0x80 for the accent color or 0x40 for the disabled color, the same way.
            dirtyFlags |= flagB ? 0x80L : 0x40L;
        }
        int disabledTextColor = 0;
        // 0xa0 means some button needs the accent color and 0x50 means one needs the disabled
        // color, so only the needed getter runs; in the example, 0x21 fetches just the accent
        // color.
        if ((dirtyFlags & 0xf0L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0 && viewModel != null) {
                accentColor = viewModel.getAccentColor();
            }
            if ((dirtyFlags & 0x50L) != 0 && viewModel != null) {
                disabledTextColor = viewModel.getDisabledTextColor();
            }
        }
        long flagAFlags = dirtyFlags & 0xbL;
        // flagATextColor is the accent color when flagA is true and the disabled text color
        // otherwise; it stays 0, and is unused, when no flagA input changed.
        int flagATextColor = flagAFlags != 0 ? flagA ? accentColor : disabledTextColor : 0;
        long flagBFlags = dirtyFlags & 0xeL;
        if (flagBFlags != 0) {
            flagBTextColor = flagB ? accentColor : disabledTextColor;
        }
        // Views that depend only on the theme update on a theme change or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            this.buttonA.setTextColor(accentColor);
            ViewBindingAdapter.setBackground(this.panel, Converters.convertColorToDrawable(screenHeaderColor));
            this.titleView.setTextColor(screenHeaderTextColor);
            this.subtitleView.setTextColor(screenHeaderTextColor);
            this.footerView.setTextColor(screenHeaderTextColor);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
        }
        if (flagAFlags != 0) {
            this.buttonB.setTextColor(flagATextColor);
        }
        // 0x9 is flagA or a full refresh; the theme does not affect the enabled state, so its bit
        // is left out.
        if ((dirtyFlags & 0x9L) != 0) {
            ThemeBindingAdapters.bindEnabledState(this.buttonB, flagA);
        }
        if (flagBFlags != 0) {
            this.buttonC.setTextColor(flagBTextColor);
        }
        // 0xc is flagB or a full refresh, mirroring the buttonB check above.
        if ((dirtyFlags & 0xcL) != 0) {
            ThemeBindingAdapters.bindEnabledState(this.buttonC, flagB);
        }
    }
}
