/*
 * Binds one ThemeColors LiveData to the colors of a five-view layout: three text views, a button
 * and a container. setPost starts observing the LiveData in local field 0 and sets bit 0x1, a
 * later change of that LiveData sets the same bit through onFieldChange, and invalidateAll sets
 * 0x2. Each of these asks for a rebind. executeBindings then takes and clears the bits under the
 * lock and pushes every color into the views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ColorLabelsBinding extends PostStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ColorLabelsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array by index. Both lookup tables
        // are null, so no view is matched by id and no layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private ColorLabelsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and only slot 0, the post LiveData, uses
        // it. Each array index must hold a view of the type it is cast to here, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        this.countText.setTag(null);
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The full-rebind bit is set here, so the first pass applies colors even if setPost is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. 0x2 alone still
                // passes the 0x3 mask, so the same colors are applied.
                mDirtyFlags = 0x2L;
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
            // Variable id 189 is the only id this binding accepts, and any other id returns false.
            // A non-LiveData object throws ClassCastException at the cast.
            if (189 == variableId) {
                setPost((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPost(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Post) {
        // The observer moves from any earlier LiveData to this one. A replaced LiveData then no
        // longer marks the binding dirty.
        updateLiveDataRegistration(0, Post);
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change here. Returning true tells the caller the binding is
     * dirty and needs a rebind.
     */
    private boolean onLabelChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> Post, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one synchronized block. A change that arrives during
        // the bind therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> post = mPost;
        int postValueTextColor = 0;
        int postValueBackgroundColor = 0;
        int postValueStatusBarColor = 0;
        int postValueActionTint = 0;
        int postValueStorageText = 0;
        int postValueScreenHeaderTextColor = 0;

        // 0x3 covers both the post bit and the full-rebind bit. Example: after setPost only 0x1 is
        // set, and 0x1 & 0x3 = 1, so colors are read. After invalidateAll, 0x2 & 0x3 = 2, with the
        // same result.
        if ((dirtyFlags & 0x3L) != 0) {

                app.model.ThemeColors postValue = null;
                if (post != null) {
                    postValue = post.getValue();
                }

                // With a null LiveData or a null current value every color stays 0. Color int 0 is
                // fully transparent, so the texts and backgrounds vanish instead of keeping their
                // old colors.
                if (postValue != null) {
                    postValueTextColor = postValue.getThemeColorLowerAltZ();
                    postValueStorageText = postValue.getNegativeButtonTextColor();
                    postValueStatusBarColor = postValue.getThemeColorLowerAltP();
                    postValueBackgroundColor = postValue.getDialogBackgroundColor();
                    postValueScreenHeaderTextColor = postValue.getDialogTitleColor();
                    postValueActionTint = postValue.getPositiveButtonTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets the getter result stored in its local above. countText takes
            // getNegativeButtonTextColor, the actionButton text takes getThemeColorLowerAltZ and
            // its background getPositiveButtonTextColor, and subtitleText takes
            // getThemeColorLowerAltP.
            this.countText.setTextColor(postValueStorageText);
            // convertColorToDrawable wraps the int in a ColorDrawable, so the container's
            // background is replaced by a flat color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(postValueBackgroundColor));
            this.actionButton.setTextColor(postValueTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, androidx.databinding.adapters.Converters.convertColorToDrawable(postValueActionTint));
            this.titleText.setTextColor(postValueScreenHeaderTextColor);
            this.subtitleText.setTextColor(postValueStatusBarColor);
        }
    }
    // dirty flags: 0x1 post data, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
