/*
 * Gathers int resource ids. The non-final fields hold ids written as literals, which stay as
 * written whatever the build assigns and can be reassigned at run time. The final fields copy the
 * app's R.plurals ids, so they match the built resources. The private constructor leaves static
 * access as the only use.
 */
package app.resources2;

public final class ResourceIdsMisc {
    /**
     * Not final and so not a compile-time constant: unlike a constant, it can't serve as a case
     * label in a switch over resource ids.
     */
    public static int res_0x7f120001 = 2131886081;
    public static int res_0x7f120002 = 2131886082;
    public static int res_0x7f120003 = 2131886083;
    public static int res_0x7f120004 = 2131886084;
    public static int res_0x7f120005 = 2131886085;
    public static int res_0x7f120006 = 2131886086;
    public static int res_0x7f120010 = 2131886096;
    public static int res_0x7f120011 = 2131886097;
    public static int res_0x7f120012 = 2131886098;
    public static int res_0x7f120013 = 2131886099;
    public static int res_0x7f120014 = 2131886100;
    public static int res_0x7f120015 = 2131886101;
    public static int res_0x7f120016 = 2131886102;
    public static int res_0x7f120017 = 2131886103;
    public static int res_0x7f120018 = 2131886104;
    public static int res_0x7f120019 = 2131886105;
    public static int res_0x7f12001a = 2131886106;
    public static int res_0x7f12001c = 2131886108;
    public static int res_0x7f12001d = 2131886109;
    public static int res_0x7f12001e = 2131886110;
    public static int res_0x7f120020 = 2131886112;
    public static int res_0x7f120021 = 2131886113;
    public static int res_0x7f120023 = 2131886115;
    public static int res_0x7f120024 = 2131886116;
    public static int res_0x7f120027 = 2131886119;

    /**
     * Private and empty, so no instance can be made; everything is reached through the class name.
     */
    private ResourceIdsMisc() {
    }

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int attachmentLimitReached = com.zennetec.mobilesky.R.plurals.attachmentLimitReached;
    /**
     * This id and every id from attachmentLimitReached down come from R.plurals, so they belong
     * with quantity lookups such as Resources.getQuantityString, which picks the text form the
     * current locale uses for a count. For example, getQuantityString(pin_attempts_remaining, 2,
     * 2) takes the form for a count of 2 and formats that 2 into it, while a count of 1 may choose
     * another form.
     */
    public static final int attachmentsTitle = com.zennetec.mobilesky.R.plurals.attachmentsTitle;
    public static final int dataSeriesCount = com.zennetec.mobilesky.R.plurals.dataSeriesCount;
    public static final int dayEventCount = com.zennetec.mobilesky.R.plurals.dayEventCount;
    public static final int documents_alert_title = com.zennetec.mobilesky.R.plurals.documents_alert_title;
    public static final int documents_alert_type_error = com.zennetec.mobilesky.R.plurals.documents_alert_type_error;
    public static final int documents_alert_type_information = com.zennetec.mobilesky.R.plurals.documents_alert_type_information;
    public static final int fullDays = com.zennetec.mobilesky.R.plurals.fullDays;
    public static final int fullHours = com.zennetec.mobilesky.R.plurals.fullHours;
    public static final int fullMinutes = com.zennetec.mobilesky.R.plurals.fullMinutes;
    public static final int fullSeconds = com.zennetec.mobilesky.R.plurals.fullSeconds;
    public static final int notificationCount = com.zennetec.mobilesky.R.plurals.notificationCount;
    public static final int pairedDays = com.zennetec.mobilesky.R.plurals.pairedDays;
    public static final int pairedHours = com.zennetec.mobilesky.R.plurals.pairedHours;
    public static final int pairedMinutes = com.zennetec.mobilesky.R.plurals.pairedMinutes;
    public static final int pairedSeconds = com.zennetec.mobilesky.R.plurals.pairedSeconds;
    public static final int pin_attempts_remaining = com.zennetec.mobilesky.R.plurals.pin_attempts_remaining;
    public static final int selectedCount = com.zennetec.mobilesky.R.plurals.selectedCount;
    public static final int syncCount = com.zennetec.mobilesky.R.plurals.syncCount;
    public static final int uploaded_files = com.zennetec.mobilesky.R.plurals.uploaded_files;
}
