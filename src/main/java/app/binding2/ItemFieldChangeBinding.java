/*
 * Abstract data binding for one field changes row. It keeps the three views the subclass passes
 * and two bindable variables, the activity model and the theme colour LiveData, whose getters
 * return whatever the subclass last stored.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;

/**
 * Base of the field changes row of the activity stream (item_field_change): the participant
 * header container, the content (which carries the spoken description) and the container the
 * field change rows are added to.
 */
public abstract class ItemFieldChangeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout participant;
    @NonNull
    public final View contentContainer;
    /**
     * Container the per-field rows are added to at run time.
     */
    @NonNull
    public final LinearLayout fieldChangesContainer;

    @Bindable
    protected FieldChangesActivityModel mActivityModel;
    /**
     * LiveData, so it only updates views while the binding has a lifecycle owner.
     */
    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    protected ItemFieldChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout participant, View contentContainer, LinearLayout fieldChangesContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.participant = participant;
        this.contentContainer = contentContainer;
        this.fieldChangesContainer = fieldChangesContainer;
    }

    public abstract void setActivityModel(@Nullable FieldChangesActivityModel activityModel);

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    /**
     * Returns null until setActivityModel has stored a model; the same holds for getThemeColors.
     */
    @Nullable
    public FieldChangesActivityModel getActivityModel() {
        return mActivityModel;
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }
}
