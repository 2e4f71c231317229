/*
 * Tracks pending work in a bit mask guarded by the instance lock. invalidateAll and setThemeColors
 * set bit 0x1 and schedule a rebind, and hasPendingBindings reports any set bit. executeBindings
 * clears the mask before reading the theme's current value. setActivityModel stores the model
 * without touching the mask.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel;

/**
 * A note row of the activity stream (item_note): the participant header's container and the note
 * text, in the theme's text colour. The adapter fills the header and the text itself.
 */
public class NoteBindingImpl extends NoteBinding {
    /**
     * Starts at -1, with all bits set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the mask to 0x1.
     */
    private long mDirtyFlags = -1L;

    public NoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: slot 1 is the participant container and slot 2 the note text;
        // slot 0 is not passed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private NoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TextView) bindings[2]);
        participant.setTag(null);
        textView.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setActivityModel(@Nullable NoteActivityModel activityModel) {
        this.mActivityModel = activityModel;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        this.mThemeColors = themeColors;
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
        // Only the value the LiveData holds at this moment is used; a null LiveData or a null
        // value leaves the text colour unchanged.
        ThemeColors colors = mThemeColors == null ? null : mThemeColors.getValue();
        if (colors != null) {
            textView.setTextColor(colors.getTextColor());
        }
    }
}
