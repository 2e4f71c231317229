/*
 * Builder for ScanResult. Instances come from the package-private constructor, which starts from
 * the shared default instance, and setEntry replaces one element of the entries list.
 */
package app.barcode.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;


public final class ScanResultBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    // Unused private constructor; always throws.
    private ScanResultBuilder() {
        super(null);
        throw null;
    }

    ScanResultBuilder(Provider provider) {
        super(ScanResult.defaultInstance);
    }

    public final ScanResultBuilder setEntry(int i, ThemeColors themeColors) {
        // Gives the builder its own instance to mutate before the list changes.
        copyOnWrite();
        ScanResult scanResult = (ScanResult) this.instance;
        // Throws NullPointerException for a null themeColors before any list change.
        themeColors.getClass();
        Internal.ProtobufList entries = scanResult.entries;
        if (!entries.isModifiable()) {
            // An unmodifiable list is copied first, with capacity 10 when it is empty and double
            // its size otherwise; for example, 4 elements give capacity 8.
            scanResult.entries = entries.mutableCopyWithCapacity(entries.isEmpty() ? 10 : entries.size() * 2);
        }
        // set replaces an existing position, so i must lie in 0..size-1.
        scanResult.entries.set(i, themeColors);
        return this;
    }
}
