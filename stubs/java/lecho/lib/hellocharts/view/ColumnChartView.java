// Stand-in for hellocharts (not served by any registry): keeps its data, draws nothing.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lecho.lib.hellocharts.model.ColumnChartData;

public class ColumnChartView extends View {

    private ColumnChartData mData;

    public ColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumnChartData(ColumnChartData data) {
        mData = data;
    }
}
