/*
 * Renders up to three action buttons from a footer model into a host container and keeps their
 * enabled state tied to condition cells. attach must run first, because it supplies the container
 * and the lifecycle owner that bindFooter, renderButtons and the cell observers rely on.
 * bindFooter picks the buttons the current user may see and hands them to applyButtons, which
 * draws them through renderButtons. bindDependencies then builds the map from cell id to waiting
 * buttons. That map is shared with the cell observers and with the theme observer in attach, which
 * redraws on theme changes and disables again any button still waiting on a cell.
 */
package ui.footer;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.rest.models.application.report.documents.Footer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.ConditionCell;
import com.zennetec.sdk.utils.ColorParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import app.resources2.OfflineModeManager;
import app.resources2.ResourceIds;

import app.binding2.FooterButtonBinding;

import app.model.ThemeColors;
import app.model.ThemeColorsLiveData;

public class FooterButtonBinder {
    private final UserPropertiesRepository userService;
    /**
     * Maps a condition cell id to every button still gated by that cell; rebuilt on each bind, and
     * read later by the observers.
     */
    private final Map<String, List<ButtonDependency>> conditionDependents;
    private final Provider<ThemeColors> themeProvider;
    private final LiveData<ThemeColors> themeLiveData;
    /**
     * Set only by attach and null before it; renderButtons and setButtonEnabled use it without a
     * null check.
     */
    private ViewGroup container;

    private LifecycleOwner lifecycleOwner;
    /**
     * Holds at most three models, and is redrawn from scratch on each theme emission.
     */
    private List<ActionButtonModel> visibleButtons;
    /**
     * Stays unchanged when renderButtons returns early on a null list.
     */
    private boolean hasButtons;
    private ActionClickListener clickListener;
    private final Provider<AppseeAnalyticsTracker> analyticsProvider;
    private OfflineModeManager offlineManager;

    private final Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

    @Inject
    public FooterButtonBinder(
            Provider<AppseeAnalyticsTracker> analyticsProvider,
            Provider<ThemeColors> themeProvider,
            ThemeColorsLiveData themeLiveData,
            UserPropertiesRepository userService,
            Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
            OfflineModeManager offlineManager
    ) {
        // Collaborators come from injection, while the container and the lifecycle owner wait for
        // attach.
        this.conditionDependents = new HashMap<>();
        this.analyticsProvider = analyticsProvider;
        this.themeProvider = themeProvider;
        this.themeLiveData = themeLiveData;
        this.userService = userService;
        this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
        this.offlineManager = offlineManager;

    }

    /**
     * A null list only clears hasButtons and leaves the old views and models in place.
     */
    private void applyButtons(List<ActionButtonModel> buttons, ActionClickListener listener) {
        if(buttons == null){
            hasButtons = false;
            return;
        }
        // Show at most the first three buttons.
        if(buttons.size() > 3)
            buttons = buttons.subList(0, 3);

        this.clickListener = listener;
        this.visibleButtons = buttons;
        renderButtons();
    }

    /**
     * For each footer dependency, registers one observer per tracked cell, so a button is
     * clickable only while all its tracked cells are fulfilled.
     */
    private void bindDependencies(List<Footer.Dependency> dependencies, List<Cell> cells) {
        // Returning here keeps the map from the previous bind, so old gates stay in force.
        if (dependencies == null || cells == null) return;
        conditionDependents.clear();
        Map<String, Cell> cellIndex = new HashMap<>();
        // If two cells share an id, the later one in the list wins.
        for (Cell cell : cells) cellIndex.put(cell.getId(), cell);

        for (Footer.Dependency dep : dependencies) {
            ButtonDependency buttonDep = new ButtonDependency(dep.getButtonId());

            for (String cellId : dep.getCellIds()) {
                Cell cell = cellIndex.get(cellId);
                if (!(cell instanceof ConditionCell)) continue; // only ConditionCell is tracked
                List<ButtonDependency> list = conditionDependents.get(cellId);
                if (list == null) {
                    list = new ArrayList<>();
                    conditionDependents.put(cellId, list);
                }
                list.add(buttonDep);

                // Every tracked cell starts out pending, whatever its current value.
                buttonDep.pendingCellIds.add(cellId);

                ((ConditionCell) cell).getIsFulfilledLiveData().observe(lifecycleOwner, isFulfilled -> {
                    // A cell left out of a later bind has no entry any more.
                    List<ButtonDependency> waiting = conditionDependents.get(cellId);
                    if (isFulfilled == null || waiting == null) return;
                    // Example: a button waiting on c1 and c2 stays disabled when c1 turns true,
                    // leaving {c2}, and is enabled once c2 turns true, leaving {}.
                    for (ButtonDependency b : waiting) {
                        if (isFulfilled) {
                            b.pendingCellIds.remove(cellId);
                            if (b.pendingCellIds.isEmpty()) {
                                setButtonEnabled(b.buttonId, true);
                            }
                        } else {
                            // Disabling only on the move from empty to pending means a second
                            // false cell doesn't disable the button again; re-adding the id keeps
                            // the count right.
                            if (b.pendingCellIds.isEmpty()) {
                                setButtonEnabled(b.buttonId, false);
                            }
                            b.pendingCellIds.add(cellId);
                        }
                    }
                });
            }

            // Disable when button has pending dependencies
            if (!buttonDep.pendingCellIds.isEmpty()) {
                setButtonEnabled(dep.getButtonId(), false);
            }
        }
    }

    /**
     * Rebuilds every view from visibleButtons, so enabled state set by setButtonEnabled is lost on
     * a redraw unless the caller applies it again.
     */
    private void renderButtons() {
        // Clearing first means a redraw never duplicates buttons, and it also drops any disabled
        // state set earlier.
        container.removeAllViews();
        // A null list leaves the container empty and hasButtons untouched.
        if(visibleButtons == null) return;

        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        for (ActionButtonModel model : visibleButtons) {
            FooterButtonBinding binding = DataBindingUtil.inflate(
                    inflater,
                    ResourceIds.footerButtonLayout,
                    container,
                    false
            );

            // Set button text
            binding.button.setText(model.getTitle());

            // Colors are read fresh on each render, so a theme emission redraws with the new
            // palette.
            ThemeColors colors = themeProvider.get();

            // These defaults apply when the model has neither a style name nor a style: primary
            // fill and border with on-primary text.
            int textColor = colors.getOnPrimaryColor();
            int bgColor = colors.getPrimaryColor();
            int borderColor = colors.getPrimaryColor();

            // Priority : styleName > style > default
            StyleName styleName = model.getStyleName();
            ActionButtonModel.Style style = model.getStyle();

            // A style name outside these four cases keeps the defaults, and any custom style is
            // then ignored.
            if(styleName != null) {
                switch (styleName){
                    case BRAND:
                        bgColor = colors.getBrandColor();
                        borderColor = colors.getBrandColor();
                        textColor = Color.WHITE;
                        break;
                    case POSITIVE:
                        bgColor = colors.getPositiveColor();
                        borderColor = colors.getPositiveColor();
                        textColor = colors.getOnPrimaryColor();
                        break;
                    case SECONDARY:
                        bgColor = colors.getSecondaryBackgroundColor();
                        borderColor = colors.getPrimaryColor();
                        textColor = colors.getPrimaryColor();
                        break;
                    case DESTRUCTIVE:
                        bgColor = colors.getDestructiveColor();
                        borderColor = colors.getDestructiveColor();
                        textColor = colors.getOnPrimaryColor();
                        break;
                }
            } else if(style != null) {
                // Unparseable or missing custom colors fall back to primary text with a
                // transparent fill and border.
                textColor = ColorParser.parseColor(style.getTextColor(), colors.getPrimaryColor());
                bgColor = ColorParser.parseColor(style.getBackgroundColor(), Color.TRANSPARENT);
                borderColor = ColorParser.parseColor(style.getBorderColor(), Color.TRANSPARENT);
            }

            binding.setBackgroundColor(bgColor);
            binding.setTextColor(textColor);
            binding.setStrokeColor(borderColor);
            binding.setIconTint(colors.getIconTintColor());

            // Store button ID for later lookup
            binding.button.setTag(model.getId());

            // Analytics is recorded before the listener is called, and only when the provider
            // returns a tracker.
            binding.button.setOnClickListener(v ->{
                AppseeAnalyticsTracker tracker = analyticsProvider.get();
                if (tracker != null) {
                    Map<String, Object> eventProperties = new HashMap<>();
                    // requireNonNull throws on a button with no action model, so neither the event
                    // nor the listener call happens.
                    eventProperties.put(AppseeAnalyticsTracker.AnalyticsKey.FUNCTION_NAME.getKeyString(),
                            Objects.requireNonNull(model.getActionModel()).getName());
                    eventProperties.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_TYPE_TRIGGER.getKeyString(),
                            tracker.getInstanceName());
                    eventProperties.put(AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_MODE.getKeyString(),
                            offlineManager.isOffline());
                    eventProperties.put(AppseeAnalyticsTracker.AnalyticsKey.LOCATION.getKeyString(),
                            model.getUiLocation());
                    // The function id is sent only when it is non-null and non-empty.
                    if (model.getActionModel().getId() != null && !model.getActionModel().getId().isEmpty()) {
                        eventProperties.put(
                                AppseeAnalyticsTracker.AnalyticsKey.FUNCTION_ID.getKeyString(),
                                model.getActionModel().getId());
                    }
                    tracker.addScopeProperties(model.getActionModel().getActionAppScopeInfo(), eventProperties);
                    tracker.setActionModel(model.getActionModel());
                    tracker.trackScreenEvent(
                            AppseeAnalyticsTracker.AnalyticsEvent.FOOTER_FUNCTION.getEventString(),
                            eventProperties);
                }
                // The listener is read at click time, so a listener from a later applyButtons call
                // takes effect on views that already exist.
                if(clickListener != null) {
                    clickListener.onActionClick(model.getActionModel());
                }
            });

            container.addView(binding.button);
        }

        // An empty list still clears the container but marks the footer as having no buttons.
        this.hasButtons = !visibleButtons.isEmpty();
    }

    /**
     * Matches children by the tag set in renderButtons, so every view tagged with the id is
     * updated.
     */
    private void setButtonEnabled(String buttonId, boolean enabled) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.getTag().equals(buttonId)) {
                child.setClickable(enabled);
                // A disabled button stays visible but dimmed to a quarter opacity and no longer
                // responds to clicks; setEnabled is not used.
                child.setAlpha(enabled ? 1f : 0.25f);
            }
        }
    }

    public LiveData<UserModel> getUserLiveData(){
        // The fallback LiveData holds no value, so bindFooter treats that user as non-external and
        // shows every button.
        return userService != null ? userService.getUserLiveData() : new MutableLiveData<>();
    }

    public boolean isSettingEnabled(){
        // If the provider yields nothing, the setting counts as off.
        ServerPropertiesPreferences serverPropertiesPreferences = serverPropertiesPreferencesProvider.get();
        if(serverPropertiesPreferences == null)
            return false;
        return serverPropertiesPreferences.isAttachmentAccessAllowedForExtUsers();
    }

    public boolean getHasButtons() {
        return hasButtons;
    }

    /**
     * Must be called before bindFooter, which reads the container and registers cell observers
     * against this owner.
     */
    public void attach(ViewGroup targetContainer, LifecycleOwner owner) {
        this.container = targetContainer;
        this.lifecycleOwner = owner;

        // Because renderButtons rebuilds the views as clickable, only buttons still waiting on a
        // cell need to be disabled again after a redraw.
        this.themeLiveData.observe(lifecycleOwner,  colors -> {
            renderButtons();
            for (List<ButtonDependency> deps : conditionDependents.values()) {
                for (ButtonDependency b : deps) {
                    if (!b.pendingCellIds.isEmpty()) setButtonEnabled(b.buttonId, false);
                }
            }
        });
    }

    /**
     * A null footer changes nothing, and a non-null but empty cell list also flattens the
     * container's elevation.
     */
    public void bindFooter(Footer footer, List<Cell> cells, ActionClickListener listener){
        if (footer == null) return;

        if (cells != null && cells.isEmpty()){
            container.setElevation(0);
        }

        // An external user with the setting off gets footer.getVisibleButtons(false); any other
        // user, or one with no loaded value, gets true.
        boolean shouldGetAllButtons = getUserLiveData().getValue() != null ? !getUserLiveData().getValue().isUserExt() : true;
        shouldGetAllButtons = shouldGetAllButtons || isSettingEnabled();

        if(container != null) {
            applyButtons(footer.getVisibleButtons(shouldGetAllButtons), listener);
        }

        // Dependencies are bound after the views exist, so setButtonEnabled can find the buttons
        // by tag.
        bindDependencies(footer.getDependencies(), cells);
    }

    // A button and the condition cells it is still waiting on
    private static class ButtonDependency {
        final String buttonId;
        /**
         * A button is enabled only while this set is empty; cell observers add and remove ids as
         * values change.
         */
        final Set<String> pendingCellIds;

        ButtonDependency(String buttonId) {
            this.buttonId = buttonId;
            this.pendingCellIds = new HashSet<>();
        }
    }
}
