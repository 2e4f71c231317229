/*
 * Binds a line-chart card's colors from a ThemeColors style and a highlighted flag. setStyle sets
 * bit 0x1 and setHighlighted sets bit 0x2, while 0x4 marks everything. executeBindings reads the
 * text and shadow colors when the style bit is dirty, and picks the card background whenever any
 * bit is dirty, because that color depends on both inputs. The chart, body and legend views are
 * only looked up by id and receive nothing here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.ViewIds;

public class RowVisualizationLineBinding extends LineChartBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Chart body, chart and legend have no bound expression and are mapped by id into slots 3
        // to 5 of the 6-slot bindings array.
        sViewsWithIds.put(ViewIds.lineChartBody, 3);
        sViewsWithIds.put(ViewIds.lineChart, 4);
        sViewsWithIds.put(ViewIds.lineChartLegend, 5);
    }

    public RowVisualizationLineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowVisualizationLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.card.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 and 0x7 masks, so the first pass sets every color.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 189 goes to setStyle and 71 to setHighlighted. Any other id returns false.
        if (189 == variableId) {
            setStyle((ThemeColors) variable);
        }
        else if (71 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlighted(java.lang.Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setStyle(ThemeColors Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        ThemeColors style = mStyle;
        java.lang.Boolean highlighted = mHighlighted;
        int cardBackgroundColor = 0;
        int styleGetTextSecondary;
        int styleGetCardShadow;
        int styleGetSectionText;

        // A null style gives 0 for all three colors, so the texts and the shadow are set to 0
        // rather than skipped.
        if ((dirtyFlags & 0x5L) != 0L && style != null) {
            // read style.textSecondary
            styleGetTextSecondary = style.getTextSecondary();
            // read style.cardShadow
            styleGetCardShadow = style.getCardShadow();
            // read style.sectionText
            styleGetSectionText = style.getSectionText();
        } else {
            styleGetTextSecondary = 0;
            styleGetCardShadow = 0;
            styleGetSectionText = 0;
        }
        long highlightFlags = dirtyFlags & 0x7L;
        boolean safeUnboxHighlighted;
        if (highlightFlags != 0L) {
            // read ViewDataBinding.safeUnbox(highlighted)
            safeUnboxHighlighted = ViewDataBinding.safeUnbox(highlighted);
            if (highlightFlags != 0L) {
                // 0x10 (highlighted) and 0x8 (normal) decide which of the two background colors is
                // read next.
                if (safeUnboxHighlighted) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            safeUnboxHighlighted = false;
        }
        int styleGetCardBackgroundHighlight;
        int styleGetCardBackground;
        if ((dirtyFlags & 0x18L) != 0L) {
            // Only the color for the current state is read and the other stays 0. For example,
            // highlighted TRUE with a style set takes the 0x10 path and yields
            // cardBackgroundHighlight, while highlighted null takes 0x8 and yields cardBackground.
            styleGetCardBackgroundHighlight = (dirtyFlags & 0x10L) != 0L && style != null ? style.getCardBackgroundHighlight() : 0;
            styleGetCardBackground = (dirtyFlags & 0x8L) != 0L && style != null ? style.getCardBackground() : 0;
        } else {
            styleGetCardBackground = 0;
            styleGetCardBackgroundHighlight = 0;
        }
        long cardFlags = 0x7L & dirtyFlags;
        if (cardFlags != 0L) {
            // read highlighted ? style.cardBackgroundHighlight : style.cardBackground
            cardBackgroundColor = safeUnboxHighlighted ? styleGetCardBackgroundHighlight : styleGetCardBackground;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            this.titleText.setTextColor(styleGetSectionText);
            this.subtitleText.setTextColor(styleGetTextSecondary);
            // setOutlineSpotShadowColor exists only from API 28, so older devices keep their
            // default shadow color.
            if(getBuildSdkInt()>=28) {
                this.card.setOutlineSpotShadowColor(styleGetCardShadow);
            }
        }
        if (cardFlags != 0L) {
            // Applied when either input changed, so toggling highlighted alone recolors the card
            // without touching the text colors.
            this.card.setCardBackgroundColor(cardBackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
