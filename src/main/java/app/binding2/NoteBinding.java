/*
 * Declares the note row's two views and its two bindable variables, the activity model and a
 * LiveData of theme colours. Subclasses implement the setters, and the getters return the stored
 * values. inflate goes through DataBindingUtil, which creates the concrete binding registered for
 * the item_note layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel;

/**
 * Base of the note row of the activity stream (item_note): the participant header container and
 * the note text.
 */
public abstract class NoteBinding extends ViewDataBinding {
    /**
     * Both views are final and are set once by the constructor from the mapped views.
     */
    @NonNull
    public final FrameLayout participant;
    @NonNull
    public final TextView textView;

    @Bindable
    protected NoteActivityModel mActivityModel;
    /**
     * The theme is held as LiveData, and the implementation reads its current value each time it
     * rebinds.
     */
    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    protected NoteBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout participant,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.participant = participant;
        this.textView = textView;
    }

    @NonNull
    public static NoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned binding gets its type from the assignment target; with attachToRoot true,
        // the view is added to root.
        return DataBindingUtil.inflate(inflater, ResourceIds.item_note, root, attachToRoot);
    }

    public abstract void setActivityModel(@Nullable NoteActivityModel activityModel);

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public NoteActivityModel getActivityModel() {
        return mActivityModel;
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }
}
