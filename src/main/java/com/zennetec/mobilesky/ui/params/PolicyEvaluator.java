/*
 * Evaluates a list of policies against the current param values and turns the assignments that
 * apply into per-field visibility and mandatory flags. evaluate must be called first: it binds the
 * param map and listener that the private helpers read, rebuilds fieldStates from scratch by
 * evaluating each policy's statement tree and applying its assignments in policy order, then
 * checks validity and notifies the listener. Statements are trees of atomic comparisons and And,
 * Or and Not compounds. Each atomic statement reads a param's value, converts it to a string,
 * number or boolean operand, and compares it with a literal, a named symbol or another param's
 * value. A missing or unconvertible value makes the comparison false rather than failing.
 */
package com.zennetec.mobilesky.ui.params;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.Assignment;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyAction;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.ElementOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.SymbolOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.BooleanDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.NumberDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.StringDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.AtomicStatement;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.CompoundStatement;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import logging.Logger;

/**
 * Helper class that evaluates policies given the current state of params. Also notifies listeners
 * when the current validation status changes and when the the current policy state changes based
 * on the evaluation of policies.
 */
public class PolicyEvaluator {

    /**
     * During evaluate, callbacks arrive in a fixed order. onValidityChanged comes on every call
     * and onValidationComplete only when no param is found waiting. onPolicyStateChanged comes
     * last, and is skipped only when the state is unchanged and force is false.
     */
    public interface EvaluationListener {

        /**
         * Notifies the listener that validation is complete, i.e. no param is still waiting for
         * input from the user.
         */
        void onValidationComplete();

        /**
         * Notifies of changes to whether all mandatory fields have values.
         *
         * @param valid true if all mandatory fields have a value.
         */
        void onValidityChanged(boolean valid);

        /**
         * Notifies the listener that the state of policy-dependent fields has changed.
         */
        void onPolicyStateChanged(Map<String, FieldState> policyState);
    }

    /**
     * State of a field based on evaluation of policies.
     */
    public class FieldState {

        /**
         * A new state starts visible whatever the field's own isVisible says; only a Visible
         * assignment can hide it.
         */
        boolean visible;
        boolean mandatory;

        /**
         * Takes the field's default mandatory flag, so an assignment that only sets visibility
         * keeps the field's own mandatory setting.
         */
        FieldState(boolean mandatory) {
            this.visible = true;
            this.mandatory = mandatory;
        }

        public boolean isVisible() {
            return visible;
        }

        /**
         * Equality on both flags lets evaluate compare the rebuilt state map with the previous one
         * and decide whether to notify.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (other == null || getClass() != other.getClass()) {
                return false;
            }

            FieldState otherState = (FieldState)other;
            return this.visible == otherState.visible && this.mandatory == otherState.mandatory;
        }

        @Override
        public int hashCode() {
            return Objects.hash(visible, mandatory);
        }
    }

    /**
     * Policies are applied in list order, so a later assignment to the same property of the same
     * field overwrites an earlier one.
     */
    private final List<PolicyModel> policies;

    /**
     * Symbols that can be used by policies.
     */
    private final Map<String, Operand> symbols;

    /**
     * Map of field ids to field state.
     */
    private final Map<String, FieldState> fieldStates;

    /**
      * List of all params used by policy evaluation.
     */
    private Map<String, Param> params;

    private EvaluationListener listener;

    /**
     * The fieldStates map is held by reference and changed in place: each evaluate clears and
     * refills it, and that same map object goes to onPolicyStateChanged. Its contents therefore
     * hold only until the next evaluate.
     */
    public PolicyEvaluator(Map<String, FieldState> fieldStates,
                           List<PolicyModel> policies,
                           Map<String, Operand> symbols) {
        this.fieldStates = fieldStates;
        this.policies = policies;
        this.symbols = symbols;
    }

    /**
     * Reports validity first, then decides whether validation is complete. A param fails validity
     * only when it is non-system, visible and mandatory and its value is null or empty; policy
     * state is used first and field defaults only when the field has no state. The first such
     * param ends the scan.
     */
    private void checkValidation() {
        boolean valid = true;
        for (Param param : params.values()) {
            Input.InputSource inputSource = param.getParamField().getInput().getInputSource();
            if (inputSource == Input.InputSource.SYSTEM) {
                continue;
            }

            String pId = param.getId();
            ParamFieldModel paramField = param.getParamField();
            FieldState state = fieldStates.get(pId);
            boolean visible = (inputSource != Input.InputSource.SYSTEM) &&
                    ((state == null && paramField.isVisible()) ||
                            (state != null && state.isVisible()));
            boolean mandatory = state != null ? state.mandatory : param.getParamField().isMandatory();

            ParamValue paramValue = param.getParamValue();
            if (visible && mandatory && (paramValue == null || paramValue.isEmpty())) {
                valid = false;
                break;
            }
        }

        // Called on every evaluation, whether or not validity has changed.
        listener.onValidityChanged(valid);

        // Validation is complete only if no param still waits for input from the user.
        for (Param param : params.values()) {
            Input input = param.getParamField().getInput();
            boolean systemField = input.getInputSource() == Input.InputSource.SYSTEM;
            boolean dynamicInput = input.getInputType() == Input.InputType.CURRENT_LOCATION ||
                    input.getInputType() == Input.InputType.CURRENT_DATE;
            // System fields are skipped unless their input type is CURRENT_LOCATION or
            // CURRENT_DATE; those go on to the value check below.
            if (systemField && !dynamicInput) {
                continue;
            }

            boolean hasValue = param.getParamValue() != null && !param.getParamValue().isEmpty();
            // A param is passed over only if its source is not USER and it has a non-empty value.
            // Every USER-source param, filled or not, reaches the return and so prevents
            // onValidationComplete. For example, a CURRENT_DATE system field with no value blocks
            // completion until a value is set.
            if (input.getInputSource() != Input.InputSource.USER && hasValue) {
                continue;
            }

            return;
        }

        listener.onValidationComplete();
    }

    /**
     * Evaluates a statement, using the current value of parameters.
     *
     * @param statement     the statement to evaluate.
     * @return              the result of the evaluation.
     */
    private boolean evaluateStatement(Statement statement) {
        switch (statement.getStatementType()) {
            case ATOMIC: {
                AtomicStatement atomicStatement = (AtomicStatement)statement;
                AtomicStatement.Operation operation = atomicStatement.getOperation();
                ElementOperand sourceOperand = atomicStatement.getSourceOperand();
                Operand destinationOperand = atomicStatement.getDestinationOperand();
                // The source is always a param element. An unknown id yields null, which behaves
                // like an empty value.
                ParamValue sourceValue = resolveElementValue(sourceOperand);
                return evaluateOperation(sourceValue, destinationOperand, operation);
            }
            case COMPOUND: {
                CompoundStatement compoundStatement = (CompoundStatement)statement;
                List<Statement> subStatements = compoundStatement.getSubStatements();
                if (subStatements == null || subStatements.isEmpty()) {
                    // We expect at least one sub-statement.
                    return false;
                }

                // Not negates only the first sub-statement; any further sub-statements are
                // ignored.
                if (compoundStatement.getLogicalType() == CompoundStatement.LogicalType.Not) {
                    return !evaluateStatement(compoundStatement.getSubStatements().get(0));
                }

                // And and Or fold from left to right, starting with the first sub-statement. Once
                // And is false or Or is true, the remaining sub-statements are not evaluated,
                // because || short-circuits. For example, Or over false, true, false gives false,
                // then true, and stays true. Any logical type other than And or Or returns the
                // first sub-statement's result.
                boolean andResult = evaluateStatement(compoundStatement.getSubStatements().get(0));
                for (int i = 1; i < subStatements.size(); i++) {
                    switch (compoundStatement.getLogicalType()) {
                        case And:
                            if (!andResult || !evaluateStatement(subStatements.get(i))) {
                                andResult = false;
                            }
                            break;
                        case Or:
                            if (andResult || evaluateStatement(subStatements.get(i))) {
                                andResult = true;
                            }
                            break;
                    }
                }
                return andResult;
            }
            default: {
                return false;
            }
        }
    }

    private boolean compareOperands(
            DataOperand leftOperand,
            DataOperand rightOperand,
            AtomicStatement.Operation operation) {

        // The operands' data types must match exactly; a mismatch is logged and counts as false,
        // as with a number param compared to a string literal.
        if (leftOperand.getDataOperandType() != rightOperand.getDataOperandType()) {
            // We can't compare two operands of a different data type.
            Logger.log("UI policies: We can't compare two different types (%s, %s)",
                    leftOperand.getDataOperandType().name(),
                    rightOperand.getDataOperandType().name());
            return false;
        }

        switch (rightOperand.getDataOperandType()) {
            case STRING:
            case STRING_LIST: {
                StringDataOperand leftString = (StringDataOperand)leftOperand;
                StringDataOperand rightString = (StringDataOperand)rightOperand;
                String leftStringValue = leftString.getString();
                String rightStringValue = rightString.getString();

                switch (operation) {
                    case Equals: {
                        // TextUtils.equals treats two nulls as equal.
                        return TextUtils.equals(leftStringValue, rightStringValue);
                    }
                    case Contains: {
                        if (leftStringValue == null || rightStringValue == null) {
                            return false;
                        }

                        // An empty right string would make contains true for any left string. This
                        // check keeps that result only when the left string is also empty, so ""
                        // contains "" is true but "abc" contains "" is false.
                        if (!leftStringValue.isEmpty() && rightStringValue.isEmpty()) {
                            return false;
                        }

                        return leftStringValue.contains(rightStringValue);
                    }
                    case OneOf: {
                        if (leftStringValue == null || rightStringValue == null) {
                            return false;
                        }

                        // Splits on bare commas without trimming, so a left value of "b" matches
                        // "a,b" but not "a, b", whose second part is " b". A list value with
                        // several items arrives as ids joined with ", " and is compared as one
                        // whole string.
                        String[] rightValues = rightStringValue.split(",");
                        for (String v : rightValues) {
                            if (leftStringValue.equals(v)) {
                                return true;
                            }
                        }

                        return false;
                    }
                }

                return false;
            }
            case NUMBER: {
                NumberDataOperand leftNumberOperand = (NumberDataOperand)leftOperand;
                NumberDataOperand rightNumberOperand = (NumberDataOperand)rightOperand;
                // Dates also arrive here as numbers through getTime, so date comparisons use the
                // same numeric operators. Any operation other than these five returns false.
                double leftNumber = leftNumberOperand.getNumber();
                double rightNumber = rightNumberOperand.getNumber();
                switch (operation) {
                    case Equals:
                        return leftNumber == rightNumber;
                    case EqualsGreaterThan:
                        return leftNumber >= rightNumber;
                    case EqualsLessThan:
                        return leftNumber <= rightNumber;
                    case GreaterThan:
                        return leftNumber > rightNumber;
                    case LessThan:
                        return leftNumber < rightNumber;
                }

                return false;
            }
            case BOOLEAN: {
                BooleanDataOperand leftBooleanOperand = (BooleanDataOperand)leftOperand;
                BooleanDataOperand rightBooleanOperand = (BooleanDataOperand)rightOperand;
                switch (operation) {
                    case Equals:
                        // Only Equals is defined for booleans; any other operation leaves the
                        // switch and returns false below.
                        return leftBooleanOperand.isTrue() == rightBooleanOperand.isTrue();
                }
            }
        }

        return false;
    }

    private boolean evaluateOperation(
            ParamValue sourceValue,
            Operand destOperand,
            AtomicStatement.Operation operation) {

        // Empty is decided on the raw value before any conversion, so it needs no destination
        // operand. A null value and a value whose isEmpty is true both count as empty.
        if (operation == AtomicStatement.Operation.Empty) {
            return sourceValue == null || sourceValue.isEmpty();
        } else if (operation == AtomicStatement.Operation.RegEx) {
            // Regular expressions are not supported in policies.
            return false;
        }

        // A null or empty source converts to null, so every operation except Empty is false for an
        // empty param, even Equals against an empty literal.
        final DataOperand leftOperand = toDataOperand(sourceValue);
        if (leftOperand == null || destOperand == null) {
            // We have an illegal statement. Default to inconclusive.
            return false;
        }

        switch (destOperand.getOperandType()) {
            case DATA: {
                DataOperand rightOperand = (DataOperand)destOperand;
                return compareOperands(leftOperand, rightOperand, operation);
            }
            case SYMBOL: {
                SymbolOperand symbolOperand = (SymbolOperand)destOperand;
                // An unknown symbol resolves to null, and the recursive call then returns false. A
                // symbol that resolves to another symbol is resolved again through recursion.
                Operand resolvedOperand = resolveSymbol(symbolOperand);
                return evaluateOperation(sourceValue, resolvedOperand, operation);
            }
            case ELEMENT: {
                ElementOperand elementOperand = (ElementOperand)destOperand;
                DataOperand rightOperand = toDataOperand(resolveElementValue(elementOperand));
                if (rightOperand == null) {
                    // We treat a null right operand as a "false" condition. The action will not be applied.
                    return false;
                }

                return compareOperands(leftOperand, rightOperand, operation);
            }
        }

        return false;
    }

    /**
     * Converts a non-empty value to an operand. Strings stay strings; list and search-list
     * selections become their item ids joined with ", ", so ids a and b become "a, b". Integers,
     * decimals and dates (via getTime) become numbers, and booleans become booleans. An empty
     * value or any other type gives null.
     */
    private DataOperand toDataOperand(ParamValue paramValue) {
        if (paramValue == null || paramValue.isEmpty()) {
            return null;
        }

        switch (paramValue.getType()) {
            case STRING: {
                StringParamValue stringParamValue = (StringParamValue)paramValue;
                return new StringDataOperand(stringParamValue.getString());
            }
            case LIST:
            case SEARCH_LIST: {
                ListParamValue listParamValue = (ListParamValue)paramValue;
                List<String> paramListItemIds = new ArrayList<>();
                StringBuilder sb = new StringBuilder();
                for (ParamListItem paramListItem : listParamValue.getValue()) {
                    paramListItemIds.add(paramListItem.getId());
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }

                    sb.append(paramListItem.getId());
                }

                return new StringDataOperand(sb.toString());
            }
            case INTEGER: {
                IntegerParamValue intParamValue = (IntegerParamValue)paramValue;
                return new NumberDataOperand(intParamValue.getValue());
            }
            case FLOAT: {
                DecimalParamValue floatParamValue = (DecimalParamValue)paramValue;
                return new NumberDataOperand(floatParamValue.getValue());
            }
            case DATE: {
                DateParamValue dateParamValue = (DateParamValue)paramValue;
                return new NumberDataOperand(dateParamValue.getTime());
            }
            case BOOLEAN: {
                BooleanParamValue booleanParamValue = (BooleanParamValue)paramValue;
                return new BooleanDataOperand(booleanParamValue.isTrue());
            }
        }

        return null;
    }

    /**
     * Reads from the params map bound by the latest evaluate call; an id with no param returns
     * null.
     */
    private ParamValue resolveElementValue(ElementOperand elementOperand) {
        String paramValueId = elementOperand.id;
        Param param = params.get(paramValueId);
        if (param != null) {
            return param.getParamValue();
        }

        return null;
    }

    /**
     * Resolves the value of symbolic operands in a statement.
     * @param symbolOperand the operand to resolve to a value.
     * @return              the resolved value.
     */
    private Operand resolveSymbol(SymbolOperand symbolOperand) {
        // Without a symbol map, every symbol is unresolved.
        if (symbols == null) {
            return null;
        }

        return symbols.get(symbolOperand.name);
    }

    /**
     * Applies actions based on the evaluation of a policy's statement. If the actions are applied, fieldStates will
     * contain the state of each effected field.
     *
     * @param satisfied         the result of evaluating the statement that was attached to the policy.
     * @param actions           the actions to apply.
     */
    private void applyActions(boolean satisfied, List<PolicyAction> actions) {
        for (PolicyAction action : actions) {
            String fieldId = action.getFieldId();

            for (Assignment assignment : action.getAssignments()) {
                // Each assignment names the condition result it reacts to, so a policy can set one
                // value when its statement is true and another when it is false.
                if (assignment.isTriggerValue() != satisfied) {
                    continue;
                }

                FieldState state = fieldStates.get(fieldId);
                // A state is created only when an assignment actually applies; fields that no
                // assignment touches stay absent, and callers then fall back to the field's own
                // defaults. Field ids with no matching param are skipped.
                if (state == null) {
                    Param param = params.get(fieldId);
                    if (param == null) {
                        continue;
                    }

                    ParamFieldModel paramField = param.getParamField();
                    state = new FieldState(paramField.isMandatory());
                    fieldStates.put(fieldId, state);
                }

                switch (assignment.getPropertyType()) {
                    case Visible: {
                        boolean visible = assignment.isPropertyValue();
                        state.visible = visible;
                        break;
                    }
                    case Mandatory: {
                        boolean mandatory = assignment.isPropertyValue();
                        state.mandatory = mandatory;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Evaluates all policies and updates param state.
     * @param params        the params that can be read by the policy statement condition.
     * @param force         if true, this the listener will be notified even if the policy state
     *                      has not changed.
     * @param listener      the listener to notify when param validation is complete or the state
     *                      of policy-dependent params changes.
     */
    public void evaluate(Map<String, Param> params, boolean force, EvaluationListener listener) {
        // Stored for the private helpers, which read these fields and so must not run before the
        // first evaluate.
        this.params = params;
        this.listener = listener;

        // The snapshot is taken before clearing, because the map itself is rebuilt in place below.
        Map<String, FieldState> previousStates = new HashMap<>(fieldStates);
        fieldStates.clear();

        // With no policies the map stays empty, and every field uses its own defaults.
        if (policies != null) {
            for (PolicyModel policy : policies) {
                // Evaluate the condition and apply the assignments whose trigger value matches it.
                boolean conditionValue = evaluateStatement(policy.getStatement());
                applyActions(conditionValue, policy.getPolicyActions());
            }
        }

        // Validity is checked against the freshly rebuilt states, and it is reported even when the
        // early return below skips the state callback.
        checkValidation();

        if (!force && previousStates.equals(fieldStates)) {
            // Nothing changed in the visible state of params; don't notify listener.
            return;
        }

        listener.onPolicyStateChanged(fieldStates);
    }

}
