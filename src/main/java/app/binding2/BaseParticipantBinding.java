/*
 * Holds the nine views of the participant header as final fields and declares four bindable
 * variables: the theme colours LiveData, a title string, a description string and the
 * ParticipantModel. Subclasses implement all four setters, and no getters are declared here.
 * inflate creates the binding from a LayoutInflater by delegating to DataBindingUtil with the
 * participant layout id.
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
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Base of the compact participant header of an activity stream entry (ParticipantItemBinding): the
 * participant's avatar, the entry title with its dot, the activity type (description) and the
 * date (scoreView), colored from the theme colors in {@link #mScoreLiveData}.
 */
public abstract class BaseParticipantBinding extends ViewDataBinding {
    @NonNull
    public final TextView scoreView;
    @NonNull
    public final ConstraintLayout iconLayout;
    @NonNull
    public final NowImageView activityStreamTitleDot;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final NowImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * Theme colours as LiveData, written through setScoreLiveData.
     */
    @Bindable
    protected LiveData<ThemeColors> mScoreLiveData;
    /**
     * Title and description are variables separate from mParticipant, so callers set each of them
     * themselves.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mDescription;
    @Bindable
    protected ParticipantModel mParticipant;

    /**
     * Views are stored by parameter position. Eight of the nine share a type with another argument
     * (four TextViews, two NowImageViews, two ConstraintLayouts), so the subclass call must follow
     * this order exactly.
     */
    protected BaseParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView scoreView, ConstraintLayout iconLayout, NowImageView activityStreamTitleDot,
            TextView descriptionView, NowImageView avatarView, TextView nameView, ConstraintLayout container,
            TextView titleView, LinearLayout detailsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scoreView = scoreView;
        this.iconLayout = iconLayout;
        this.activityStreamTitleDot = activityStreamTitleDot;
        this.descriptionView = descriptionView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.container = container;
        this.titleView = titleView;
        this.detailsLayout = detailsLayout;
    }

    @NonNull
    public static BaseParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The generic result of DataBindingUtil.inflate is cast to this type, so participantLayout
        // must produce a BaseParticipantBinding. attachToRoot is passed through, letting the
        // inflater itself attach the view when root is non-null.
        return DataBindingUtil.inflate(inflater, ResourceIds.participantLayout, root, attachToRoot);
    }

    public abstract void setScoreLiveData(@Nullable LiveData<ThemeColors> scoreLiveData);

    public abstract void setTitle(@Nullable String title);

    public abstract void setDescription(@Nullable String description);

    public abstract void setParticipant(@Nullable ParticipantModel participant);
}
