/*
 * Builder for LabelEntry, which LabelEntry.dynamicMethod returns for ordinal 4; it starts from the
 * shared default instance.
 */
package app.barcode.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;


public final class LabelEntryBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    LabelEntryBuilder(Provider provider) {
        super(LabelEntry.defaultInstance);
    }
}
