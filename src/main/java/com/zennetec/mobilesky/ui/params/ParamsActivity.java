/*
 * Collects report parameter values on a series of fragments and hands them back in one of three
 * ways, chosen by what the launching intent carried. Each static factory stores its arguments in
 * the app-wide bundle cache and puts only the cache key on the intent, and every argument getter
 * reads that cached bundle again through getSafeArguments. onCreate sets up the view model from
 * those arguments. For write-back and outbox launches only, it also creates an ActionManager,
 * whose replies come back through the listener callbacks. The view model's fragment state decides
 * which fragment is shown, and its back events finish the activity. Submitted values go to the
 * ActionManager in write-back and outbox modes, or into a RESULT_OK intent that the static
 * getResult helpers decode for the caller.
 */
package com.zennetec.mobilesky.ui.params;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.alerts.AlertBodyFormatter;
import app.binding2.CoordinatorContainerBinding;
import app.model.ThemeColors;
import app.model.ThemedActivityHelper;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationDialog;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.offline.OfflineActivityController;
import com.zennetec.mobilesky.ui.params.input.image.ParamInputSignatureFragment;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputListFragment;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputSearchListFragment;
import com.zennetec.mobilesky.ui.params.input.text.ParamInputEditTextFragment;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.IntentResult;
import com.zennetec.mobilesky.utils.SnackbarHelper;
import com.zennetec.mobilesky.ui.utils.WriteBackResultBuilder;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AlertResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import app.barcode.di.ViewModelFactory2;
import logging.Logger;
import org.parceler.Parcels;
import reporting.ErrorReporter;

/**
 * Serves three roles: navigation host for the parameter screens, listener for the confirmation
 * dialog, and listener for ActionManager replies. Every submit path ends in returnResult or in one
 * of the ActionManager callbacks below.
 */
public class ParamsActivity extends PinPromptingDaggerActivity implements ParamNavigationHost,
        ActionConfirmationDialog.ActionConfirmationDialogListener, ActionManager.ActionListener {

    @Inject DeviceCapabilities windowHelper;
    @Inject ViewModelFactory2 viewModelFactory;
    @Inject ThemedActivityHelper appConfig;
    @Inject DynamicMenuViewModel menuManager;
    @Inject OfflineActivityController offlineManager;
    /**
     * A Provider, so the tracker is fetched at each use; onActionConfirmed still checks what it
     * returns for null.
     */
    @Inject Provider<AppseeAnalyticsTracker> analyticsProvider;
    @Inject AlertBodyFormatter alertFormatter;
    @Inject OfflineModeManager sessionProvider;
    @Inject Provider<ThemeColors> themeHolder;
    /**
     * Scoped to this activity by ViewModelProvider and created in initViewModel, so every later
     * step of onCreate needs initViewModel to have run first.
     */
    private ParamsViewModel3 viewModel;

    /**
     * Plain mode: no write-back flag and no outbox id, so no ActionManager is created and
     * returnResult answers with a RESULT_OK intent. Values are wrapped with Parceler so model
     * objects, lists and maps fit into the Bundle.
     */
    public static Intent createParamsIntent(Context context,
                                            Object keyObject,
                                            String formId,
                                            String title,
                                            List<ParamFieldModel> paramFields,
                                            List<? extends ParamValue> paramValues,
                                            List<PolicyModel> policies,
                                            Map<String, Operand> symbolsMap) {

        Intent intent = new Intent(context, ParamsActivity.class);

        Bundle args = new Bundle();
        args.putParcelable("keyObject", Parcels.wrap(keyObject));
        args.putString("title", title);
        args.putString("form_id", formId);
        args.putParcelable("paramFields", Parcels.wrap(paramFields));
        args.putParcelable("paramValues", Parcels.wrap(paramValues));
        args.putParcelable("policies", Parcels.wrap(policies));
        args.putParcelable("symbolsMap", Parcels.wrap(symbolsMap));

        // Only the cache key travels on the intent; getSafeArguments later fetches the full bundle
        // from the cache by that key.
        intent.putExtras(wrapBundleInCache(args));

        return intent;
    }

    /**
     * Write-back mode: the is_write_back_action flag makes initActionManager create an
     * ActionManager, and returnResult then passes the values to it. A non-null wbaUuid makes
     * navigateAfterAlerts dispatch the result through the view model instead of calling setResult.
     */
    public static Intent createWriteBackIntent(Context context,
                                               String formId,
                                               String title,
                                               Object keyObject,
                                               Redirection redirection,
                                               List<ParamFieldModel> paramFields,
                                               List<? extends ParamValue> paramValues,
                                               List<PolicyModel> policies,
                                               Map<String, Operand> symbolsMap,
                                               String previousDocumentId,
                                               List<? extends ParamValue<?>> documentParamValues,
                                               String documentContext,
                                               String masterItemId,
                                               String wbaUuid) {

        Intent intent = new Intent(context, ParamsActivity.class);

        Bundle args = new Bundle();
        args.putParcelable("keyObject", Parcels.wrap(keyObject));
        args.putString("title", title);
        args.putString("form_id", formId);
        args.putParcelable("redirection", Parcels.wrap(redirection));
        args.putParcelable("paramFields", Parcels.wrap(paramFields));
        args.putParcelable("paramValues", Parcels.wrap(paramValues));
        args.putParcelable("policies", Parcels.wrap(policies));
        args.putParcelable("symbolsMap", Parcels.wrap(symbolsMap));
        args.putString("previous_document_id", previousDocumentId);
        args.putParcelable("document_params_value", Parcels.wrap(documentParamValues));
        args.putString("document_context", documentContext);
        args.putString("master_item_id", masterItemId);
        args.putBoolean("is_write_back_action", true);
        args.putString("params_wba_uuid", wbaUuid);

        intent.putExtras(wrapBundleInCache(args));

        return intent;
    }

    /**
     * Outbox mode carries only the item's id and label, and initViewModel loads the rest by id. An
     * id of 0 could not be told apart from a launch without an outbox id, because getOutboxId
     * reads 0 when the key is absent.
     */
    public static Intent createOutboxIntent(Context context, OutboxItem item) {
        Intent intent = new Intent(context, ParamsActivity.class);

        Bundle args = new Bundle();
        args.putInt("outbox_id", item.getId().id);
        args.putString("title", item.getLabel());

        intent.putExtras(wrapBundleInCache(args));

        return intent;

    }

    /**
     * Created only in write-back and outbox modes. returnResult uses it only in those modes.
     * submitAlerts is reached only through ActionManager callbacks, which cannot occur unless this
     * instance was created.
     */
    @Nullable
    private ActionManager actionManager;

    /**
     * Holds the inflated coordinator layout; showResultDialog anchors snackbars to its container.
     */
    private CoordinatorContainerBinding binding;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // actionManager is null unless the screen is in write-back or outbox mode, so in plain
        // mode the result goes straight to the superclass.
        if (actionManager == null || !actionManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Set once in initActionManager, before the observers are registered, because onScreenChanged
     * and returnResult branch on it.
     */
    private boolean writeBackMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        windowHelper.setupWindow(getWindow());

        binding = DataBindingUtil.setContentView(this, ResourceIds.coordinator_container);
        binding.setTheme(themeHolder.get());

        // Stops here when the cached bundle is gone, so the view model, action manager, observers
        // and back callback are never set up.
        if (closeIfNoBundle()) return;

        // Order matters: initActionManager uses the view model created here, and the observers
        // registered next read writeBackMode.
        initViewModel();
        initActionManager();
        observeViewModel();

        // Registered enabled; updateBackCallback adjusts it after each fragment commit.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * getSafeArguments throws when the intent has no cache key, so this check only catches a key
     * for which the cache returns a null bundle. It finishes with RESULT_CANCELED.
     */
    private boolean closeIfNoBundle() {
        if (getSafeArguments() == null) {
            ErrorReporter.report("Close ParamsActivity. getSafeArguments() method returns null, activity without cached bundle");
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return false;
    }

    /**
     * In outbox mode the bundle holds no previous document id, document values or document
     * context, so sendActionWithParams receives null for all three. This activity is passed as
     * both constructor arguments and implements ActionManager.ActionListener.
     */
    private void initActionManager() {
        writeBackMode = isWriteBackAction();

        // Only write-back actions and outbox items submit through the action manager
        if (!writeBackMode && getOutboxId() == 0) {
            return;
        }

        actionManager = new ActionManager(this, this);

        viewModel.sendActionWithParams(getPreviousDocumentId(),
                getDocumentParamValues(),
                getDocumentContext(),
                actionManager);
    }

    /**
     * Outbox launches skip initParamState because their bundle carries no fields, values, policies
     * or symbols; the view model loads the item by its id instead.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ParamsViewModel3.class);

        if (getOutboxId() != 0) {
            viewModel.loadFromOutbox(getOutboxId(), getBundleTitle());
            return;
        }

        viewModel.initParamState(
                getParamFields(),
                getParamValues(),
                getPolicies(),
                getSymbolsMap(),
                getRequestContext(),
                getBundleTitle(),
                getFormId(),
                getRedirection()
        );
    }

    /**
     * These names must stay equal to the string literals that the three factory methods write
     * directly.
     */
    private static final String PARAMS_WBA_UUID = "params_wba_uuid";
    private static final String KEY_OBJECT = "keyObject";
    private static final String TITLE = "title";
    private static final String FORM_ID = "form_id";
    private static final String REDIRECTION = "redirection";
    private static final String PARAM_FIELDS = "paramFields";
    private static final String PARAM_VALUES = "paramValues";
    private static final String POLICIES = "policies";
    private static final String SYMBOLS_MAP = "symbolsMap";
    private static final String PREVIOUS_DOCUMENT_ID = "previous_document_id";
    private static final String DOCUMENT_PARAMS_VALUE = "document_params_value";
    private static final String DOCUMENT_CONTEXT = "document_context";
    private static final String MASTER_ITEM_ID = "master_item_id";
    private static final String IS_WRITE_BACK_ACTION = "is_write_back_action";
    private static final String OUTBOX_ID = "outbox_id";
    /**
     * The only extra that the launching intent itself carries.
     */
    private static final String BUNDLE_CACHE_KEY = "bundle_cache_key";

    // The arguments are kept in the app-wide bundle cache; the intent only carries the cache key
    public static Bundle wrapBundleInCache(Bundle extras) {
        Bundle wrapper = new Bundle();
        String key = SkyNowApp.getSettings().saveBundleSync(extras);
        wrapper.putString(BUNDLE_CACHE_KEY, key);
        return wrapper;
    }

    /**
     * Fetches the cached bundle again on every call, and every argument getter goes through here.
     * With no cache key it throws; with a null cached bundle the getters would fail when they call
     * methods on it, which is why onCreate checks first.
     */
    private Bundle getSafeArguments() {
        Intent originalIntent = getIntent();
        String cacheKey = originalIntent.getStringExtra(BUNDLE_CACHE_KEY);
        if (cacheKey == null) {
            Logger.error("No extras provided via a bundle cache key");
            throw new RuntimeException("Must provide a bundle to ParamsActivity via the makeSafeArguments() method.");
        }

        return SkyNowApp.getSettings().getBundle(cacheKey);
    }

    private void observeViewModel() {
        // Each fragment-state emission swaps the visible fragment. A back event ends the activity
        // with whatever result was last set, or RESULT_CANCELED if none was set.
        viewModel.getFragmentState().observe(this, this::onScreenChanged);
        viewModel.getBackEvents().observe(this, ignored -> finish());
    }

    /**
     * replace leaves one fragment in the container and nothing is added to the back stack, so
     * moving back between parameter screens is left to the view model through backPressedCallback.
     */
    private void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIds.fragment_container, fragment, tag)
                .runOnCommit(() -> {
                    viewModel.logScreenViews();
                    updateBackCallback();
                })
                .commit();
    }

    /**
     * In write-back mode the key object is cast to WriteBackAction, so write-back launches must
     * pass one as keyObject. Its event is tracked on every screen change, not just the first.
     */
    private void onScreenChanged(ParamsFragmentType fragmentType) {
        if (writeBackMode) {
            String actionId = ((ActionManager.WriteBackAction) getKeyObject()).getActionMetadata().getId();
            String actionName = ((ActionManager.WriteBackAction) getKeyObject()).getActionMetadata().getName();
            viewModel.trackEvent(actionId, actionName);
        }

        Fragment fragment = null;
        String tag = null;

        // Each case first looks up a fragment already held under the same tag, for example one
        // restored after recreation, and reuses it instead of adding a duplicate.
        switch (fragmentType) {
            case PARAMS_FRAGMENT:
                tag = ParamsFragment.TAG;
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) fragment = ParamsFragment.newInstance();
                break;

            case PARAMS_MULTI_ENTRY_FRAGMENT:
                tag = ParamsMultiEntryFragment.TAG;
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) fragment = ParamsMultiEntryFragment.newInstance();
                break;

            case PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT:
                tag = ParamsMultiEntryReviewFragment.TAG;
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null)
                    fragment = ParamsMultiEntryReviewFragment.newInstance();
                break;

            case PARAM_INPUT_LIST_FRAGMENT:
                tag = ParamInputListFragment.TAG;
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) fragment = ParamInputListFragment.newInstance();
                break;

            case PARAM_INPUT_SEARCH_LIST_FRAGMENT:
                tag = ParamInputSearchListFragment.TAG;
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) fragment = ParamInputSearchListFragment.newInstance();
                break;

            case PARAM_INPUT_EDIT_TEXT_FRAGMENT:
                tag = ParamInputEditTextFragment.TAG;
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) fragment = ParamInputEditTextFragment.newInstance();
                break;

            case PARAM_INPUT_SIGNATURE_FRAGMENT:
                tag = ParamInputSignatureFragment.TAG;
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) fragment = ParamInputSignatureFragment.newInstance();
                break;
        }

        if (fragment != null) showFragment(fragment, tag);
    }

    /**
     * Caller-side helper for plain-mode results; it reads the list that returnResult stores under
     * resultParamValues.
     */
    public static List<ParamValue<?>> getResultParamValues(Intent resultIntent) {
        return ParamValue.unwrapParcelList(resultIntent.getParcelableExtra("resultParamValues"));
    }

    /**
     * returnResult always puts this key in plain mode. Intents from navigateAfterAlerts are built
     * by WriteBackResultBuilder instead.
     */
    public static boolean hasResultKeyObject(Intent resultIntent) {
        return resultIntent.hasExtra("resultKeyObject");
    }

    public static Object getResultKeyObject(Intent resultIntent) {
        Parcelable resultKeyObjectParcel = resultIntent.getParcelableExtra("resultKeyObject");
        return Parcels.unwrap(resultKeyObjectParcel);
    }

    /**
     * Write-back is checked before outbox, and only a plain launch reaches the RESULT_OK intent.
     * previous_document_id is echoed back, but only the write-back factory stores it, so a plain
     * launch returns null there.
     */
    private void returnResult(List<ParamValue<?>> params) {
        if (writeBackMode) {
            actionManager.onParamsSubmitted(params, getKeyObject());
            return;
        }

        if (getOutboxId() != 0) {
            actionManager.submitParameterValues(getOutboxId(), params, null);
            return;
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("resultKeyObject", Parcels.wrap(getKeyObject()));
        returnIntent.putExtra("resultParamValues", ParamValue.wrapParcelList(params));
        returnIntent.putExtra("previous_document_id", getPreviousDocumentId());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Both an empty alert list and an empty formatted body lead to the generic error snackbar. For
     * example, a single alert whose formatted body is non-empty goes to buildAlertSnackbar with
     * resultSuccess passed through unchanged.
     */
    private void submitAlerts(List<AlertModel> alerts, boolean resultSuccess) {
        String alertBody;
        if (alerts.size() == 0) {
            alertBody = "";
        } else {
            alertBody = alertFormatter.formatAlertBody(alerts);
        }

        CustomSnackbar resultSnackBar;
        if (!TextUtils.isEmpty(alertBody)) {
            resultSnackBar = actionManager.buildAlertSnackbar(alerts, alertBody, true, resultSuccess);
        } else {
            String errorText = getString(R.string.parameter_screen_err_making_action);
            resultSnackBar = SnackbarHelper.createErrorSnackbar(errorText, themeHolder.get());
        }

        showResultDialog(resultSnackBar);
    }

    /**
     * Without a write-back UUID, the intent becomes the activity result. With one, the same intent
     * is wrapped in an IntentResult and dispatched through the view model under that UUID, and
     * setResult is not called. Both paths finish the activity.
     */
    private void navigateAfterAlerts(@NonNull List<AlertModel> alerts, boolean attachments, @Nullable DestinationScreen alpDestination, Redirection redirection, boolean statusSucceed) {
        String wbaUuid = getWriteBackUuid();
        Intent intent = WriteBackResultBuilder.buildResultIntent(alerts, attachments, alpDestination, redirection, statusSucceed);
        if (wbaUuid == null) {
            setResult(RESULT_OK, intent);
        } else {
            IntentResult result = new IntentResult(2222, intent);
            viewModel.dispatchAction(wbaUuid, result);
        }
        finish();
    }

    private void showResultDialog(@Nullable CustomSnackbar snackbar) {
        if (snackbar != null) {
            snackbar.show(binding.container);
        }
    }

    /**
     * Shows the alerts but leaves the activity open, setting RESULT_CANCELED so that a later
     * finish reports no success unless another result replaces it.
     */
    @Override
    public void onAlertsShown(@NonNull List<AlertModel> alerts, boolean resultSuccess, boolean popCallerScreen) {
        submitAlerts(alerts, resultSuccess);
        setResult(RESULT_CANCELED, null);
    }

    /**
     * Ends the screen: the response becomes either the activity result or a dispatched action, as
     * chosen in navigateAfterAlerts.
     */
    @Override
    public void onResponseReceived(@NonNull List<AlertModel> alerts, boolean attachments, @Nullable DestinationScreen alpDestination, Redirection redirection, Map<String, AlertResponse.AttachmentResponse> attachmentIds, boolean statusSucceed) {
        navigateAfterAlerts(alerts, attachments, alpDestination, redirection, statusSucceed);
    }

    /**
     * Copies the view model's values into a new list, so later additions to or removals from its
     * list don't change what is submitted. When the redirection carries non-empty confirmation
     * text, the dialog holds the action, and the values return only through onWriteBackConfirmed.
     * Otherwise they go straight to returnResult.
     */
    @Override
    public void submitParams() {
        List<ParamValue<?>> params = new ArrayList<>(viewModel.getAllValues());
        final ActionMetadataModel actionTitle = null;
        ActionManager.WriteBackAction action = new ActionManager.WriteBackAction(
                params, actionTitle, getRedirection(), getPreviousDocumentId(), getCurrentScreenId());

        if (getRedirection() != null && !TextUtils.isEmpty(getRedirection().getConformationText())) {
            ActionConfirmationDialog.newInstance(getSupportFragmentManager(), action);
        } else {
            returnResult(params);
        }
    }

    /**
     * Dialog branch of submitParams; it returns the values captured when the action was built, not
     * the view model's current ones.
     */
    @Override
    public void onWriteBackConfirmed(@NonNull ActionManager.WriteBackAction action) {
        returnResult(action.getParams());
    }

    /**
     * Reports the confirmation with the current offline state and the input-form screen type, and
     * is skipped when the provider yields null.
     */
    @Override
    public void onActionConfirmed(String actionId, String uuid, String actionType) {
        AppseeAnalyticsTracker analytics = analyticsProvider.get();
        if (analytics != null) {
            analytics.trackActionConfirmation(actionId, uuid, actionType, sessionProvider.isOffline(), AppseeAnalyticsTracker.ScreenType.INPUT_FROM);
        }
    }

    /**
     * While enabled, back presses go to the view model, which either moves to another screen or
     * emits a back event that finishes the activity.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            viewModel.handleBack();
        }
    };

    /**
     * Disabled on the main params screen. On each input screen it is disabled when the view
     * model's matching check is true, and back then passes to the next handler. For example,
     * PARAM_INPUT_LIST_FRAGMENT with isListParam() true makes that term false and disables the
     * callback, while isListParam() false keeps it enabled. The review screen and a null state
     * match no term, so the callback stays enabled for them.
     */
    private void updateBackCallback() {
        ParamsFragmentType current = viewModel.getFragmentState().getValue();
        boolean enabled = current != ParamsFragmentType.PARAMS_FRAGMENT
                && (current != ParamsFragmentType.PARAMS_MULTI_ENTRY_FRAGMENT || !viewModel.isSingleMultiEntry())
                && (current != ParamsFragmentType.PARAM_INPUT_LIST_FRAGMENT || !viewModel.isListParam())
                && (current != ParamsFragmentType.PARAM_INPUT_SEARCH_LIST_FRAGMENT || !viewModel.isSearchListParam())
                && (current != ParamsFragmentType.PARAM_INPUT_EDIT_TEXT_FRAGMENT || !viewModel.isTextBoxParam())
                && (current != ParamsFragmentType.PARAM_INPUT_SIGNATURE_FRAGMENT || !viewModel.isSignatureParam());

        backPressedCallback.setEnabled(enabled);
    }

    private boolean isWriteBackAction() {
        Bundle arguments = getSafeArguments();
        return arguments.getBoolean(IS_WRITE_BACK_ACTION, false);
    }

    private Object getKeyObject() {
        Bundle arguments = getSafeArguments();
        Parcelable keyObjectParcel = arguments.getParcelable(KEY_OBJECT);
        return Parcels.unwrap(keyObjectParcel);
    }

    private String getBundleTitle() {
        Bundle bundle = getSafeArguments();
        return bundle.getString(TITLE);
    }

    private String getFormId() {
        Bundle bundle = getSafeArguments();
        return bundle.getString(FORM_ID);
    }

    /**
     * Bundle.getInt gives 0 for a missing key, so 0 means "not an outbox launch" in initViewModel,
     * initActionManager and returnResult.
     */
    private int getOutboxId(){
        Bundle bundle = getSafeArguments();
        return bundle.getInt(OUTBOX_ID);
    }

    private List<ParamFieldModel> getParamFields() {
        Bundle args = getSafeArguments();
        Parcelable paramFieldsParcel = args.getParcelable(PARAM_FIELDS);
        return Parcels.unwrap(paramFieldsParcel);
    }

    private List<ParamValue<?>> getParamValues() {
        Bundle args = getSafeArguments();
        Parcelable paramValuesParcel = args.getParcelable(PARAM_VALUES);
        return Parcels.unwrap(paramValuesParcel);
    }

    private List<PolicyModel> getPolicies() {
        Bundle args = getSafeArguments();
        Parcelable policiesParcel = args.getParcelable(POLICIES);
        return Parcels.unwrap(policiesParcel);
    }

    private Map<String, Operand> getSymbolsMap() {
        Bundle args = getSafeArguments();
        Parcelable symbolsMapParcel = args.getParcelable(SYMBOLS_MAP);
        return Parcels.unwrap(symbolsMapParcel);
    }

    /**
     * Null whenever no redirection was passed, which holds for every plain or outbox launch, since
     * only the write-back factory stores one.
     */
    private String getRequestContext() {
        if (getRedirection() != null) {
            return getRedirection().getRequestContext();
        } else {
            return null;
        }
    }

    /**
     * Asks the selected menu stack for its previous ALP screen and returns that screen's id.
     * Returns null when there is no selected stack or no such screen.
     */
    @Nullable
    private String getCurrentScreenId() {
        ScreenStackManager menuStack = menuManager.getSelectedStack();
        if (menuStack != null) {
            DestinationScreen.AlpDestinationScreen alpScreen = menuStack.findPreviousAlpScreen();
            if (alpScreen != null) return alpScreen.getScreenId();
        }
        return null;
    }

    /**
     * Stored only by createWriteBackIntent, and may be null even there.
     */
    @Nullable
    private String getPreviousDocumentId() {
        Bundle args = getSafeArguments();
        return args.getString(PREVIOUS_DOCUMENT_ID);
    }

    /**
     * Stored only by createWriteBackIntent and passed unchanged to sendActionWithParams.
     */
    @Nullable
    private String getDocumentContext() {
        Bundle args = getSafeArguments();
        return args.getString(DOCUMENT_CONTEXT);
    }

    /**
     * Stored only by createWriteBackIntent; other modes pass no document values to
     * sendActionWithParams.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    private List<ParamValue<?>> getDocumentParamValues() {
        Bundle args = getSafeArguments();
        Parcelable documentsParamValues = args.getParcelable(DOCUMENT_PARAMS_VALUE);
        return Parcels.unwrap(documentsParamValues);
    }

    /**
     * A null value, which every plain or outbox launch has, sends navigateAfterAlerts down the
     * setResult path.
     */
    @Nullable
    private String getWriteBackUuid() {
        Bundle args = getSafeArguments();
        return args.getString(PARAMS_WBA_UUID);
    }

    /**
     * Read and unwrapped again on every call; submitParams calls it up to three times for one
     * submission.
     */
    @Nullable
    private Redirection getRedirection() {
        Bundle args = getSafeArguments();
        Parcelable redirectParcel = args.getParcelable(REDIRECTION);
        return Parcels.unwrap(redirectParcel);
    }

}
