/*
 * Holds the media section's model, an enabled flag and the theme for the home page's media block.
 * Each of the three setters stores its value and calls invalidateAll, which raises the dirty flag
 * and schedules a rebind. executeBindings clears the flag, sets the root's alpha from the flag
 * and, when a theme is present, colours the caption and title texts. setVariable and onFieldChange
 * return false, so the variables change only through the typed setters and no observed field
 * triggers a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Binds the home page's media section (media): the theme's text colours on the headline and the
 * description, and the section enabled or dimmed; MediaSectionViewHolder sets the texts and the media.
 */
public class MediaSectionBindingImpl extends MediaSectionBinding {
    /** Whether a variable changed since the last bindings ran. */
    private boolean dirty = true;

    public MediaSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers twelve tagged views. Slot 0 is not passed to the base; the other
        // eleven are cast into the base's view fields in the constructor's argument order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
    }

    private MediaSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SixteenByNineFrameLayout) bindings[1], (NowImageView) bindings[2],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[11], (FrameLayout) bindings[9],
                (AppCompatImageView) bindings[10], (ProgressBar) bindings[4], (SuperVideoView) bindings[3],
                (TextView) bindings[6], (LinearLayout) bindings[5]);
        // Every mapped view, slot 0 included, has its binding tag cleared; slots the layout did
        // not fill stay null and are skipped.
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMediaSection(AlpMediaSectionModel mediaSection) {
        this.mediaSection = mediaSection;
        invalidateAll();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        invalidateAll();
    }

    @Override
    public void setModel(ThemeColors model) {
        this.model = model;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the views are touched, so a setter called during this pass
        // leaves the binding dirty again. Boolean.TRUE.equals below treats a null enabled as
        // false, which gives alpha 1.
        dirty = false;
        // The holder binds "enabled" as its disable flag: a section whose actions are off is dimmed.
        getRoot().setAlpha(Boolean.TRUE.equals(enabled) ? 0.5f : 1f);
        // A null theme leaves both text colours unchanged; captionText takes the primary text
        // colour and titleText the secondary one.
        if (model != null) {
            captionText.setTextColor(model.getPrimaryTextColor());
            titleText.setTextColor(model.getSecondaryTextColor());
        }
    }
}
