/*
 * Declares the view references and bindable variables for a participant row. The views are name,
 * secondary, subtitle and detail texts, two avatar images, header and content layouts, and an
 * items container. A concrete subclass supplies the views to the constructor and implements
 * setters for the participant model, a name, a subtitle and a theme LiveData. The inflate methods
 * create the row from the participantLayout resource, using the default binding component or one
 * given explicitly.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ParticipantBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final NowImageView avatarImage;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final NowImageView secondAvatarImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final LinearLayout itemsLayout;
    /**
     * These are protected so the subclass's binding pass can read them, and they are written
     * through the abstract setters below.
     */
    @Bindable
    protected ParticipantModel participant;
    @Bindable
    protected String participantName;
    @Bindable
    protected String subtitle;
    @Bindable
    protected LiveData<ThemeColors> themeState;

    /**
     * i2 is the observed-field count handed to ViewDataBinding. Views are stored in parameter
     * order, so the subclass must pass them in this order.
     */
    protected ParticipantBinding(Object obj, View view, int i2, TextView textView, ConstraintLayout constraintLayout, NowImageView nowImageView, TextView textView2, NowImageView nowImageView2, TextView textView3, ConstraintLayout constraintLayout2, TextView textView4, LinearLayout linearLayout) {
        super(obj, view, i2);
        this.nameText = textView;
        this.headerLayout = constraintLayout;
        this.avatarImage = nowImageView;
        this.secondaryText = textView2;
        this.secondAvatarImage = nowImageView2;
        this.subtitleText = textView3;
        this.contentLayout = constraintLayout2;
        this.detailText = textView4;
        this.itemsLayout = linearLayout;
    }

    @NonNull
    public static ParticipantBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates using DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is LayoutInflater's attachToRoot. The cast throws ClassCastException if the layout's
     * generated binding does not extend ParticipantBinding.
     */
    @Deprecated
    @NonNull
    public static ParticipantBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ParticipantBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIds.participantLayout, viewGroup, z, obj);
    }

    public abstract void setParticipant(@Nullable ParticipantModel participantModel);

    public abstract void setParticipantName(@Nullable String str);

    public abstract void setSubtitle(@Nullable String str);

    /**
     * Takes the LiveData itself rather than a ThemeColors value, so the subclass can observe it
     * for later color changes.
     */
    public abstract void setThemeState(@Nullable LiveData<ThemeColors> liveData);
}
