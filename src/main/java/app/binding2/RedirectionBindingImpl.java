/*
 * Binds one redirection row. Each setter stores its variable, raises one shared dirty bit and
 * requests a rebind. executeBindings later copies the title and subtitle into their text views and
 * applies the theme's text colours. Both variables share bit 0x1, so any change reruns the whole
 * bind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.rest.models.general.Redirection;

/**
 * A row of a links page (item_redirection): the redirection's title and, when it has one, its
 * subtitle, in the theme's text colours.
 */
public class RedirectionBindingImpl extends RedirectionBinding {
    /**
     * Starts with all bits set, so hasPendingBindings reports true before the first bind;
     * executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public RedirectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private RedirectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the slot order from mapBindings: slot 0 is the root container, 1 the
        // image, 2 the title and 3 the subtitle.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[3]);
        container.setTag(null);
        imageView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variable can be set by id, so setRedirection and setRedirectionData are the only way in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setRedirection(@Nullable Redirection redirection) {
        this.redirection = redirection;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setRedirectionData(@Nullable LiveData<ThemeColors> redirectionData) {
        this.redirectionData = redirectionData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        String subtitle = redirection == null ? null : redirection.getSubTitle();
        titleView.setText(redirection == null ? null : redirection.getTitle());
        subtitleView.setText(subtitle);
        // A missing or empty subtitle hides its view. A subtitle of "" makes the view GONE, and a
        // null redirection clears the title and hides the subtitle.
        subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        // The LiveData is read once here and not observed, so a later colour change shows only
        // after another rebind; with no value the previous text colours stay.
        ThemeColors colors = redirectionData == null ? null : redirectionData.getValue();
        if (colors != null) {
            titleView.setTextColor(colors.getPrimaryTextColor());
            subtitleView.setTextColor(colors.getSecondaryTextColor());
        }
    }
}
