/*
 * Wraps another JsonAdapter so that JSON null is rejected in both directions: reading a null token
 * or writing a null value throws JsonDataException naming the current path, and every other input
 * goes to the delegate unchanged.
 */
package app.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {
    private final JsonAdapter<T> delegate;

    public NonNullJsonAdapter(JsonAdapter<T> adapter) {
        this.delegate = adapter;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // peek() does not consume the token, so the delegate still reads the whole value.
        if (reader.peek() != JsonReader.Token.NULL) {
            return this.delegate.fromJson(reader);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Unexpected null at ");
        sb.append(reader.getPath());
        throw new JsonDataException(sb.toString());
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if (value != null) {
            this.delegate.toJson(writer, value);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Unexpected null at ");
        sb.append(writer.getPath());
        throw new JsonDataException(sb.toString());
    }

    @Override
    public String toString() {
        // With a delegate that prints as "X", this yields "X.nonNull()".
        StringBuilder sb = new StringBuilder();
        sb.append(this.delegate);
        sb.append(".nonNull()");
        return sb.toString();
    }
}
