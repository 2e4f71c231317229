/*
 * Gson-mapped client script record holding an id, script text, hash and optional scope. Equality
 * and hash code cover all four fields, hash included, so two entities with the same id and script
 * but different hashes are unequal.
 */
package app.veldavex

import com.google.gson.annotations.SerializedName

class ClientScriptEntity(
    @SerializedName("Id")
    var id: String,

    @SerializedName("Script")
    var script: String,

    @SerializedName("Hash")
    private var hash: String,

    @SerializedName("Scope")
    var scope: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientScriptEntity) return false
        if (id != other.id) return false
        if (script != other.script) return false
        if (hash != other.hash) return false
        if (scope != other.scope) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + script.hashCode()
        result = 31 * result + hash.hashCode()
        // A null scope contributes 0 to the hash, which matches equals treating two null scopes as
        // equal.
        result = 31 * result + (scope?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The full script text and hash are included in the string.
        return "ClientsScriptEntity(id=$id, script=$script, hash=$hash, scope=$scope)"
    }
}
