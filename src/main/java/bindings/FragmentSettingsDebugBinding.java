/*
 * Builds the whole debug settings view tree in code instead of inflating a layout. The constructor
 * creates a vertical root holding a toolbar and a weighted ScrollView. It then appends each
 * control to one column through add and worded, which give every control a fresh generated id and
 * full-width params. inflate wraps the constructor and attaches the root only on request.
 * setThemeColors and setLifecycleOwner each try to start observing, and colours are applied once
 * both are set. setIsDark only stores its value.
 */
package bindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

/**
 * The debug settings screen (SettingsDebugFragment), built in code: a toolbar with its title, then
 * in a scrolling column the test/crash/wipe buttons, the language field and locale info, the
 * version field, the two compose cards, the debug option switches, the network metrics and leak
 * detection switches and the client script logging row. While a lifecycle owner is set the theme
 * colours paint the screen.
 */
public final class FragmentSettingsDebugBinding implements ViewBinding {

    /** The toolbar include: the toolbar and its title. */
    public static final class ToolbarLayout {
        @NonNull
        public final Toolbar toolbar;
        @NonNull
        public final TextView toolbarTitle;

        ToolbarLayout(@NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
            this.toolbar = toolbar;
            this.toolbarTitle = toolbarTitle;
        }
    }

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ToolbarLayout toolbarLayout;
    @NonNull
    public final Button traceTestButton;
    @NonNull
    public final EditText languageEditText;
    @NonNull
    public final Button applyLanguageButton;
    @NonNull
    public final TextView localeInfoText;
    @NonNull
    public final Button arrayCrashButton;
    @NonNull
    public final Button rxCrashButton;
    @NonNull
    public final Button wipeDataButton;
    @NonNull
    public final Button environmentButton;
    @NonNull
    public final EditText versionEditText;
    @NonNull
    public final ComposeView renderComposeView;
    @NonNull
    public final ComposeView stateComposeView;
    @NonNull
    public final Button clearTranslationsButton;
    @NonNull
    public final Button exportDbButton;
    @NonNull
    public final Button localDbViewerButton;
    @NonNull
    public final Button preferencesViewerButton;
    @NonNull
    public final SwitchCompat firstDebugOptionSwitch;
    @NonNull
    public final SwitchCompat secondDebugOptionSwitch;
    @NonNull
    public final SwitchCompat thirdDebugOptionSwitch;
    @NonNull
    public final SwitchCompat fourthDebugOptionSwitch;
    @NonNull
    public final SwitchCompat fifthDebugOptionSwitch;
    @NonNull
    public final SwitchCompat networkMetricsSwitch;
    @NonNull
    public final SwitchCompat leakCanarySwitch;
    @NonNull
    public final Button networkMetricsButton;
    @NonNull
    public final Button polarisColorsButton;
    @NonNull
    public final LinearLayout clientScriptLoggingButton;
    @NonNull
    public final ImageView clientScriptLoggingIcon;
    @NonNull
    public final TextView clientScriptLoggingText;
    @NonNull
    public final Button ambDebugButton;

    @Nullable
    private LiveData<ThemeColors> themeColors;
    @Nullable
    private LiveData<Boolean> isDark;
    @Nullable
    private LifecycleOwner lifecycleOwner;

    /**
     * Private so instances come from inflate; the field assignments below follow the on-screen
     * order, top to bottom, because each add appends to the end of the column.
     */
    private FragmentSettingsDebugBinding(@NonNull Context context) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Toolbar toolbar = new Toolbar(context);
        // Generated at runtime, so this toolbar has no resource id to look up; callers reach it
        // through toolbarLayout.
        toolbar.setId(View.generateViewId());
        TextView toolbarTitle = new TextView(context);
        // The title is added without layout params, so the toolbar supplies its default ones.
        toolbar.addView(toolbarTitle);
        rootView.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        toolbarLayout = new ToolbarLayout(toolbar, toolbarTitle);

        ScrollView scrollView = new ScrollView(context);
        // Height 0 with weight 1 gives the scroll area all the height left under the toolbar, so
        // the column scrolls inside that space.
        rootView.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // The column wraps its content so it can grow taller than the ScrollView and be scrolled.
        scrollView.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Each control is created, labelled and appended in one expression; worded runs first, so
        // the text is set before the view joins the column.
        traceTestButton = add(column, worded(new Button(context), "Test trace"));
        // Input fields are single-line and carry only a hint; their text starts empty.
        languageEditText = add(column, new EditText(context));
        languageEditText.setSingleLine(true);
        languageEditText.setHint("Language code");
        applyLanguageButton = add(column, worded(new Button(context), "Apply language"));
        localeInfoText = add(column, new TextView(context));
        arrayCrashButton = add(column, worded(new Button(context), "Crash (array)"));
        rxCrashButton = add(column, worded(new Button(context), "Crash (Rx)"));
        wipeDataButton = add(column, worded(new Button(context), "Wipe data"));
        environmentButton = add(column, worded(new Button(context), "Switch environment"));
        versionEditText = add(column, new EditText(context));
        versionEditText.setSingleLine(true);
        versionEditText.setHint("Version");
        // Both compose views are added empty; their content has to be set by the fragment before
        // they show anything.
        renderComposeView = add(column, new ComposeView(context));
        stateComposeView = add(column, new ComposeView(context));
        clearTranslationsButton = add(column, worded(new Button(context), "Clear translations"));
        exportDbButton = add(column, worded(new Button(context), "Export database"));
        localDbViewerButton = add(column, worded(new Button(context), "Local database viewer"));
        preferencesViewerButton = add(column, worded(new Button(context), "Preferences viewer"));
        firstDebugOptionSwitch = add(column, worded(new SwitchCompat(context), "Debug option 1"));
        secondDebugOptionSwitch = add(column, worded(new SwitchCompat(context), "Debug option 2"));
        thirdDebugOptionSwitch = add(column, worded(new SwitchCompat(context), "Debug option 3"));
        fourthDebugOptionSwitch = add(column, worded(new SwitchCompat(context), "Debug option 4"));
        fifthDebugOptionSwitch = add(column, worded(new SwitchCompat(context), "Debug option 5"));
        networkMetricsSwitch = add(column, worded(new SwitchCompat(context), "Network metrics"));
        leakCanarySwitch = add(column, worded(new SwitchCompat(context), "Leak detection"));
        networkMetricsButton = add(column, worded(new Button(context), "Network metrics log"));
        polarisColorsButton = add(column, worded(new Button(context), "Polaris colors"));
        // A horizontal, clickable row instead of a Button, so it can hold an icon beside a text;
        // clicks go to the row itself.
        clientScriptLoggingButton = add(column, new LinearLayout(context));
        clientScriptLoggingButton.setOrientation(LinearLayout.HORIZONTAL);
        clientScriptLoggingButton.setClickable(true);
        // The icon and text are added directly rather than through add, so they get no generated
        // id and default params.
        clientScriptLoggingIcon = new ImageView(context);
        clientScriptLoggingButton.addView(clientScriptLoggingIcon);
        clientScriptLoggingText = new TextView(context);
        clientScriptLoggingButton.addView(clientScriptLoggingText);
        // Last control in the column, so it sits at the bottom of the scrolled list.
        ambDebugButton = add(column, worded(new Button(context), "AMB debug"));
    }

    /**
     * Generic over TextView so Button and SwitchCompat, both TextView subclasses, come back as
     * their own type and can be assigned to typed fields.
     */
    private static <T extends TextView> T worded(@NonNull T view, @NonNull String word) {
        view.setText(word);
        return view;
    }

    /**
     * Gives the view a fresh id and appends it full width with wrapped height; returning the same
     * view lets the constructor assign a final field in one line.
     */
    private static <T extends View> T add(@NonNull LinearLayout column, @NonNull T view) {
        view.setId(View.generateViewId());
        column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls observe again so whichever of the theme and the lifecycle owner is set last starts the
     * observation.
     */
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        this.themeColors = themeColors;
        observe();
    }

    public void setIsDark(@Nullable LiveData<Boolean> isDark) {
        // Stored only; nothing in this class reads it.
        this.isDark = isDark;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        observe();
    }

    /**
     * Starts only when both the LiveData and the owner are present; observe ties applyTheme to the
     * owner's lifecycle, so updates arrive only while the owner is at least started and stop once
     * it is destroyed.
     */
    private void observe() {
        if (themeColors != null && lifecycleOwner != null) {
            themeColors.observe(lifecycleOwner, this::applyTheme);
        }
    }

    /**
     * A null value is skipped and the previous colours stay. Only the root background, toolbar
     * title, locale info and logging row text are recoloured; the buttons and switches keep their
     * default look.
     */
    private void applyTheme(@Nullable ThemeColors colors) {
        if (colors == null) {
            return;
        }
        rootView.setBackgroundColor(colors.getBackgroundColor());
        toolbarLayout.toolbarTitle.setTextColor(colors.getScreenHeaderTextColor());
        localeInfoText.setTextColor(colors.getBodyTextColor());
        clientScriptLoggingText.setTextColor(colors.getBodyTextColor());
    }

    @NonNull
    public static FragmentSettingsDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Builds the tree directly with the inflater's context; the parent is never used for
        // layout params, and with attachToParent false or a null parent the root is left detached.
        FragmentSettingsDebugBinding binding = new FragmentSettingsDebugBinding(inflater.getContext());
        if (attachToParent && parent != null) {
            // Added without explicit params, so the MATCH_PARENT params the constructor set on the
            // root go with it.
            parent.addView(binding.rootView);
        }
        return binding;
    }
}
