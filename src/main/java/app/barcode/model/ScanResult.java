/*
 * Protobuf-lite message holding payload bytes and text, format and symbology codes, a score,
 * repeated entries, and optional typed sub-messages for email, phone, SMS, URL, Wi-Fi, geo point,
 * calendar event, settings and metadata. Each optional sub-message has one bit in presenceBits,
 * which the has methods test. The get methods instead return the stored object, or the type's
 * default instance when the field is null. Enum getters translate raw ints through fromValue
 * mappings and report 1 for unrecognised values. ScanResultBuilder replaces elements of the
 * entries list, and dynamicMethod gives the runtime the schema, builders and the memoized
 * initialization flag.
 */
package app.barcode.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

import java.util.List;

public final class ScanResult extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final ScanResult defaultInstance = new ScanResult();
    /**
     * Bit flags for the optional sub-messages; the has methods below read 0x20, 0x40, 0x80, 0x100,
     * 0x200, 0x400, 0x800, 0x1000 and 0x2000.
     */
    private int presenceBits;
    private int format_;
    private ContactDetail contactDetail_;
    private int symbology_;
    private EmailDetail emailDetail_;
    private PhoneDetail phoneDetail_;
    private x0_2 metadata_;
    private SmsDetail smsDetail_;
    private ScanSettings settings_;
    private UrlDetail urlDetail_;
    private WifiDetail wifiDetail_;
    private GeoPointDetail geoPointDetail_;
    private CalendarEventDetail calendarEventDetail_;
    private LabelEntry labelEntry_;
    private double score_;
    /**
     * Starts at 2, which is neither 0 nor 1, so the runtime treats initialization as not yet
     * computed until dynamicMethod stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private ByteString payload_ = ByteString.EMPTY;
    private String textValue_ = "";
    /**
     * Left package-visible so that ScanResultBuilder.setEntry can swap in a mutable copy; making
     * it private would break that builder.
     */
    Internal.ProtobufList entries = GeneratedMessageLite.emptyProtobufList();
    private Internal.LongList values_ = GeneratedMessageLite.emptyLongList();
    private String rawText_ = "";
    private Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();
    private boolean enabled_ = true;
    /**
     * Field initializers run in order, so this starts as the same ByteString.EMPTY that payload_
     * holds.
     */
    private ByteString rawPayload_ = payload_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ScanResult.class, defaultInstance);
    }

    private ScanResult() {
    }

    public final int getEntryCount() {
        // Counts the elements currently in entries, the list that getEntryList returns and
        // setEntry modifies.
        return this.entries.size();
    }

    public final ByteString getPayload() {
        return this.payload_;
    }

    public final String getTextValue() {
        return this.textValue_;
    }

    // Handles the message runtime's operations, selected by index.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        int ordinal = i.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            // Ordinal 1 and any other unmatched ordinal land here: a null obj
                            // stores 0, a non-null obj stores 1, and the ordinal 0 branch reads
                            // the value back.
                            this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new ScanResultBuilder(null);
                }
                return new ScanResult();
            }
            // The schema array pairs fields with helpers. FormatVerifier and SymbologyVerifier
            // reject out-of-range enum ints, and the ThemeColors class entries give element types
            // for repeated message fields such as entries.
            return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[]{"", "", FormatVerifier.INSTANCE, "", "", "", SymbologyVerifier.INSTANCE, "", "", "", "", "", "",
                    "", ThemeColors.class, "", "", ThemeColors.class, "", "", "", "", "", "", "", "",
                    ""});
        }
        // Ordinal 0 returns the cached flag: 2 until it is set, then 0 or 1.
        return this.memoizedIsInitialized;
    }

    public final int getSymbology() {
        // DebugPreferences.fromValue yields 0 for a raw value it does not recognise, and that case
        // is reported as 1, so callers never see 0. For example, a symbology_ that maps to 0
        // returns 1, while one that maps to 3 returns 3.
        int symbology = DebugPreferences.fromValue(this.symbology_);
        return symbology == 0 ? 1 : symbology;
    }

    public final x0_2 getMetadata() {
        // An unset field returns x0_2.G() instead of null.
        x0_2 metadata = this.metadata_;
        return metadata == null ? x0_2.G() : metadata;
    }

    public final GeoPointDetail getGeoPointDetail() {
        // Like the other detail getters, this checks only for null and not the presence bit, so a
        // caller that must tell an unset field from a default one should call hasGeoPointDetail.
        GeoPointDetail geoPointDetail = this.geoPointDetail_;
        return geoPointDetail == null ? GeoPointDetail.getDefaultInstance() : geoPointDetail;
    }

    public final EmailDetail getEmailDetail() {
        EmailDetail emailDetail = this.emailDetail_;
        return emailDetail == null ? EmailDetail.getDefaultInstance() : emailDetail;
    }

    public final CalendarEventDetail getCalendarEventDetail() {
        CalendarEventDetail calendarEventDetail = this.calendarEventDetail_;
        return calendarEventDetail == null ? CalendarEventDetail.getDefaultInstance() : calendarEventDetail;
    }

    public final PhoneDetail getPhoneDetail() {
        PhoneDetail phoneDetail = this.phoneDetail_;
        return phoneDetail == null ? PhoneDetail.getDefaultInstance() : phoneDetail;
    }

    public final WifiDetail getWifiDetail() {
        WifiDetail wifiDetail = this.wifiDetail_;
        return wifiDetail == null ? WifiDetail.getDefaultInstance() : wifiDetail;
    }

    public final SmsDetail getSmsDetail() {
        SmsDetail smsDetail = this.smsDetail_;
        return smsDetail == null ? SmsDetail.getDefaultInstance() : smsDetail;
    }

    public final UrlDetail getUrlDetail() {
        UrlDetail urlDetail = this.urlDetail_;
        return urlDetail == null ? UrlDetail.getDefaultInstance() : urlDetail;
    }

    public final ScanSettings getSettings() {
        ScanSettings settings = this.settings_;
        return settings == null ? ScanSettings.getDefaultInstance() : settings;
    }

    public final List getEntryList() {
        // Returns the field itself, not a copy, so the caller sees whichever list object entries
        // holds at call time.
        return this.entries;
    }

    public final boolean hasGeoPointDetail() {
        // Reads only bit 0x1000, independently of whether geoPointDetail_ is null.
        return (this.presenceBits & 0x1000) != 0;
    }

    public final boolean hasEmailDetail() {
        return (this.presenceBits & 0x20) != 0;
    }

    public final boolean hasCalendarEventDetail() {
        return (this.presenceBits & 0x2000) != 0;
    }

    public final boolean hasPhoneDetail() {
        return (this.presenceBits & 0x40) != 0;
    }

    public final boolean hasWifiDetail() {
        return (this.presenceBits & 0x800) != 0;
    }

    public final boolean hasMetadata() {
        return (this.presenceBits & 0x80) != 0;
    }

    public final boolean hasSmsDetail() {
        return (this.presenceBits & 0x100) != 0;
    }

    public final boolean hasUrlDetail() {
        return (this.presenceBits & 0x400) != 0;
    }

    public final boolean hasSettings() {
        return (this.presenceBits & 0x200) != 0;
    }

    public final int getFormat() {
        // Same fallback as getSymbology, but through AppseeAnalyticsTracker, the mapping that
        // FormatVerifier also uses: an unrecognised raw value reads as 1.
        int format = AppseeAnalyticsTracker.fromValue(this.format_);
        return format == 0 ? 1 : format;
    }
}
