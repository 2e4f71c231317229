package com.zennetec.mobilesky.ui.homepage

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter as IndexLabelFormatter

/**
 * Chart label formatter built from a list of label strings.
 */
class ChartLabelList(labels: List<String>) : IndexLabelFormatter(labels)
