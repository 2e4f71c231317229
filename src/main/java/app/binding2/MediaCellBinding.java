/*
 * Binds a media grid cell: theme colors set the title color and cell background, and the media's
 * URL is loaded into the image view with rounded corners. setMedia and setItem mark bits 0x1 and
 * 0x2 in mDirtyFlags, and invalidateAll marks 0x4. executeBindings consumes those bits to decide
 * which of the two view groups to update. Four views are mapped from the root, and one of them is
 * found by its view id rather than by a tag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.ui.views.NowImageView;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.DimenIds;
import app.resources2.ViewIds;

public class MediaCellBinding extends MediaItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds =
        new SparseIntArray();

    static {
        // The view with id dummyView fills binding slot 3, which the parent receives as its
        // AppCompatImageView; because it was found by id, it is not among the views whose tags are
        // cleared below.
        sViewsWithIds.put(ViewIds.dummyView, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public MediaCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is sized for four slots, which matches the highest index, 3, used in the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MediaCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (NowImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared together under the lock, so a setter that runs during the
        // bind schedules its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaCell media = mMedia;
        ThemeColors item = mItem;
        // The media bit and the full-invalidate bit (0x5) decide whether the image is rebound. A
        // null cell, null media model or null URL all leave the URL null, and that null is still
        // passed to the adapter.
        long mediaFlags = dirtyFlags & 0x5L;
        UrlModel mediaMediaUrl = null;
        if (mediaFlags != 0) {
            MediaModel mediaMedia;
            if (media != null) {
                mediaMedia = media.getMedia();
            } else {
                mediaMedia = null;
            }
            if (mediaMedia != null) {
                mediaMediaUrl = mediaMedia.getUrl();
            }
        }

        // The item bit and the full-invalidate bit (0x6) cover the colors; a null item gives 0 for
        // both, and those zeros are applied as they are.
        long itemFlags = dirtyFlags & 0x6L;
        int itemBackgroundColor;
        int itemSubtextColor;
        if (itemFlags != 0 && item != null) {
            itemBackgroundColor = item.getCellBackgroundColor();
            itemSubtextColor = item.getSubtextColor();
        } else {
            itemBackgroundColor = 0;
            itemSubtextColor = 0;
        }

        // For example, after only setItem the flags are 0x2: the title color and background
        // change, while the image is not reloaded.
        if (itemFlags != 0) {
            this.titleView.setTextColor(itemSubtextColor);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(itemBackgroundColor));
        }
        if (mediaFlags != 0) {
            NowImageView imageView = this.imageView;
            // The corner radius comes from the media_corner_radius dimension of the image view's
            // own resources, converted to pixels by getDimension.
            ThemeBindingAdapters.bindUrlModelCorners(imageView, mediaMediaUrl, imageView.getResources().getDimension(DimenIds.media_corner_radius));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone makes both mediaFlags and itemFlags non-zero, so a full invalidate
            // refreshes colors and image together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 119 routes to setMedia and 189 to setItem; any other id returns false and stores
        // nothing.
        if (119 == variableId) {
            setMedia((MediaCell) variable);
        } else if (189 == variableId) {
            setItem((ThemeColors) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMedia(@Nullable MediaCell Media) {
        // The value is stored before its bit is set and the rebind is requested, so the next
        // executeBindings reads the new media.
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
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
}
