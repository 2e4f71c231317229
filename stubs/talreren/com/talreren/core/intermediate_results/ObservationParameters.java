package com.talreren.core.intermediate_results;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the barcode vendor SDK class ObservationParameters (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class ObservationParameters {
    private long resultUnitTypesOnlyForInput;
    private final Set<String> observedTaskNames = new HashSet<>();

    public long getResultUnitTypesOnlyForInput() {
        return resultUnitTypesOnlyForInput;
    }

    public void setResultUnitTypesOnlyForInput(long types) {
        resultUnitTypesOnlyForInput = types;
    }

    public void addObservedTask(String taskName) {
        observedTaskNames.add(taskName);
    }

    /** With no task added, every task is observed. */
    public boolean isTaskObserved(String taskName) {
        return observedTaskNames.isEmpty() || observedTaskNames.contains(taskName);
    }
}
