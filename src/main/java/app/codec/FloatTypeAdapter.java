/*
 * Converts floats to and from a JSON token stream. write emits null for a null value, rejects NaN
 * and infinities, and otherwise writes the number as given. read turns a null token into null and
 * narrows the double it reads to float.
 */
package app.codec;

public final class FloatTypeAdapter extends JsonTypeAdapter {
    public FloatTypeAdapter() {
    }

    @Override
    public final void write(JsonTokenWriter jsonWriter, Object obj) {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.writeNull();
            return;
        }
        // NaN and infinity survive the widening to double, so the check below still catches them.
        double floatValue = number.floatValue();
        if (Double.isNaN(floatValue) || Double.isInfinite(floatValue)) {
            throw new IllegalArgumentException(floatValue + " is not a valid double value as per JSON specification. To override this behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
        }
        jsonWriter.writeNumber(number);
    }

    @Override
    public final Object read(JsonTokenReader jsonReader) {
        // 9 is the null token
        if (jsonReader.peekToken() == 9) {
            jsonReader.readNull();
            return null;
        }
        return (float) jsonReader.readDouble();
    }
}
