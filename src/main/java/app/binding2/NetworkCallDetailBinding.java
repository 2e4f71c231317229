/*
 * Binds a network call detail screen to two LiveData sources and several strings. A ThemeColors
 * LiveData colors dividers, icons, text and each nested title/subtitle row binding, and a Boolean
 * loading LiveData switches an action button between normal and active colors. Each setter records
 * a bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock, recomputes only the groups whose mask intersects them, pushes values into
 * views and included bindings, then flushes each included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner fan out to the same seven included bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;
import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public class NetworkCallDetailBinding extends DetailsPanelBinding {

    /**
     * Tells mapBindings which slots hold included layouts so it can create their child bindings;
     * 34 is the total slot count, matching the count passed to mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_IDS;

    private final NestedScrollView scrollView;
    private final LinearLayout includedLayout2;
    private final View headerDivider;
    private final LinearLayout headerRowLayout;
    private final TitleTextBinding3 callCodeBinding;
    private final View urlDivider;
    private final LinearLayout includedLayout6;
    private final View methodDivider;
    private final LinearLayout timeLayout;
    private final TitleTextBinding3 alertBinding;
    private final View timeDivider;
    private final LinearLayout includedLayout8;
    private final TitleTextBinding3 methodBinding;
    private final View headerRowDivider;

    /**
     * Pending-change bits: 1 is summary and 2 is loading. 4 to 32 are included bindings, 64 to
     * 16384 are string fields, and 32768 is a full refresh. 65536 to 2097152 are internal bits
     * that executeBindings adds to pick which colors to read. The field starts with every bit set
     * until the constructor's invalidateAll replaces it with 32768.
     */
    private long dirtyFlags = -1L;
    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(34);
        // Each entry reads as: the view at slot 1 holds one include of toolbar_simple, whose
        // binding lands in slot 23; the later entries do the same for the metric row layout at
        // slots 2, 4, 6, 8, 10 and 22, into slots 24 to 29.
        INCLUDED_LAYOUTS.setIncludes(1, new String[] {"toolbar_simple"},  new int[] {23},
                new int[] { ResourceIds.toolbar_simple});
        INCLUDED_LAYOUTS.setIncludes(2, new String[] {"network_metric_title_label_value_layout"},
                new int[] { 24},
                new int[] {ResourceIds.network_metric_title_label_value_layout});
        INCLUDED_LAYOUTS.setIncludes(4, new String[] {"network_metric_title_label_value_layout"},
                new int[] { 25},
                new int[] {ResourceIds.network_metric_title_label_value_layout});
        INCLUDED_LAYOUTS.setIncludes(6, new String[] {"network_metric_title_label_value_layout"},
                new int[] { 26},
                new int[] {ResourceIds.network_metric_title_label_value_layout});
        INCLUDED_LAYOUTS.setIncludes(8, new String[] {"network_metric_title_label_value_layout"},
                new int[] { 27},
                new int[] {ResourceIds.network_metric_title_label_value_layout});
        INCLUDED_LAYOUTS.setIncludes(10, new String[] {"network_metric_title_label_value_layout"},
                new int[] { 28},
                new int[] {ResourceIds.network_metric_title_label_value_layout});
        INCLUDED_LAYOUTS.setIncludes(22, new String[] {"network_metric_title_label_value_layout"},
                new int[] { 29},
                new int[] {ResourceIds.network_metric_title_label_value_layout});
        // Maps view ids that carry no binding expression to fixed slots 30 to 33, so those views
        // are still found and handed to the superclass constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.metrics_top_container, 30);
        VIEW_IDS.put(ViewIds.metrics_middle_container, 31);
        VIEW_IDS.put(ViewIds.metrics_bottom_container, 32);
        VIEW_IDS.put(ViewIds.loading_progress, 33);
    }


    /**
     * Walks the inflated view tree once with mapBindings, filling a 34-slot array with views and
     * child bindings, then delegates to the private constructor that casts each slot.
     */
    public NetworkCallDetailBinding(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34,
                INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private NetworkCallDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, one for each id handled in onFieldChange (0 summary,
        // 1 loading, 2 to 5 included bindings); the slot indices here line up with the layout's
        // numbering, so reordering them would hand the wrong views to the superclass.
        super(bindingComponent, root, 6
                , (ImageView) bindings[19], (TitleTextBinding3) bindings[28], (AppCompatButton) bindings[21]
                , (ProgressBar) bindings[33], (View) bindings[14], (View) bindings[17], (View) bindings[20]
                , (ConstraintLayout) bindings[30], (ConstraintLayout) bindings[31], (ConstraintLayout) bindings[32]
                , (LinearLayout) bindings[1], (LinearLayout) bindings[22], (ImageView) bindings[13]
                , (ImageView) bindings[16], (ToolbarSimpleBinding) bindings[23], (TextView) bindings[12]
                , (TextView) bindings[15], (TextView) bindings[18], (TitleTextBinding3) bindings[24], (TitleTextBinding3) bindings[25]);
        // Each view captured through its slot has its tag cleared once it is held in a field.
        iconView.setTag(null);
        // Included bindings are registered as contained bindings instead of having a tag cleared,
        // which makes this binding their container.
        setContainedBinding(primaryButton);
        actionButton.setTag(null);
        dividerTop.setTag(null);
        dividerMiddle.setTag(null);
        dividerBottom.setTag(null);
        leftPanel.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        includedLayout2 = (LinearLayout) bindings[10];
        includedLayout2.setTag(null);
        headerDivider = (View) bindings[11];
        headerDivider.setTag(null);
        this.headerRowLayout = (LinearLayout) bindings[2];
        headerRowLayout.setTag(null);
        callCodeBinding = (TitleTextBinding3) bindings[29];
        setContainedBinding(callCodeBinding);
        this.urlDivider = (View) bindings[3];
        urlDivider.setTag(null);
        includedLayout6 = (LinearLayout) bindings[4];
        includedLayout6.setTag(null);
        methodDivider = (View) bindings[5];
        methodDivider.setTag(null);
        timeLayout = (LinearLayout) bindings[6];
        timeLayout.setTag(null);
        alertBinding = (TitleTextBinding3) bindings[26];
        setContainedBinding(alertBinding);
        timeDivider = (View) bindings[7];
        timeDivider.setTag(null);
        includedLayout8 = (LinearLayout) bindings[8];
        includedLayout8.setTag(null);
        methodBinding = (TitleTextBinding3) bindings[27];
        setContainedBinding(methodBinding);
        headerRowDivider = (View) bindings[9];
        headerRowDivider.setTag(null);
        rightPanel.setTag(null);
        startIcon.setTag(null);
        endIcon.setTag(null);
        setContainedBinding(toolbar);
        titleView.setTag(null);
        subtitleView.setTag(null);
        captionView.setTag(null);
        setContainedBinding(secondaryButton);
        setContainedBinding(tertiaryButton);
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Only stores the value in secondaryLabel; unlike most string setters here it sets no dirty
     * bit, sends no property change and requests no rebind.
     */
    public void setCallCode(@Nullable String value) {
        this.secondaryLabel = value;
    }
    /**
     * Like setCallCode, stores into headerText with no dirty bit, notification or rebind.
     */
    public void setHeaderText2(@Nullable String value) {
        this.headerText = value;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter running during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read into locals once so every branch below works from the same snapshot.
        LiveData<ThemeColors> summary = this.summary;
        LiveData<Boolean> loading = this.loading;
        String footerText = this.footerText;
        String captionText = this.captionText;
        String primaryLabel = this.primaryLabel;
        String subtitleText = this.subtitleText;
        String description = this.description;
        String hintText = this.hintText;
        Boolean booleanValue = null;
        ThemeColors themeColors = null;
        int iconColor = 0;
        int backgroundColor = 0;
        int textColor = 0;
        int dividerColor = 0;

        // 32769 is the summary bit 1 plus the full-refresh bit 32768; a null LiveData or a null
        // value leaves all four colors at 0.
        if ((dirtyFlags & 32769L) != 0) {
            if (summary != null) {
                themeColors = summary.getValue();
            }
            if (themeColors != null) {
                iconColor = themeColors.getIconColor();
                backgroundColor = themeColors.getBackgroundColor();
                textColor = themeColors.getTextColor();
                dividerColor = themeColors.getDividerColor();
            }
        }
        // 32771 adds the loading bit 2, so this runs when summary, loading or everything changed.
        long loadingMask = dirtyFlags & 32771L;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        if (loadingMask != 0) {
            booleanValue = loading != null ? loading.getValue() : null;
            // safeUnbox turns a null Boolean, from a null LiveData or an unset value, into false.
            androidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(booleanValue);
            if (loadingMask != 0) {
                // Chooses which theme colors the next block reads. True adds active text
                // (2097152), active background (524288) and active border (131072), totalling
                // 2752512. False adds text (1048576), background (262144) and border (65536),
                // totalling 1376256. For example, loading null gives false, so only the normal
                // colors are fetched.
                if (androidxDatabindingViewDataBindingSafeUnboxLoading) {
                    dirtyFlags |= 2752512L;
                } else {
                    dirtyFlags |= 1376256L;
                }
            }
        }
        // Each string mask is that field's own bit plus 32768; for example, 32832 is 64 for
        // footerText plus the full-refresh bit.
        long footerTextMask = dirtyFlags & 32832L;
        long captionTextMask = dirtyFlags & 33024L;
        long primaryLabelMask = dirtyFlags & 33280L;
        long subtitleTextMask = dirtyFlags & 34816L;
        long descriptionMask = dirtyFlags & 40960L;
        long hintTextMask = dirtyFlags & 49152L;
        int activeTextColor = 0;
        int activeBorderColor = 0;
        int activeBackgroundColor = 0;
        int borderColor = 0;
        // Colors that depend on the loading state
        if ((dirtyFlags & 4128768L) != 0) {
            // The summary is read again because a change of loading alone (bit 2) skips the block
            // at the top, which would otherwise leave themeColors null here; 4128768 is the union
            // of both color choice sets.
            if (summary != null) {
                themeColors = summary.getValue();
            }
            // backgroundColor and textColor may already hold values from the first block; these
            // lines only reassign them when the matching choice bit was set.
            if ((dirtyFlags & 262144L) != 0 && themeColors != null) {
                backgroundColor = themeColors.getBackgroundColor();
            }
            if ((dirtyFlags & 1048576L) != 0 && themeColors != null) {
                textColor = themeColors.getTextColor();
            }
            if ((dirtyFlags & 2097152L) != 0 && themeColors != null) {
                activeTextColor = themeColors.getActiveTextColor();
            }
            if ((dirtyFlags & 131072L) != 0 && themeColors != null) {
                activeBorderColor = themeColors.getActiveBorderColor();
            }
            if ((dirtyFlags & 524288L) != 0 && themeColors != null) {
                activeBackgroundColor = themeColors.getActiveBackgroundColor();
            }
            if ((dirtyFlags & 65536L) != 0 && themeColors != null) {
                borderColor = themeColors.getBorderColor();
            }
        }
        long buttonColorsMask = dirtyFlags & 32771L;
        int buttonTextColor = 0;
        int buttonBorderColor = 0;
        int buttonBackgroundColor = 0;
        if (buttonColorsMask != 0) {
            // Picks by loading: true gives activeTextColor, activeBorderColor and
            // activeBackgroundColor, false gives textColor, borderColor and backgroundColor; each
            // stays 0 when no ThemeColors value is available.
            buttonTextColor = !androidxDatabindingViewDataBindingSafeUnboxLoading ? textColor : activeTextColor;
            buttonBorderColor = androidxDatabindingViewDataBindingSafeUnboxLoading ? activeBorderColor : borderColor;
            buttonBackgroundColor = !androidxDatabindingViewDataBindingSafeUnboxLoading ? backgroundColor : activeBackgroundColor;
        }
        // In this theme-wide pass, dividers and the scroll view get color drawables, icons are
        // tinted and text views recolored. Each included row binding receives the same ThemeColors
        // value, while the toolbar receives the LiveData itself.
        if ((dirtyFlags & 32769L) != 0) {
            ViewBindingHelper.setTint(this.iconView, iconColor);
            primaryButton.setItem(themeColors);
            ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.dividerMiddle, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.headerDivider, Converters.convertColorToDrawable(dividerColor));
            callCodeBinding.setItem(themeColors);
            ViewBindingAdapter.setBackground(this.urlDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.methodDivider, Converters.convertColorToDrawable(dividerColor));
            alertBinding.setItem(themeColors);
            ViewBindingAdapter.setBackground(this.timeDivider, Converters.convertColorToDrawable(dividerColor));
            methodBinding.setItem(themeColors);
            ViewBindingAdapter.setBackground(this.headerRowDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingHelper.setTint(this.startIcon, iconColor);
            ViewBindingHelper.setTint(this.endIcon, iconColor);
            toolbar.setHeaderData(summary);
            this.titleView.setTextColor(textColor);
            this.subtitleView.setTextColor(textColor);
            this.captionView.setTextColor(textColor);
            this.secondaryButton.setItem(themeColors);
            tertiaryButton.setItem(themeColors);
        }
        // Fixed row titles come from string resources and are set only on a full refresh, since
        // only invalidateAll sets bit 32768.
        if ((dirtyFlags & 32768L) != 0) {
            primaryButton.setTitle(getRoot().getResources().getString(R.string.debug_rest_call_code));
            callCodeBinding.setTitle(getRoot().getResources().getString(R.string.alerts_message));
            alertBinding.setTitle(getRoot().getResources().getString(com.zennetec.lang.R.string.performance_time));
            methodBinding.setTitle(getRoot().getResources().getString(com.zennetec.lang.R.string.common_rest_call_method));
            this.secondaryButton.setTitle(getRoot().getResources().getString(R.string.debug_rest_call_header));
            tertiaryButton.setTitle(getRoot().getResources().getString(R.string.debug_rest_call_url));
        }
        // Subtitles come from fields whose setter names differ: subtitleText (setHeaderText) goes
        // to primaryButton, captionText to callCodeBinding, hintText (setDescriptionText) to
        // alertBinding, footerText (setHintText) to methodBinding, primaryLabel (setSubtitleText)
        // to secondaryButton and description (setSecondaryLabel) to tertiaryButton.
        if (subtitleTextMask != 0) {
            primaryButton.setSubtitle(subtitleText);
        }
        if (buttonColorsMask != 0) {
            ThemeBindingAdapters.bindButtonColors(
                    this.actionButton,
                    buttonBackgroundColor,
                    buttonTextColor,
                    buttonBorderColor,
                    0,
                    0,
                    0);
        }
        if (captionTextMask != 0) {
            callCodeBinding.setSubtitle(captionText);
        }
        if (hintTextMask != 0) {
            alertBinding.setSubtitle(hintText);
        }
        if (footerTextMask != 0) {
            methodBinding.setSubtitle(footerText);
        }
        if (primaryLabelMask != 0) {
            this.secondaryButton.setSubtitle(primaryLabel);
        }
        if (descriptionMask != 0) {
            tertiaryButton.setSubtitle(description);
        }
        // Included bindings are flushed right after their inputs are set, so the parent and
        // children finish in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.secondaryButton);
        ViewDataBinding.executeBindingsOn(this.tertiaryButton);
        ViewDataBinding.executeBindingsOn(this.alertBinding);
        ViewDataBinding.executeBindingsOn(this.methodBinding);
        ViewDataBinding.executeBindingsOn(this.primaryButton);
        ViewDataBinding.executeBindingsOn(this.callCodeBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        if (tertiaryButton.hasPendingBindings()) {
            return true;
        }
        if (alertBinding.hasPendingBindings()) {
            return true;
        }
        if (methodBinding.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (callCodeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 32768 is part of every group mask except the
            // loading-derived one, and the loading block then adds the derived bits it needs, so
            // every group is recomputed.
            dirtyFlags = 32768L;
        }
        toolbar.invalidateAll();
        secondaryButton.invalidateAll();
        tertiaryButton.invalidateAll();
        alertBinding.invalidateAll();
        methodBinding.invalidateAll();
        primaryButton.invalidateAll();
        callCodeBinding.invalidateAll();
        // Schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public void setHeaderText(@Nullable java.lang.String value) {
        this.subtitleText = value;
        synchronized(this) {
            dirtyFlags |= 2048L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(@Nullable java.lang.String value) {
        this.primaryLabel = value;
        synchronized(this) {
            dirtyFlags |= 512L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Only fieldId 0, a change of the whole observed object, is handled and returns true; any
     * other fieldId returns false.
     */
    private boolean onCallCodeChanged(TitleTextBinding3 CallCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 is in the 32771 mask, so a new loading value recomputes the action button colors.
     */
    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 is in the 32769 and 32771 masks, so a new ThemeColors value repaints everything themed
     * and the action button.
     */
    private boolean onDetailChanged(LiveData<ThemeColors> Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onMethodChanged(TitleTextBinding3 Method, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeChanged(TitleTextBinding3 Time, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDetailChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 3 :
                return onCallCodeChanged((TitleTextBinding3) object, fieldId);
            case 4 :
                return onMethodChanged((TitleTextBinding3) object, fieldId);
            case 5 :
                return onTimeChanged((TitleTextBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> value) {
        // Registering under local field id 1 makes changes of this LiveData reach
        // onLoadingChanged, replacing whatever was registered in that slot.
        updateLiveDataRegistration(1, value);
        this.loading = value;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setCaptionText(@Nullable java.lang.String value) {
        // Bit 256 is matched by the 33024 mask that sets callCodeBinding's subtitle.
        this.captionText = value;
        synchronized(this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setHintText(@Nullable java.lang.String value) {
        // Stores into footerText; bit 64 drives methodBinding's subtitle through the 32832 mask.
        this.footerText = value;
        synchronized(this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setLabelText(@Nullable java.lang.String value) {
        // Only stores labelText; no bit is set and no rebind is requested.
        this.labelText = value;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
        tertiaryButton.setLifecycleOwner(lifecycleOwner);
        alertBinding.setLifecycleOwner(lifecycleOwner);
        methodBinding.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        callCodeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setSummary((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        }
        else if (117 == variableId) {
            setHintText((java.lang.String) variable);
        }
        else if (153 == variableId) {
            setCallCode((java.lang.String) variable);
        }
        else if (116 == variableId) {
            setCaptionText((java.lang.String) variable);
        }
        else if (56 == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else if (154 == variableId) {
            setHeaderText2((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setHeaderText((java.lang.String) variable);
        }
        else if (156 == variableId) {
            setLabelText((java.lang.String) variable);
        }
        else if (199 == variableId) {
            setSecondaryLabel((java.lang.String) variable);
        }
        else if (191 == variableId) {
            setDescriptionText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable LiveData<ThemeColors> value) {
        // Local field id 0 ties this LiveData to onDetailChanged.
        updateLiveDataRegistration(0, value);
        this.summary = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setDescriptionText(@Nullable java.lang.String value) {
        // Stores into hintText; bit 16384 is matched by the 49152 mask that sets alertBinding's
        // subtitle.
        this.hintText = value;
        synchronized (this) {
            dirtyFlags |= 16384L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setSecondaryLabel(@Nullable java.lang.String value) {
        // Stores into description; bit 8192 is matched by the 40960 mask that sets
        // tertiaryButton's subtitle.
        this.description = value;
        synchronized (this) {
            dirtyFlags |= 8192L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
}
