/*
 * Holds the discussion card's views in public final fields, assigned once in the constructor in
 * its parameter order and never changed. It also keeps three bindable variables written by the
 * subclass's setters: the discussion model, the enabled flag and the theme LiveData. Callers read
 * the views directly and change the variables only through the abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Base of the discussion card of the activity stream (DiscussionBinding): the title of the
 * discussion, who created it, up to five member avatars with the count of the others, and the
 * button that opens it. {@link #enabled} is set while the discussion cannot be opened (offline).
 */
public abstract class DiscussionBaseBinding extends ViewDataBinding {
    /**
     * Avatar slots from first to fifth, in the order the constructor takes them.
     */
    @NonNull
    public final NowImageView avatarFirst;
    @NonNull
    public final NowImageView avatarSecond;
    @NonNull
    public final NowImageView avatarThird;
    @NonNull
    public final NowImageView avatarFourth;
    @NonNull
    public final NowImageView avatarFifth;
    @NonNull
    public final TextView discussionTitle;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout discussionFooter;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Null while no discussion is bound.
     */
    @Bindable
    protected CollabChatDiscussionModel discussion;
    /**
     * A Boolean object, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean enabled;
    /**
     * Theme colours held as LiveData, whose current value supplies the card's colours; null until
     * set.
     */
    @Bindable
    protected LiveData<ThemeColors> liveModel;

    protected DiscussionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NowImageView avatarFirst, NowImageView avatarSecond, NowImageView avatarThird,
            NowImageView avatarFourth, NowImageView avatarFifth, TextView discussionTitle, TextView captionText,
            TextView nameText, LinearLayout discussionFooter, AppCompatButton actionButton,
            ConstraintLayout container, TextView countText, TextView subtitleText) {
        // _localFieldCount is passed to ViewDataBinding as the number of observables the subclass
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarFirst = avatarFirst;
        this.avatarSecond = avatarSecond;
        this.avatarThird = avatarThird;
        this.avatarFourth = avatarFourth;
        this.avatarFifth = avatarFifth;
        this.discussionTitle = discussionTitle;
        this.captionText = captionText;
        this.nameText = nameText;
        this.discussionFooter = discussionFooter;
        this.actionButton = actionButton;
        this.container = container;
        this.countText = countText;
        this.subtitleText = subtitleText;
    }

    public abstract void setDiscussion(@Nullable CollabChatDiscussionModel discussion);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setLiveModel(@Nullable LiveData<ThemeColors> liveModel);
}
