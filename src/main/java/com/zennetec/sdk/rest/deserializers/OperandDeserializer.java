/*
 * Chooses the concrete Operand class in two steps. The Type field picks symbol, element or data.
 * For data, or for any other type value, the DataType field picks the class through
 * DataOperandType.getClassOf. Both fields are read through the context, so their enum adapters
 * apply, and the whole object is then read again as the chosen class.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperandType;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.ElementOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.OperandType;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.SymbolOperand;

import java.lang.reflect.Type;

/**
 * Reads an operand into the class its "Type" names; a data operand's class comes from its
 * "DataType". An operand without a known type is read as null.
 */
public class OperandDeserializer implements JsonDeserializer<Operand> {

    @Override
    public Operand deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        OperandType type = object.has("Type") ? context.deserialize(object.get("Type"), OperandType.class) : null;
        if (type == null) {
            return null;
        }
        switch (type) {
            case SYMBOL:
                return context.deserialize(json, SymbolOperand.class);
            case ELEMENT:
                return context.deserialize(json, ElementOperand.class);
            case DATA:
            // Any OperandType other than SYMBOL or ELEMENT is handled as a data operand; a missing
            // or unreadable DataType then gives null rather than a partly typed operand.
            default:
                DataOperandType dataType = object.has("DataType")
                        ? context.deserialize(object.get("DataType"), DataOperandType.class) : null;
                return dataType == null ? null : context.deserialize(json, dataType.getClassOf());
        }
    }
}
