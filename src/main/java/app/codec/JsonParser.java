/*
 * Parses a JSON string into a NetworkHelper tree. parse wraps the text in a token reader,
 * delegates to parseReader, and then requires that the whole input was consumed. parseReader
 * switches on lenient mode for the duration of PreferencesViewModel.readElement and restores the
 * caller's setting afterwards. Reader, syntax and number errors are rethrown as the library's own
 * exception types.
 */
package app.codec;

import com.talreren.support.InvalidJsonException;
import com.talreren.support.JsonParsingException;
import com.talreren.support.JsonReadException;
import com.talreren.support.MalformedJsonDataException;

import java.io.IOException;
import java.io.StringReader;

public abstract class JsonParser {
    public static NetworkHelper parse(String json) {
        StringReader stringReader = new StringReader(json);
        try {
            JsonTokenReader jsonReader = new JsonTokenReader(stringReader);
            NetworkHelper element = parseReader(jsonReader);
            // fails on a null result
            element.getClass();
            // 10 is the end-of-document token
            if (!(element instanceof JsonNullValue) && jsonReader.peekToken() != 10) {
                throw new InvalidJsonException("Did not consume the entire document.");
            }
            return element;
        } catch (MalformedJsonDataException e) {
            throw new InvalidJsonException(e);
        } catch (IOException e) {
            throw new JsonReadException(e);
        } catch (NumberFormatException e) {
            throw new InvalidJsonException(e);
        }
    }

    public static NetworkHelper parseReader(JsonTokenReader jsonReader) {
        boolean isLenient = jsonReader.lenient;
        // Lenient mode lasts only for this read; the finally block restores the flag even when
        // parsing throws.
        jsonReader.lenient = true;
        try {
            return PreferencesViewModel.readElement(jsonReader);
        } catch (StackOverflowError e) {
            throw new JsonParsingException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonParsingException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } finally {
            jsonReader.lenient = isLenient;
        }
    }
}
