/*
 * Binds theme colors, a selected flag, a title and a subtitle onto an image card row. Each setter
 * stores its value, sets its own dirty bit (item 0x1, selected 0x2, title 0x4, subtitle 0x8),
 * notifies listeners and requests a rebind. None of the variables is observed, so onFieldChange
 * returns false. executeBindings snapshots and clears the flags under the lock, then updates only
 * the views whose inputs are dirty; bit 0x10 stands for a full rebind and matches every mask.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.sdk.ui.views.NowImageView;

import app.model.ThemeColors;
import app.resources2.ViewIds;

public class CardImageBinding3 extends CardImageItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the card view is found by its id, into slot 6; the other six views are located by their
     * binding tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.card_view, 6);
    }

    public CardImageBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 the NowImageView, 2 and 3 the two text views,
        // 4 the image view, 5 the divider and 6 the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardImageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (CardView) bindings[6]
                , (View) bindings[5]
                , (LinearLayout) bindings[0]
                , (NowImageView) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]);
        this.iconView.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id to the matching typed setter. An id that is not listed returns
     * false, and a value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (189 == variableId)
            setItem((ThemeColors) variable);
        else if (38 == variableId)
            setSelected((Boolean) variable);
        else if (32 == variableId)
            setTitle((String) variable);
        else if (192 == variableId)
            setSubtitle((String) variable);
        else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which every mask in executeBindings includes, so the next pass
            // reapplies all colors, visibility, alpha and text.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no variable is registered for observation and nothing is
        // handled here.
        return false;
    }

    @Override
    public void setItem(@Nullable ThemeColors item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = this.item;
        Boolean selected1 = this.selected;
        String title = this.title;
        String subtitle = this.subtitle;
        int booleanViewINVISIBLEViewVISIBLE = 0;
        int stateValueDividerColor = 0;
        int stateValueSurfaceColor = 0;
        int stateValueIconTintColor = 0;
        int stateValueDefaultTextColor = 0;
        int stateValueSecondaryTextColor = 0;
        float booleanSelectedFloat04Float10;

        // Colors are read only when the item or full-rebind bit is set and the item is non-null;
        // with a null item they stay 0 and are still applied below.
        if ((dirtyFlags & 0x11L) != 0 && item != null) {
            stateValueDividerColor = item.getDividerColor();
            stateValueSurfaceColor = item.getSurfaceColor();
            stateValueIconTintColor = item.getIconTintColor();
            stateValueDefaultTextColor = item.getDefaultTextColor();
            stateValueSecondaryTextColor = item.getSecondaryTextColor();
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset selected flag renders the
            // card as unselected.
            boolean selected = ViewDataBinding.safeUnbox(selected1);
            if ((dirtyFlags & 0x12L) != 0) {
                // records which branch of the selected state was taken
                dirtyFlags |= selected ? 0x140L : 0xa0L;
            }
            // Worked case: selected true gives an invisible icon and alpha 0.4 on the image and
            // both texts; false or null leaves the icon VISIBLE (0) and the alpha at 1.0.
            if (selected) {
                booleanViewINVISIBLEViewVISIBLE = View.INVISIBLE;
            }
            booleanSelectedFloat04Float10 = selected ? 0.4f : 1.0f;
        } else {
            // This 0f is never applied, because the alpha calls below run only when the same 0x12
            // mask is set.
            booleanSelectedFloat04Float10 = 0f;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Image tint lists exist only from API 21, so older devices keep the icon untinted.
            if(getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(stateValueIconTintColor));
            }
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(stateValueDividerColor));
            this.imageView.setBackgroundColor(stateValueSurfaceColor);
            this.titleView.setTextColor(stateValueDefaultTextColor);
            this.subtitleView.setTextColor(stateValueSecondaryTextColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.iconView.setVisibility(booleanViewINVISIBLEViewVISIBLE);
            if(getBuildSdkInt() >= 11) {
                this.imageView.setAlpha(booleanSelectedFloat04Float10);
                this.titleView.setAlpha(booleanSelectedFloat04Float10);
                this.subtitleView.setAlpha(booleanSelectedFloat04Float10);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The subtitle also becomes the content description, so accessibility services read
            // the same text that is shown.
            if(getBuildSdkInt() >= 4) {
                this.subtitleView.setContentDescription(subtitle);
            }
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
