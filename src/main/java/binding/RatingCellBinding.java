/*
 * Holds the rating cell's title and icon holder plus one bindable value, the theme colors. Only
 * setThemeColors can change that value; setVariable accepts no id. Dirty bits record what needs
 * applying: 0x1 when the colors were set, 0x2 for a full rebind. executeBindings takes and clears
 * the bits under the lock. It then tints the title with the dialog title color if either bit is
 * set and colors are present.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Binding of the rating cell (layout kdocs6_rating_cell): the cell title and the row of icon views
 * that RatingViewHolder fills, one icon per rating step. The theme colors tint the title.
 */
public class RatingCellBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout iconHolder;

    @Nullable
    private ThemeColors themeColors;

    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private RatingCellBinding(@Nullable Object bindingComponent, @NonNull View root,
                              @NonNull TextView title, @NonNull LinearLayout iconHolder) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.iconHolder = iconHolder;
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RatingCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.kdocs6_rating_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingCellBinding bind(@NonNull View root) {
        TextView title = root.findViewById(R.id.kdocs6_rating_title);
        LinearLayout iconHolder = root.findViewById(R.id.kdocs6_rating_icon_holder);
        // Both views are required; a missing one fails with the layout's resource name.
        if (title == null || iconHolder == null) {
            throw new NullPointerException("Missing required view in " + root.getResources().getResourceName(R.layout.kdocs6_rating_cell));
        }
        return new RatingCellBinding(DataBindingUtil.getDefaultComponent(), root, title, iconHolder);
    }

    public void setThemeColors(@Nullable ThemeColors themeColors) {
        this.themeColors = themeColors;
        synchronized (this) {
            // OR keeps a pending full rebind: for example, flags 0x2 become 0x3, and the next pass
            // still applies the color once.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public ThemeColors getThemeColors() {
        return themeColors;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors colors = this.themeColors;
        // Null colors leave the title's current color. The flags are cleared anyway, so a later
        // setThemeColors call is needed to tint it.
        if ((dirtyFlags & 0x3L) != 0 && colors != null) {
            title.setTextColor(colors.getDialogTitleColor());
        }
    }
}
