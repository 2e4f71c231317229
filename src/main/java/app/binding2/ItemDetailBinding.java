/*
 * Binds the item-detail layout, whose views are mostly text views and switches, to two LiveData
 * sources: theme colors and an enabled flag. The constructors map the layout into a 51-slot array,
 * hand most views to the base type, keep the rest here and attach the included toolbar binding.
 * Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later reads both LiveData values once, paints colors on the themed views and passes both values
 * to the switch theming adapter, while the toolbar shares invalidation, pending checks, lifecycle
 * owner and the color LiveData.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class ItemDetailBinding extends ItemDetailBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include: the toolbar_simple layout, whose binding lands
        // in slot 44 of the 51-slot array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {44}
            , new int[] {LayoutIds.toolbar_simple});
        // Views that carry an id but no binding expression are located by id and put into slots 45
        // to 50; the remaining slots are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.scroll_view, 45);
        sViewsWithIds.put(ViewIds.footer_compose_view, 46);
        sViewsWithIds.put(ViewIds.header_compose_view, 47);
        sViewsWithIds.put(ViewIds.third_section_layout, 48);
        sViewsWithIds.put(ViewIds.second_section_layout, 49);
        sViewsWithIds.put(ViewIds.first_section_layout, 50);
    }
    // views
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView headingText;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView titleText;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView subtitleText;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView labelText;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView valueText;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView hintText;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView detailText;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView footerText;
    @NonNull
    private final android.view.View separatorView;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView captionText;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView counterText;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView badgeText;

    // combined dirty flag used as a 32/64 long bitfield
    private long dirtyFlags = -1L;

    /**
     * Walks root once with mapBindings, producing an array of 51 entries indexed as the static
     * tables and binding tags describe, then passes it to the private constructor.
     */
    public ItemDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, 
            androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root,
                51, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observable local fields: 0 for the color LiveData, 1
     * for the enabled LiveData and 2 for the toolbar binding, matching the cases in onFieldChange.
     * Each cast assumes the layout puts that view type at that index, so a layout change without a
     * matching change here throws ClassCastException.
     */
    private ItemDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[31]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[47]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[37]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[33]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[36]
            , (androidx.appcompat.widget.SwitchCompat) bindings[29]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[38]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[12]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[13]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[40]
            , (android.widget.ScrollView) bindings[45]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[14]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (ToolbarSimpleBinding) bindings[44]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[42]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[32]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[30]
            , (androidx.compose.ui.platform.ComposeView) bindings[46]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[7]
            );
        // Resets each located view's tag to null after mapping, leaving the tag free for other
        // use.
        this.iconView.setTag(null);
        this.headerText.setTag(null);
        this.headerLabel.setTag(null);
        this.inputLabel.setTag(null);
        this.introText.setTag(null);
        this.summaryText.setTag(null);
        this.infoText.setTag(null);
        this.noteText.setTag(null);
        this.noteIcon.setTag(null);
        this.titleLabel.setTag(null);
        this.primaryLabel.setTag(null);
        this.sectionCard.setTag(null);
        this.counterLabel.setTag(null);
        this.bodyText.setTag(null);
        this.bodyLabel.setTag(null);
        this.footerLabel.setTag(null);
        // Views kept by this class itself, outside the base type, are read from their slots here
        // and then cleared the same way.
        this.headingText = (com.zennetec.sdk.mam.ui.views.TextView) bindings[15];
        this.headingText.setTag(null);
        this.titleText = (com.zennetec.sdk.mam.ui.views.TextView) bindings[17];
        this.titleText.setTag(null);
        this.subtitleText = (com.zennetec.sdk.mam.ui.views.TextView) bindings[20];
        this.subtitleText.setTag(null);
        this.labelText = (com.zennetec.sdk.mam.ui.views.TextView) bindings[22];
        this.labelText.setTag(null);
        this.valueText = (com.zennetec.sdk.mam.ui.views.TextView) bindings[24];
        this.valueText.setTag(null);
        this.hintText = (com.zennetec.sdk.mam.ui.views.TextView) bindings[26];
        this.hintText.setTag(null);
        this.detailText = (com.zennetec.sdk.mam.ui.views.TextView) bindings[28];
        this.detailText.setTag(null);
        this.dividerView = (android.view.View) bindings[34];
        this.dividerView.setTag(null);
        this.footerText = (com.zennetec.sdk.mam.ui.views.TextView) bindings[35];
        this.footerText.setTag(null);
        this.separatorView = (android.view.View) bindings[41];
        this.separatorView.setTag(null);
        this.captionText = (com.zennetec.sdk.mam.ui.views.TextView) bindings[6];
        this.captionText.setTag(null);
        this.counterText = (com.zennetec.sdk.mam.ui.views.TextView) bindings[8];
        this.counterText.setTag(null);
        this.badgeText = (com.zennetec.sdk.mam.ui.views.TextView) bindings[9];
        this.badgeText.setTag(null);
        this.prefixText.setTag(null);
        this.prefixLabel.setTag(null);
        this.toggleSwitch.setTag(null);
        this.lastLabel.setTag(null);
        this.lastText.setTag(null);
        this.extraText.setTag(null);
        this.extraSwitch.setTag(null);
        this.trailingSwitch.setTag(null);
        this.chipView.setTag(null);
        // Registers the toolbar as a contained binding, so rebind requests from the toolbar are
        // routed through this binding.
        this.setContainedBinding(this.toolbar);
        this.trailingText.setTag(null);
        this.tailText.setTag(null);
        this.tailLabel.setTag(null);
        this.secondaryToggle.setTag(null);
        this.tertiaryToggle.setTag(null);
        this.quaternaryToggle.setTag(null);
        // Stores this binding on root, which lets DataBindingUtil.getBinding find it from the
        // view.
        setRootTag(root);
        // Must run after every field, the toolbar included, is assigned, because it touches the
        // toolbar and schedules the first full pass.
        invalidateAll();
    }

    /**
     * Bit layout of dirtyFlags: 0x1 colors LiveData, 0x2 enabled LiveData, 0x4 toolbar, 0x8 full
     * refresh. Assigning rather than OR-ing 0x8 drops pending partial bits, yet no update is lost
     * because 0x8 passes both masks in executeBindings and refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so a full refresh here also rebinds the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding or the toolbar has bits left to apply; the lock only guards
     * the read of dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes untyped variable ids: 189 goes to setStateData, 71 to setEnabledData, and any other
     * id returns false so the caller knows it was not consumed. A non-LiveData object for a known
     * id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setStateData((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setEnabledData((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: the observer moves to the new LiveData before it is stored, the 0x2 bit is
     * set under the lock, listeners of property 71 are notified, and only then is a rebind
     * scheduled, so executeBindings sees both the new reference and the bit.
     */
    @Override
    public void setEnabledData(@Nullable LiveData<Boolean> EnabledData) {
        // Swaps the observer held for local field 1 from any earlier LiveData to this one.
        updateLiveDataRegistration(1, EnabledData);
        this.mEnabledData = EnabledData;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setStateData(@Nullable LiveData<ThemeColors> stateData) {
        // Same sequence as setEnabledData, using local field 0, bit 0x1 and property 189.
        updateLiveDataRegistration(0, stateData);
        this.mStateData = stateData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    /**
     * Called by the runtime when an observed local field changes; the local field id picks the
     * handler, and an unknown id returns false so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onFlagChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onToolbarChanged((ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the id the runtime uses when the whole object changed, which is how LiveData
     * updates arrive; any other id is ignored.
     */
    private boolean onStateChanged(LiveData<ThemeColors> stateData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(LiveData<Boolean> EnabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarSimpleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the lifecycle owner to the toolbar so its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Trace: after construction dirtyFlags is 0x8, which passes 0xb and 0x9, so both values are
     * read, every color is applied and every switch is themed. A later change to the enabled
     * LiveData alone leaves 0x2: it passes 0xb, so both values are read and the switches rethemed,
     * but 0x2 & 0x9 is 0, so no colors are touched. A colors change alone, 0x1, passes both masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared flags under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when a LiveData is null or holds null: every color stays 0, a fully
        // transparent ARGB value, and the ThemeColors and Boolean passed to the switch adapter
        // stay null.
        ThemeColors stateDataThemeColorsValue = null;
        int defaultEditTextTextColor = 0;
        androidx.lifecycle.LiveData<ThemeColors> stateData = mStateData;
        int primaryClickableTextColor = 0;
        int primaryClickableTextViewShadowColor = 0;
        int accentColor = 0;
        int defaultTextColor = 0;
        Boolean enabledDataGetValue = null;
        androidx.lifecycle.LiveData<Boolean> enabledData = mEnabledData;
        int buttonThemeButtonTintColor = 0;

        // 0xb is 0x8 | 0x2 | 0x1, so the LiveData values are read on a full refresh or when either
        // LiveData changed.
        if ((dirtyFlags & 0xbL) != 0) {



                if (stateData != null) {
                    // read stateData.getValue()
                    stateDataThemeColorsValue = stateData.getValue();
                }
                if (enabledData != null) {
                    // read enabledData.getValue()
                    enabledDataGetValue = enabledData.getValue();
                }


                // 0x9 is 0x8 | 0x1: colors are extracted only on a full refresh or a colors
                // change.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (stateDataThemeColorsValue != null) {
                            // read stateData.getValue().getIconColor()
                            defaultTextColor = stateDataThemeColorsValue.getIconColor();
                            // read stateData.getValue().getDividerColor()
                            defaultEditTextTextColor = stateDataThemeColorsValue.getDividerColor();
                            // read stateData.getValue().getPrimaryTextColor()
                            primaryClickableTextColor = stateDataThemeColorsValue.getPrimaryTextColor();
                            // read stateData.getValue().getSecondaryTextColor()
                            buttonThemeButtonTintColor = stateDataThemeColorsValue.getSecondaryTextColor();
                            // read stateData.getValue().getAccentColor()
                            accentColor = stateDataThemeColorsValue.getAccentColor();
                            // read stateData.getValue().getShadowColor()
                            primaryClickableTextViewShadowColor = stateDataThemeColorsValue.getShadowColor();
                        }
                }
        }
        // Applies the extracted colors: the icon color as tint, primary and secondary text colors
        // and the accent color as text colors, the accent color also as the chip background, the
        // shadow color on text shadows and the divider color as the background of the two rule
        // views.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingHelper.setTint(this.iconView, defaultTextColor);
            this.headerText.setTextColor(primaryClickableTextColor);
            this.headerLabel.setTextColor(primaryClickableTextColor);
            this.inputLabel.setTextColor(primaryClickableTextColor);
            this.introText.setTextColor(primaryClickableTextColor);
            TextViewBindingAdapter.setShadowColor(this.introText, primaryClickableTextViewShadowColor);
            this.summaryText.setTextColor(buttonThemeButtonTintColor);
            this.infoText.setTextColor(primaryClickableTextColor);
            ViewBindingHelper.setTint(this.noteText, defaultTextColor);
            ViewBindingHelper.setTint(this.noteIcon, defaultTextColor);
            this.titleLabel.setTextColor(primaryClickableTextColor);
            TextViewBindingAdapter.setShadowColor(this.primaryLabel, primaryClickableTextViewShadowColor);
            this.counterLabel.setTextColor(accentColor);
            this.bodyText.setTextColor(primaryClickableTextColor);
            this.bodyLabel.setTextColor(primaryClickableTextColor);
            this.footerLabel.setTextColor(buttonThemeButtonTintColor);
            this.headingText.setTextColor(primaryClickableTextColor);
            this.titleText.setTextColor(primaryClickableTextColor);
            this.subtitleText.setTextColor(primaryClickableTextColor);
            this.labelText.setTextColor(primaryClickableTextColor);
            this.valueText.setTextColor(primaryClickableTextColor);
            this.hintText.setTextColor(primaryClickableTextColor);
            this.detailText.setTextColor(primaryClickableTextColor);
            // Converters.convertColorToDrawable wraps the divider color in a ColorDrawable, which
            // setBackground then applies.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(defaultEditTextTextColor));
            this.footerText.setTextColor(buttonThemeButtonTintColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorView, androidx.databinding.adapters.Converters.convertColorToDrawable(defaultEditTextTextColor));
            this.captionText.setTextColor(primaryClickableTextColor);
            this.counterText.setTextColor(primaryClickableTextColor);
            this.badgeText.setTextColor(primaryClickableTextColor);
            TextViewBindingAdapter.setShadowColor(this.prefixText, primaryClickableTextViewShadowColor);
            this.prefixLabel.setTextColor(primaryClickableTextColor);
            this.lastLabel.setTextColor(primaryClickableTextColor);
            this.lastText.setTextColor(primaryClickableTextColor);
            this.extraText.setTextColor(primaryClickableTextColor);
            TextViewBindingAdapter.setShadowColor(this.extraSwitch, primaryClickableTextViewShadowColor);
            ViewBindingHelper.setBackground(this.chipView, accentColor);
            // The toolbar receives the colors LiveData itself rather than extracted values, and is
            // bound by executeBindingsOn at the end of this pass.
            this.toolbar.setHeaderData(stateData);
            this.trailingText.setTextColor(primaryClickableTextColor);
            this.tailText.setTextColor(primaryClickableTextColor);
            this.tailLabel.setTextColor(primaryClickableTextColor);
            TextViewBindingAdapter.setShadowColor(this.secondaryToggle, primaryClickableTextViewShadowColor);
            TextViewBindingAdapter.setShadowColor(this.tertiaryToggle, primaryClickableTextViewShadowColor);
            TextViewBindingAdapter.setShadowColor(this.quaternaryToggle, primaryClickableTextViewShadowColor);
        }
        // The switch adapter needs both the theme and the enabled flag, so it runs on 0xb; either
        // value may be null when its LiveData is unset or empty.
        if ((dirtyFlags & 0xbL) != 0) {

            ThemeBindingAdapters.bindSwitchTheme(this.primaryLabel, stateDataThemeColorsValue, enabledDataGetValue);
            ThemeBindingAdapters.bindSwitchTheme(this.prefixText, stateDataThemeColorsValue, enabledDataGetValue);
            ThemeBindingAdapters.bindSwitchTheme(this.toggleSwitch, stateDataThemeColorsValue, enabledDataGetValue);
            ThemeBindingAdapters.bindSwitchTheme(this.extraSwitch, stateDataThemeColorsValue, enabledDataGetValue);
            ThemeBindingAdapters.bindSwitchTheme(this.trailingSwitch, stateDataThemeColorsValue, enabledDataGetValue);
            ThemeBindingAdapters.bindSwitchTheme(this.secondaryToggle, stateDataThemeColorsValue, enabledDataGetValue);
            ThemeBindingAdapters.bindSwitchTheme(this.tertiaryToggle, stateDataThemeColorsValue, enabledDataGetValue);
        }
        // Runs the toolbar's pending bindings after this pass, so the toolbar sees the LiveData
        // just handed to it.
        executeBindingsOn(toolbar);
    }
}
