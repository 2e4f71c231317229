/*
 * Holds the loading row's three views and one bindable ThemeColors variable for a subclass to fill
 * in. The constructor stores the views under descriptive names after initializing ViewDataBinding.
 * getThemeColors reads back whatever the subclass's setter has stored.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.nowchat.ui.views.SparkleView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Holds the synthesized-answer loading row: the cycling loading text, the sparkle animation and
 * the container, with one color variable bound by a subclass.
 */
public abstract class BaseSparkleBinding extends ViewDataBinding {

    @Bindable
    protected ThemeColors themeColors;

    @NonNull
    public final TextView loadingText;
    @NonNull
    public final SparkleView loadingAnimation;
    @NonNull
    public final ConstraintLayout container;

    /**
     * The parameter names match their type names, so inside this constructor TextView, SparkleView
     * and ConstraintLayout mean the arguments; each is stored under a descriptive field.
     */
    protected BaseSparkleBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView TextView
        , @NonNull SparkleView SparkleView
        , @NonNull ConstraintLayout ConstraintLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingText = TextView;
        this.loadingAnimation = SparkleView;
        this.container = ConstraintLayout;
    }

    public abstract void setThemeColors(@Nullable ThemeColors ThemeColors);

    @Nullable
    public ThemeColors getThemeColors() {
        // Null until the subclass's setThemeColors stores a value.
        return themeColors;
    }
}
