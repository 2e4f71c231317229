/*
 * Declares the discussion row's two parts and two bindable values, the discussion model and the
 * theme colours as LiveData, with both setters left to a subclass; the getters return the stored
 * fields.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel;

/**
 * Base of the discussion row of the activity stream (item_collab_chat_discussion): the participant
 * header container and the included discussion card.
 */
public abstract class CollabChatDiscussionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout participant;
    /**
     * A nested binding for the included card, so the card's own views are reached through it
     * rather than through this row.
     */
    @NonNull
    public final DiscussionBaseBinding discussionCard;

    @Bindable
    protected CollabChatDiscussionModel mDiscussionModel;
    /**
     * The theme arrives as LiveData rather than a value; this base stores the reference and does
     * not observe it.
     */
    @Bindable
    protected LiveData<ThemeColors> mDiscussionLiveData;

    protected CollabChatDiscussionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout participant, DiscussionBaseBinding discussionCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.participant = participant;
        this.discussionCard = discussionCard;
    }

    public abstract void setDiscussionModel(@Nullable CollabChatDiscussionModel discussionModel);

    public abstract void setDiscussionLiveData(@Nullable LiveData<ThemeColors> discussionLiveData);

    @Nullable
    public CollabChatDiscussionModel getDiscussionModel() {
        return mDiscussionModel;
    }

    @Nullable
    public LiveData<ThemeColors> getDiscussionLiveData() {
        return mDiscussionLiveData;
    }
}
