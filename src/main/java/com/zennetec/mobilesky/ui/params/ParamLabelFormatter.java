package com.zennetec.mobilesky.ui.params;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.Visualization;

/**
 * The label a param row shows: the title of the param field's visualization, as the other param
 * rows (switch, text) show it; null when the param has no field or the field no visualization.
 * Whether the param is mandatory is shown by the row's icon, not in the label.
 */
public final class ParamLabelFormatter {

    private ParamLabelFormatter() {
    }

    public static String getLabel(Param param) {
        ParamFieldModel field = param == null ? null : param.getParamField();
        Visualization visualization = field == null ? null : field.getVisualization();
        return visualization == null ? null : visualization.getTitle();
    }
}
