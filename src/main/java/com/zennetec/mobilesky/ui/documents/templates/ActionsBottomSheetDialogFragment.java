/*
 * Lists actions in a bottom sheet in one of two modes, chosen by whether an Input was stored in
 * the arguments. newButtonsInstance stores a list of action buttons, while newInputInstance stores
 * a parameter's input actions under the same key together with that Input and a ParameterView
 * handler. onAttach injects dependencies and resolves the listener, and onCreateView fills the
 * content layout with one bound button per entry, adjusting them for offline use and adding icons.
 * Clicks go to the listener, the handler and analytics and then dismiss the sheet, and onDismiss
 * reports every dismissal through onSheetDismissed.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.form.BaseBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.params.ParamFieldUtils;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.MenuType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.utils.DrawableUtils;

import org.jetbrains.annotations.NotNull;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import app.resources2.DimenIds;
import app.resources2.LayoutIds;
import app.resources2.OfflineModeManager;

import app.binding2.ActionButtonBinding3;
import app.binding2.NestedScrollBinding;
import app.binding2.ParameterActionBinding;

import app.model.ThemeColors;

import app.parameter2.ParameterView;

/**
 * BottomSheetDialogFragment that contains action buttons as provided by a Document.Template.
 * InputAction of parameters added here as well.
 */
public class ActionsBottomSheetDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * A tracker is fetched from the provider on each click; a null result skips tracking.
     */
    @Inject
    Provider<AppseeAnalyticsTracker> analyticsProvider;
    @Inject
    DocumentRepository documentRepository;
    @Inject
    OfflineModeManager networkStatus;
    @Inject
    ThemeColors themeColors;
    @Inject
    LiveData<Boolean> connectivityLive;
    /**
     * Set only through the constructor, not the arguments, so an instance made by the no-argument
     * constructor has none; the click handlers check it for null.
     */
    private ParameterView actionHandler;
    /**
     * Resolved in onAttach from the parent fragment or the host activity.
     */
    private ActionsBottomSheetListener listener;

    /**
     * Records an input action click with no redirection type or target id, plus the current
     * offline state.
     */
    private void trackInputClick(String category, String label) {
        AppseeAnalyticsTracker appseeAnalyticsTracker = analyticsProvider.get();
        if (appseeAnalyticsTracker != null) {
            appseeAnalyticsTracker.trackRedirection(
                    AppseeAnalyticsTracker.AnalyticsEvent.ACTION_INPUT_CLICK.getEventString(),
                    label,
                    category,
                    null,
                    null,
                    networkStatus.isOffline());
        }
    }

    /**
     * Uses the same event name as trackInputClick but also records the redirection type and the
     * target id.
     */
    private void trackNavigationClick(String category, String label, Redirection.RedirectionType redirectionType, String targetId) {
        AppseeAnalyticsTracker appseeAnalyticsTracker = analyticsProvider.get();
        if (appseeAnalyticsTracker != null) {
            appseeAnalyticsTracker.trackRedirection(
                    AppseeAnalyticsTracker.AnalyticsEvent.ACTION_INPUT_CLICK.getEventString(),
                    label,
                    category,
                    redirectionType,
                    targetId,
                    networkStatus.isOffline());
        }
    }

    /**
     * Builds one label per entry whose type is exactly "InputAction"; every other entry is skipped
     * and gets no view.
     */
    private void addInputActionButtons(@NonNull NestedScrollBinding parent, @NotNull Bundle bundle) {
        List<ParameterAction> actions = new ArrayList<>(getParameterActions(bundle));

        for (int i = 0; i < actions.size(); ++i) {
            final ParameterAction parameterAction = actions.get(i);
            if (parameterAction.getType()!=null && parameterAction.getType().equals("InputAction")) {
                // Inflated with attachToRoot false, so the label joins the content layout only at
                // the end, and only when it is not hidden.
                ParameterActionBinding btn = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.param_action, parent.contentLayout, false);
                btn.setParameterAction(parameterAction);
                btn.setItem(themeColors);
                btn.setEnabledState(connectivityLive);

                int isButton = 0;
                ActionButtonModel parameterButtonModel = null;
                Redirection redirection = null;
                String parameterDocumentId = "";
                DocumentMetadata documentMetaData = null;


                // buttons with a redirection look up the metadata of their target document
                if (parameterAction.getAttributes() != null && parameterAction.getAttributes().getType() != null
                        && parameterAction.getAttributes().getType().equalsIgnoreCase(MenuType.BUTTON.getValue())) {
                    isButton = 1;
                }


                // For a BUTTON entry with a button model and action model, the redirection is read
                // from that action model; the target document's metadata is looked up only when
                // the redirection has a destination.
                if (isButton == 1) {
                    if (parameterAction.getButtonModel() != null && parameterAction.getButtonModel().getActionModel() != null) {
                        parameterButtonModel = parameterAction.getButtonModel();
                        redirection = ((RedirectionActionModel) parameterButtonModel.getActionModel()).getRedirection();
                        if (redirection != null && redirection.getDestination() != null) {
                            parameterDocumentId = redirection.getDestination().getDocumentId();
                            documentMetaData = documentRepository.getDocumentMetadata(parameterDocumentId);
                        }
                    }
                }

                // A button whose target document has parameter fields is built but never added to
                // the sheet.
                final boolean hideButton = documentMetaData != null && ParamFieldUtils.hasParamFields(documentMetaData.getParamFields());

                // The label is dimmed to a quarter of full opacity and disabled when offline at
                // build time; the binding also receives connectivityLive for its enabled state.
                final boolean isOffline = networkStatus.isOffline();
                final boolean isOnline = !isOffline;
                btn.label.setAlpha(isOnline ? 1.f : 0.25f);
                btn.label.setEnabled(isOnline);

                //define labels onclick for navigation on report
                final ActionsBottomSheetDialogFragment that = this;
                // Final copies let the click lambda capture the values chosen in the branches
                // above.
                final ActionButtonModel finalParameterButtonModel = parameterButtonModel;
                final Redirection finalRedirection = redirection;
                final String finalParameterDocumentId = parameterDocumentId;
                btn.label.setOnClickListener(v -> {
                    // Nothing happens, and the sheet stays open, unless a listener exists and the
                    // action has a menu type.
                    if (that.listener != null && btn.getParameterAction().getAttributes() != null && btn.getParameterAction().getAttributes().getType() != null) {
                        boolean isCommentMenuType = btn.getParameterAction().getAttributes().getType().equalsIgnoreCase(MenuType.COMMENT.getValue());
                        boolean isAttachemntMenuType = btn.getParameterAction().getAttributes().getType().equalsIgnoreCase(MenuType.ATTACHMENT.getValue());
                        boolean isButtonMenuType = btn.getParameterAction().getAttributes().getType().equalsIgnoreCase(MenuType.BUTTON.getValue());
                        // COMMENT asks the handler to hide the input and ATTACHMENT asks it to
                        // remove the input; both are tracked with the action's label even when
                        // there is no handler.
                        if (isCommentMenuType) {
                            if (that.actionHandler != null) {
                                that.actionHandler.hideInput(that.getInput(bundle));
                            }
                            that.trackInputClick(
                                    AppseeAnalyticsTracker.ActionCategory.COMMENT.getValue(),
                                    parameterAction.getLabel());
                        } else if (isAttachemntMenuType) {
                            if (that.actionHandler != null) {
                                that.actionHandler.removeInput(that.getInput(bundle));
                            }
                            that.trackInputClick(
                                    AppseeAnalyticsTracker.ActionCategory.ATTACHMENT.getValue(),
                                    parameterAction.getLabel());
                        } else if (isButtonMenuType) {
                            // A BUTTON click is forwarded and tracked only when the button model,
                            // action model, redirection and destination are all present.
                            if (finalParameterButtonModel != null && finalParameterButtonModel.getActionModel() != null && finalRedirection != null && finalRedirection.getDestination() != null) {
                                that.listener.onActionClicked(finalParameterButtonModel.getActionModel(), finalParameterButtonModel);

                                // track the navigation click
                                Redirection.RedirectionType redirectionType = finalRedirection.getType();
                                String targetId = finalRedirection.getDestination().getAlpId();
                                // The tracked target is the destination's document id when it is
                                // non-empty, else its alp id; an empty document id with alp id
                                // "A1" tracks "A1".
                                that.trackNavigationClick(
                                        AppseeAnalyticsTracker.ActionCategory.NAVIGATION.getValue(),
                                        parameterAction.getLabel(),
                                        redirectionType,
                                        finalParameterDocumentId == null || finalParameterDocumentId.isEmpty() ? targetId : finalParameterDocumentId);
                            }
                        }

                        // Dismisses after every click that passed the listener and menu type
                        // check, including a BUTTON click that was not forwarded.
                        that.dismiss();
                    }
                });

                // Input action icons are always tinted with the theme's default color, unlike the
                // style-based colors of the action buttons.
                @Nullable IconModel iconModel = parameterAction.getIconModel();
                if (iconModel != null) {

                    Drawable drawable = DrawableUtils.createIconDrawable(requireContext(), iconModel, requireContext().getResources().getDimensionPixelSize(DimenIds.action_icon_width),
                            requireContext().getResources().getDimensionPixelSize(DimenIds.action_icon_height), themeColors.getDefaultColor());
                    DrawableUtils.setDrawableColor(drawable, themeColors.getDefaultColor());
                    btn.label.setCompoundDrawablesRelative(drawable, null, null, null);

                }

                if (!hideButton) {
                    parent.contentLayout.addView(btn.label);
                }
            }
        }
    }

    /**
     * Returns an empty list when the key holds nothing, so onCreateView then adds no buttons.
     */
    private List<ActionButtonModel> getButtonModels(@NonNull Bundle args) {
        List<ActionButtonModel> result = Parcels.unwrap(args.getParcelable("buttons"));
        return result != null ? result : new ArrayList<>();
    }

    /**
     * Reads the Input stored by newInputInstance; the COMMENT and ATTACHMENT clicks pass it to the
     * handler.
     */
    private Input getInput(@NonNull Bundle args) {
        return Parcels.unwrap(args.getParcelable("Input"));
    }

    /**
     * Reads the same key as getButtonModels; which element type it holds depends on the factory
     * that built the sheet.
     */
    private List<ParameterAction> getParameterActions(@NonNull Bundle args) {
        List<ParameterAction> result = Parcels.unwrap(args.getParcelable("buttons"));
        return result != null ? result : new ArrayList<>();
    }

    /**
     * @param buttonModels the list of buttons for template or parameter field buttons
     * @return a view fragment with the buttons
     */
    public static @NotNull
    ActionsBottomSheetDialogFragment newButtonsInstance(List<ActionButtonModel> buttonModels) {

        // Built without a handler and not shown; the caller is responsible for showing it.
        ActionsBottomSheetDialogFragment instance = new ActionsBottomSheetDialogFragment(null);
        Bundle args = new Bundle();
        args.putParcelable("buttons", Parcels.wrap(buttonModels));
        instance.setSafeArguments(args);

        return instance;
    }

    /**
     * Creates the sheet for the input actions of a parameter field.
     */
    public static @NotNull
    ActionsBottomSheetDialogFragment newInputInstance(List<ParameterAction> parameterActions, ParameterView actionHandler, Input input) {

        // The handler goes into the field through the constructor, while the actions and the Input
        // go into the arguments; the Input's presence later selects the input mode.
        ActionsBottomSheetDialogFragment instance = new ActionsBottomSheetDialogFragment(actionHandler);
        Bundle args = new Bundle();
        args.putParcelable("buttons", Parcels.wrap(parameterActions));
        args.putParcelable("Input", Parcels.wrap(input));

        instance.setSafeArguments(args);

        return instance;
    }

    /**
     * The public no-argument constructor lets the fragment manager recreate the sheet; it leaves
     * the handler unset.
     */
    public ActionsBottomSheetDialogFragment() {
    }

    public ActionsBottomSheetDialogFragment(ParameterView actionButtonHandler) {
        actionHandler = actionButtonHandler;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        ((SkyNowApp) context.getApplicationContext()).getAppComponent().injectActionsSheet(this);

        // Get the fragment that started this dialog
        Fragment parentFragment = this.getParentFragment();
        // Injection above must come first so fields such as themeColors are ready for
        // onCreateDialog and onCreateView; the parent fragment takes precedence over the activity,
        // and a host implementing neither makes attaching throw.
        if (parentFragment instanceof ActionsBottomSheetListener) {
            listener = (ActionsBottomSheetListener) parentFragment;
        } else if (context instanceof ActionsBottomSheetListener) {
            // fallback to the hosting activity
            listener = (ActionsBottomSheetListener) context;
        } else {
            throw new RuntimeException("OnActionClickListener not found!");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on the base class creating a BottomSheetDialog; the background uses the
        // connectivity value current at creation.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        super.applyDialogBackground(dialog, themeColors, connectivityLive.getValue());
        configureBottomSheet(dialog);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Buttons are added in argument order into the layout's content container, and the root
        // view is returned.
        final NestedScrollBinding root = DataBindingUtil.inflate(inflater, LayoutIds.bottomsheet_layout, container, false);

        @SuppressWarnings("UnnecessaryLocalVariable")
        ActionsBottomSheetDialogFragment that = this;

        final Bundle safeArguments = getSafeArguments();

        // A stored Input marks the parameter mode; otherwise the entries are read as action
        // buttons.
        if (safeArguments.getParcelable("Input") != null) {
            addInputActionButtons(root, safeArguments);
        } else {
            root.getRoot().setAccessibilityPaneTitle("");
            List<ActionButtonModel> actionModels = new ArrayList<>(getButtonModels(safeArguments));

            for (int i = 0; i < actionModels.size(); ++i) {

                final ActionButtonModel model = actionModels.get(i);
                ActionButtonBinding3 btn = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.action_button, root.contentLayout, false);

                btn.setActionButton(model);
                btn.setTheme(themeColors);
                btn.setEnabled(connectivityLive);

                // Stays false when the model has no action model, so such a button is dimmed while
                // offline.
                boolean isActionAvailableOffline = false;
                if (model.getActionModel() != null && model.getActionModel().isAvailableOffline()) {
                    isActionAvailableOffline = true;
                }

                // Dismisses on every click and notifies the listener when present, even for a
                // model without an action model.
                btn.label.setOnClickListener(v -> {
                    if (that.listener != null) {
                        that.listener.onActionClicked(model.getActionModel(), model);
                    }
                    that.dismiss();
                });

                // when offline, dim actions not available offline and disable the ones unsupported offline
                if (networkStatus.isOffline()) {
                    if (!isActionAvailableOffline) {
                        btn.label.setAlpha(0.5f);
                        // A button without an action model is dimmed but stays enabled.
                        if (model.getActionModel() != null && model.getActionModel().isUnsupportedOffline()) {
                            // Only actions flagged unsupported offline lose their click; other
                            // unavailable actions are just shown at half opacity.
                            btn.label.setEnabled(false);
                            btn.label.setOnClickListener(null);
                        }
                    }
                }

                // get the icon if defined
                @Nullable IconModel iconModel = model.getIconModel();
                if (iconModel != null) {

                    // POSITIVE maps to the positive color and DESTRUCTIVE to the destructive
                    // color; any other style, or no style, keeps the default color.
                    StyleName styleName = model.getStyleName();
                    int styleColor = themeColors.getDefaultColor();

                    if (styleName != null) {
                        switch (styleName) {
                            case POSITIVE:
                                styleColor = themeColors.getPositiveColor();
                                break;
                            case DESTRUCTIVE:
                                styleColor = themeColors.getDestructiveColor();
                                break;
                            default:
                                styleColor = themeColors.getDefaultColor();
                                break;
                        }
                    }

                    Drawable drawable = DrawableUtils.createIconDrawable(requireContext(), iconModel, requireContext().getResources().getDimensionPixelSize(DimenIds.action_icon_width),
                            requireContext().getResources().getDimensionPixelSize(DimenIds.action_icon_height), styleColor);

                    btn.label.setCompoundDrawablesRelative(drawable, null, null, null);
                }
                // Unlike input actions, every action button is added, including disabled ones.
                root.contentLayout.addView(btn.label);
            }
        }

        return root.getRoot();
    }

    /** A cancel is followed by a dismiss, so this also notifies the listener of a cancelled sheet. */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != listener) {
            listener.onSheetDismissed();
        }
    }

    /**
     * Implemented by the parent fragment or host activity; onActionClicked may receive a null
     * action, since a button without an action model still reports its click.
     */
    public interface ActionsBottomSheetListener {
        void onActionClicked(@Nullable ActionModel action, @Nullable ActionButtonModel buttonModel);

        void onSheetDismissed();
    }
}
