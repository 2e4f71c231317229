/*
 * Replaces {{key}} markers in text with values from ParameterData, checking input values before
 * variable values.
 */
package app.parameter2

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import javax.inject.Inject

class PlaceholderResolver @Inject constructor() {

    private val PLACEHOLDER_REGEX = Regex("""\{\{([^{}]+)\}\}""")

    private fun lookupPlaceholder(key: String, parameterData: ParameterData): String? {
        return parameterData.inputValues?.get(key)?.toString()
            ?: parameterData.variableValues?.get(key)?.toString()
    }

    /**
     * The key is trimmed, and markers with no value stay untouched. Example: "Site {{ code }}"
     * with input value code=7 becomes "Site 7".
     */
    private fun replaceMatch(parameterData: ParameterData, match: MatchResult): CharSequence {
        val key = match.groupValues[1].trim()
        return lookupPlaceholder(key, parameterData) ?: match.value
    }

    fun resolvePlaceholders(text: String, parameterData: ParameterData?): String {
        if (parameterData == null) {
            return text
        }

        // Skips the regex when either delimiter is absent.
        if (!text.contains("{{") || !text.contains("}}")) {
            return text
        }
        return PLACEHOLDER_REGEX.replace(text) { match ->
            replaceMatch(parameterData, match)
        }
    }
}
