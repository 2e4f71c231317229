/*
 * Holds one Param per field id and keeps a sorted list of the params that the latest policy pass
 * leaves visible, published through LiveData. Value changes arrive through onValueChanged,
 * updateParamValue or clearList; each is written to the stored Param and triggers a forced
 * PolicyEvaluator.evaluate call with this model as the listener. The evaluator reports back in
 * order: onValidityChanged, possibly onValidationComplete, then onPolicyStateChanged, which
 * rebuilds the visible list. The refresh listener therefore runs before the visible list for the
 * same pass is updated.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.repository.FormRepository;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Facilitates interaction between policy evaluation and the display of parameters.
 */
public class ParamsViewModel implements ParamValueUpdater, PolicyEvaluator.EvaluationListener {

    /**
     * These are the master params, keyed by field id. Every value update goes to these objects,
     * while the visible list holds clones.
     */
    private final Map<String, Param> paramsById = new HashMap<>();
    /**
     * Rebuilt from paramsById on every policy-state callback; observers only ever see copies of
     * this list published through visibleParamsLiveData.
     */
    private final List<Param> visibleParams = new ArrayList<>();

    private final MutableLiveData<List<Param>> visibleParamsLiveData = new MutableLiveData<>();

    /**
     * Filled per param id by putMessage; nothing in this class clears it.
     */
    private final Map<String, String> messages = new HashMap<>();

    private final FormRepository repository;
    private final PolicyEvaluator policyEvaluator;

    private final String ownerId;

    private final String tableName;

    private RefreshListener refreshListener;
    private SelectionListener selectionListener;
    private LoadingListener loadingListener;

    /**
     * Holds the last validity flag from the evaluator: true when every visible, mandatory,
     * non-system param has a non-empty value.
     */
    private boolean loading;

    /**
     * A Param is created for every field, even one with no matching value, in which case
     * Param.create receives null. A found value is stored as its clone() result, not as the
     * caller's object.
     */
    ParamsViewModel(List<ParamFieldModel> paramFields,
                    List<? extends ParamValue> paramValues,
                    PolicyEvaluator policyEvaluator,
                    String ownerId,
                    FormRepository repository,
                    String tableName) {

        this.repository = repository;
        this.policyEvaluator = policyEvaluator;
        this.ownerId = ownerId;
        this.tableName = tableName;

        for (ParamFieldModel paramField : paramFields) {
            ParamValue paramValue = ParamFieldUtils.findParamValue(paramField.getId(), paramValues);

            if (paramValue != null) {
                paramValue = paramValue.clone();
            }

            Param param = Param.create(paramField, paramValue);
            paramsById.put(paramField.getId(), param);
        }

        // The evaluation is forced so onPolicyStateChanged fills the visible list even when the
        // evaluator's state map is unchanged from an earlier evaluation. No listener is set yet at
        // this point, so the listener callbacks are skipped.
        evaluatePolicies(true);
    }

    /**
     * Used by copy(): it stores a clone of every non-null Param, so setting values on the copy
     * does not touch this model's Param objects, then evaluates to build the copy's own visible
     * list.
     */
    private ParamsViewModel(Map<String, Param> params,
                            PolicyEvaluator policyEvaluator,
                            String ownerId,
                            FormRepository repository,
                            String tableName) {

        for (String id : params.keySet()) {
            Param param = params.get(id);
            if (param == null) {
                continue;
            }

            paramsById.put(id, param.clone());
        }

        this.repository = repository;
        this.policyEvaluator = policyEvaluator;
        this.ownerId = ownerId;
        this.tableName = tableName;

        evaluatePolicies(true);
    }

    /**
     * Updates the visible params, sending a change notification if the set of visible params
     * has changed.
     * @param policyFieldStates the state of each field base on policy evaluation.
     */
    private void updateVisibleParams(Map<String, PolicyEvaluator.FieldState> policyFieldStates) {
        List<Param> previousParams = new ArrayList<>(visibleParams);
        boolean changed = false;

        visibleParams.clear();
        for (Param param : paramsById.values()) {
            String paramId = param.getId();
            ParamFieldModel paramField = param.getParamField();
            PolicyEvaluator.FieldState state = policyFieldStates.get(paramId);
            boolean mandatory = state != null ? state.mandatory : paramField.isMandatory();

            // Mandatory is written to the stored param before the system-input check, so system
            // params also carry the policy-driven flag even though they never become visible.
            param.setMandatory(mandatory);
            boolean systemInput = paramField.getInput().getInputSource() == Input.InputSource.SYSTEM;
            if (systemInput) {
                continue;
            }

            // Param state is null if no policy assignment touched this field
            if ((state == null && paramField.isVisible()) ||
                    (state != null && state.isVisible())) {

                // Clones are listed instead of the stored Params, so the published entries are
                // different objects from the ones that value updates change.
                visibleParams.add(param.clone());
            }
        }

        // Sorts by field ordinal in ascending order, so ordinals 3, 1, 2 become 1, 2, 3. The sort
        // is stable, so params with equal ordinals keep the HashMap iteration order, which is not
        // defined.
        Collections.sort(visibleParams, (p1, p2) -> p1.getParamField().getOrdinal() - p2.getParamField().getOrdinal());

        // Compares the lists element by element with Param.equals, so both membership and order
        // count: the same params in a new order still count as a change.
        if (!previousParams.equals(visibleParams)) {
            changed = true;
        }

        if (changed) {
            // A copy of the list is published, so observers keep a stable snapshot until the next
            // notification.
            visibleParamsLiveData.setValue(new ArrayList<>(visibleParams));
        }
    }

    /**
     * Returns only LIST and SEARCH_LIST params whose field declares a dependency on the given
     * param's id, or an empty list when none match.
     */
    private List<Param> findDependentListParams(Param param) {
        List<Param> dependentParams = new ArrayList<>();
        String id = param.getId();
        for (Param item : paramsById.values()) {
            if (item.getParamField().getParamType() != ParamFieldModel.ParamType.LIST &&
                    item.getParamField().getParamType() != ParamFieldModel.ParamType.SEARCH_LIST) {
                continue;
            }

            if (item.getParamField().isDependentTo(id)) {
                dependentParams.add(item);
            }
        }
        return dependentParams;
    }

    /**
     * A null value, or an id with no param, is ignored. Otherwise the stored param takes the new
     * value, the selection listener is told which dependent list params to reload (the list may be
     * empty), and the policies are then re-evaluated.
     */
    public void onValueChanged(ParamValue<?> newValue) {
        if (newValue == null) {
            return;
        }

        Param param = paramsById.get(newValue.getId());
        if (param == null) {
            return;
        }

        param.setParamValue(newValue);
        List<Param> dependentParams = findDependentListParams(param);
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(dependentParams);
        }

        evaluatePolicies(true);
    }

    /**
     * Evaluates the policies for the current parameter values.
     * @param force if true, the policy state is reported to this model even if it has not changed.
     */
    public void evaluatePolicies(boolean force) {
        policyEvaluator.evaluate(paramsById, force, this);
    }

    // Start PolicyEvaluator.EvaluationListener implementation.

    @Override
    public void onValidationComplete() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * The flag is stored before the listener is notified, so isLoading already returns the new
     * value inside the callback.
     */
    @Override
    public void onValidityChanged(boolean valid) {
        loading = valid;
        if (loadingListener != null) loadingListener.onLoadingChanged(valid);
    }

    @Override
    public void onPolicyStateChanged(Map<String, PolicyEvaluator.FieldState> policyState) {
        updateVisibleParams(policyState);
    }

    // End PolicyEvaluator.EvaluationListener implementation.


    @Override
    public void updateParamValue(ParamValue paramValue) {
        // paramValue must be non-null, because getId is called on it. Unlike onValueChanged, an
        // equal value is ignored here and the selection listener is never called.
        String pId = paramValue.getId();
        Param param = paramsById.get(pId);
        if (param != null && !paramValue.equals(param.getParamValue())) {
            param.setParamValue(paramValue);
            evaluatePolicies(true);
        }
    }

    /**
     * Sets an empty ListParamValue on the given object, then goes through onValueChanged, which
     * looks the param up by id. Passing a clone from the visible list therefore still updates the
     * stored param and notifies its dependents.
     */
    public void clearList(Param param) {
        ArrayList<ParamListItem> newSelectedItems = new ArrayList<>();
        param.setParamValue(new ListParamValue(param.getId(), newSelectedItems));
        onValueChanged(param.getParamValue());
    }

    /**
     * The copy shares this model's PolicyEvaluator and repository. Because evaluate rebinds the
     * evaluator's params and listener on every call, the evaluator reads from and reports to
     * whichever model evaluated last.
     */
    public ParamsViewModel copy() {
        return new ParamsViewModel(paramsById, policyEvaluator, ownerId, repository, tableName);
    }

    List<Param> getAllParams() {
        return new ArrayList<>(paramsById.values());
    }

    /**
     * Puts first the value of the param that paramField depends on, followed by the values of all
     * the other params, including null values. For example, with params A, B and C and a field
     * dependent on B, the result is B, then A and C in HashMap order. If several params match,
     * only the last one iterated is kept and the others are left out.
     */
    List<ParamValue<?>> getDependentValues(ParamFieldModel paramField) {
        List<ParamValue<?>> paramValues = new ArrayList<>();
        ParamValue<?> valueToInclude = null;
        for (Param param : paramsById.values()) {
            if (paramField.isDependentTo(param.getId())) {
                valueToInclude = param.getParamValue();
                continue;
            }
            paramValues.add(param.getParamValue());
        }

        if (valueToInclude != null) {
            paramValues.add(0, valueToInclude);
        }
        return paramValues;
    }

    public String getMessage(String paramId) {
        return messages.get(paramId);
    }

    /**
     * Returns null for a null or unknown id; otherwise it returns the stored Param, not a clone
     * from the visible list.
     */
    Param findParam(String id) {
        if (id == null) {
            return null;
        }

        Param param = paramsById.get(id);
        if (param == null) {
            return null;
        }

        return param;
    }

    /**
     * Returns the fields of all params.
     *
     * @return a list of param fields.
     */
    List<ParamFieldModel> getParamFields() {
        return paramsById.values().stream().map(Param::getParamField).collect(Collectors.toList());
    }

    public ParamValue<?> getParamValue(String paramId) {
        Param param = findParam(paramId);
        if (param == null) {
            return null;
        }

        return param.getParamValue();
    }

    List<ParamValue<?>> getAllParamValues() {
        return paramsById.values().stream().map(Param::getParamValue).collect(Collectors.toList());
    }

    List<ParamValue<?>> getVisibleParamValues() {
        return getVisibleParams().stream().map(Param::getParamValue).collect(Collectors.toList());
    }

    /**
     * Returns the last published list rather than visibleParams, or a new empty list before the
     * first publication. The published list itself is returned, so all callers share that one
     * object.
     */
    List<Param> getVisibleParams() {
        if (visibleParamsLiveData.getValue() == null) return new ArrayList<>();
        return visibleParamsLiveData.getValue();
    }

    LiveData<List<Param>> getVisibleParamsLiveData() {
        return visibleParamsLiveData;
    }

    /**
     * Returns true if there is exactly one parameter which is visible.
     * @return true if there is exactly one parameter which is visible.
     */
    boolean hasSingleVisibleParam() {
        return getVisibleParamValues().size() == 1;
    }

    /**
     * Returns true if there is at least one visible parameter.
     * @return true if there is at least one parameter which is visible.
     */
    boolean hasVisibleParams() {
        return !getVisibleParams().isEmpty();
    }

    /**
     * Checks the field of every param, visible or hidden, system or user, through
     * ParamFieldUtils.isComplete.
     */
    public boolean isComplete() {
        List<ParamFieldModel> paramFields = new ArrayList<>();

        for (Param param : paramsById.values()) {
            paramFields.add(param.getParamField());
        }

        return ParamFieldUtils.isComplete(paramFields);
    }

    public boolean isLoading() {
        return loading;
    }

    public void putMessage(String paramId, String message) {
        messages.put(paramId, message);
    }

    /**
     * Sets the listener for refresh events.
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        // Evaluates at once, so a listener set after construction still gets onValidationComplete
        // when the current values already satisfy it.
        this.refreshListener = refreshListener;
        this.evaluatePolicies(true);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
        // Forcing to evaluate in order to recompute the loading state once the listener is registered
        this.evaluatePolicies(true);
    }

    /**
     * Listener notified when policy validation completes.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Listener for list params that depend on a param whose value changed.
     */
    public interface SelectionListener {
        void onSelectionChanged(List<Param> reloadParms);
    }


    /**
     * Listener for changes in loading state, due to policy validity changes.
     */
    public interface LoadingListener {
        void onLoadingChanged(boolean loading);
    }

}
