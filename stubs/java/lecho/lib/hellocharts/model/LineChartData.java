// Stand-in for hellocharts (not served by any registry): keeps its lines, axes and base value.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/**
 * setLines(null) stores null here, whereas hellocharts stores an empty list.
 */
public class LineChartData {

    private List<Line> mLines;
    private float mBaseValue;
    private Axis mAxisXBottom;
    private Axis mAxisYLeft;

    public LineChartData() {
        this(new ArrayList<Line>());
    }

    public LineChartData(List<Line> lines) {
        mLines = lines;
    }

    public List<Line> getLines() {
        return mLines;
    }

    public void setLines(List<Line> lines) {
        mLines = lines;
    }

    public void setBaseValue(float baseValue) {
        mBaseValue = baseValue;
    }

    public void setAxisXBottom(Axis axis) {
        mAxisXBottom = axis;
    }

    public void setAxisYLeft(Axis axis) {
        mAxisYLeft = axis;
    }
}
