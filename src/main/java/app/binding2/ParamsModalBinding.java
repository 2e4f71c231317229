/*
 * Concrete data binding for a parameter modal layout. It maps the inflated views, including a
 * toolbar_parameter_modal include and two footer_button includes, into the fields of its base
 * class and keeps them in step with six variables. Setters, the theme LiveData and the includes
 * set bits in a shared dirtyFlags mask under a lock and request a rebind. executeBindings then
 * takes and clears the mask, derives colors and visibilities only for the dirty bits, applies them
 * to views and includes, and finally flushes the three included bindings. invalidateAll, called at
 * the end of the constructor, marks the initial-bind bit so the first pass writes every view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class ParamsModalBinding extends ParamsListBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Fifteen binding slots. Slot 0 (the root LinearLayout) includes toolbar_parameter_modal
        // at slot 9, and slot 2 (the ConstraintLayout) includes two footer_button layouts at slots
        // 10 and 11, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            0,
            new String[]{"toolbar_parameter_modal"},
            new int[]{9},
            new int[]{ResourceIds.toolbar_parameter_modal});
        sIncludes.setIncludes(
            2,
            new String[]{"footer_button", "footer_button"},
            new int[]{10, 11},
            new int[]{ResourceIds.footer_button, ResourceIds.footer_button});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id rather than by binding tag; their slots 12 to 14 are the three
        // RecyclerViews passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.collapseTransition, 12);
        sViewsWithIds.put(ViewIds.options, 13);
        sViewsWithIds.put(ViewIds.secondaryCollapseTransition, 14);
    }

    /**
     * View from slot 6, which the base class does not expose; executeBindings changes its
     * accessibility importance from the loading value.
     */
    @NonNull
    private final RelativeLayout rootLayout3;

    // bits 0-3: observed fields, bits 4-8: variables, bit 9: initial bind, higher bits: derived values
    private long dirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated tree once and returns the 15-slot array
     * that the private constructor casts into fields.
     */
    public ParamsModalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ParamsModalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 4 is the number of observed slots, matching cases 0 to 3 in onFieldChange. Each cast
        // must match the view type at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 4
            , (FooterButtonBinding) bindings[10]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[0]
            , (View) bindings[3]
            , (RecyclerView) bindings[14]
            , (BannerMessageView) bindings[1]
            , (View) bindings[5]
            , (View) bindings[8]
            , (ParamsSearchView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (FooterButtonBinding) bindings[11]
            , (RecyclerView) bindings[13]
            , (ParamItemBindingBase2) bindings[9]
            , (TextView) bindings[7]
        );
        // Registering an include as contained makes its own rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarInclude);
        // The tags set at inflation were only needed by mapBindings to find each view; they are
        // cleared once the view is held in a field.
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.rootLayout3 = (RelativeLayout) bindings[6];
        this.rootLayout3.setTag(null);
        this.banner.setTag(null);
        this.emptyContainer.setTag(null);
        this.overlay.setTag(null);
        this.searchView.setTag(null);
        this.footer.setTag(null);
        setContainedBinding(this.secondaryInclude);
        setContainedBinding(this.headerInclude);
        this.titleView.setTag(null);
        // setRootTag stores this binding on the root view so it can be fetched from the view
        // later; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called when an observed slot reports a change: slot 0 is the theme LiveData and slots 1 to 3
     * are the included bindings. Returning true marks the binding dirty; an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int triggerId) {
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData<ThemeColors>) object, triggerId);
            case 1:
                return onInputChanged((ParamItemBindingBase2) object, triggerId);
            case 2:
                return onPrimaryFooterChanged((FooterButtonBinding) object, triggerId);
            case 3:
                return onSecondaryFooterChanged((FooterButtonBinding) object, triggerId);
            default:
                return false;
        }
    }

    /**
     * Only trigger id 0 sets the bit; any other trigger id returns false, so no rebind follows.
     * The three handlers below follow the same rule for bit values 2, 4 and 8.
     */
    private boolean onDataChanged(LiveData<ThemeColors> object, int triggerId) {
        switch (triggerId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onInputChanged(ParamItemBindingBase2 object, int triggerId) {
        switch (triggerId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPrimaryFooterChanged(FooterButtonBinding object, int triggerId) {
        switch (triggerId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondaryFooterChanged(FooterButtonBinding object, int triggerId) {
        switch (triggerId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copying and zeroing the mask under the lock lets changes that arrive during this pass set
     * fresh bits and request another pass instead of being lost. The local copy is then extended
     * with derived bits, which never reach the field.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Variables are read into locals once, so the whole pass works on one consistent set of
        // values.
        final LiveData<ThemeColors> dataState = traceData;
        final Input inputModel = input;
        final Integer inputModelCount = count;
        final Boolean loadingVal = loading;
        final Boolean inputModelEnabled = enabled;
        final Boolean inputModelVisible = visible;
        String inputModelDisplayLabel = null;
        ThemeColors colors = null;
        int bannerColor = 0;
        int backgroundColor = 0;
        int dividerColor = 0;
        int buttonColor = 0;

        // 0x201 covers bit 0 (theme) and bit 9 (initial bind). With no LiveData or no value yet,
        // all four colors stay 0, which later becomes a transparent background.
        if ((dirtyFlags & 0x201L) != 0L) {
            if (dataState != null) {
                colors = dataState.getValue();
            } else {
                colors = null;
            }
            if (colors != null) {
                bannerColor = colors.getBannerBackgroundColor();
                backgroundColor = colors.getDialogBackgroundColor();
                dividerColor = colors.getDividerColor();
                buttonColor = colors.getPositiveButtonColor();
            }
        }
        if ((dirtyFlags & 0x210L) != 0L && inputModel != null) {
            inputModelDisplayLabel = inputModel.getDisplayLabel();
        }
        // 0x240 covers the loading variable and the initial bind; safeUnbox turns a null Boolean
        // into false, so a missing loading value counts as not loading.
        long loadingDirty = dirtyFlags & 0x240L;
        // 1 while the title should be shown: disabled and nothing counted
        int showTitle = 1;
        boolean notLoading;
        int accessibilityMode;
        boolean showToolbar;
        boolean isLoading;
        if (loadingDirty != 0L) {
            isLoading = ViewDataBinding.safeUnbox(loadingVal);
            if (loadingDirty != 0L) {
                if (isLoading) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            notLoading = !isLoading;
            // hide the content from accessibility services while loading
            accessibilityMode = isLoading ? 4 : 1;
            // showToolbar is always the inverse of isLoading, so the header include is shown
            // exactly when the overlay is hidden.
            showToolbar = ViewDataBinding.safeUnbox(Boolean.valueOf(notLoading));
        } else {
            accessibilityMode = 0;
            showToolbar = false;
            notLoading = false;
            isLoading = false;
        }
        boolean isEnabled;
        boolean notEnabled;
        // 0x2a1 covers enabled, count, theme and the initial bind. The derived bits record the
        // branch taken: enabled adds 0x2000000 and 0x80000, disabled adds 0x1000000 and 0x40000,
        // and these select which colors are read further down.
        if ((dirtyFlags & 0x2a1L) != 0L) {
            isEnabled = ViewDataBinding.safeUnbox(inputModelEnabled);
            if ((dirtyFlags & 0x281L) != 0L) {
                dirtyFlags |= isEnabled ? 34078720L : 17039360L;
            }
            // 0x2a0 leaves out the theme bit, so notEnabled and the 0x200000 bit are only computed
            // when enabled, count or the initial bind is dirty, which is what the title decision
            // needs.
            long enabledDirty = dirtyFlags & 0x2a0L;
            if (enabledDirty != 0L) {
                notEnabled = !isEnabled;
                if (enabledDirty != 0L) {
                    if (!isEnabled) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                notEnabled = false;
            }
        } else {
            isEnabled = false;
            notEnabled = false;
        }
        // 0x340 covers visible, loading and the initial bind; the divider needs only 0x300
        // (visible or initial). Example: a null visible unboxes to false, adding 0x400 and giving
        // a divider visibility of 8 (GONE).
        long visibleDirty = dirtyFlags & 0x340L;
        int gone = 8;
        boolean isVisible;
        int dividerVisibility;
        if (visibleDirty != 0L) {
            isVisible = ViewDataBinding.safeUnbox(inputModelVisible);
            if (visibleDirty != 0L) {
                if (isVisible) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0L) {
                dirtyFlags |= isVisible ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x300L) != 0L) {
                dividerVisibility = isVisible ? 0 : 8;
            } else {
                dividerVisibility = 0;
            }
        } else {
            isVisible = false;
            dividerVisibility = 0;
        }
        int footerTextColor;
        // Runs whenever the 0x281 branch above set its bits. Disabled reads the dialog background,
        // enabled reads the positive button text color, and both read the positive button color.
        if ((dirtyFlags & 0x30c0000L) != 0L) {
            if (dataState != null) {
                colors = dataState.getValue();
            }
            if ((dirtyFlags & 0x40000L) != 0L && colors != null) {
                backgroundColor = colors.getDialogBackgroundColor();
            }
            footerTextColor = (dirtyFlags & 0x2000000L) != 0L && colors != null ? colors.getPositiveButtonTextColor() : 0;
            buttonColor = (dirtyFlags & 0x1080000L) != 0L && colors != null ? colors.getPositiveButtonColor() : buttonColor;
        } else {
            footerTextColor = 0;
        }
        // showTitle keeps its 1 only when the disabled bit 0x200000 is set and count unboxes to 0;
        // a null count counts as 0. Example: enabled false with count null keeps 1, while count 3
        // clears it.
        if ((dirtyFlags & 0x200000L) == 0L || ViewDataBinding.safeUnbox(inputModelCount) != 0) {
            showTitle = 0;
        }
        // When visible, loading is re-read even if only visible changed, because the footer below
        // depends on both values and notLoading would otherwise keep its false default.
        if ((dirtyFlags & 0x800L) != 0L) {
            isLoading = ViewDataBinding.safeUnbox(loadingVal);
            if ((dirtyFlags & 0x240L) != 0L) {
                if (isLoading) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            notLoading = !isLoading;
        }
        long footerDirty = dirtyFlags & 0x340L;
        int footerVisibility;
        // The footer is shown only when visible and not loading. Example: visible true with
        // loading null gives notLoading true and visibility 0 (VISIBLE); loading true gives 8
        // (GONE).
        if (footerDirty != 0L) {
            if (!isVisible) {
                notLoading = false;
            }
            if (footerDirty != 0L) {
                dirtyFlags |= notLoading ? 32768L : 16384L;
            }
            if (!notLoading) {
                footerVisibility = 8;
            } else {
                footerVisibility = 0;
            }
        } else {
            footerVisibility = 0;
        }
        int footerBackgroundColor;
        // Enabled gives toolbarInclude the positive button color as background and the positive
        // text color; disabled swaps to the dialog background, with the button color as text.
        if ((dirtyFlags & 0x281L) != 0L) {
            footerBackgroundColor = isEnabled ? buttonColor : backgroundColor;
            if (!isEnabled) {
                footerTextColor = buttonColor;
            }
        } else {
            footerBackgroundColor = 0;
            footerTextColor = 0;
        }
        long titleDirty = dirtyFlags & 0x2a0L;
        int titleVisibility;
        // Enabled forces the title off, so titleVisibility is 0 (VISIBLE) only for a disabled
        // input with a zero count, and 8 (GONE) otherwise.
        if (titleDirty != 0L) {
            if (!notEnabled) {
                showTitle = 0;
            }
            if (titleDirty != 0L) {
                dirtyFlags |= showTitle != 0 ? 131072L : 65536L;
            }
            titleVisibility = showTitle != 0 ? 0 : gone;
        } else {
            titleVisibility = 0;
        }
        // Each view is written only when one of its input bits is dirty, so an unrelated change
        // leaves it untouched.
        if ((dirtyFlags & 0x281L) != 0L) {
            toolbarInclude.setBackgroundColor(footerBackgroundColor);
            toolbarInclude.setTextColor(footerTextColor);
        }
        // Pushes the theme colors to the views, and hands the theme LiveData itself to
        // headerInclude.
        if ((dirtyFlags & 0x201L) != 0L) {
            toolbarInclude.setStrokeColor(buttonColor);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(bannerColor));
            ThemeBindingAdapters.bindBannerTheme(this.banner, colors);
            ViewBindingAdapter.setBackground(this.emptyContainer, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.searchView, Converters.convertColorToDrawable(backgroundColor));
            headerInclude.setStatusData(dataState);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            // setImportantForAccessibility needs API level 16, so older platforms skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.rootLayout3.setImportantForAccessibility(accessibilityMode);
            }
            // The overlay and the header include are toggled in opposite directions from the same
            // loading value.
            ViewBindingHelper.setVisible(this.overlay, isLoading);
            ViewBindingHelper.setVisible(headerInclude.getRoot(), showToolbar);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            this.footer.setVisibility(footerVisibility);
        }
        // Set only on the initial bind, so later passes never touch the back control of
        // headerInclude.
        if ((0x200L & dirtyFlags) != 0L) {
            headerInclude.setBackVisible(false);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            headerInclude.setTitle(inputModelDisplayLabel);
        }
        if ((dirtyFlags & 0x2a0L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }
        // Flushing the includes last lets them apply, in this same pass, the values set on them
        // above.
        executeBindingsOn(headerInclude);
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(secondaryInclude);
    }

    /**
     * Also reports work pending in any of the three includes, so a caller waiting for settled
     * views waits for them too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (secondaryInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the mask with only bit 9, which every top-level dirty check above includes, so the
     * next pass rewrites every bound view. The includes are invalidated too before a rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200L;
        }
        headerInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        secondaryInclude.invalidateAll();
        requestRebind();
    }

    /**
     * The owner is passed to each include so the LiveData they observe follows the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        secondaryInclude.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Dispatches a variable id to its setter. An id this layout does not declare returns false and
     * changes nothing, and a value of the wrong type fails with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (189 == variableId) {
                setTraceData((LiveData<ThemeColors>) variable);
            }
            else if (60 == variableId) {
                setInput((Input) variable);
            }
            else if (130 == variableId) {
                setCount((Integer) variable);
            }
            else if (41 == variableId) {
                setLoading((Boolean) variable);
            }
            else if (64 == variableId) {
                setEnabled((Boolean) variable);
            }
            else if (170 == variableId) {
                setVisible((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Re-registering slot 0 drops the observer on the previous LiveData and observes the new one,
     * so later value changes come back through onFieldChange; both paths set bit 0.
     */
    @Override
    public void setTraceData(@Nullable LiveData<ThemeColors> traceData) {
        updateLiveDataRegistration(0, traceData);
        this.traceData = traceData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    /**
     * This and the remaining setters store the value, set their own bit (0x10 to 0x100) and
     * request a rebind. Nothing observes the value itself, so only a new setter call marks it
     * dirty.
     */
    @Override
    public void setInput(@Nullable Input Input) {
        this.input = Input;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
}
