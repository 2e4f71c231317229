/*
 * Binds a title string, a subtitle string and a ThemeColors object to a small layout made of a
 * root LinearLayout, an unnamed TextView in slot 1 and the inherited label in slot 2. Each setter
 * stores its value, sets one dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and writes only the parts whose bits are set: the title goes to
 * the slot-1 view, the subtitle to label, and two of the item's colors tint them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public class ItemTitleBinding extends TitleTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public ItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 3-slot array; with no includes
        // and no id map, only the tagged views land in it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view keeps no binding
        // marker once its slot is resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Runs only after the fields are assigned, because the rebind it schedules reads
        // mboundView1 and label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings (0x9, 0xa and 0xc), so a full
                // invalidation rewrites the title, the subtitle and both colors.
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
            // A wrong value type for a known id throws ClassCastException; any unknown id changes
            // nothing and returns false.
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
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            // Bit 0x1 is tested through mask 0x9, so a title change rewrites only the slot-1 text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setItem(ThemeColors item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x2 is tested through mask 0xa, so a new item recolours both text views but
            // leaves their text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            // Bit 0x4 is tested through mask 0xc and only rewrites the label text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so nothing outside the setters can mark it
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        ThemeColors item = mItem;
        String subtitle = mSubtitle;

        int colorHintItemNull = 0;
        int colorWhiteItemNull = 0;

        if ((dirtyFlags & 0xaL) != 0) {

                // With a null item both colors stay 0, and color int 0 is fully transparent, so
                // both texts become invisible until an item is set.
                if (item != null) {
                    colorHintItemNull = item.getNegativeButtonTextColor();
                    colorWhiteItemNull = item.getDialogTitleColor();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The slot-1 view gets the item's dialog title color, while label gets the negative
            // button text color.
            this.mboundView1.setTextColor(colorWhiteItemNull);
            this.label.setTextColor(colorHintItemNull);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.label, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
