/*
 * Shows a title and a subtitle in two TextViews inside a LinearLayout, both colored from a
 * ThemeColors item. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then updates only the views whose inputs changed: the text colors on an item
 * change, each text on its own string change, and everything after invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public class TextPairBinding extends TitleSubtitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The views are held in this class because the superclass constructor receives none of them.
     */
    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView subtitleView;

    /**
     * Bit 0x1 is the title, 0x2 the item, 0x4 the subtitle and 0x8 the full refresh.
     */
    private long mDirtyFlags = -1L;

    public TextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are passed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids other than the three handled here return false. A non-String or non-ThemeColors value
     * for a known id fails its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (108 == variableId) {
            setTitle((String) variable);
        }
        else if (189 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (201 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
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
        String title = mTitle;
        ThemeColors item = mItem;
        String subtitle = mSubtitle;
        int itemTextColor = 0;

        // Mask 0xa covers the item or a full refresh. With a null item, both views get color 0.
        if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // The shared color comes from getPositiveButtonTextColor.
                    itemTextColor = item.getPositiveButtonTextColor();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // both lines share the same text color
            this.titleView.setTextColor(itemTextColor);
            this.subtitleView.setTextColor(itemTextColor);
        }
        // Mask 0x9 covers the title or a full refresh. For example, setSubtitle alone sets 0x4,
        // which matches only the 0xc block, so the title and the colors are left as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
