/*
 * Holds the UI state of a parameter-entry screen: which input fragment is shown, which param is
 * being edited, the progress spinner, and back and error events. This state sits on top of a
 * ParamsViewModel (paramState) built once by initParamState from field models, prefilled values
 * and policies. Most methods read paramState with no null check, so initParamState must run first.
 * Plain edits (saveValue, updateStringValue, clearParamValue) write straight into paramState,
 * while multi-entry edits go to cachedParamState, a lazily made copy that saveAllValues pushes
 * back and handleBack can drop. The class also listens for default-list selections and clears a
 * list whose default id is missing from the fetched items.
 */
package com.zennetec.mobilesky.ui.params;

import static com.zennetec.mobilesky.ui.params.ParamsFragmentType.*;

import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.FormRepository;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.IntentResult;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Stream;

import javax.inject.Inject;

import app.analytics.EventFactory;
import app.analytics.PerformanceTrace2;
import app.livedata.TriggerLiveData;
import talronor.PerformanceTraceReporter;
import timber.log.Timber;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * initParamState registers this object as paramState's selection listener, which is what makes
 * onSelectionChanged run.
 */
public class ParamsViewModel3 extends ViewModel implements ParamsViewModel.SelectionListener {

    /**
     * Starts as true. Only an explicit false makes selectParamAndShowInput and checkPendingImage
     * turn the spinner on; a null value counts as interactive.
     */
    private final MutableLiveData<Boolean> interactive = new MutableLiveData<>(true);
    /**
     * Starts on the params list. At init, showInputFragmentFor may switch it straight to a single
     * input fragment.
     */
    private final MutableLiveData<ParamsFragmentType> fragmentState = new MutableLiveData<>(PARAMS_FRAGMENT);
    private final TriggerLiveData errorEvents = new TriggerLiveData();
    private final TriggerLiveData backEvents = new TriggerLiveData();
    /**
     * Set to the inverse of the form's validity by the loading listener that initParamState
     * installs, so an invalid form leaves busy true.
     */
    public final ObservableBoolean busy = new ObservableBoolean();

    private final FormRepository formRepository;
    private final ImageParamHolder navigator;
    private final PerformanceTraceReporter tracker;

    private final OutboxViewModel outbox;
    private final DocumentRepository documentRepository;
    private final PendingWbaRegistry pendingWbaRegistry;
    /**
     * Null until initParamState builds it, and never replaced after that.
     */
    private ParamsViewModel paramState;
    /**
     * Not final: resetProgress swaps in a new instance, so anything observing an earlier
     * getProgressVisible result stops receiving updates and must fetch it again.
     */
    private MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();
    /**
     * Set by the selection helpers and read by updateStringValue. It can point at a different
     * param than currentParamId.
     */
    private Param currentParam;
    private final MutableLiveData<Integer> paramIndex = new MutableLiveData<>();
    private DateParamValue dateValue;
    /**
     * Key for every multi-entry lookup, getCurrentParamCopy, getCurrentParamLiveData and
     * setCameraIconShown. selectParamAndShowInput leaves it unchanged.
     */
    private String currentParamId;
    /**
     * Queued (item, new text) pairs that applyPendingValues writes into the multi-entry copy in
     * insertion order.
     */
    private final ArrayList<Pair<StringParamValueItem, String>> pendingValues = new ArrayList<>();

    /**
     * One-shot flag: updateImageFlag sets it at init and consumeImagePending reads and clears it.
     */
    private boolean imagePickerPending = false;
    private String contextId;
    /**
     * Working copy of paramState for multi-entry editing. Null means no copy exists yet or it was
     * discarded by resetParamState.
     */
    private ParamsViewModel cachedParamState;
    private String sourceId;
    private Redirection redirection;
    private Param selectedParam;
    /**
     * Stays -1 until setSelectedIndex is called. Nothing in this class reads it except the getter.
     */
    private int selectedIndex = -1;
    /**
     * Set at the end of initParamState so later calls return at once.
     */
    private boolean initialized = false;
    /**
     * Holds the list-fetch subscriptions from onSelectionChanged, cancelled in onCleared.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    ParamsViewModel3(FormRepository formRepository, ImageParamHolder navigator,
                     PerformanceTraceReporter tracker, OutboxViewModel outbox,
                     DocumentRepository documentRepository, PendingWbaRegistry pendingWbaRegistry) {
        this.formRepository = formRepository;
        this.navigator = navigator;
        this.tracker = tracker;
        this.outbox = outbox;
        this.documentRepository = documentRepository;
        this.pendingWbaRegistry = pendingWbaRegistry;
    }

    // Returns the default value id of a list param value, if any
    private String findDefaultListId(Param param) {
        // A missing value or any type other than ListParamValue gives null, which
        // onSelectionChanged treats as having no default list.
        if (param.getParamValue() == null) return null;

        if (param.getParamValue() instanceof ListParamValue) {
            return ((ListParamValue) param.getParamValue()).getDefaultValueId();
        }
        return null;
    }

    private MultiEntryParamValue getMultiEntryValue() {
        // Reads from the working copy, creating it if needed. Returns null when the current
        // param's value is not multi-entry, and every caller then does nothing.
        ParamValue<?> entry = getParamState().getParamValue(currentParamId);
        return entry instanceof MultiEntryParamValue ? (MultiEntryParamValue) entry : null;
    }

    private void setSelectedParam(Param param) {
        this.selectedParam = param;
    }

    /**
     * Writes to the copy only, so paramState does not see the change until saveAllValues runs.
     */
    private void saveParamValue(ParamValue<?> value) {
        getParamState().onValueChanged(value);
    }

    /**
     * The first call copies paramState and later calls return that same copy until resetParamState
     * clears it. paramState must already be built.
     */
    private ParamsViewModel getParamState() {
        if (cachedParamState == null) {
            cachedParamState = paramState.copy();
        }
        return cachedParamState;
    }

    private ParamFieldModel getSingleParamField() {
        // Returns a field only when exactly one param is visible; zero or two or more visible
        // params give null.
        List<Param> visibleParams = paramState.getVisibleParams();
        return visibleParams.size() == 1 ? visibleParams.get(0).getParamField() : null;
    }

    private ParamFieldModel.ParamType getSingleFieldType() {
        ParamFieldModel paramField = getSingleParamField();
        return paramField != null ? paramField.getParamType() : null;
    }

    /**
     * Unlike selectParamAndShowInput, this also moves currentParamId. postValue lets it run off
     * the main thread, but observers get the index later on the main thread.
     */
    private void selectParamForEntry(Param param, int index) {
        currentParam = param;
        paramIndex.postValue(index);
        currentParamId = param.getId();
    }

    /**
     * Leaves currentParamId as it is. Uses setValue, so it must run on the main thread, and it
     * shows the spinner only when interactive is explicitly false.
     */
    private void selectParamAndShowInput(Param param, int index) {
        currentParam = param;
        paramIndex.postValue(index);
        if (interactive.getValue() != null && !interactive.getValue()) {
            progressVisible.setValue(Boolean.TRUE);
        }
    }

    /**
     * The checks run in priority order and the first match wins. When nothing matches,
     * fragmentState keeps its value (the params list at init). The multi-entry branch also points
     * currentParamId at the only param so the multi-entry screen edits it.
     */
    private void showInputFragmentFor() {
        if (isSearchListParam()) {
            fragmentState.setValue(PARAM_INPUT_SEARCH_LIST_FRAGMENT);
        } else if (isListParam()) {
            fragmentState.setValue(PARAM_INPUT_LIST_FRAGMENT);
        } else if (isTextBoxParam()) {
            fragmentState.setValue(PARAM_INPUT_EDIT_TEXT_FRAGMENT);
        } else if (isSignatureParam()) {
            fragmentState.setValue(PARAM_INPUT_SIGNATURE_FRAGMENT);
        } else if (isSingleMultiEntry()) {
            Param param = getFirstParam();
            if (param != null) {
                currentParamId = param.getId();
                fragmentState.setValue(PARAMS_MULTI_ENTRY_FRAGMENT);
            }
        }
    }

    private void updateImageFlag() {
        ParamFieldModel paramField = getSingleParamField();
        // True only when exactly one param is visible, its type is IMAGE and its input is
        // IMAGE_PICKER. In every other case the flag is cleared.
        imagePickerPending = paramField != null && paramField.getParamType() == ParamFieldModel.ParamType.IMAGE && paramField.getInput().getInputType() == Input.InputType.IMAGE_PICKER;
    }

    public Param getSelectedParam() {
        return selectedParam;
    }

    void showSignatureInput(Param param) {
        setSelectedParam(param);
        fragmentState.setValue(ParamsFragmentType.PARAM_INPUT_SIGNATURE_FRAGMENT);
    }

    /**
     * Swaps in a fresh LiveData rather than resetting the value, so earlier observers keep the
     * last value they saw.
     */
    void resetProgress() {
        progressVisible = new MutableLiveData<>();
    }

    public List<ParamValue<?>> getParamValues(ParamFieldModel param) {
        return paramState.getDependentValues(param);
    }

    DateParamValue getDateValue() {
        return dateValue;
    }

    TriggerLiveData getBackEvents() {
        return backEvents;
    }

    /**
     * Does nothing if no copy exists. The copy is kept afterwards, so later multi-entry reads
     * still use it.
     */
    public void saveAllValues() {
        if (cachedParamState != null) {
            for (ParamValue<?> param: cachedParamState.getAllParamValues()) {
                saveValue(param);
            }
        }
    }

    /**
     * Prefers the first visible param and uses getSingleParamOrNull only when the visible list is
     * empty.
     */
    public Param getCurrentOrFirstParam() {
        Param param = getFirstParam();
        if (param != null) {
            return param;
        }

        return getSingleParamOrNull();
    }

    void setDateValue(DateParamValue dateValue) {
        this.dateValue = dateValue;
    }

    private boolean isQrParam(Param param) {
        // A multi-entry field never counts as QR, even when its input type is QR.
        return !param.getParamField().isMultiEntry() &&
                param.getParamField().getInput().getInputType() == Input.InputType.QR;
    }

    public Param getFirstParam() {
        List<Param> visibleParams = paramState.getVisibleParams();
        return visibleParams.isEmpty() ? null : visibleParams.get(0);
    }

    void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    LiveData<Integer> getParamIndex() {
        return paramIndex;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Looks the param up in the working copy, not in paramState, and returns entry.clone() rather
     * than the stored entry. Null when no id is set or the param is not visible.
     */
    public Param getCurrentParamCopy() {
        ParamsViewModel param = getParamState();
        String targetParamId = currentParamId;

        if (targetParamId == null) return null;
        for (Param entry : param.getVisibleParams()) {
            if (entry.getId().equals(targetParamId)) {
                return entry.clone();
            }
        }
        return null;
    }

    void postProgressVisible(boolean visible) {
        progressVisible.postValue(visible);
    }

    public LiveData<Param> getCurrentParamLiveData() {
        // The id is compared on each emission, so a later setCurrentParamId affects the next
        // emission. The LiveData follows the copy that existed when this method was called, even
        // after resetParamState drops it.
        return Transformations.map(getParamState().getVisibleParamsLiveData(), params -> {
            for (Param entry : params) {
                if (entry.getId().equals(currentParamId)) {
                    return entry;
                }
            }
            return null;
        });
    }

    public void updateParam(String id, String paramValue) {
        paramState.putMessage(id, paramValue);
    }

    LiveData<ParamsFragmentType> getFragmentState() {
        return fragmentState;
    }

    /**
     * Bypasses the working copy and writes straight to paramState.
     */
    public void saveValue(ParamValue<?> value) {
        paramState.onValueChanged(value);
    }

    public ImageParamHolder getNavigator() {
        return navigator;
    }

    LiveData<Boolean> getProgressVisible() {
        // Wraps the instance that exists at call time, and repeated equal values do not notify
        // observers again.
        return Transformations.distinctUntilChanged(progressVisible);
    }

    public void setInteractive(boolean interactive) {
        this.interactive.setValue(interactive);
    }

    private void resetParamState() {
        cachedParamState = null;
    }

    public String getParamName(String id){
        return paramState.getMessage(id);
    }

    public void dispatchAction(String uuid, IntentResult activityResult) {
        pendingWbaRegistry.completeRequest(uuid, activityResult);
    }

    ParamsViewModel getRawParamState() {
        return paramState;
    }

    /**
     * Requires paramState.isComplete() and a first visible param that is a non-multi-entry QR
     * field.
     */
    boolean isQrScanPending() {
        return isEditable() && isFirstParamQr();
    }

    public Param getSelectedOrFirstParam() {
        Param param = getSelectedParam();
        if (param != null) {
            return param;
        }

        return getCurrentOrFirstParam();
    }

    /**
     * Unlike hasQrParam, this ignores the multi-entry flag and matches any visible param whose
     * input is IMAGE_PICKER.
     */
    boolean hasImagePicker() {
        for (Param param: paramState.getVisibleParams()) {
            if (param.getParamField().getInput().getInputType() == Input.InputType.IMAGE_PICKER) {
                return true;
            }
        }

        return false;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Returns true at most once per flag set, then false until updateImageFlag sets it again.
     */
    public boolean consumeImagePending() {
        if (imagePickerPending) {
            imagePickerPending = false;
            return true;
        }

        return false;
    }

    public List<ParamValue<?>> getAllValues() {
        return paramState.getAllParamValues();
    }

    boolean hasQrParam() {
        for (Param param: paramState.getVisibleParams()) {
            if (isQrParam(param)) {
                return true;
            }
        }

        return false;
    }

    boolean isSingleMultiEntry() {
        List<Param> params = paramState.getVisibleParams();
        return params.size() == 1 && params.get(0).getParamField().isMultiEntry();
    }

    public Redirection getRedirection() {
        return redirection;
    }

    /**
     * When no single field exists, the ternary yields null and null == TEXT is false, so the &&
     * stops before paramFieldModel is dereferenced.
     */
    public boolean isTextBoxParam() {
        ParamFieldModel paramFieldModel = getSingleParamField();
        return (paramFieldModel != null ?  paramFieldModel.getParamType() : null) == ParamFieldModel.ParamType.TEXT &&
                paramFieldModel.getInput().getInputType() == Input.InputType.TEXT_BOX;
    }

    /**
     * When isMultiParam() is true, the visible param values are used, otherwise the values
     * dependent on the given field. A list of exactly one gives null, while an empty list is
     * returned as it is.
     */
    public List<ParamValue<?>> getSelectableValues(ParamFieldModel paramFieldModel) {
        List<ParamValue<?>> selectableValues = isMultiParam() ? getRequiredValues() : getParamValues(paramFieldModel);

        // a single value gives nothing to select, so null is returned
        if (selectableValues.size() == 1) {
            return null;
        }

        return selectableValues;
    }

    public boolean isListParam() {
        // True if either the fallback field type or the single visible field type is LIST.
        return getParamFieldType() == ParamFieldModel.ParamType.LIST || getSingleFieldType() == ParamFieldModel.ParamType.LIST;
    }

    /**
     * Returns null whenever paramState reports visible params. Otherwise it returns the only entry
     * of the full list, or null when that list has zero or several entries.
     */
    public Param getSingleParamOrNull() {
        if (paramState.hasVisibleParams()) {
            return null;
        } else {
            // fall back to the full list of params
            List<Param> allParams = paramState.getAllParams();
            return allParams.size() == 1 ? allParams.get(0) : null;
        }
    }

    public boolean isSearchListParam() {
        return getParamFieldType() == ParamFieldModel.ParamType.SEARCH_LIST ||
                getSingleFieldType() == ParamFieldModel.ParamType.SEARCH_LIST;
    }

    /**
     * Same fallback as getSingleParamOrNull, applied to field models: it yields a type only when
     * there are no visible params and exactly one field.
     */
    public ParamFieldModel.ParamType getParamFieldType() {
        if (paramState.hasVisibleParams()) {
            return null;
        } else {
            // fall back to the full list of param fields
            List<ParamFieldModel> allParams = paramState.getParamFields();
            return allParams.size() == 1 ? allParams.get(0).getParamType() : null;
        }
    }

    public boolean isSignatureParam() {
        ParamFieldModel paramField = getSingleParamField();
        // Uses the same null trick as isTextBoxParam, so a missing single field gives false before
        // getInput is reached.
        return (paramField != null ?  paramField.getParamType() : null) == ParamFieldModel.ParamType.IMAGE &&
                paramField.getInput().getInputType() == Input.InputType.SIGNATURE_PICKER;
    }

    public void trackEvent(String action, String label) {
        tracker.reportTraceMetadataBundle(EventFactory.INSTANCE.actionEvent(action, label));
    }

    /**
     * The load and render traces are always reported together, one after the other.
     */
    public void logScreenViews() {
        PerformanceTrace2.LoadParamScreenTrace paramScreenTrace = PerformanceTrace2.LoadParamScreenTrace.INSTANCE;
        PerformanceTrace2.RenderParamScreenTrace renderParamScreenTraceTrace = PerformanceTrace2.RenderParamScreenTrace.INSTANCE;

        tracker.reportPerformanceTrace(paramScreenTrace);
        tracker.reportPerformanceTrace(renderParamScreenTraceTrace);
    }

    public String getContextId() {
        return contextId;
    }

    /**
     * Edits the working copy and saves it there; nothing happens when the current value is not
     * multi-entry.
     */
    void removeLastEntry() {
        MultiEntryParamValue multiEntryValue = getMultiEntryValue();
        if (multiEntryValue == null) {
            return;
        }

        multiEntryValue.removeLast();

        saveParamValue(multiEntryValue);
    }

    public List<ParamValue<?>> getRequiredValues() {
        return paramState.getVisibleParamValues();
    }

    LiveData<List<Param>> getParamsLiveData() {
        return paramState.getVisibleParamsLiveData();
    }

    void updateStringValue(String data) {
        // Takes the value from a clone of currentParam and stores it in paramState directly, not
        // in the copy. It returns quietly when no param is current or its value is not a
        // StringParamValue, and in that case no timer is started.
        Param param = currentParam == null ? null : currentParam.clone();

        if (param == null || !(param.getParamValue() instanceof StringParamValue)) {
            return;
        }

        StringParamValue paramValue = (StringParamValue) param.getParamValue();
        paramValue.setValue(data);

        paramState.onValueChanged(paramValue);

        // The spinner is hidden 2000 ms after the value is stored. postValue is used because
        // TimerTask runs on a background thread. A new Timer thread is created on every call and
        // is stopped once its task has run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                progressVisible.postValue(Boolean.FALSE);
                timer.cancel();
            }
        }, 2000);
    }

    void setCurrentParamId(String paramId) {
        currentParamId = paramId;
    }

    public boolean isMultiParam() {
        return paramState.hasSingleVisibleParam();
    }

    /**
     * Example: a pending item with wrapper id 3 and param id "qty" sets the text of member "qty"
     * inside wrapper 3's grouped value, then saves the copy. If the current value is not
     * multi-entry, the method returns before the clear, so the queue stays for a later call.
     */
    public void applyPendingValues() {

        for(Pair<StringParamValueItem, String> pending: pendingValues) {
            StringParamValueItem item = pending.first;
            String newValue = pending.second;
            MultiEntryParamValue paramValue = getMultiEntryValue();
            if (paramValue == null) {
                return;
            }

            int groupId = item.getParamValueWrapperId();
            String paramId = item.getStringParamValue().getId();
            for (ParamValueWrapper wrapper : paramValue.getValue()) {
                if (wrapper.getParamValue() instanceof GroupedParamValue) {
                    if (groupId == wrapper.getId()) {
                        for (int i = 0; i < ((GroupedParamValue) wrapper.getParamValue()).getValue().size(); i++) {
                            ParamValue<?> v = ((GroupedParamValue) wrapper.getParamValue()).getValue().get(i);
                            if (v.getId().equals(paramId)) {
                                ((StringParamValue)v).setValue(newValue);
                                saveParamValue(paramValue);
                            }
                        }
                    }
                }
            }
        }

        // Runs only after every pair has been applied, so a partial pass never drops entries.
        pendingValues.clear();

    }

    // lazy-initialized
    void initParamState(List<ParamFieldModel> paramModels, List<? extends ParamValue> prefetch,
                        List<PolicyModel> policies, Map<String, Operand> inputResponse,
                        String formId, String contextId, String sourceId, Redirection redirection) {
        // Only the first call has any effect. Later calls, even with other arguments, also leave
        // contextId and redirection unchanged.
        if (initialized) {
            return;
        }

        if (paramState == null) {
            // The evaluator starts from an empty map of values together with the given policies
            // and input symbols.
            PolicyEvaluator policyValidator = new PolicyEvaluator(new HashMap<>(), policies, inputResponse);
            paramState = new ParamsViewModel(paramModels, prefetch, policyValidator, formId, formRepository, sourceId);
            // Holds the submit back (busy) while the form is not valid, forwards refresh errors to errorEvents. This object
            // registers itself to receive default-list selections.
            paramState.setLoadingListener(valid -> busy.set(!valid));
            paramState.setRefreshListener(errorEvents::trigger);
            paramState.setSelectionListener(this);
        }

        this.contextId = contextId;
        this.redirection = redirection;

        // Both calls read paramState, so they must come after it is built. They set the starting
        // fragment and the image flag once.
        showInputFragmentFor();
        updateImageFlag();
        initialized = true;
    }


    /**
     * Looks the param up in paramState rather than the copy, and re-evaluates policies only when
     * the param is found.
     */
    void setCameraIconShown(boolean isShown) {
        Param param = paramState.findParam(currentParamId);
        if (param != null) {
            param.setIsCameraIconShown(isShown);
            paramState.evaluatePolicies(true);
        }
    }

    void sendActionWithParams(String actionId, List<? extends ParamValue<?>> values, String requestContext,
                              ActionManager actionManager) {
        actionManager.setScreenContext(actionId, values, requestContext);
    }

    /**
     * Returns quietly when the outbox item or its metadata is missing. A missing form leaves
     * policies and symbols null. Because initParamState ignores repeat calls, this has an effect
     * only before the state is built.
     */
    public void loadFromOutbox(int actionId, String sourceId) {
        OutboxItem item = outbox.findItemById(actionId);
        if (item == null) {
            return;
        }

        ActionMetadataModel metadata = documentRepository.getActionMetadata(item.getActionId());
        if (metadata == null) {
            return;
        }

        ParamFormNetworkModel form = metadata.getParamFormNetworkModel();
        Map<String, Operand> symbols = null;
        List<PolicyModel> policies = null;
        if (form != null) {
            symbols = form.getSymbolsMap();
            policies = form.getPolicies();
        }

        initParamState(metadata.getParamFields(), item.getParams(), policies, symbols, item.getBody().getActionResultContext().toString(), sourceId, null, null);
    }

    void checkPendingImage() {
        // Counts as working only when interactive is explicitly false.
        boolean working = interactive.getValue() != null && !interactive.getValue();
        if (isFirstParamQr() && working) {
            currentParam = getFirstParam();
            progressVisible.postValue(Boolean.TRUE);
        }
    }

    boolean isFirstParamQr() {
        Param first = getFirstParam();
        return first != null && isQrParam(first);
    }

    public boolean hasValidValues() {
        return paramState.isComplete();
    }

    /**
     * Uses the same completeness check as hasValidValues, so the two always agree.
     */
    public boolean isEditable() {
        return paramState.isComplete();
    }

    @Override
    public void onSelectionChanged(List<Param> selections) {
        // The null-safe chain gives a null action id when either the redirection or its
        // destination is missing, and the request context is null only when there is no
        // redirection.
        Redirection redirection = getRedirection();
        String actionId = redirection == null ? null : redirection.getDestination() == null ? null : redirection.getDestination().getActionId();
        String requestContext = redirection == null ? null : redirection.getRequestContext();
        for (Param param : selections) {
            String listId = findDefaultListId(param);

            Param selectedParam = getSelectedOrFirstParam();
            // Params without a non-empty default list id are skipped. For the others, the
            // selectable values come from the selected-or-first param, or stay an empty list when
            // there is none.
            if (!TextUtils.isEmpty(listId)) {
                List<ParamValue<?>> selectableValues = Collections.emptyList();

                if (selectedParam != null) {
                    ParamFieldModel paramField = selectedParam.getParamField();
                    selectableValues = getSelectableValues(paramField);
                }

                // The subscription is kept in disposables so onCleared can cancel it. On success
                // the list is checked for the default id; on error the param's list is cleared and
                // the error is logged.
                disposables.add(formRepository.fetchParamList(param.getId(), actionId, selectableValues, requestContext, listId)
                        .subscribe(paramItems -> removeMissingParam(param, paramItems, listId), e -> {
                            paramState.clearList(param);
                            Timber.e(e);
                        }));
            }
        }
    }

    private void removeMissingParam(Param param, ParamList listItems, String id) {
        // The match ignores case: with default id "ABC" and items "abc" and "x", the list is kept;
        // with only "x", it is cleared.
        boolean containsDefaultParam = listItems.getItems().stream().flatMap(o -> Stream.of((o.getParamId()))).anyMatch(e -> e.equalsIgnoreCase(id));
        if (!containsDefaultParam) {
            paramState.clearList(param);
        }
    }

    public void handleBack() {
        ParamsFragmentType currentFragment = fragmentState.getValue();
        if (currentFragment == null) {
            return;
        }

        // In each input case, back leaves the screen when the param passes the same check that
        // showInputFragmentFor used to open that input at init, and otherwise it returns to the
        // params list.
        switch (currentFragment) {
            case PARAMS_FRAGMENT:
                backEvents.trigger();
                break;
            case PARAMS_MULTI_ENTRY_FRAGMENT:
                if (isSingleMultiEntry()) {
                    backEvents.trigger();
                    // The early return skips the spinner reset below, unlike every other case.
                    return;
                } else {
                    // Drops the working copy, so multi-entry edits that saveAllValues has not
                    // pushed are lost.
                    resetParamState();
                    fragmentState.setValue(PARAMS_FRAGMENT);
                }
                break;
            case PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT:
                // Returns to the multi-entry screen and keeps the copy, so review edits survive.
                fragmentState.setValue(PARAMS_MULTI_ENTRY_FRAGMENT);
                break;
            case PARAM_INPUT_LIST_FRAGMENT:
                if (isListParam()) {
                    backEvents.trigger();
                } else {
                    fragmentState.setValue(PARAMS_FRAGMENT);
                }
                break;
            case PARAM_INPUT_SEARCH_LIST_FRAGMENT:
                if (isSearchListParam()) {
                    backEvents.trigger();
                } else {
                    fragmentState.setValue(PARAMS_FRAGMENT);
                }
                break;
            case PARAM_INPUT_EDIT_TEXT_FRAGMENT:
                if (isTextBoxParam()) {
                    backEvents.trigger();
                } else {
                    fragmentState.setValue(PARAMS_FRAGMENT);
                }
                break;
            case PARAM_INPUT_SIGNATURE_FRAGMENT:
                if (isSignatureParam()) {
                    backEvents.trigger();
                } else {
                    fragmentState.setValue(PARAMS_FRAGMENT);
                }
                break;
        }

        // Reached for every non-null state except a single multi-entry screen, and hides the
        // spinner.
        progressVisible.setValue(Boolean.FALSE);
    }

    @Override
    protected void onCleared() {
        // Cancels any list fetch still running, so its callbacks no longer touch paramState.
        disposables.clear();
        super.onCleared();
    }

    public void cancelEditing() {
        // Pushes the copy's values into paramState before switching, even when the fragment state
        // is null. The copy itself is kept.
        saveAllValues();
        ParamsFragmentType currentFragment = fragmentState.getValue();
        if (currentFragment == null) {
            return;
        }

        fragmentState.setValue(PARAMS_FRAGMENT);

        progressVisible.setValue(Boolean.FALSE);
    }

    void editMultiEntry(Param param) {
        currentParamId = param.getId();
        // postValue, so this can run off the main thread, but the screen changes later.
        fragmentState.postValue(PARAMS_MULTI_ENTRY_FRAGMENT);
    }

    void openParamInput(Param param, int index) {
        selectParamAndShowInput(param, index);
    }

    public void addPendingValue(StringParamValueItem item, String newValue) {
        pendingValues.add(new Pair<>(item, newValue));
    }

    void selectParamAt(Param param, int index) {
        selectParamForEntry(param, index);
    }

    void selectParamFromList(Param param, int index) {
        selectParamForEntry(param, index);
    }

    void addMultiEntryValue(ParamValue<?> newValue) {
        MultiEntryParamValue param = getMultiEntryValue();
        if (param == null) {
            return;
        }

        // The field is found by newValue's id in the working copy. Example: with maxEntries 3 and
        // 3 entries already present, the value is ignored, and it is also ignored when no field
        // matches.
        Param pv = getParamState().findParam(newValue.getId());
        ParamFieldModel paramField = pv == null ? null : pv.getParamField();
        if (paramField != null && param.getValue().size() < paramField.getMaxEntries()) {
            param.addParamValue(newValue);
            saveParamValue(param);
        }
    }

    void clearParamValue(Param param, int index) {
        selectParamAndShowInput(param, index);

        // Clears a cloned string value and writes it to paramState, not the copy. The param's
        // value must be a StringParamValue, and currentParamId is left unchanged.
        StringParamValue value = (StringParamValue)param.getParamValue().clone();
        value.setValue("");
        paramState.onValueChanged(value);
    }

    public void showReview() {
        // postValue, so the review screen appears on a later main-thread pass.
        fragmentState.postValue(PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT);
    }

    void openEditText(Param param) {
        setSelectedParam(param);
        fragmentState.setValue(ParamsFragmentType.PARAM_INPUT_EDIT_TEXT_FRAGMENT);
    }

    public void removeMultiEntryValue(ParamValueWrapper value) {
        MultiEntryParamValue param = getMultiEntryValue();
        if (param == null) {
            return;
        }

        // Removes from the working copy only; paramState sees it after saveAllValues.
        param.remove(value);

        saveParamValue(param);
    }

    void openList(Param param) {
        // Records the param for getSelectedOrFirstParam before switching screens. setValue
        // requires the main thread.
        setSelectedParam(param);
        fragmentState.setValue(ParamsFragmentType.PARAM_INPUT_LIST_FRAGMENT);
    }

    TriggerLiveData getErrorEvents() {
        return errorEvents;
    }

    public String getSourceId() {
        return sourceId;
    }

    void openSearchList(Param param) {
        setSelectedParam(param);
        fragmentState.setValue(ParamsFragmentType.PARAM_INPUT_SEARCH_LIST_FRAGMENT);
    }
}
