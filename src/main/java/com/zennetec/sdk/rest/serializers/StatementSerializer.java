/*
 * Writes a Statement through Gson as the concrete class its statement type maps to, so subclass
 * fields appear in the JSON.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;

import java.lang.reflect.Type;

public class StatementSerializer implements JsonSerializer<Statement> {
    @Override
    public JsonElement serialize(Statement src, java.lang.reflect.Type typeOfSrc,
                         JsonSerializationContext context) {
            // A null statement type throws NullPointerException before any output.
            return context.serialize(src,src.getStatementType().getClassOf());
    }
}
