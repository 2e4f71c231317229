/*
 * Binds a card with a pie chart, a list and five text views to a ThemeColors summary and a
 * nullable Boolean highlight flag. Setters store their value, set a dirty bit and request a
 * rebind. executeBindings reads and clears the bits, picks the text and shadow colors from the
 * summary, then uses the unboxed flag to choose the highlight or the normal background color for
 * the card. Nothing is observed, so a change inside the summary object shows only after it is set
 * again or the binding is invalidated.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ViewIds;

public class PieCardBinding extends PieCardBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions are mapped to slots 6 to 9 so the base class can
        // expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.title_layout, 6);
        sViewsWithIds.put(ViewIds.pie_chart, 7);
        sViewsWithIds.put(ViewIds.body_layout, 8);
        sViewsWithIds.put(ViewIds.list, 9);
    }
    /**
     * Bits: 0x1 summary, 0x2 highlighted, 0x4 full rebind; 0x8 and 0x10 are added locally to pick
     * the background source.
     */
    private long mDirtyFlags = -1L;
    public PieCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PieCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.github.mikephil.charting.charts.PieChart) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (189 == variableId) {
                setSummary((app.model.ThemeColors) variable);
            }
            else if (71 == variableId) {
                // The value is kept boxed and may be null; executeBindings unboxes it.
                setHighlighted((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSummary(@Nullable app.model.ThemeColors Summary) {
        // A plain object, not LiveData, so no observer is registered here.
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.ThemeColors summary = this.summary;
        java.lang.Boolean highlighted = this.highlighted;
        boolean highlightedUnboxed = false;
        int cardBackgroundColor = 0;
        int summaryShadowColor = 0;
        int summaryTextColor = 0;
        int summarySecondaryTextColor = 0;
        int summaryHighlightColor = 0;
        int summaryBackgroundColor = 0;
        if ((dirtyFlags & 0x5L) != 0) {
                if (summary != null) {
                    summaryTextColor = summary.getTextColor();
                    summaryShadowColor = summary.getShadowColor();
                    summarySecondaryTextColor = summary.getSecondaryTextColor();
                }
        }
        // safeUnbox turns null into false. The local bit 0x10 (highlighted) or 0x8 (not) then
        // selects which summary color is fetched below.
        if ((dirtyFlags & 0x7L) != 0) {
            highlightedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
            if(highlightedUnboxed) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // Only the selected color is read; with a null summary it stays 0.
        if ((dirtyFlags & 0x18L) != 0) {

                if((dirtyFlags & 0x10L) != 0) {

                        if (summary != null) {
                            summaryHighlightColor = summary.getHighlightColor();
                    }
                }
                if((dirtyFlags & 0x8L) != 0) {

                        if (summary != null) {
                            summaryBackgroundColor = summary.getBackgroundColor();
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: highlighted is true and summary is non-null, so the card gets
            // getHighlightColor(); highlighted is null, so it is treated as false and gets
            // getBackgroundColor().
            cardBackgroundColor = highlightedUnboxed ? summaryHighlightColor : summaryBackgroundColor;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setOutlineSpotShadowColor needs API level 28, so older devices skip the shadow
            // color.
            if (getBuildSdkInt() >= 28) {
                this.cardView.setOutlineSpotShadowColor(summaryShadowColor);
            }
            this.headerText.setTextColor(summaryTextColor);
            this.footerText.setTextColor(summarySecondaryTextColor);
            this.subtitleText.setTextColor(summaryTextColor);
            this.titleText.setTextColor(summaryTextColor);
            this.captionText.setTextColor(summarySecondaryTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
        }
    }
}
