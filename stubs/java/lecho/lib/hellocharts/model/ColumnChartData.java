// Stand-in for hellocharts (not served by any registry): keeps its columns and axes.
package lecho.lib.hellocharts.model;

import java.util.List;

public class ColumnChartData {

    private final List<Column> mColumns;
    private Axis mAxisXBottom;
    private Axis mAxisYLeft;

    public ColumnChartData(List<Column> columns) {
        mColumns = columns;
    }

    public void setAxisXBottom(Axis axis) {
        mAxisXBottom = axis;
    }

    public void setAxisYLeft(Axis axis) {
        mAxisYLeft = axis;
    }
}
