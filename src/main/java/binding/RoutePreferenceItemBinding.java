/*
 * Plain view binding of the route preference row. bind() casts the root to a LinearLayout and
 * looks up the image, name and selection views by id; inflate() reaches bind() after inflating
 * route_preference_item. The theme LiveData is stored but not observed: setThemeColors reads its
 * value once at call time. A later change to the LiveData recolors the name only when the setter
 * is called again.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;
import com.zennetec.mobilesky.R;

/**
 * Row of the route preference list (layout route_preference_item): the mode's image, its name and
 * the selection mark. The theme LiveData's current value colours the name when it is set.
 */
public final class RoutePreferenceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ImageView ivSelected;
    @Nullable
    private LiveData<ThemeColors> themeColors;

    private RoutePreferenceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull TextView tvName, @NonNull ImageView ivSelected) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.ivSelected = ivSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return themeColors;
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        this.themeColors = themeColors;
        // A null LiveData, or one that holds no value yet, leaves the name's text color as it is.
        ThemeColors colors = themeColors != null ? themeColors.getValue() : null;
        if (colors != null) {
            tvName.setTextColor(colors.getPrimaryTextColor());
        }
    }

    @NonNull
    public static RoutePreferenceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params only; the next step attaches the view when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.route_preference_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoutePreferenceItemBinding bind(@NonNull View rootView) {
        // The root must be the layout's LinearLayout, or the cast throws a ClassCastException.
        return new RoutePreferenceItemBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.route_preference_image),
                (TextView) rootView.findViewById(R.id.route_preference_name),
                (ImageView) rootView.findViewById(R.id.route_preference_selected));
    }
}
