/*
 * Binds a transaction timing detail view. A theme-colors LiveData colors backgrounds and text, and
 * a TransactionPerformance fills the total time plus three copies of one row layout for network
 * latency, server response time and client time. Each setter stores its value, ORs its own dirty
 * bit and requests a rebind: 1 is the theme, 2 the header value, 4 the timeline item, 8 the line
 * value, 16 the dot value and 32 a full invalidate. executeBindings copies and clears the bits,
 * applies only the blocks whose masks hit, and then always runs the three rows' bindings. Only
 * slot 0, the theme LiveData, is observed.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.ui.core.views.TimelineView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;
import talronor.TransactionPerformance;

public class TransactionDetailBinding extends TimelineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows them to 32.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final DetailFieldsBinding firstRowBinding;
    @NonNull
    private final DetailFieldsBinding headerBinding;
    @NonNull
    private final LinearLayout detailsLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final DetailFieldsBinding secondRowBinding;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;

    static {
        // Slot 4, the details LinearLayout, holds three includes of the same layout in slots 6 to
        // 8. Slots 9 and 10 are views found by id, giving the 11-slot array that mapBindings
        // fills.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(4, new String[]{"debug_drawer_transaction_detail_header_layout", "debug_drawer_transaction_detail_header_layout", "debug_drawer_transaction_detail_header_layout"}, new int[]{6, 7, 8}, new int[]{ResourceIds.debug_drawer_transaction_detail_header_layout, ResourceIds.debug_drawer_transaction_detail_header_layout, ResourceIds.debug_drawer_transaction_detail_header_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.timeline_view, 9);
        viewIdMap.put(ViewIds.timeline_recycler_view, 10);
    }

    public TransactionDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, includedLayouts, viewIdMap));
    }

    private TransactionDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 1 is the single observable slot, the theme LiveData handled in onFieldChange.
        super(dataBindingComponent, view, 1, (View) objArr[5], (LinearLayout) objArr[1], (RecyclerView) objArr[10], (TimelineView) objArr[9]);
        this.root.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) objArr[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) objArr[3];
        this.subtitleView.setTag(null);
        this.detailsLayout = (LinearLayout) objArr[4];
        this.detailsLayout.setTag(null);
        // The three rows share one layout, so only their array order decides which row shows which
        // time: 6 shows network, 7 server and 8 client.
        this.headerBinding = (DetailFieldsBinding) objArr[6];
        setContainedBinding(this.headerBinding);
        this.firstRowBinding = (DetailFieldsBinding) objArr[7];
        setContainedBinding(this.firstRowBinding);
        this.secondRowBinding = (DetailFieldsBinding) objArr[8];
        setContainedBinding(this.secondRowBinding);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * A whole-object change (property id 0) on the theme LiveData sets bit 1; other ids are
     * ignored.
     */
    private boolean onStateChanged(LiveData<ThemeColors> liveData, int i) {
        boolean changed;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            changed = true;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int headerColor = this.mHeaderColor;
        LiveData<ThemeColors> entries = this.mEntries;
        TransactionPerformance timelineItem = this.mTimelineItem;
        int lineColor = this.mLineColor;
        int dotColor = this.mDotColor;
        // Each mask pairs one setter's bit with 0x20, so a full invalidate reruns every block:
        // 0x22 for the header value, 0x21 for the theme, and below 0x24 for the timeline, 0x28 for
        // the line value and 0x30 for the dot value.
        boolean headerColorChanged = (dirtyFlags & 0x22L) != 0L;
        boolean themeChanged = (dirtyFlags & 0x21L) != 0L;
        String totalTime = null;
        ThemeColors themeColors;
        int separatorColor;
        int secondaryBackgroundColor;
        int backgroundColor;
        int textColor;
        int tertiaryTextColor;
        // When the theme block runs and a ThemeColors value exists, break skips the zeroing.
        // Otherwise the five colors fall to 0 and the rows receive a null theme.
        themeValues:
        {
            if (themeChanged) {
                if (entries != null) {
                    themeColors = entries.getValue();
                } else {
                    themeColors = null;
                }
                if (themeColors != null) {
                    separatorColor = themeColors.getSeparatorColor();
                    secondaryBackgroundColor = themeColors.getSecondaryBackgroundColor();
                    backgroundColor = themeColors.getBackgroundColor();
                    textColor = themeColors.getTextColor();
                    tertiaryTextColor = themeColors.getTertiaryTextColor();
                    break themeValues;
                }
            } else {
                themeColors = null;
            }
            textColor = 0;
            tertiaryTextColor = 0;
            separatorColor = 0;
            secondaryBackgroundColor = 0;
            backgroundColor = 0;
        }
        long timelineDirty = dirtyFlags & 0x24L;
        boolean showServerRow;
        boolean showWebRow;
        String responseTimeText;
        String clientTimeText;
        boolean showNetworkRow;
        String networkLatencyText;
        // Each row is shown only when its raw value is non-null, whatever its formatted text says.
        // For example, a response time of 120 with a null client time shows the server row and
        // hides the client-time row.
        if (timelineDirty != 0L) {
            Object networkLatency;
            Long responseTime;
            Long clientTime;
            if (timelineItem != null) {
                networkLatency = timelineItem.getNetworkLatency();
                totalTime = timelineItem.formatTotalTime();
                responseTimeText = timelineItem.formatResponseTime();
                responseTime = timelineItem.getResponseTime();
                clientTime = timelineItem.getClientTime();
                networkLatencyText = timelineItem.formatNetworkLatency();
                clientTimeText = timelineItem.formatClientTime();
            } else {
                // With no timeline item every formatted text is null and all three rows are
                // hidden.
                networkLatency = null;
                clientTimeText = null;
                responseTimeText = null;
                responseTime = null;
                clientTime = null;
                networkLatencyText = null;
            }
            showServerRow = responseTime != null;
            showWebRow = clientTime != null;
            showNetworkRow = networkLatency != null;
        } else {
            clientTimeText = null;
            networkLatencyText = null;
            showNetworkRow = false;
            showServerRow = false;
            showWebRow = false;
            responseTimeText = null;
        }
        long lineColorDirty = dirtyFlags & 0x28L;
        long dotColorDirty = dirtyFlags & 0x30L;
        // The root gets the separator color, the container the secondary background and the outer
        // layout the main background. Each row receives the same theme object.
        if (themeChanged) {
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(separatorColor));
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(secondaryBackgroundColor));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.titleView.setTextColor(textColor);
            this.subtitleView.setTextColor(tertiaryTextColor);
            this.headerBinding.setTheme(themeColors);
            this.firstRowBinding.setTheme(themeColors);
            this.secondRowBinding.setTheme(themeColors);
        }
        if (timelineDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, totalTime);
            ViewBindingHelper.setVisible(this.headerBinding.getRoot(), showNetworkRow);
            this.headerBinding.setSubtitle(networkLatencyText);
            ViewBindingHelper.setVisible(this.firstRowBinding.getRoot(), showServerRow);
            this.firstRowBinding.setSubtitle(responseTimeText);
            ViewBindingHelper.setVisible(this.secondRowBinding.getRoot(), showWebRow);
            this.secondRowBinding.setSubtitle(clientTimeText);
        }
        if (headerColorChanged) {
            // The int from setHeaderColor goes to the header row's setTextSize; lineColor and
            // dotColor go to the first and second rows in the same way below.
            this.headerBinding.setTextSize(headerColor);
        }
        // Labels come from fixed string resources, so they are loaded only on a full invalidate
        // (bit 0x20) and not on every data change.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.headerBinding.setLabel(getRoot().getResources().getString(R.string.performance_network_label));
            this.firstRowBinding.setLabel(getRoot().getResources().getString(R.string.performance_server));
            this.secondRowBinding.setLabel(getRoot().getResources().getString(R.string.performance_web_label));
        }
        if (lineColorDirty != 0L) {
            this.firstRowBinding.setTextSize(lineColor);
        }
        if (dotColorDirty != 0L) {
            this.secondRowBinding.setTextSize(dotColor);
        }
        // Flushes the rows' pending work on every pass, whatever the dirty bits.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.firstRowBinding);
        ViewDataBinding.executeBindingsOn(this.secondRowBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first row that still has work.
        return this.headerBinding.hasPendingBindings() || this.firstRowBinding.hasPendingBindings() || this.secondRowBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 replaces any other bits. 32 is in every mask, so the next pass reruns
            // everything, including the labels.
            this.dirtyFlags = 32;
        }
        this.headerBinding.invalidateAll();
        this.firstRowBinding.invalidateAll();
        this.secondRowBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setHeaderColor(int i) {
        // Plain int variables are not observed, so a new value takes effect only through the
        // rebind requested here.
        this.mHeaderColor = i;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setLineColor(int i) {
        this.mLineColor = i;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    public void setEntries(@Nullable LiveData<ThemeColors> liveData) {
        // Slot 0 is re-pointed to the new LiveData so its emissions reach onStateChanged; 189 is
        // the variable id shared with setVariable.
        updateLiveDataRegistration(0, liveData);
        this.mEntries = liveData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0 exists; i2 is the property id checked in onStateChanged.
        if (i != 0) {
            return false;
        }
        return onStateChanged((LiveData) obj, i2);
    }

    @Override
    public void setTimelineItem(@Nullable TransactionPerformance transactionPerformance) {
        // The item is stored without observation, so changes inside it show only after this setter
        // runs again or the binding is invalidated.
        this.mTimelineItem = transactionPerformance;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public void setDotColor(int i) {
        this.mDotColor = i;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.firstRowBinding.setLifecycleOwner(lifecycleOwner);
        this.secondRowBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (126 == i) {
            setHeaderColor(((Integer) obj).intValue());
            return true;
        } else if (189 == i) {
            setEntries((LiveData) obj);
            return true;
        } else if (197 == i) {
            setTimelineItem((TransactionPerformance) obj);
            return true;
        } else if (167 == i) {
            setLineColor(((Integer) obj).intValue());
            return true;
        } else if (205 != i) {
            return false;
        } else {
            setDotColor(((Integer) obj).intValue());
            return true;
        }
    }
}
