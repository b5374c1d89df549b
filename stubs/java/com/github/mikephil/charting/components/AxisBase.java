// Stand-in for MPAndroidChart (not served by any registry): an empty axis type.
package com.github.mikephil.charting.components;

public class AxisBase {
}
