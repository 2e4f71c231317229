// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve.
// Written from this project's callers: data, axis and highlight logic are real; drawing is plain.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/** Uses the value (rounded) as an index into a list of labels; out-of-range indices give "". */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] mValues = new String[0];
    private int mValueCount = 0;

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) setValues(values);
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) setValues(values.toArray(new String[0]));
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValueCount || index != (int) value) return "";
        return mValues[index];
    }

    public String[] getValues() { return mValues; }

    public void setValues(String[] values) {
        mValues = values == null ? new String[0] : values;
        mValueCount = mValues.length;
    }
}
