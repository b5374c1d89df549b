// Stand-in for MPAndroidChart (not served by any registry): a marker for percent labels.
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
