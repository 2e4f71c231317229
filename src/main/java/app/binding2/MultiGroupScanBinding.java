/*
 * Binds a multi-group barcode scan card to theme colors, a selection flag and a scanner view
 * model, and sends switch events back to the scanner. Setters and the two StateFlow observers only
 * OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears the bits under
 * the instance lock and re-reads only the inputs behind the bits that are set. The scanner's
 * view-state flow and scan-enabled flow are observed as fields 0 and 1, and are re-registered
 * whenever the scanner bit or the full-refresh bit is set. The switch's click and checked-change
 * listeners route back through onClick and onCheckedChanged to the current scanner.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.adapters.ThemeBindingAdapters;
import callback.BindingClickListener;
import callback.BarcodeCheckListener;
import kotlinx.coroutines.flow.StateFlow;
import app.model.ThemeColors;
import app.reports.parameters.MultiScanViewState;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanViewModel;
import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class MultiGroupScanBinding extends BaseMultiGroupScanBinding implements BarcodeCheckListener.CheckedChangeHandler, BindingClickListener.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id and placed in slots 15 to 23 of the
     * mapBindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits are 1 for the view-state flow, 2 for the scan-enabled flow, 4 for the
     * theme, 8 for the selected flag, 16 for the scanner and 32 for a full refresh, and they are
     * accessed only under synchronized (this).
     */
    private long mDirtyFlags;
    /**
     * These listeners are created once in the constructor and reused; the ids 2 and 1 passed to
     * them come back as the first argument of onCheckedChanged and onClick.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener toggleCheckedListener;
    @Nullable
    private final View.OnClickListener toggleClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.headerLayout, 15);
        sViewsWithIds.put(ViewIds.firstTab, 16);
        sViewsWithIds.put(ViewIds.secondTab, 17);
        sViewsWithIds.put(ViewIds.tabsLayout, 18);
        sViewsWithIds.put(ViewIds.actionsLayout, 19);
        sViewsWithIds.put(ViewIds.firstList, 20);
        sViewsWithIds.put(ViewIds.secondList, 21);
        sViewsWithIds.put(ViewIds.lowerLayout, 22);
        sViewsWithIds.put(ViewIds.trailingIcon, 23);
    }

    public MultiGroupScanBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // There are 24 slots: 0 to 14 are views tagged for binding, and 15 to 23 come from
        // sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private MultiGroupScanBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 2 is the number of observed fields, one for each StateFlow registered in
        // executeBindings.
        super(dataBindingComponent, view, 2, (View) objArr[5], (AppCompatImageView) objArr[4], (CardView) objArr[0], (ConstraintLayout) objArr[15], (ConstraintLayout) objArr[1], (AppCompatImageView) objArr[2], (ConstraintLayout) objArr[10], (TextView) objArr[12], (LinearLayout) objArr[19], (SwitchCompat) objArr[13], (TextView) objArr[11], (View) objArr[9], (TextView) objArr[14], (ConstraintLayout) objArr[22], (ConstraintLayout) objArr[18], (TextView) objArr[6], (AppCompatImageView) objArr[8], (TextView) objArr[7], (AppCompatImageView) objArr[23], (NestedRecyclerView) objArr[21], (TabItem) objArr[17], (NestedRecyclerView) objArr[20], (TabItem) objArr[16], (TabLayout) objArr[3]);
        this.mDirtyFlags = -1;
        this.captionText.setTag(null);
        this.card.setTag(null);
        this.cardContent.setTag(null);
        this.chevron.setTag(null);
        this.checkboxLayout.setTag(null);
        this.container.setTag(null);
        this.detailText.setTag(null);
        this.footer.setTag(null);
        this.groupLayout.setTag(null);
        this.infoText.setTag(null);
        this.scanLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.toggleIcon.setTag(null);
        this.toggleSwitch.setTag(null);
        setRootTag(view);
        // The listeners are built before invalidateAll, so the full-refresh pass it triggers has
        // them to attach.
        this.toggleCheckedListener = new BarcodeCheckListener(this, 2);
        this.toggleClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Change id 0, used for whole-value updates, marks bit 2 so the checkbox layout's visibility
     * is re-read.
     */
    private boolean onSwitchStateChanged(StateFlow<Boolean> stateFlow2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Change id 0 marks bit 1 so the read-only state and the scan layout's alpha are re-read.
     */
    private boolean onProgressStateChanged(StateFlow<MultiScanViewState> stateFlow2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * The listener id is not checked because only one click listener is created here; a click with
     * no scanner set does nothing.
     */
    @Override
    public final void onClick(int i, View view) {
        BarcodeMultiScanViewModel barcodeMultiScanViewModel = this.scanner;
        if (barcodeMultiScanViewModel != null) {
            barcodeMultiScanViewModel.trackScanSourceEvent();
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i9;
        int i10;
        int i11;
        int i12;
        boolean z2;
        boolean z3 = false;
        float f = 0.0f;
        // Taking and zeroing the bits under the lock lets changes that arrive during this pass
        // mark the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ThemeColors themeColors = this.theme;
        Boolean bool = this.selectedFlag;
        BarcodeMultiScanViewModel barcodeMultiScanViewModel = this.scanner;
        // Colors are read only when the theme bit (4) or the full-refresh bit (32) is set and a
        // theme exists; mask 36 lies inside 44. A change of only the selected flag (8) leaves all
        // nine colors at 0, and the color block below is skipped in that case.
        if ((j & 44) == 0 || (j & 36) == 0 || themeColors == null) {
            i9 = 0;
            i10 = 0;
            i11 = 0;
            i12 = 0;
            i = 0;
            i2 = 0;
            i3 = 0;
            i4 = 0;
            i5 = 0;
        } else {
            i = themeColors.getAccentColor();
            i2 = themeColors.getPrimaryColor();
            i11 = themeColors.getDialogBackgroundColor();
            i12 = themeColors.getDialogTitleColor();
            i9 = themeColors.getNegativeButtonTextColor();
            i3 = themeColors.getIconTintColor();
            i4 = themeColors.getCardBackgroundColor();
            i5 = themeColors.getPositiveButtonTextColor();
            i10 = themeColors.getShadowColor();
        }
        // Mask 51 covers both flows, the scanner and full refresh; when none of them is set, the
        // switch's checked value stays false and is not applied.
        if ((j & 51) != 0) {
            if ((j & 49) != 0) {
                StateFlow<MultiScanViewState> stateFlow22;
                if (barcodeMultiScanViewModel != null) {
                    stateFlow22 = barcodeMultiScanViewModel.getStateFlow();
                } else {
                    stateFlow22 = null;
                }
                // Re-registering at id 0 moves the observer to the current scanner's flow; a null
                // scanner unregisters it.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow22);
                MultiScanViewState value = stateFlow22 != null ? stateFlow22.getValue() : null;
                // safeUnbox turns a missing state or a null flag into false, so with no state the
                // layout stays fully opaque.
                boolean z5 = ViewDataBinding.safeUnbox(value != null ? value.getAllInputsAreReadOnly() : null);
                if ((j & 49) != 0) {
                    j |= z5 ? 128 : 64;
                }
                // Dim the scan layout while all inputs are read-only
                f = z5 ? 0.25f : 1.0f;
            }
            // Camera mode is read only when the scanner bit or the full-refresh bit is set; it is
            // not observed, so a later change shows only after one of those bits is set.
            if ((j & 48) == 0 || barcodeMultiScanViewModel == null) {
                z2 = false;
            } else {
                z2 = barcodeMultiScanViewModel.isCameraMode();
            }
            if ((j & 50) != 0) {
                StateFlow<Boolean> stateFlow2;
                if (barcodeMultiScanViewModel != null) {
                    stateFlow2 = barcodeMultiScanViewModel.getScanEnabled();
                } else {
                    stateFlow2 = null;
                }
                // This is the same re-registration, at id 1, for the scan-enabled flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateFlow2);
                // A null flow or a null value yields false, which hides the checkbox layout.
                z3 = ViewDataBinding.safeUnbox(stateFlow2 != null ? stateFlow2.getValue() : null);
            }
        } else {
            z2 = false;
        }
        // Primary fills the container and colors captionText, and dialog background fills
        // scanLayout and footer. Negative button text colors titleText, infoText and detailText.
        // Card background fills cardContent, and accent goes to groupLayout.
        if ((j & 36) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(i2));
            ViewBindingAdapter.setBackground(this.scanLayout, Converters.convertColorToDrawable(i11));
            ViewBindingHelper.applyColor(this.groupLayout, i);
            this.titleText.setTextColor(i9);
            TextViewBindingAdapter.setShadowColor(this.toggleSwitch, i10);
            this.subtitleText.setTextColor(i12);
            ViewBindingAdapter.setBackground(this.cardContent, Converters.convertColorToDrawable(i4));
            this.captionText.setTextColor(i2);
            this.infoText.setTextColor(i9);
            this.detailText.setTextColor(i9);
            ViewBindingAdapter.setBackground(this.footer, Converters.convertColorToDrawable(i11));
            // Image tint lists need API 21; older devices keep the icons' default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.toggleIcon.setImageTintList(Converters.convertColorToColorStateList(i5));
                this.chevron.setImageTintList(Converters.convertColorToColorStateList(i3));
            }
        }
        // setAlpha needs API 11; f is 0.25 or 1.0 from the read-only branch above.
        if ((j & 49) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.scanLayout.setAlpha(f);
        }
        if ((j & 50) != 0) {
            ViewBindingHelper.setVisible(this.checkboxLayout, z3);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers, so
        // ordinary updates do not reattach them; no inverse-binding listener is passed.
        if ((j & 32) != 0) {
            this.toggleSwitch.setOnClickListener(this.toggleClickListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, this.toggleCheckedListener, null);
        }
        if ((j & 48) != 0) {
            // The adapter calls setChecked only when the state differs. A real change still fires
            // toggleCheckedListener, so onCameraToggleChanged also runs for binding-driven
            // updates.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, z2);
        }
        if ((j & 44) != 0) {
            // Runs when the theme, the selected flag or the full-refresh bit is set; a null theme
            // is passed through to the adapter as it is.
            ThemeBindingAdapters.bindSwitchTheme(this.toggleSwitch, themeColors, bool);
        }
    }

    /**
     * Forwards the switch's new state to the current scanner and is ignored when no scanner is
     * set.
     */
    @Override
    public final void onCheckedChanged(int i, CompoundButton compoundButton, boolean z) {
        BarcodeMultiScanViewModel barcodeMultiScanViewModel = this.scanner;
        if (barcodeMultiScanViewModel != null) {
            barcodeMultiScanViewModel.onCameraToggleChanged(z);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 32, which every mask in executeBindings includes, so the next
            // pass refreshes all views and reattaches the listeners.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public void setSelectedFlag(@Nullable Boolean bool) {
        this.selectedFlag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // 71 is the selected-flag property id that setVariable also dispatches on; 189 and 203
        // below play the same role for the theme and the scanner.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setTheme(@Nullable ThemeColors themeColors) {
        this.theme = themeColors;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the view-state flow and field 1 is the scan-enabled flow, matching the ids
        // used in executeBindings.
        if (i == 0) {
            return onProgressStateChanged((StateFlow) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onSwitchStateChanged((StateFlow) obj, i2);
    }

    @Override
    public void setScanner(@Nullable BarcodeMultiScanViewModel barcodeMultiScanViewModel) {
        this.scanner = barcodeMultiScanViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns false for any other id, so the caller knows the variable was not set here.
        if (189 == i) {
            setTheme((ThemeColors) obj);
            return true;
        } else if (71 == i) {
            setSelectedFlag((Boolean) obj);
            return true;
        } else if (203 != i) {
            return false;
        } else {
            setScanner((BarcodeMultiScanViewModel) obj);
            return true;
        }
    }
}
