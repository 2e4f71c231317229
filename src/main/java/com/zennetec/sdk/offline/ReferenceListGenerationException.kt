package com.zennetec.sdk.offline

import com.zennetec.sdk.scripts.ScriptExecutionException

/**
 * Thrown when generating a reference list fails; the given messages are joined line by line.
 */
public class ReferenceListGenerationException : ScriptExecutionException {
    /**
     * Null messages give a null message. An empty list gives an empty string.
     */
    public constructor(messages: List<String>? = null) :
        super(messages?.joinToString("\n"))
}
