/*
 * Picks the concrete Operand class from the operand's own kind and hands the object back to Gson
 * as that class. Data operands go one level deeper, through their own sub-type tag.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.ElementOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.SymbolOperand;

import java.lang.reflect.Type;

public class OperandSerializer implements JsonSerializer<Operand> {
    @Override
    public JsonElement serialize(Operand src, java.lang.reflect.Type typeOfSrc,
                                         JsonSerializationContext context) {
        // A null operand kind throws NullPointerException here. A kind with no case below falls
        // through to the null return.
        switch (src.getOperandType()) {
            case SYMBOL:
                return context.serialize(src,SymbolOperand.class);
            case ELEMENT:
                return context.serialize(src,ElementOperand.class);
            case DATA:
                // The cast assumes every DATA operand is a DataOperand; any other class throws
                // ClassCastException.
                DataOperand dataOperand=(DataOperand) src;
                return context.serialize(src,dataOperand.getDataOperandType().getClassOf());
        }
        return null;
    }
}
