/*
 * Holds the input name and new value for one script run; only inputName is exposed, and it is
 * substituted into the executor template.
 */
package app.veldavex

/**
 * Script Variables for our script context.
 */
class ScriptVariables(
    inputName: String,
    newValue: Any?,
) {
    val inputName: String = inputName
    /**
     * Private, so it affects only equals, hashCode and toString, where a null value hashes as 0.
     */
    private val newValue: Any? = newValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScriptVariables) return false
        if (inputName != other.inputName) return false
        if (newValue != other.newValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = inputName.hashCode()
        result = 31 * result + (newValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScriptVariables(inputName=$inputName, newValue=$newValue)"
    }
}
