/*
 * Translates template type strings from document metadata into readable screen type names,
 * telemetry attributes and ScreenLoadTrace singletons, all through companion functions. The name
 * and trace mappings cover different sets: "Template-Redirections", "Template-Cells" and
 * "Template-Activity-Stream" still get the name "Record", but traceForScreenType returns null for
 * them, and LauncherScreenLoadTrace is never returned.
 */
package app.analytics

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import java.util.UUID

class ScreenTypes {
    companion object{
        /**
         * Matches the exact, case-sensitive string; several templates share a name, such as
         * "Template-Form" and "Template-Cells" both giving "Record", and any unmatched value, ""
         * included, comes back unchanged.
         */
        fun toScreenTypeName(screenType: String):String{
            return when (screenType){
                "Template-Browser" -> "Mobile Web"
                "Template-Redirections" -> "Record"
                "Template-Map" -> "Map"
                "Template-Custom-Map" -> "Custom Map"
                "Template-Calendar" -> "Calendar"
                "Template-MasterDetail" -> "List"
                "Template-List" -> "List"
                "Template-Cells" -> "Record"
                "Template-Chart" -> "Chart"
                "Template-Form" -> "Record"
                "Template-Activity-Stream" -> "Record"
                "Template-Parameter" -> "Input Form"
                // todo check name for launcher screen
                else -> screenType
            }
        }

        /**
         * A fresh random UUID string on each call, used for screen load ids.
         */
        fun randomId() = UUID.randomUUID().toString()

        /**
         * Null metadata yields an empty map; null fields become "", so a type of "Template-Cells"
         * gives ScreenType "Record" and a missing type gives "".
         */
        fun toAttributes(documentMetadata: DocumentMetadata?): Map<TraceAttribute2, String> = documentMetadata?.let {
            mapOf(
                TraceAttribute2.ScreenName to (it.name ?: ""),
                TraceAttribute2.ScreenId to (it.id ?: ""),
                TraceAttribute2.ScreenType to toScreenTypeName(it.type ?: ""),
            )
        } ?: emptyMap()


        /**
         * Trace for opening a screen with a particular type
         */
        fun traceForScreenType(screenType: String): ScreenLoadTrace? = when (screenType) {
            "Template-Browser" -> ScreenLoadTrace.MobileWebScreenLoadTrace
            "Template-Map" -> ScreenLoadTrace.MapScreenLoadTrace
            "Template-Custom-Map" -> ScreenLoadTrace.CustomMapScreenLoadTrace
            "Template-Calendar" -> ScreenLoadTrace.CalendarScreenLoadTrace
            "Template-MasterDetail" -> ScreenLoadTrace.ListScreenLoadTrace
            "Template-List" -> ScreenLoadTrace.ListScreenLoadTrace
            "Template-Chart" -> ScreenLoadTrace.ChartScreenLoadTrace
            "Template-Form" -> ScreenLoadTrace.RecordScreenLoadTrace
            "Template-Parameter" -> ScreenLoadTrace.InputFormScreenLoadTrace
            else -> null
        }
    }
}
