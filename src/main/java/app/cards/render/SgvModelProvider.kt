/*
 * Supplies a fixed SGV card layout, parsing an embedded JSON string into a new SGVModel on every
 * call. The layout is a white, bordered, rounded horizontal group with two vertical columns. The
 * first column holds a 22 by 22 image bound to the caller_id.avatar cell, and the second holds a
 * right-aligned text bound to the state cell, limited to two lines.
 */
package app.cards.render

import com.google.gson.Gson
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.sgv.views.SGVModel

class SgvModelProvider {
    companion object {
        @JvmStatic
        fun getModel(): SGVModel {
            // The Gson instance comes from the RestClient singleton, so RestClient must be ready
            // before getModel is called.
            val gson: Gson by lazy { RestClient.getInstance().component.gson }
            val serializedModel = "" +
                    "{\"Id\":\"container_slot_1\",\"Type\":\"ViewGroup\",\"Orientation\":\"Horizontal\",\"Alignment\":\"Stretch\",\"Distribution\":\"Auto\",\"BackgroundColor\":\"#FFFFFF\",\"BorderColor\":\"#F0F1F5\",\"BorderWidth\":2,\"CornerRadius\":5,\"Children\":[{\"Id\":\"container_slot_4\",\"Type\":\"ViewGroup\",\"Orientation\":\"Vertical\",\"Alignment\":\"Stretch\",\"Distribution\":\"Auto\",\"Children\":[{\"Type\":\"ViewGroup\",\"Id\":\"container_slot_5\",\"Orientation\":\"Horizontal\",\"Alignment\":\"Left\",\"Distribution\":\"Auto\",\"Children\":[{\"Type\":\"Image\",\"CornerRadius\":11,\"CellId\":\"caller_id.avatar\",\"Height\":22,\"Width\":22,\"Scaling\":\"Fill\",\"BorderColor\":\"#637274\",\"BorderWidth\":2,\"Id\":\"caller_id.avatar\"}]}]},{\"Type\":\"ViewGroup\",\"Id\":\"container2_slot\",\"Orientation\":\"Vertical\",\"Alignment\":\"Stretch\",\"Distribution\":\"Auto\",\"Children\":[{\"Type\":\"ViewGroup\",\"Id\":\"container_slot_6\",\"Orientation\":\"Horizontal\",\"Alignment\":\"Right\",\"Distribution\":\"Auto\",\"Children\":[{\"Type\":\"Text\",\"Text\":\"\",\"CellId\":\"state\",\"Margin\":{\"Left\":10,\"Top\":5},\"TextColor\":\"#474D5A\",\"TextAlignment\":\"Center\",\"MaxLines\":2,\"Font\":{\"Weight\":\"regular\",\"Size\":10},\"Id\":\"state\"}]}]}],\"studio_card_id\":\"08d93bef0f733300c46f5cbac4767e11\"}"
            return gson.fromJson(
                    serializedModel,
                    SGVModel::class.java)
        }
    }
}
