// Stand-in for hellocharts (not served by any registry): keeps its points and settings.
package lecho.lib.hellocharts.model;

import java.util.List;

/**
 * Points and lines default to on, as in hellocharts, but an unset stroke width, point radius and
 * shape stay 0 or null here, where the library uses 3, 6 and CIRCLE.
 */
public class Line {

    private final List<PointValue> mValues;
    private int mColor;
    private boolean mHasPoints = true;
    private boolean mCubic;
    private boolean mHasLabelsOnlyForSelected;
    private int mStrokeWidth;
    private int mPointColor;
    private ValueShape mShape;
    private boolean mFilled;
    private boolean mHasLines = true;
    private int mPointRadius;

    public Line(List<PointValue> values) {
        mValues = values;
    }

    public List<PointValue> getValues() {
        return mValues;
    }

    public Line setColor(int color) {
        mColor = color;
        return this;
    }

    public Line setHasPoints(boolean hasPoints) {
        mHasPoints = hasPoints;
        return this;
    }

    public Line setCubic(boolean cubic) {
        mCubic = cubic;
        return this;
    }

    public Line setHasLabelsOnlyForSelected(boolean value) {
        mHasLabelsOnlyForSelected = value;
        return this;
    }

    public Line setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        return this;
    }

    public Line setPointColor(int pointColor) {
        mPointColor = pointColor;
        return this;
    }

    public Line setShape(ValueShape shape) {
        mShape = shape;
        return this;
    }

    public Line setFilled(boolean filled) {
        mFilled = filled;
        return this;
    }

    public Line setHasLines(boolean hasLines) {
        mHasLines = hasLines;
        return this;
    }

    public Line setPointRadius(int pointRadius) {
        mPointRadius = pointRadius;
        return this;
    }
}
