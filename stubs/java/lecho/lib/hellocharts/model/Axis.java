// Stand-in for hellocharts (not served by any registry): keeps its labels and settings.
package lecho.lib.hellocharts.model;

import java.util.List;

/**
 * Unset text size and label width stay 0 here, while hellocharts defaults them to 12 sp and 3
 * characters.
 */
public class Axis {

    private boolean mHasLines;
    private int mTextSize;
    private int mMaxLabelChars;
    private List<AxisValue> mValues;
    private boolean mHasTiltedLabels;
    private int mTextColor;

    public Axis setHasLines(boolean hasLines) {
        mHasLines = hasLines;
        return this;
    }

    public Axis setTextSize(int textSize) {
        mTextSize = textSize;
        return this;
    }

    public Axis setMaxLabelChars(int maxLabelChars) {
        mMaxLabelChars = maxLabelChars;
        return this;
    }

    public Axis setValues(List<AxisValue> values) {
        mValues = values;
        return this;
    }

    public Axis setHasTiltedLabels(boolean hasTiltedLabels) {
        mHasTiltedLabels = hasTiltedLabels;
        return this;
    }

    public Axis setTextColor(int textColor) {
        mTextColor = textColor;
        return this;
    }
}
